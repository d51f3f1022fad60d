/*
 * Holds the search results in an observable list and loads more pages through the data manager.
 * search runs the request on an IO thread and handles the reply on the main thread. It then
 * appends the mapped results and tells the view to show them, or reports an error. The
 * subscription is registered with the base class for disposal.
 */
package app.inject.searchresult

import androidx.databinding.ObservableArrayList
import app.binding.SearchDirection
import app.binding.SearchModelMapper
import app.data.DataManager
import app.ui.base.BaseViewModel
import com.renbero.kashif.data.model.db.SearchModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchResultPresenter(private val dataManager: DataManager) : BaseViewModel<SearchResultView>() {

    private val searchResults = ObservableArrayList<SearchModel>()

    fun updateResults(searchResult: List<SearchModel>) {
        // Replaces the whole list, whereas search appends to it.
        searchResults.clear()
        searchResults.addAll(searchResult)
    }

    fun getSearchResults(): ObservableArrayList<SearchModel> {
        return searchResults
    }

    fun search(inputNumber: String, page: Int, countryCode: String) {
        val disposable = dataManager.loadMoreNames(inputNumber, page, SearchDirection.SEARCH.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ personList ->
                    if (personList.personModels!!.size > 0) {
                        getSearchResults().addAll(SearchModelMapper.toSearchModels(personList.personModels!!, countryCode))
                        // viewState must be attached when the reply arrives, or the non-null
                        // assertion throws.
                        viewState!!.showResults()
                    } else
                        viewState!!.showError(RuntimeException())
                }, { t ->
                    viewState!!.showError(t)
                }, {  })
        addDisposable(disposable)
    }
}
