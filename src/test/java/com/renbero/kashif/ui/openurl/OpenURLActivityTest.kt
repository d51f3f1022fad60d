/*
 * Starts the URL screen under Robolectric through its own createIntent with a title and a URL. It
 * then checks two cases: an http address shows the title in the toolbar and becomes the web view's
 * last loaded URL, while a file address leaves that URL null.
 */
package com.renbero.kashif.ui.openurl

import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.renbero.kashif.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenURLActivityTest {

    private fun start(url: String): OpenURLActivity {
        val intent = OpenURLActivity.createIntent(RuntimeEnvironment.getApplication(), "Terms", url)
        // setup() takes the activity through create, start and resume, so any load has already
        // happened when the tests read the web view's shadow.
        return Robolectric.buildActivity(OpenURLActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTitleAndLoadsHttpUrl() {
        val activity = start("http://127.0.0.1/terms")
        assertEquals("Terms", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("http://127.0.0.1/terms", shadowOf(activity.findViewById<WebView>(R.id.wvContactUs)).lastLoadedUrl)
    }

    @Test
    fun loadsNothingWhenUrlIsNotHttp() {
        val activity = start("file:///etc/passwd")
        assertNull(shadowOf(activity.findViewById<WebView>(R.id.wvContactUs)).lastLoadedUrl)
    }
}
