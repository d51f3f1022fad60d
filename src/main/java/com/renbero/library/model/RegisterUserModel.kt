/*
 * Registration reply: a user id and password, either possibly null.
 */
package com.renbero.library.model

class RegisterUserModel(val userId: String?, val password: String?)
