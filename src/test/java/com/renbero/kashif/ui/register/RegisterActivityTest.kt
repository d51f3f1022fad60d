/*
 * Runs the registration screen under Robolectric against the server HostRule provides, and reads
 * the stored user back through a fresh UserPreferences with the same preference name. The success
 * path grants overlay and runtime permissions, then follows the terms link. It checks that the box
 * enables the save button and that saving stores a user, starts the main screen and finishes. The
 * failure path stops the server before saving and expects no stored user, no started activity and
 * the generic error toast.
 */
package com.renbero.kashif.ui.register

import android.os.Looper
import android.provider.Settings
import android.text.style.ClickableSpan
import app.binding.PermissionHelper
import app.data.prefs.UserPreferences
import app.testing.HostRule
import com.google.gson.Gson
import com.renbero.kashif.KashifApp
import com.renbero.kashif.R
import com.renbero.kashif.ui.main.MainActivity
import com.renbero.kashif.ui.openurl.OpenURLActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/**
 * The terms link opens the terms page, the check box enables the button, and the button
 * registers with the server, stores the user and goes home; with the server down an error shows.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    @get:Rule
    val host = HostRule()

    private val app get() = RuntimeEnvironment.getApplication() as KashifApp

    /**
     * Gives null when no user is stored, which the failure test asserts.
     */
    private fun storedUser() = UserPreferences(app, "kashif_pref", Gson()).getUser()

    // The device's id, which the registration sends as its IMEI.
    @Before
    fun deviceId() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @Test
    fun registersWithTheServerAndGoesHome() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions())
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val binding = activity.binding!!

        // The check box's text must carry exactly one ClickableSpan, the terms link; single()
        // fails the test if there are none or several.
        val text = binding.checkBox.text as android.text.Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(binding.checkBox)
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(OpenURLActivity::class.java.name, terms.component!!.className)

        assertFalse(binding.saveButton.isEnabled)
        // The enabled state is read only after idling the main looper, where ViewDataBinding posts
        // its rebinds.
        binding.checkBox.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.saveButton.isEnabled)

        binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(storedUser())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun serverDownShowsAnError() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        activity.binding!!.checkBox.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // stop(0) shuts the server at once, so the save request fails and the screen shows the
        // error toast instead of storing a user.
        host.server.stop(0)
        activity.binding!!.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(storedUser())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(app.getString(R.string.some_error_occurred), ShadowToast.getTextOfLatestToast())
    }
}
