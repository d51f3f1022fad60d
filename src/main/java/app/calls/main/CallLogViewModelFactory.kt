/*
 * Builds a CallLogViewModel, passing the data manager, string provider and connection event
 * listener straight to its constructor.
 */
package app.calls.main

import app.analytics.connection.ConnectionEventListener
import app.data.DataManager
import app.data.resources.ResourceStringProvider

class CallLogViewModelFactory {
    fun create(dataManager: DataManager, resourceProvider: ResourceStringProvider,
               firebaseAnalyticsHelper: ConnectionEventListener): CallLogViewModel {
        return CallLogViewModel(dataManager, resourceProvider, firebaseAnalyticsHelper)
    }
}
