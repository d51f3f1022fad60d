/*
 * Groups one number's optional name, image, PhoneNumberModel and server flag with its Recent call
 * entries.
 */
package com.renbero.kashif.data.model.db

import com.renbero.kashif.data.model.others.PhoneNumberModel

data class CallLogTransferModel(
    val number: String,
    val name: String?,
    val image: String?,
    val isFromServer: Boolean,
    val phoneNumberModel: PhoneNumberModel?,
    val recents: ArrayList<Recent>
)
