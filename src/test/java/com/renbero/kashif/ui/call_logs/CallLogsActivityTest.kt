/*
 * Registers an in-memory ContentProvider under the call-log authority and fills it with four
 * calls. It then signs in with the stub server and restores posted main-thread delivery before
 * building CallLogsActivity. It reads the bound rows of the RecyclerView in the current fragment
 * for three views: the full list grouped by number, the Missed filter reached through the toolbar
 * menu in CallFilterFragment, and the return to CallLogsFragment through the close icon. Finally
 * it reloads with no filter and checks that the view model's list was replaced.
 */
package com.renbero.kashif.ui.call_logs

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.CallLog
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.calllog.filter.CallLogFilter
import app.calllog.filter.CallLogsFragment
import app.calllog.ui.CallFilterFragment
import app.testing.HostRule
import app.ui.binding.ItemCallLogsBindingImpl
import com.renbero.kashif.R
import io.reactivex.android.plugins.RxAndroidPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The device call log, one row per number, newest first, names from the server and icons
 * of the number's calls; the toolbar menu lists one call type.
 */
@RunWith(RobolectricTestRunner::class)
class CallLogsActivityTest {

    @get:Rule
    val host = HostRule()

    /** The host's call log: the rows a test inserts, read back with the query's selection and order. */
    class CallLogProvider : ContentProvider() {
        // SQLiteDatabase.create(null) opens a private in-memory database. The columns use
        // CallLog.Calls' names, so the app's projection and selection resolve.
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, numberlabel TEXT, type INTEGER, date INTEGER, duration INTEGER)")
        }
        override fun onCreate() = true
        // Selection, arguments and order pass straight to SQLite, so the app's own sort and filter
        // clauses decide what comes back.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            db.query("calls", projection, selection, args, null, null, order)
        // Stores the row and returns null instead of the new row's Uri.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null.also { db.insert("calls", null, values) }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Every call lasts 30 seconds; only number, type and date vary between rows.
     */
    private fun ContentProvider.call(number: String, type: Int, date: Long) = insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
        put(CallLog.Calls.NUMBER, number); put(CallLog.Calls.TYPE, type); put(CallLog.Calls.DATE, date); put(CallLog.Calls.DURATION, 30L)
    })

    /** Each shown row: name, number and the resources of its three call-type icons. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).tag as ItemCallLogsBindingImpl }.map { row ->
        listOf(row.nameText.text.toString(), row.numberText.text.toString()) +
            listOf(row.callType1Icon, row.callType2Icon, row.callType3Icon).map { icon -> icon.drawable?.let { shadowOf(it).createdFromResId } }
    }

    @Test
    fun listsOneRowPerNumberNewestFirstAndFiltersByType() {
        val app = RuntimeEnvironment.getApplication()
        // Without this permission the app could not read the call log.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        // Registered under CallLog.AUTHORITY, so resolver queries on CallLog.Calls.CONTENT_URI
        // reach this provider.
        Robolectric.buildContentProvider(CallLogProvider::class.java).create(CallLog.AUTHORITY).get().apply {
            call("+966501234567", CallLog.Calls.OUTGOING_TYPE, 1000)
            call("+96550123456", CallLog.Calls.MISSED_TYPE, 2000)
            call("+96550123456", CallLog.Calls.INCOMING_TYPE, 3000)
            // A withheld number: Android stores it as -2, with no cached name.
            call("-2", CallLog.Calls.MISSED_TYPE, 1500)
        }
        host.signIn()
        // Results come to the main thread as posted messages, as on a device.
        RxAndroidPlugins.setMainThreadSchedulerHandler(null)

        val activity = Robolectric.buildActivity(CallLogsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (activity.supportFragmentManager.findFragmentById(R.id.layoutLogs) as CallLogsFragment).mBinding.listCallLogs
        // Numbers are ordered by their latest call: 3000, 1500, 1000. The icons for +96550123456
        // list its calls newest first, incoming (3000) then missed (2000). The withheld -2 shows
        // itself as both name and number.
        assertEquals(listOf(
            listOf("Fatima Al-Sabah", "+96550123456", R.drawable.ic_incoming_call, R.drawable.ic_missed_call, null),
            listOf("-2", "-2", R.drawable.ic_missed_call, null, null),
            listOf("Ahmed Al-Harbi", "+966501234567", R.drawable.ic_outgoing_call, null, null)
        ), rows(list))

        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_missed, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val filtered = activity.findViewById<Toolbar>(R.id.filteredToolbar)
        assertEquals("Missed", filtered.title)
        // Only missed calls remain, so the outgoing-only number drops out and +96550123456 keeps
        // just its missed icon.
        assertEquals(listOf(listOf("Fatima Al-Sabah", "+96550123456", R.drawable.ic_missed_call, null, null),
            listOf("-2", "-2", R.drawable.ic_missed_call, null, null)),
            rows((activity.supportFragmentManager.findFragmentById(R.id.layoutLogs) as CallFilterFragment).mBinding.listCallFilters))
        // The close icon goes back to the whole list.
        (0 until filtered.childCount).map { filtered.getChildAt(it) }.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.layoutLogs) is CallLogsFragment)

        // A read of the call log completes, and loading it again replaces the rows.
        assertTrue(ShadowLog.getLogsForTag("MainViewModel").any { it.msg == "Flowable completed Test" })
        activity.mViewModel.applyFilter(CallLogFilter.NONE)
        shadowOf(Looper.getMainLooper()).idle()
        // Three numbers, not six, so the reload replaced the earlier rows rather than adding to
        // them.
        assertEquals(3, activity.mViewModel.callLogList.size)
    }
}
