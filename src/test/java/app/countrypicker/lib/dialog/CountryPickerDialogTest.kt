package app.countrypicker.lib.dialog

import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.listener.ResultListener
import com.renbero.kashif.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountryPickerDialogTest {

    @Test
    fun searchFiltersAndChosenRowGoesToListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CountryPickerDialog.newInstance(activity.getString(R.string.select_country))
        var result: List<Any?>? = null
        dialog.setResultListener(ResultListener { key, data1, data2, data3 -> result = listOf(key, data1, data2, data3) })
        dialog.show(activity.supportFragmentManager, "COUNTRY_PICKER")
        shadowOf(Looper.getMainLooper()).idle()

        val shown = dialog.dialog!!
        assertEquals("Select country", shadowOf(shown).title)
        shown.findViewById<EditText>(R.id.country_code_picker_search).setText("saudi")
        val list = shown.findViewById<ListView>(R.id.country_code_picker_listview)
        assertEquals(1, list.adapter.count)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)

        assertEquals(listOf("Saudi Arabia", "SA", "+966", R.drawable.flag_sa), result)
    }
}
