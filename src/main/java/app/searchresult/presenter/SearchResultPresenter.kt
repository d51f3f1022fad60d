/*
 * Looks up a phone number through the DataManager and turns the reply into a list of SearchModel
 * entries plus a page count for the view. The request runs on the IO scheduler and the result is
 * delivered on the Android main thread, with the subscription tracked through addDisposable.
 * Errors other than NoInternetException are reported to the analytics listener before the view
 * shows them.
 */
package app.searchresult.presenter

import android.util.Log
import app.analytics.connection.ConnectionEventListener
import app.binding.SearchDirection
import app.binding.SearchModelMapper
import app.data.DataManager
import app.data.resources.StringProvider
import app.ui.base.BaseViewModel
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.SearchModel
import com.renbero.library.exceptions.NoInternetException
import com.renbero.library.exceptions.TimeTokenException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

abstract class SearchResultPresenter<N : SearchResultView>(
    private val dataManager: DataManager,
    private val firebaseAnalyticsHelper: ConnectionEventListener,
    private val resourceProvider: StringProvider
) : BaseViewModel<N>() {

    fun searchByPhone(formattedNumber: String, countryCode: String) {
        addDisposable(dataManager.fetchName(formattedNumber, SearchDirection.SEARCH.getValue())
            .flatMap {
                val searchModelList: ArrayList<SearchModel>
                val pages: Int
                val personModelList = it.personModels
                // When people are found, they are mapped using the caller's country code and the
                // first one is saved. An empty reply becomes a single placeholder entry named by
                // R.string.unknown with one page, so the view never receives an empty list. A null
                // personModels throws at the !!.
                if (personModelList!!.size > 0) {
                    searchModelList =
                        SearchModelMapper.toSearchModels(personModelList, countryCode)
                    searchModelList.get(0).save()
                    pages = it.pages
                } else {
                    searchModelList = ArrayList()
                    pages = 1
                    searchModelList.add(
                        SearchModel(
                            resourceProvider.getString(R.string.unknown),
                            formattedNumber,
                            countryCode,
                            "",
                            formattedNumber,
                            ""
                        )
                    )
                }
                Observable.just(
                    Pair(
                        searchModelList,
                        pages
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("TAG", "Success")
                getViewNN()!!.showSearchResults(
                    it.first,
                    it.second
                )
            }, {
                // For HttpException, the request URL and status code come from the raw response;
                // for TimeTokenException, they come from the exception's own fields. Both cases
                // call reportFailure, and reportStatus(true) follows for every error except
                // NoInternetException.
                if (it !is NoInternetException) {
                    if (it is HttpException || it is TimeTokenException) {
                        val url: String
                        val code: Int
                        if (it is HttpException) {
                            url = it.response().raw().request().url().toString()
                            code = it.code()
                        } else {
                            val timeTokenException = it as TimeTokenException
                            url = timeTokenException.url!!
                            code = timeTokenException.code!!
                        }
                        firebaseAnalyticsHelper.reportFailure(url, code)
                    }
                    firebaseAnalyticsHelper.reportStatus(true)
                }
                // The view receives every error, including NoInternetException.
                getViewNN()!!.showError(it)
            }, {}))
    }
}
