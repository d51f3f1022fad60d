/*
 * Saves two CallModel rows, builds CallHistoryActivity and reads the name text of each
 * RecyclerView row after the looper drains. It then passes the delete item to a row holder's
 * onMenuItemClick and confirms the AlertDialog that follows. Last, it checks that the row is gone
 * from both the list and the stored records.
 */
package com.renbero.kashif.ui.callhistory

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.callhistory.list.CallHistoryAdapter
import app.testing.HostRule
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.CallModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog

/** The call records the receiver stored are listed; a row's menu deletes one after confirmation. */
@RunWith(RobolectricTestRunner::class)
class CallHistoryActivityTest {

    @get:Rule
    val host = HostRule()

    private fun record(name: String, phone: String, time: Long) = CallModel().apply {
        // formattedPhone drops the leading '+', so +966501234567 becomes 966501234567; time is
        // stored as text.
        this.name = name; formattedPhone = phone.drop(1); displayPhone = phone
        country_code = "SA"; call_type = "incoming"; this.time = "$time"; duration = "30"
    }.save()

    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }

    @Test
    fun listsStoredRecordsAndDeletesOneAfterConfirmation() {
        record("Ahmed Al-Harbi", "+966501234567", 1000)
        record("Omar Saeed", "+971501112233", 2000)
        val activity = Robolectric.buildActivity(CallHistoryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.binding!!.recyclerView
        // The record with time 2000 lists before the one with 1000, newest first.
        assertEquals(listOf("Omar Saeed", "Ahmed Al-Harbi"), names(list))

        // The row menu's delete item, as its popup hands it to the row.
        (list.findViewHolderForAdapterPosition(0) as CallHistoryAdapter.ItemViewHolder).onMenuItemClick(RoboMenuItem(R.id.menuDelete))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the delete that the confirmed dialog triggered reach the list before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Ahmed Al-Harbi"), names(list))
        // The row is gone from the database too, not only from the adapter.
        assertEquals(listOf("Ahmed Al-Harbi"), CallModel.getCallModelList().map { it.name })
    }
}
