/*
 * Holds one call-log entry and derives display text from it: a locale date-time from the
 * millisecond date and a drawable picked by call type.
 */
package com.renbero.kashif.data.model.db

import android.provider.CallLog
import androidx.annotation.DrawableRes
import com.renbero.kashif.R
import java.text.DateFormat
import java.util.Date

data class Recent(
    val id: String,
    val phoneNumber: String,
    val duration: Long,
    val date: Long,
    val callType: Int
) {
    val callTime: String
        get() {
            var text = ""
            // A date of zero or less gives an empty string rather than a 1970 time.
            if (date > 0) {
                val dateFormat = DateFormat.getDateTimeInstance()
                val netDate = Date(date)
                text = dateFormat.format(netDate)
            }

            return text
        }

    val callTypeImage: Int
        @DrawableRes
        get() = when (callType) {
            // Any type other than outgoing or incoming falls through to the missed icon.
            CallLog.Calls.OUTGOING_TYPE -> R.drawable.ic_outgoing_call
            CallLog.Calls.INCOMING_TYPE -> R.drawable.ic_incoming_call
            else -> R.drawable.ic_missed_call
        }
}
