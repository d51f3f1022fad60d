/*
 * Actions the call-info presenter forwards to its screen: call, close and save.
 */
package app.callinfo.presenter

interface CallInfoView {

    fun call()

    fun onClose()

    fun onSave()

}
