/*
 * Loads call logs from the DataManager on an io thread and publishes non-empty results on the main
 * thread through a LiveData. addCallResultToList separately replaces the contents of the bindable
 * list, and nothing in this class copies one list into the other.
 */
package com.renbero.kashif.ui.callhistory

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableArrayList
import com.renbero.kashif.data.DataManager
import com.renbero.kashif.data.local.resource.ResourceProvider
import com.renbero.kashif.data.model.db.CallModel
import com.renbero.kashif.ui.base_more_names.BaseMoreNamesViewModel
import com.renbero.kashif.utils.firebase_analytics.FirebaseAnalyticsHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CallHistoryViewModel(private val dataManager: DataManager,
                           private val resourceProvider: ResourceProvider,
                           private val analyticsHelper: FirebaseAnalyticsHelper) : BaseMoreNamesViewModel<CallHistoryNavigator>(dataManager, analyticsHelper) {

    val callObservableArrayList = ObservableArrayList<CallModel>()
    private val searchListLiveData = MutableLiveData<List<CallModel>>()


    fun fetchCallHistory() {
        // addDisposable registers the subscription so it can be disposed along with the view
        // model. Errors go to the navigator, which must already be attached.
        addDisposable(dataManager.getCallLogs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callList ->
                    if (!callList.isNullOrEmpty()) {
                        // A null or empty result leaves the previous LiveData value in place, so
                        // observers receive no update.
                        searchListLiveData.value = callList
                    }

                }, { e -> navigator!!.handleError(e) }))

    }

    fun getSearchListLiveData(): MutableLiveData<List<CallModel>> {
        return searchListLiveData
    }

    fun addCallResultToList(searchResult: List<CallModel>) {
        // Clearing first makes each call a full replacement rather than an append.
        callObservableArrayList.clear()
        callObservableArrayList.addAll(searchResult)
    }
}
