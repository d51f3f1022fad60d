/*
 * Each method builds a new object on every call from what it is passed. The exception is
 * createWindowManager, which looks up the context's window service and casts it.
 * createCallPresenter returns a CallTransferViewModel holding the given DataManager.
 */
package app.calltransfer

import android.content.Context
import android.view.WindowManager
import app.data.DataManager
import com.renbero.kashif.data.model.others.CallInfoTransferModel
import com.renbero.kashif.ui.caller_id.CallerIdPopup

/**
 * Provides the caller-ID popup, its presenter and window manager, and the call transfer model.
 */
class PresenterModule {

    fun createCallInfoTransferModel(): CallInfoTransferModel = CallInfoTransferModel()

    fun createCallPresenter(dataManager: DataManager): CallTransferViewModel = CallTransferViewModel(dataManager)

    fun createCallerIdPopup(context: Context): CallerIdPopup = CallerIdPopup(context)

    fun createWindowManager(context: Context): WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
