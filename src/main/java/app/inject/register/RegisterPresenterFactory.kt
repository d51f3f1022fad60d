/*
 * Builds a RegisterPresenter, passing on the data manager, string provider and analytics listener
 * it receives.
 */
package app.inject.register

import app.analytics.connection.ConnectionEventListener
import app.data.DataManager
import app.data.resources.StringProvider

class RegisterPresenterFactory {

    fun create(
        dataManager: DataManager,
        resourceProvider: StringProvider,
        analyticsHelper: ConnectionEventListener
    ) = RegisterPresenter(dataManager, resourceProvider, analyticsHelper)
}
