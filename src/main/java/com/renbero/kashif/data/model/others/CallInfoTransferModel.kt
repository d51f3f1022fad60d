/*
 * Holds one call's details as a mutable, serializable, open bundle; every field starts null, so
 * readers must expect any field to be unset.
 */
package com.renbero.kashif.data.model.others

import app.binding.CallType

import java.io.Serializable

open class CallInfoTransferModel: Serializable {
    var phone: String? = null
    var country: String? = null
    var name: String? = null
    var nameSecond: String? = null
    var photo: String? = null
    var callType: CallType? = null
    var callStartTime: Long? = null
    var callEndTime: Long? = null
    var operator: String? = null
}
