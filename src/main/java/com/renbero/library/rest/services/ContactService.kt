/*
 * Runs contact searches against the server, each behind a freshly fetched token. Both Version1
 * lookups hand a request builder to withToken. withToken first gets a token from UserService,
 * stores it in CallerIdLibraryApp.TOKEN, and then runs the search with it. Because the token
 * request is deferred and the search runs inside flatMap, nothing is sent until subscription.
 */
package com.renbero.library.rest.services

import com.renbero.library.CallerIdLibraryApp
import com.renbero.library.exceptions.TimeTokenException
import com.renbero.library.model.PersonListModel
import com.renbero.library.params.Params
import com.renbero.library.rest.RetrofitManager
import com.renbero.library.rest.api.BASE_URL
import com.renbero.library.rest.api.ContactApi
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import retrofit2.HttpException
import java.net.HttpURLConnection

class ContactService {

    inner class Version1 {

        fun getNameObservable(phone: String, callType: String): Observable<PersonListModel> =
            withToken { api().search(it, Params.Contacts.getName(phone, callType)) }

        /**
         * page goes into the query as given; the reply's pages value tells how many pages exist.
         */
        fun getLoadMoreNamesObservable(phone: String, page: Int, callType: String): Observable<PersonListModel> =
            withToken { api().search(it, Params.Contacts.loadMoreNames(phone, page, callType)) }
    }

    inner class Version2

    /**
     * A new Retrofit service is built on every call, so a changed BASE_URL applies to the next
     * lookup.
     */
    private fun api() = RetrofitManager.create(BASE_URL, ContactApi::class.java)

    /**
     * Gets a new token, then runs the lookup with it. A refusal (401) of either request becomes a
     * TimeTokenException; other HTTP errors pass on as they are.
     */
    private fun withToken(lookup: (String) -> Observable<PersonListModel>): Observable<PersonListModel> =
        UserService().Version1().token()
            .flatMap {
                // The latest token is kept process-wide before the search is sent.
                CallerIdLibraryApp.TOKEN = it
                lookup(it)
            }
            .onErrorResumeNext(Function<Throwable, ObservableSource<PersonListModel>> {
                // Only an HttpException with code 401 is converted. A NoInternetException or a 500
                // reaches the subscriber unchanged. The URL is read through the raw response and
                // is null if any step is absent.
                if (it is HttpException && it.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                    Observable.error(TimeTokenException(it.response()?.raw()?.request()?.url()?.toString(), it.code()))
                else
                    Observable.error(it)
            })
}
