/*
 * Holds the transfer form's observable fields and reports a finished transfer to the
 * TransferCallback kept by BaseViewModel. bindTransferInfo copies a CallInfoTransferModel into
 * those fields.
 */
package app.calltransfer

import com.renbero.kashif.data.model.others.CallInfoTransferModel
import app.data.DataManager
import app.ui.base.BaseViewModel
import app.ui.form.FormFields

class CallTransferViewModel(dataManager: DataManager) : BaseViewModel<TransferCallback>() {

    // Data for the transfer form fields
    val transferFields = FormFields()

    // ===============================
    // Transfer call
    // ===============================

    fun notifyTransferred(){
        // Throws if no callback has been set on the view model.
        getCallback()!!.onTransferred()
    }


    // ===============================
    // Transfer form fields
    // ===============================

    fun bindTransferInfo(callInfoTransferModel : CallInfoTransferModel){
        transferFields.name.set(callInfoTransferModel.name)
        // Fields are filled by position rather than by name: nameSecond goes into email, and
        // country goes into address.
        transferFields.email.set(callInfoTransferModel.nameSecond)
        transferFields.address.set(callInfoTransferModel.country)
        transferFields.phone.set(callInfoTransferModel.phone)
    }

}
