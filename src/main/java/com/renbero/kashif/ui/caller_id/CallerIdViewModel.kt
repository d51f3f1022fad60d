/*
 * Holds the caller-ID screen's bindable fields. setData copies the name, number, carrier and
 * country from a CallInfoTransferModel into the single CallerIdModel created at construction, and
 * the close action is handed to the navigator.
 */
package com.renbero.kashif.ui.caller_id

import com.renbero.kashif.data.DataManager
import com.renbero.kashif.data.binding.CallerIdModel
import com.renbero.kashif.data.model.others.CallInfoTransferModel
import com.renbero.kashif.ui.base.BaseViewModel

class CallerIdViewModel(private val dataManager: DataManager) : BaseViewModel<CallerIdNavigator>() {

    private val model: CallerIdModel

    fun getModel(): CallerIdModel {
        return model
    }

    init {
        this.model = CallerIdModel()
    }

    fun setData(callInfoTransferModel: CallInfoTransferModel) {
        model.name.set(callInfoTransferModel.name)
        model.number.set(callInfoTransferModel.number)
        model.carrier.set(callInfoTransferModel.carrier)
        model.country.set(callInfoTransferModel.country)
    }

    /**
     * This throws a NullPointerException if no navigator has been attached yet.
     */
    fun onCloseClick() = navigator!!.close()

}
