/*
 * Turns each listener call into one named analytics event with its own parameter bundle. The
 * analytics instance is fetched once, when the reporter is built, and reused for every event.
 */
package app.analytics.connection

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports connection events as analytics events.
 */
class FirebaseConnectionReporter(context: Context) : ConnectionEventListener {

    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun reportFailure(url: String, code: Int) {
        // A new bundle for each call keeps one event's parameters out of the next event.
        val bundle = Bundle()
        bundle.putString(PARAM_URL, url)
        bundle.putInt(PARAM_CODE, code)
        analytics.logEvent(EVENT_FAILURE, bundle)
    }

    override fun reportStatus(status: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean(PARAM_STATUS, status)
        analytics.logEvent(EVENT_STATUS, bundle)
    }

    /**
     * These strings are the keys under which events and parameters are recorded, so renaming one
     * separates later events from earlier ones.
     */
    companion object {
        private const val EVENT_FAILURE = "connection_failure"
        private const val EVENT_STATUS = "connection_status"
        private const val PARAM_URL = "url"
        private const val PARAM_CODE = "code"
        private const val PARAM_STATUS = "status"
    }
}
