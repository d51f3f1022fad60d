/*
 * Contract for loading stored call and search history as observables of complete lists.
 */
package app.data.history

import com.renbero.kashif.data.model.db.CallModel
import com.renbero.kashif.data.model.db.SearchModel

import io.reactivex.Observable

interface HistorySource {

	fun loadCalls(): Observable<List<CallModel>>

	fun loadSearches(): Observable<List<SearchModel>>
}
