/*
 * Signs a device in with the stub server, builds MainActivity and exercises search. Text goes into
 * searchTxt and searchButton is clicked, then the test reads the intent that opens
 * SearchResultActivity and its ITEMS extra of SearchModel results. A second test picks Kuwait in
 * the country dialog and searches a Kuwaiti number. A third calls the view model's validateNumber
 * directly: input with Arabic-Indic digits reading 0501234567 loses its leading 0 and gains 966
 * for SA, giving 966501234567.
 */
package com.renbero.kashif.ui.main

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.testing.HostRule
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.SearchModel
import com.renbero.kashif.exception.InvalidInputException
import com.renbero.kashif.ui.searchresult.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A typed number is searched on the server with the chosen country, and the results
 * screen opens; the country picker changes the code the search uses.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val host = HostRule()

    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        host.signIn()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Idles the main looper so the lookup and the start of the results screen finish before the
     * test reads them.
     */
    private fun search(number: String) {
        main.findViewById<EditText>(R.id.searchTxt).setText(number)
        main.findViewById<View>(R.id.searchButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun validNumberOpensResultsWithServerNamesAndSavesTheFirst() {
        search("0501234567")
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, started.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val results = started.getSerializableExtra("ITEMS") as ArrayList<SearchModel>
        assertEquals(listOf("Ahmed Al-Harbi", "Abu Khalid"), results.map { it.name })
        // Of the two results, only the first is written to the search history.
        assertEquals(listOf("Ahmed Al-Harbi"), SearchModel.getSearchModelList().map { it.name })
    }

    @Test
    fun choosingACountryChangesTheCodeTheSearchUses() {
        main.findViewById<TextView>(R.id.txtCountryCode).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<EditText>(R.id.country_code_picker_search).setText("kuwait")
        val list = picker.findViewById<ListView>(R.id.country_code_picker_listview)
        // After filtering on "kuwait" the first list item is taken; getView supplies the row view
        // the click needs.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+965", main.findViewById<TextView>(R.id.txtCountryCode).text.toString())

        // A Kuwaiti national number is found only with Kuwait's code.
        search("50123456")
        val results = shadowOf(main).nextStartedActivity.getSerializableExtra("ITEMS") as ArrayList<*>
        assertEquals(listOf("Fatima Al-Sabah", "Um Yousef"), results.map { (it as SearchModel).name })
    }

    @Test
    fun validateNumberRejectsShortSpecialAndInvalidInput() {
        val presenter = main.mainViewModel
        fun rejection(input: String) = assertThrows(InvalidInputException::class.java) { presenter.validateNumber(input, "SA") }.message
        // Three digits is too short and gives the general invalid-input message.
        assertEquals(main.getString(R.string.invalid_input), rejection("050"))
        assertEquals(main.getString(R.string.special_char_not_allowed), rejection("050#1234"))
        // "050#1234" fails on its '#', while "12345" has no special character and still fails as
        // invalid input.
        assertEquals(main.getString(R.string.invalid_input), rejection("12345"))
        // Arabic-Indic digits are read as decimal ones.
        assertEquals("966501234567", presenter.validateNumber("٠٥٠١٢٣٤٥٦٧", "SA"))
    }
}
