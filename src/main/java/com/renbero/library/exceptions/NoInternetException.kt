package com.renbero.library.exceptions

import java.io.IOException

/**
 * The device has no network connection, so no request was sent.
 */
class NoInternetException : IOException("No internet connection")
