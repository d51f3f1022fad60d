/*
 * Holds call history for the screen on top of SearchResultPresenter. Calls are kept in an
 * observable list that is replaced as a whole and in a LiveData of loaded call logs. loadCallLogs
 * fetches through the data manager and delivers results on the main thread. The subscription is
 * registered with the base class's disposable tracking.
 */
package app.callhistory.list

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.analytics.connection.ConnectionEventListener
import app.data.DataManager
import app.data.resources.StringProvider
import app.searchresult.presenter.SearchResultPresenter
import com.renbero.kashif.data.model.db.CallModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CallHistoryViewModel(
    dataManager: DataManager,
    resourceProvider: StringProvider,
    analyticsHelper : ConnectionEventListener
): SearchResultPresenter<CallHistoryView>(
    dataManager,
    analyticsHelper,
    resourceProvider
){

    /**
     * Kept as a property so loadCallLogs can reach the data manager.
     */
    private val dataManager = dataManager

    val callModels: ObservableArrayList<CallModel> = ObservableArrayList()

    val callLogs: MutableLiveData<List<CallModel>> = MutableLiveData()

    /**
     * Clears and then adds, so observers of the list see a removal followed by an insertion.
     */
    fun replaceCallModels(calls: List<CallModel>) {
        callModels.clear()
        callModels.addAll(calls)
    }

    // Loads call logs in the background and publishes only non-empty results
    fun loadCallLogs() {
        // Loading runs on the io scheduler. Errors are sent to viewState, whose non-null assertion
        // throws if no view is attached.
        val disposable = dataManager.loadCalls()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // A null or empty result leaves the previous callLogs value in place.
                if (it != null && !it.isEmpty()) {
                    callLogs.value = it
                }
            }, Consumer { throwable -> viewState!!.onFailure(throwable) })
        // Handing the subscription to the base class lets it be disposed along with the
        // presenter's other subscriptions.
        addDisposable(disposable)
    }

}
