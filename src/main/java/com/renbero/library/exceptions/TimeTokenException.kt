package com.renbero.library.exceptions

/**
 * The server refused the time-based token (or the signed request for one) at url with code.
 */
class TimeTokenException(val url: String?, val code: Int?) : Exception("Token refused: $code $url")
