/*
 * Holds the search results shown on screen in an observable list and pages more of them in from
 * the data layer. addSearchResultToList replaces the list with a first set of results, while
 * loadMoreResults appends each further non-empty page and tells the navigator to refresh. A failed
 * or empty page goes to the navigator as an error instead.
 */
package com.renbero.kashif.ui.searchresult

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableArrayList
import com.renbero.kashif.data.DataManager
import com.renbero.kashif.data.model.db.SearchModel
import com.renbero.kashif.ui.base.BaseViewModel
import com.renbero.kashif.utils.PersonSearchHelper
import com.renbero.kashif.utils.SearchType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchResultViewModel(private val dataManager: DataManager) : BaseViewModel<SearchResultNavigator>() {

    private val searchObservableArrayList = ObservableArrayList<SearchModel>()

    private val searchListLiveData = MutableLiveData<List<SearchModel>>()

    fun getSearchObservableArrayList(): ObservableArrayList<SearchModel> {
        return searchObservableArrayList
    }

    fun loadMoreResults(inputNumber: String, pageNumber: Int, countryCode: String) {
        // The request runs on the computation scheduler and its result is delivered on the main
        // thread, so the list and navigator are only touched there; the disposable is handed to
        // the base class for tracking.
        val disposable = dataManager.loadMoreNames(inputNumber, pageNumber, SearchType.SEARCH.value)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // an empty page is reported to the navigator as an error
                    if (it.personModels!!.size > 0) {
                        val list = PersonSearchHelper.convertToSearchModels(it.personModels!!, countryCode)
                        // Appends rather than replaces, so earlier pages stay in the list.
                        searchObservableArrayList.addAll(list)
                        navigator!!.updateList()
                    } else {
                        navigator!!.showError(RuntimeException())
                    }
                }, {
                    navigator!!.showError(it)
                }, {})

        addDisposable(disposable)
    }

    fun addSearchResultToList(searchResult: List<SearchModel>) {
        // Clearing first drops any previously loaded pages before the new results go in.
        searchObservableArrayList.clear()
        searchObservableArrayList.addAll(searchResult)
    }
}
