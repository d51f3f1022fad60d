/*
 * Checks the launcher activity under Robolectric: its injected view model, the screen it starts
 * for the stored user and permissions, and how it answers the remote update codes. Each route is
 * read from the next started activity and turned back into a Class for comparison. The update test
 * sets remote values through FirebaseRemoteConfig.setRemoteValue and stops the app's exit with a
 * temporary SecurityManager.
 */
package com.renbero.kashif.ui.splash

import android.content.DialogInterface
import android.os.Looper
import app.binding.PermissionHelper
import app.caller.core.util.RemoteConfigFetcher
import app.data.prefs.UserPreferences
import app.testing.HostRule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.renbero.kashif.KashifApp
import com.renbero.kashif.data.model.others.User
import com.renbero.kashif.ui.main.MainActivity
import com.renbero.kashif.ui.permission.PermissionActivity
import com.renbero.kashif.ui.register.RegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings
import java.security.Permission

/**
 * The app from the manifest injects the launcher activity, which routes by the
 * stored user, the permissions and the remote update codes.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val host = HostRule()

    private val app get() = RuntimeEnvironment.getApplication() as KashifApp

    @After
    fun resetRemoteValues() {
        // Both codes go back to 0 after every test, so a value set by the update test is not seen
        // by the others.
        FirebaseRemoteConfig.getInstance().setRemoteValue(RemoteConfigFetcher.UPDATE_VERSION_CODE, 0)
        FirebaseRemoteConfig.getInstance().setRemoteValue(RemoteConfigFetcher.FORCE_UPDATE_VERSION_CODE, 0)
    }

    /**
     * Uses the same preference name the other tests read, so the splash finds a stored user.
     */
    private fun storeUser() = UserPreferences(app, "kashif_pref", Gson()).saveUser(User("7", "secret", true))

    /**
     * Builds a new splash on each call, so each route is worked out from the user and permissions
     * as they stand; gives null when nothing was started.
     */
    private fun startedBySplash(): Class<*>? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return shadowOf(splash).nextStartedActivity?.component?.className?.let { Class.forName(it) }
    }

    @Test
    fun appInjectsTheStartedActivity() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The same view model object is reachable through both properties, and its value is the
        // splash activity itself.
        assertSame(splash.mSplashViewModel, splash.viewModel)
        assertSame(splash, splash.mSplashViewModel.value)
        // The IP-country lookup against the server has set the session label.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "user property session_label=SA" })
    }

    @Test
    fun routesByStoredUserAndPermissions() {
        // With no stored user the splash goes to registration. A user without overlay access goes
        // to the permission screen, and a user with overlay access and every required permission
        // goes home.
        assertEquals(RegisterActivity::class.java, startedBySplash())

        storeUser()
        ShadowSettings.setCanDrawOverlays(false)
        assertEquals(PermissionActivity::class.java, startedBySplash())

        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions())
        assertEquals(MainActivity::class.java, startedBySplash())
    }

    @Test
    fun updateDialogAndForcedUpdate() {
        FirebaseRemoteConfig.getInstance().setRemoteValue(RemoteConfigFetcher.UPDATE_VERSION_CODE, 26)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        // While the update dialog shows, routing is held back and nothing has been started.
        assertNull(shadowOf(splash).nextStartedActivity)

        // While the force code is above 25, cancel ends the app instead of going on.
        FirebaseRemoteConfig.getInstance().setRemoteValue(RemoteConfigFetcher.FORCE_UPDATE_VERSION_CODE, 26)
        // fetch() runs after the force code becomes 26, so that value is in place before cancel is
        // pressed.
        RemoteConfigFetcher.getInstance().fetch()
        val previous = System.getSecurityManager()
        var exitStatus: Int? = null
        // checkExit records the status and throws, so System.exit stops neither the JVM nor the
        // test; the empty checkPermission lets this manager be installed and later replaced.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }
        })
        try {
            // The SecurityException thrown by the exit is swallowed below, and finally restores
            // the previous manager whatever is thrown.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(previous)
        }
        // Status 0 and no started activity show that cancel ended the app instead of going on.
        assertEquals(0, exitStatus)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
