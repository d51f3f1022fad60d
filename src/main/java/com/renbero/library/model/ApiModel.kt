package com.renbero.library.model

/**
 * The server's base URLs: API, users and contact upload.
 */
class ApiModel(val base: String, val user: String, val upload: String)
