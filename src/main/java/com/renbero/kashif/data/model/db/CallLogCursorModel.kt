/*
 * Holds the raw call-log columns from its constructor; the parsed number and the older calls are
 * attached afterwards by whoever reads the rows.
 */
package com.renbero.kashif.data.model.db

import com.renbero.kashif.data.model.others.PhoneNumberModel

/**
 * One row read from the device call log, with its number parsed when that succeeded, and the
 * same number's older calls, oldest first.
 */
class CallLogCursorModel(
    val id: String,
    val number: String,
    val photo: String?,
    val cacheName: String?,
    val duration: Long,
    val date: Long,
    val callType: Int
) {
    var phoneNumberModel: PhoneNumberModel? = null
    val olderCalls = ArrayList<Recent>()
}
