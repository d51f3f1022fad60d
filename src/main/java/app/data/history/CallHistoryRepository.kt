/*
 * Loads saved calls and searches from the ActiveAndroid database as RxJava observables. Each load
 * wraps a stateless query object in Observable.fromCallable, so the query runs only when
 * subscribed, on the subscriber's scheduler.
 */
package app.data.history

import com.activeandroid.query.Select
import com.renbero.kashif.data.model.db.CallModel
import com.renbero.kashif.data.model.db.SearchModel

import io.reactivex.Observable

import java.util.concurrent.Callable

class CallHistoryRepository : HistorySource {

	override fun loadCalls(): Observable<List<CallModel>> {
		return Observable.fromCallable(CallsQuery)
	}

	override fun loadSearches(): Observable<List<SearchModel>> {
		return Observable.fromCallable(SearchesQuery)
	}

	private object CallsQuery : Callable<List<CallModel>> {

		override fun call(): List<CallModel> {
			// Sorting by id descending puts the most recently inserted rows first.
			return Select()
					.from(CallModel::class.java)
					.orderBy("id DESC")
					.execute()
		}
	}

	private object SearchesQuery : Callable<List<SearchModel>> {

		override fun call(): List<SearchModel> {
			return Select()
					.from(SearchModel::class.java)
					.orderBy("id DESC")
					.execute()
		}
	}

}
