/*
 * Reports a Firebase Analytics SELECT_CONTENT event. The item id is the ContentType's string value
 * and the item name is the caller's label.
 */
package app.binding

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.renbero.kashif.KashifApp

class AnalyticsLogger {
    companion object {
        fun logSelectContent(id: ContentType, name: String) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id.getValue())
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)

            // The !! throws if the app helper's analytics instance has not been set yet.
            KashifApp.helper.analytics!!
                .logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
    }
}
