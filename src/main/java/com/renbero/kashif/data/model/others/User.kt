/*
 * Serializable login record whose equality compares all three fields, including the password.
 */
package com.renbero.kashif.data.model.others

import java.io.Serializable

data class User(var id: String, var password: String, var isAuthenticated: Boolean): Serializable
