/*
 * Loads the stored search history and exposes it in two ways: as a LiveData that fetchSearchResult
 * fills, and as an observable list for data binding. Nothing in this class copies the LiveData
 * value into the list. A caller must pass the list to addSearchResultToList, which replaces the
 * bound contents.
 */
package com.renbero.kashif.ui.searchhistory

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableArrayList
import com.renbero.kashif.data.DataManager
import com.renbero.kashif.data.local.resource.ResourceProvider
import com.renbero.kashif.data.model.db.SearchModel
import com.renbero.kashif.ui.base_more_names.BaseMoreNamesViewModel
import com.renbero.kashif.utils.firebase_analytics.FirebaseAnalyticsHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchHistoryViewModel(private val dataManager: DataManager,
                             private val resourceProvider: ResourceProvider,
                             private val analyticsHelper: FirebaseAnalyticsHelper): BaseMoreNamesViewModel<SearchHistoryNavigator>(dataManager, analyticsHelper) {

    val searchObservableArrayList = ObservableArrayList<SearchModel>()
    val searchListLiveData = MutableLiveData<List<SearchModel>>()

    /**
     * The query runs on the computation scheduler and its result arrives on the main thread, so
     * the LiveData value is set directly. A null or empty result leaves the previous value
     * unchanged, so observers are not notified.
     */
    fun fetchSearchResult() {
        addDisposable(dataManager.searchHistory
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ searchList ->
                    if (searchList != null && !searchList.isEmpty()) {
                        searchListLiveData.value = searchList
                    }
                }, {throwable ->  navigator!!.showError(throwable)} ))
    }

    fun addSearchResultToList(searchResult: List<SearchModel>) {
        // Clearing first means each call replaces the list rather than appending to it; an empty
        // input leaves the list empty.
        searchObservableArrayList.clear()
        searchObservableArrayList.addAll(searchResult)
    }
}
