/*
 * Signs in through HostRule, types a number on the main screen, presses search and builds the
 * results screen from the intent the main screen started. The rows are then compared by name as
 * the footer is clicked twice. Finally the back button must finish the screen.
 */
package com.renbero.kashif.ui.searchresult

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.testing.HostRule
import com.renbero.kashif.R
import com.renbero.kashif.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The results the number search opens; the footer loads the next page from the server
 * while pages remain.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultActivityTest {

    @get:Rule
    val host = HostRule()

    @Test
    fun footerLoadsTheNextPageAndGoesAfterTheLast() {
        host.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<EditText>(R.id.searchTxt).setText("0501234567")
        main.findViewById<View>(R.id.searchButton).performClick()
        // Robolectric does not launch started activities by itself, so the captured intent is
        // built into one here.
        val results = Robolectric.buildActivity(SearchResultActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = results.viewDataBinding!!.listSearchResultItems

        // The shown rows' names; the footer row shows "load more".
        fun rows(): List<String> {
            list.measure(0, 0)
            list.layout(0, 0, 480, 4000)
            // Result rows have a nameView and the footer row has none, so for the footer its first
            // child's text is read instead.
            return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
                (row.findViewById(R.id.nameView) ?: (row as ViewGroup).getChildAt(0) as TextView).text.toString()
            }
        }
        // The footer is the last child; clicking its first child starts the load, and the idle
        // lets the reply reach the list.
        fun clickFooter() {
            (list.getChildAt(list.childCount - 1) as ViewGroup).getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("Ahmed Al-Harbi", "Abu Khalid", "Load more"), rows())
        clickFooter()
        // The first page holds two rows and the next adds two; the last adds one and removes the
        // footer.
        assertEquals(listOf("Ahmed Al-Harbi", "Abu Khalid", "Ahmed Work", "Ahmed H.", "Load more"), rows())
        clickFooter()
        assertEquals(listOf("Ahmed Al-Harbi", "Abu Khalid", "Ahmed Work", "Ahmed H.", "Harbi Driver"), rows())

        results.viewDataBinding!!.btnBackSettings.performClick()
        assertTrue(results.isFinishing)
    }
}
