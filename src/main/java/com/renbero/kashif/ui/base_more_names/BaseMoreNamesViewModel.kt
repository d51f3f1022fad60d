/*
 * Runs a phone-number name search for screens that list more matching names and passes the result
 * to a navigator. performSearch fetches results from the DataManager on an IO thread.
 * PersonSearchMapper turns them into search models paired with a page count, and these are
 * delivered on the main thread to navigator.updateList. Failures, including an empty result, go to
 * navigator.showError, and API errors other than lost connectivity are also reported to
 * FirebaseAnalyticsHelper. A navigator must be attached before results arrive, because every
 * callback dereferences it with !!.
 */
package com.renbero.kashif.ui.base_more_names

import android.util.Log
import com.renbero.kashif.data.DataManager
import com.renbero.kashif.data.model.db.SearchModel
import com.renbero.kashif.exception.InvalidInputException
import com.renbero.kashif.ui.base.BaseViewModel
import com.renbero.kashif.utils.PersonSearchHelper
import com.renbero.kashif.utils.SearchType
import com.renbero.kashif.utils.firebase_analytics.FirebaseAnalyticsHelper
import com.renbero.library.exceptions.NoInternetException
import com.renbero.library.exceptions.TimeTokenException
import com.renbero.library.model.PersonListModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

abstract class BaseMoreNamesViewModel<N : BaseMoreNamesNavigator>(
        private val dataManager: DataManager,
        private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) : BaseViewModel<N>() {

    fun performSearch(formattedNumber: String, countryCode: String) {
        val disposable = dataManager.getName(formattedNumber, SearchType.SEARCH.value)
                .flatMap(PersonSearchMapper(countryCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ searchModelsPair ->
                    Log.d("TAG", "Success")
                    when {
                        // The pair's first item is the converted list and its second is the page
                        // count taken from PersonListModel.pages; an empty list is shown as an
                        // InvalidInputException.
                        searchModelsPair.first.size > 0 -> navigator!!.updateList(searchModelsPair.first, searchModelsPair.second)
                        else -> navigator!!.showError(InvalidInputException())
                    }
                }, { throwable ->
                    if (throwable !is NoInternetException) {
                        // Only HttpException and TimeTokenException carry a URL and code to log;
                        // other errors skip that logging but are still marked as an API failure.
                        if (throwable is HttpException || throwable is TimeTokenException) {
                            if (throwable is HttpException) {
                                // The URL is read from the raw request behind the Retrofit
                                // response.
                                firebaseAnalyticsHelper.logApiError(throwable.response().raw().request().url().toString(), throwable.code())
                            } else {
                                firebaseAnalyticsHelper.logApiError((throwable as TimeTokenException).url!!, throwable.code!!)
                            }
                        }
                        firebaseAnalyticsHelper.setApiFailure(true)
                    }
                    // NoInternetException skips analytics entirely, but like every other error it
                    // is still passed to the navigator.
                    navigator!!.showError(throwable)
                }, NoOpAction())
        addDisposable(disposable)
    }

    private class NoOpAction : Action {
        @Throws(Exception::class)
        override fun run() {
        }
    }

    /**
     * Turns an API PersonListModel into a single-item Observable that holds the search models
     * built with countryCode and the page count.
     */
    private class PersonSearchMapper(private val countryCode: String) : Function<PersonListModel, Observable<Pair<ArrayList<SearchModel>, Int>>> {

        @Throws(Exception::class)
        override fun apply(personListModel: PersonListModel): Observable<Pair<ArrayList<SearchModel>, Int>> {
            return searchPersons(personListModel)
        }

        private fun searchPersons(personListModel: PersonListModel): Observable<Pair<ArrayList<SearchModel>, Int>> {
            // An empty person list throws InvalidInputException, which flatMap sends to the
            // subscriber's error callback instead of emitting.
            if (personListModel.personModels!!.size > 0) {
                val searchModels = PersonSearchHelper.toSearchModels(personListModel.personModels!!, countryCode)
                // Only the first converted model is saved.
                searchModels[0].save()
                return Observable.just(Pair(searchModels, personListModel.pages))
            } else {
                throw InvalidInputException()
            }
        }
    }

}
