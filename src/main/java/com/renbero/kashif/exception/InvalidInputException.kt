package com.renbero.kashif.exception

/**
 * Rejected user input, such as a phone number that does not parse. The message, when given, is
 * shown to the user as it is.
 */
class InvalidInputException(message: String? = null) : RuntimeException(message)
