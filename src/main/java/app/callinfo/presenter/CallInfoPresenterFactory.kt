/*
 * Builds a CallInfoPresenter by passing the data manager and string provider straight to its
 * constructor.
 */
package app.callinfo.presenter

import app.data.DataManager
import app.data.resources.ResourceStringProvider

class CallInfoPresenterFactory {

    fun create(dataManager: DataManager,resourceProvider: ResourceStringProvider): CallInfoPresenter {
        return CallInfoPresenter(dataManager,resourceProvider)
    }
}
