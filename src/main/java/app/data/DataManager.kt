package app.data

import a.b.a.a_2
import app.calllog.filter.CallLogFilter
import app.data.history.HistorySource
import app.data.prefs.UserStore
import app.data.remote.RemoteDataSource
import com.renbero.kashif.data.model.db.CallLogCursorModel
import com.renbero.kashif.data.model.others.CallerIdModel
import com.renbero.kashif.data.model.others.ContactModel
import g.a.d_2
import g.a.i_2

/**
 * Single facade over local history, stored user data and remote calls. It adds contact lookup,
 * caller id and call-log reading.
 */
interface DataManager : HistorySource, UserStore, RemoteDataSource {
    fun getContactByNumber(nationalNumber: String, internationalNumber: String): i_2<a_2<ContactModel>>
    fun getCallerId(phone: String, callType: String): i_2<CallerIdModel>
    fun readCallLogs(filter: CallLogFilter,fromDate: Long): d_2<CallLogCursorModel>
}
