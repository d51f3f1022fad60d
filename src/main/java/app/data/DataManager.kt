/*
 * Joins the history, user-store and remote-source interfaces into one type and adds contact
 * lookup, caller ID and call-log reading, all of which AppDataManager implements.
 */
package app.data

import java.util.Optional
import app.calllog.filter.CallLogFilter
import app.data.history.HistorySource
import app.data.prefs.UserStore
import app.data.remote.RemoteDataSource
import com.renbero.kashif.data.model.db.CallLogCursorModel
import com.renbero.kashif.data.model.others.CallerIdModel
import com.renbero.kashif.data.model.others.ContactModel
import io.reactivex.Flowable
import io.reactivex.Observable

interface DataManager : HistorySource, UserStore, RemoteDataSource {
    /**
     * A missing contact arrives as Optional.empty() rather than as no item.
     */
    fun getContactByNumber(nationalNumber: String, internationalNumber: String): Observable<Optional<ContactModel>>
    fun getCallerId(phone: String, callType: String): Observable<CallerIdModel>
    fun readCallLogs(filter: CallLogFilter,fromDate: Long): Flowable<CallLogCursorModel>
}
