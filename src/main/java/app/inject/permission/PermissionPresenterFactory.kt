/*
 * Builds a PermissionPresenter, passing on the data manager, string provider and analytics
 * listener it receives.
 */
package app.inject.permission

import app.analytics.connection.ConnectionEventListener
import app.data.DataManager
import app.data.resources.StringProvider

class PermissionPresenterFactory {

    fun create(
        dataManager: DataManager,
        resourceProvider: StringProvider,
        analyticsHelper: ConnectionEventListener
    ) = PermissionPresenter(dataManager, resourceProvider, analyticsHelper)
}
