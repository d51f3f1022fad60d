/*
 * Holds the analytics handle, starts the ads library, hands interstitial loading to the shared
 * AdManager and writes a session label as a user property. init must run before setSessionLabel.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import app.binding.AdManager
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics instance (set by init when the app starts) and its ad set-up.
 */
class AnalyticsHelper {

    var analytics: FirebaseAnalytics? = null

    fun init(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
        MobileAds.initialize(context)
    }

    /**
     * Loads the full-screen ad that AdManager.showAd() shows later.
     */
    fun setupAds(activity: Activity) {
        AdManager.getInstance().load(activity)
    }

    /**
     * The country code from the IP lookup labels the session's later events.
     */
    fun setSessionLabel(code: String) {
        // The !! throws a NullPointerException if init has not yet set analytics.
        analytics!!.setUserProperty(SESSION_LABEL, code)
    }

    companion object {
        private const val SESSION_LABEL = "session_label"
    }
}
