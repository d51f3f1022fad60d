package app.calltransfer

/**
 * Interface for delegation between views, view models and activities
 */
interface TransferCallback{
    /**
     * Fired through CallTransferViewModel.notifyTransferred, with no payload.
     */
    fun onTransferred()
}
