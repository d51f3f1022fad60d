/*
 * Drives the permission screen under Robolectric, faking the overlay setting with ShadowSettings
 * and the permission dialog's reply with a hand-built result intent. The first test walks the
 * overlay step, the phone step, a denial and then a grant. The second shows that the positive
 * button keeps opening the overlay settings while access reads denied. Both read the screen
 * through its binding cast to the generated implementation, so they depend on that layout's label,
 * icon and button ids.
 */
package com.renbero.kashif.ui.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.binding.PermissionHelper
import app.inject.permission.PermissionType
import app.testing.HostRule
import app.ui.binding.ActivityPermissionBindingImpl
import com.renbero.kashif.KashifApp
import com.renbero.kashif.R
import com.renbero.kashif.ui.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The overlay step asks for overlay access, then the phone-permissions step asks for the
 * runtime permissions; a denial keeps the screen, all granted opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    @get:Rule
    val host = HostRule()

    /**
     * A getter, so each test reads the application Robolectric made for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as KashifApp

    @Test
    fun overlayStepThenPhoneStepThenHome() {
        ShadowSettings.setCanDrawOverlays(false)
        val intent = PermissionActivity.createIntent(app, PermissionType.OVERLAY)
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        val binding = activity.binding as ActivityPermissionBindingImpl
        assertEquals(app.getString(R.string.overlay_permission_message), binding.label.text.toString())
        assertEquals(R.drawable.ic_overlap_permission, shadowOf(binding.icon.drawable).createdFromResId)
        assertEquals(View.VISIBLE, binding.positiveButton.visibility)

        // On the overlay step the negative button also opens the system overlay settings for a
        // result; the test keeps that request so it can answer it.
        binding.negativeButton.performClick()
        val overlay = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)
        // The setting is flipped before the result is delivered, and the main looper is idled
        // after it, so the screen sees access granted and its posted work has run before the label
        // is read.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(overlay.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.phone_permission_message), binding.label.text.toString())
        assertEquals(R.drawable.ic_phone_permissions, shadowOf(binding.icon.drawable).createdFromResId)
        assertEquals(View.GONE, binding.positiveButton.visibility)

        val required = PermissionHelper.getRequiredPermissions()
        binding.negativeButton.performClick()
        // lastRequestedPermission shows the screen asked for exactly the required list, in the
        // same order.
        assertArrayEquals(required, shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // A denial keeps the activity open, so the same button can ask again.
        answer(activity, PackageManager.PERMISSION_DENIED)
        assertFalse(activity.isFinishing)

        binding.negativeButton.performClick()
        // Grants in the shadow application too, so a permission check made by the screen agrees
        // with the granted reply sent next.
        shadowOf(app).grantPermissions(*required)
        answer(activity, PackageManager.PERMISSION_GRANTED)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun continueAsksForOverlayAccessUntilItIsGranted() {
        ShadowSettings.setCanDrawOverlays(false)
        val intent = PermissionActivity.createIntent(app, PermissionType.OVERLAY)
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        val binding = activity.binding as ActivityPermissionBindingImpl
        binding.positiveButton.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertEquals(app.getString(R.string.overlay_permission_message), binding.label.text.toString())

        // nextStartedActivityForResult was consumed by the check above, so the null below means
        // this second click opened no settings screen and went straight to the phone step.
        ShadowSettings.setCanDrawOverlays(true)
        binding.positiveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(app.getString(R.string.phone_permission_message), binding.label.text.toString())
    }

    // The system's answer to the permission dialog, for every permission asked.
    private fun answer(activity: Activity, result: Int) {
        val request = shadowOf(activity).nextStartedActivity
        // The reply reuses the names from the request intent, so the result array holds one code
        // per asked permission; Activity hands such a reply to onRequestPermissionsResult.
        val names = request.getStringArrayExtra(NAMES)!!
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra(NAMES, names).putExtra(RESULTS, IntArray(names.size) { result }))
    }

    /**
     * The platform's extra keys for a permission request's names and results, written out as
     * strings.
     */
    private companion object {
        const val NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
