/*
 * Drives KashifCallReceiver through Robolectric's telephony and window-manager shadows. Each step
 * broadcasts the phone-state intent, lets the main looper run, then sets the shadow call state and
 * advances the clock. Before every test the receiver's static phoneListener is cleared by
 * reflection, a device is signed in with the stub server and overlay drawing is allowed. The tests
 * check the overlay's names, the stored CallModel rows, which calls start AfterCallDialogActivity,
 * and how that dialog words status and duration.
 */
package com.renbero.kashif.receiver

import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.widget.TextView
import app.testing.HostRule
import com.activeandroid.query.Select
import com.renbero.kashif.KashifApp
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.CallModel
import com.renbero.kashif.data.model.others.CallInfoTransferModel
import com.renbero.kashif.ui.call_dialog.AfterCallDialogActivity
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/**
 * Phone states from the host reach the manifest's receiver, which shows the
 * caller-ID overlay and, when the call ends, the after-call dialog.
 */
@RunWith(RobolectricTestRunner::class)
// Instrumented so that the receiver reads the host's clock, which the test moves on.
@Config(instrumentedPackages = ["com.renbero.kashif.receiver"])
class KashifCallReceiverTest {

    @get:Rule
    val host = HostRule()

    private val app get() = RuntimeEnvironment.getApplication() as KashifApp

    @Before
    fun newProcess() {
        // The receiver keeps its listener for the life of the process; each test is a new one.
        KashifCallReceiver::class.java.getDeclaredField("phoneListener").apply { isAccessible = true }.set(null, null)
        host.signIn()
        ShadowSettings.setCanDrawOverlays(true)
    }

    /** The host's broadcast (carrying the number when there is one), then the state change. */
    private fun phone(state: Int, number: String? = null, idleFor: Duration = Duration.ZERO) {
        val broadcast = Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        app.sendBroadcast(if (number == null) broadcast else broadcast.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
        // Drains the looper so the receiver handles the broadcast before the state change arrives.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(state, number)
        // idleFor also advances the clock, so tasks posted with a delay up to that span run as
        // well.
        shadowOf(Looper.getMainLooper()).idleFor(idleFor)
    }

    /**
     * The views currently added to the window manager, that is, the overlays on screen.
     */
    private fun overlays() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    /**
     * Defaults to the next started activity's intent, which Robolectric also removes from its
     * queue.
     */
    private fun afterCallDialog(intent: Intent = shadowOf(app).nextStartedActivity) =
        Robolectric.buildActivity(AfterCallDialogActivity::class.java, intent).setup().get().binding!!

    @Test
    fun ringingShowsTheOverlayWithTheServerNamesAndStoresThem() {
        phone(TelephonyManager.CALL_STATE_RINGING, "+966501234567")
        val popup = overlays().single()
        assertEquals(listOf("Ahmed Al-Harbi", "Abu Khalid"),
            listOf(R.id.callerName, R.id.callerSecondName).map { popup.findViewById<TextView>(it).text.toString() })
        assertEquals("Ahmed Al-Harbi", Select().from(CallModel::class.java).executeSingle<CallModel>().name)
        phone(TelephonyManager.CALL_STATE_IDLE, idleFor = Duration.ofSeconds(10))
        assertTrue(overlays().isEmpty())
        assertEquals(AfterCallDialogActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A three-character number dialled out is neither looked up nor stored, and gets no dialog.
        phone(TelephonyManager.CALL_STATE_OFFHOOK, "123")
        // Still only the row from the ringing call, so the three-digit number was not stored.
        assertEquals(1, Select().from(CallModel::class.java).execute<CallModel>().size)
        assertTrue(overlays().isEmpty())
        phone(TelephonyManager.CALL_STATE_IDLE)
        assertNull(shadowOf(app).nextStartedActivity)

        // The next call gets its own record, and its overlay its own full timeout.
        phone(TelephonyManager.CALL_STATE_RINGING, "+966501234567", idleFor = Duration.ofSeconds(6))
        // Six seconds on, this call's overlay is still up and a second row has been stored.
        assertEquals(1, overlays().size)
        assertEquals(2, Select().from(CallModel::class.java).execute<CallModel>().size)
    }

    @Test
    fun endedCallOpensTheDialogMissedOrWithItsDuration() {
        phone(TelephonyManager.CALL_STATE_RINGING, "+96550123456")
        phone(TelephonyManager.CALL_STATE_IDLE)
        with(afterCallDialog()) {
            // Ringing straight to idle with no offhook gives the missed status.
            assertEquals("Fatima Al-Sabah", nameText.text.toString())
            assertTrue(statusText.text.startsWith("Missed at "))
        }

        phone(TelephonyManager.CALL_STATE_RINGING, "+96550123456")
        phone(TelephonyManager.CALL_STATE_OFFHOOK, idleFor = Duration.ofSeconds(65))
        phone(TelephonyManager.CALL_STATE_IDLE)
        with(afterCallDialog()) {
            // 65 seconds offhook shows as 01:05, in minutes and seconds.
            assertEquals("Duration 01:05", durationText.text.toString())
            assertTrue(statusText.text.startsWith("Received at "))
        }
    }

    @Test
    fun durationShowsHoursOnlyFromTheFirstHour() {
        // Builds the dialog straight from a transfer model that starts at 0 and ends at millis,
        // without the receiver.
        fun duration(millis: Long) = CallInfoTransferModel().run {
            callStartTime = 0L
            callEndTime = millis
            afterCallDialog(AfterCallDialogActivity.createIntent(app, this)).durationText.text.toString()
        }
        // 3,599,000 ms is 59 min 59 s and shows as mm:ss; 3,725,000 ms is 1 h 2 min 5 s and shows
        // as hh:mm:ss.
        assertEquals(listOf("Duration 59:59", "Duration 01:02:05"), listOf(duration(3_599_000), duration(3_725_000)))
    }
}
