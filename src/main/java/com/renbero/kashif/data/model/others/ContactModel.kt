/*
 * Plain contact holder; all three fields stay null until set.
 */
package com.renbero.kashif.data.model.others

class ContactModel {
    var phoneNumber: String? = null
    var name: String? = null
    var photo: String? = null
}
