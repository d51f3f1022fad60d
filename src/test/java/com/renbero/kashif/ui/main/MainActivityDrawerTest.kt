/*
 * Builds MainActivity with overlay drawing and the listed permissions granted. It then fires each
 * navigation-drawer item and the header click, reading the intent each one starts. Share is a
 * chooser around ACTION_SEND whose text ends with the app's store id, and rate opens a market URI.
 * Three items start app activities, and the header opens a chooser around a mailto intent for the
 * app's address.
 */
package com.renbero.kashif.ui.main

import android.Manifest
import android.content.Intent
import android.os.Looper
import app.binding.PermissionHelper
import app.testing.HostRule
import com.google.android.material.navigation.NavigationView
import com.renbero.kashif.KashifApp
import com.renbero.kashif.R
import com.renbero.kashif.ui.call_logs.CallLogsActivity
import com.renbero.kashif.ui.openurl.OpenURLActivity
import com.renbero.kashif.ui.searchhistory.SearchHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The drawer shares and rates the app and opens the terms page, the call logs and the
 * search history; the header writes an e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityDrawerTest {

    @get:Rule
    val host = HostRule()

    private val app get() = RuntimeEnvironment.getApplication() as KashifApp

    @Test
    fun drawerItemsAndHeader() {
        ShadowSettings.setCanDrawOverlays(true)
        // Grants PermissionHelper's required list plus storage writing before the activity is
        // built.
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navView = activity.findViewById<NavigationView>(R.id.nav_view)
        // nextStartedActivity removes the intent it returns, so each selection reads only the
        // activity it started.
        fun select(id: Int): Intent {
            navView.menu.performIdentifierAction(id, 0)
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(activity).nextStartedActivity
        }

        val share = select(R.id.nav_share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + app.packageName))

        val rate = select(R.id.nav_rate_us)
        assertEquals("market://details?id=" + app.packageName, rate.dataString)

        assertEquals(OpenURLActivity::class.java.name, select(R.id.nav_terms).component!!.className)
        assertEquals(CallLogsActivity::class.java.name, select(R.id.nav_call_history).component!!.className)
        assertEquals(SearchHistoryActivity::class.java.name, select(R.id.nav_search_history).component!!.className)

        // The header view is clicked as a whole. Its intent is a chooser, so the mailto intent is
        // read from EXTRA_INTENT.
        navView.getHeaderView(0).performClick()
        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:" + app.getString(R.string.app_email), email.dataString)
    }
}
