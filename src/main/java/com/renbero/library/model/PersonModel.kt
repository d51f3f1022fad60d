/*
 * A lookup hit; only photo can change after it is built.
 */
package com.renbero.library.model

class PersonModel(val name: String?, val phone: String?, var photo: String?)
