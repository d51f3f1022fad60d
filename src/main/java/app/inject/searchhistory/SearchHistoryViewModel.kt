/*
 * Loads saved searches for the history screen and inherits the search presenter so a tapped entry
 * can rerun a phone search. loadSearchHistory queries on the io scheduler and delivers on the main
 * thread through searchResultsLiveData; searchResults is a separate list filled only by
 * setSearchResults.
 */
package app.inject.searchhistory

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.analytics.connection.ConnectionEventListener
import app.data.DataManager
import app.data.resources.StringProvider
import app.searchresult.presenter.SearchResultPresenter
import com.renbero.kashif.data.model.db.SearchModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchHistoryViewModel(
    private val dataManager: DataManager,
    resourceProvider: StringProvider,
    analyticsHelper: ConnectionEventListener
) : SearchResultPresenter<SearchHistoryNavigator>(dataManager, analyticsHelper, resourceProvider) {


    val searchResultsLiveData: MutableLiveData<List<SearchModel>> = MutableLiveData()
    val searchResults: ObservableArrayList<SearchModel> = ObservableArrayList()

    /**
     * Replaces rather than appends, since clear runs before addAll.
     */
    fun setSearchResults(searchResult: List<SearchModel>) {
        searchResults.clear()
        searchResults.addAll(searchResult)
    }

    fun loadSearchHistory() {
        addDisposable(dataManager.loadSearches()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Null or empty results are not posted, so observers keep the last list
                        // they received.
                        if (it != null && !it.isEmpty()) {
                            searchResultsLiveData.value = it
                        }
                    }, {
                        // Failures go to the attached view; this throws if no view is attached.
                        view!!.onFailure(it)
                    })
        )
    }
}
