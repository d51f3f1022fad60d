/*
 * Builds a NumberValidationPresenter from the data manager, string provider and connection event
 * listener it is given.
 */
package app.inject.main

import app.analytics.connection.ConnectionEventListener
import app.data.DataManager
import app.data.resources.StringProvider

class NumberValidationFactory {

    fun create(dataManager: DataManager, resourceProvider: StringProvider, analyticsHelper: ConnectionEventListener) =
        NumberValidationPresenter(dataManager, resourceProvider, analyticsHelper)
}
