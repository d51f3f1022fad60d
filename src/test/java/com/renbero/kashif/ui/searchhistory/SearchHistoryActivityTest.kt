/*
 * Saves two searches directly through SearchModel, opens the history screen and compares the names
 * shown in the list's rows. It then deletes the top row through its popup menu and the
 * confirmation dialog. The delete is checked twice, in the rows shown and in the stored records,
 * so a delete that only touched the adapter would fail.
 */
package com.renbero.kashif.ui.searchhistory

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.testing.HostRule
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.SearchModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The stored searches, newest first; the row menu deletes one after confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryActivityTest {

    @get:Rule
    val host = HostRule()

    @Test
    fun savedSearchIsListedAndDeletedAfterConfirmation() {
        // The second record's timestamp string is the larger one, and that record is expected on
        // top.
        SearchModel("Omar Saeed", "971501112233", "AE", "1700000000000", "971501112233", "").save()
        SearchModel("Um Yousef", "96550123456", "KW", "1700000100000", "96550123456", "").save()
        val history = Robolectric.buildActivity(SearchHistoryActivity::class.java).setup().get()
        val list = history.viewDataBinding!!.recycler
        fun rows(): List<String> {
            // Measuring and laying out by hand in a fixed 480 by 4000 box makes the list create a
            // child view for each of these few rows, so childCount covers every saved search.
            list.measure(0, 0)
            list.layout(0, 0, 480, 4000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.dateView).text.toString() }
        }
        val emptyText = history.findViewById<View>(R.id.txtNoRecordInfoSearch)
        assertEquals(listOf("Um Yousef", "Omar Saeed"), rows())
        assertEquals(View.GONE, emptyText.visibility)

        list.getChildAt(0).findViewById<View>(R.id.deleteIcon).performClick()
        // The row menu's third item is "delete".
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        menu.performItemClick(null, 2, 2)
        shadowOf(Looper.getMainLooper()).idle()
        // The delete waits for the positive button of this confirmation dialog; the idle after the
        // click lets the list refresh.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Omar Saeed"), rows())
        // Checks the stored records too, not just the rows on screen.
        assertEquals(listOf("Omar Saeed"), SearchModel.getSearchModelList().map { it.name })
    }
}
