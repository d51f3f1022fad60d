/*
 * Puts the app's data sources behind the one DataManager interface: stored calls and searches come
 * from HistorySource, the user from UserStore, server calls from RemoteDataSource, contacts from
 * ContactHelper, and the device call log straight from the content resolver. Server name lookups
 * go through preparePhotos so that photo fields hold full URLs before subscribers see them, and
 * getCallerId narrows such a lookup to one CallerIdModel with CallerIdMapper. readCallLogs reads
 * the call log newest first, folds each number's calls into one row and emits those rows only
 * after the whole query is read.
 */
package app.data

import java.util.Optional
import android.annotation.SuppressLint
import android.content.Context
import android.provider.CallLog
import android.util.Log
import app.binding.ContactHelper
import app.binding.PhoneNumberHelper
import app.calllog.filter.CallLogFilter
import app.data.history.HistorySource
import app.data.prefs.UserStore
import app.data.remote.RemoteDataSource
import com.renbero.kashif.data.model.api.IpAddressModel
import com.renbero.kashif.data.model.db.CallLogCursorModel
import com.renbero.kashif.data.model.db.CallModel
import com.renbero.kashif.data.model.db.Recent
import com.renbero.kashif.data.model.db.SearchModel
import com.renbero.kashif.data.model.others.CallerIdModel
import com.renbero.kashif.data.model.others.ContactModel
import com.renbero.kashif.data.model.others.User
import com.renbero.library.model.PersonListModel
import com.renbero.library.model.RegisterUserModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Observable

class AppDataManager(
    private val mContext: Context,
    private val mDbHelper: HistorySource,
    private val mPreferencesHelper: UserStore,
    private val mApiHelper: RemoteDataSource
) : DataManager {

    override fun registerUser(
        imei: String,
        application: String,
        userPassword: String,
        deviceInfoJson: String,
        deviceLang: String,
        mcc: String
    ): Observable<RegisterUserModel> {
        return mApiHelper.registerUser(
            imei,
            application,
            userPassword,
            deviceInfoJson,
            deviceLang,
            mcc
        )
    }

    override fun saveUser(user: User) {
        mPreferencesHelper.saveUser(user)
    }

    override fun loadCalls(): Observable<List<CallModel>> {
        return mDbHelper.loadCalls()
    }

    override fun loadMoreNames(
        phone: String,
        page: Int,
        callType: String
    ): Observable<PersonListModel> {
        // A result whose person list is null passes on unchanged. Any other result is swapped for
        // the Observable from preparePhotos, which rewrites the photos of that same model when
        // subscribed.
        return mApiHelper.loadMoreNames(phone, page, callType)
            .flatMap { input ->
                if (input?.personModels!= null)
                    preparePhotos(input)
                else
                    Observable.just(input)
            }
    }

    override fun loadSearches(): Observable<List<SearchModel>> {
        return mDbHelper.loadSearches()
    }

    override fun getContactByNumber(
        nationalNumber: String,
        internationalNumber: String
    ): Observable<Optional<ContactModel>> {
        // fromCallable runs the contact lookup only on subscription. Wrapping its result in
        // Optional lets a missing contact arrive as Optional.empty(), since RxJava 2 streams
        // cannot carry null.
        return Observable.fromCallable {
            Optional.ofNullable(
                ContactHelper.getContactByNumber(
                    mContext,
                    nationalNumber,
                    internationalNumber
                )
            )
        }
    }

    override fun fetchName(phone: String, callType: String): Observable<PersonListModel> {
        // Same photo step as loadMoreNames, so getCallerId also receives full photo URLs.
        return mApiHelper.fetchName(phone, callType)
            .flatMap { input ->
                if (input?.personModels != null)
                    preparePhotos(input)
                else
                    Observable.just(input)
            }
    }

    override fun getUser(): User? {
        return mPreferencesHelper.getUser()
    }

    override fun getIpAddress(): Observable<IpAddressModel> {
        return mApiHelper.getIpAddress()
    }

    override fun getCallerId(
        formattedNumber: String,
        callType: String
    ): Observable<CallerIdModel> {
        // A lookup whose person list is null or empty makes CallerIdMapper return an empty
        // Observable, so this stream then completes without emitting.
        return fetchName(
            formattedNumber,
            callType
        )
            .flatMap(CallerIdMapper)
    }

    @SuppressLint("MissingPermission")
    override fun readCallLogs(filter: CallLogFilter, fromDate: Long): Flowable<CallLogCursorModel> {
        // Created once per readCallLogs call, outside the emitter block, so every run of that
        // block shares this map of each number's newest row, in the order read. A row whose number
        // doesn't parse and has no cached name has the key null.
        val lastNumber = LinkedHashMap<String?, CallLogCursorModel>()
        // Query, grouping and emission all run inside this block on each subscription. Rows are
        // held in lastNumber until the cursor is exhausted, and BUFFER keeps them queued if the
        // subscriber requests fewer.
        return Flowable.create(FlowableOnSubscribe { emitter ->
            val callType = when (filter) {
                CallLogFilter.ONLY_INCOMING -> CallLog.Calls.INCOMING_TYPE
                CallLogFilter.ONLY_OUTGOING -> CallLog.Calls.OUTGOING_TYPE
                CallLogFilter.ONLY_MISSED -> CallLog.Calls.MISSED_TYPE
                else -> null
            }
            var selection = "${CallLog.Calls.DATE}>=?"
            val selectionArgs = mutableListOf(fromDate.toString())
            if (callType != null) {
                // Example: fromDate 1000 with ONLY_MISSED gives the selection date>=? AND type=?
                // with args ["1000", the missed type as text]. The placeholders keep both values
                // out of the SQL text.
                selection = "${CallLog.Calls.DATE}>=? AND ${CallLog.Calls.TYPE}=?"
                selectionArgs.add(callType.toString())
            }
            // Sorting by date descending makes the first row met for a number its newest call,
            // which the grouping below relies on.
            val cursor = mContext.contentResolver.query(
                CallLog.Calls.CONTENT_URI, null,
                selection,
                selectionArgs.toTypedArray(),
                "${CallLog.Calls.DATE} DESC"
            )!!
            if (cursor.count > 0) {
                cursor.moveToFirst()
                try {
                    do {
                        val id = cursor.getString(cursor.getColumnIndex(CallLog.Calls._ID))
                        val phone =
                            cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER))
                        val numberLabel =
                            cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NUMBER_LABEL))
                        var name =
                            cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME))
                        val type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE))
                        val date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE))
                        val duration =
                            cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION))
                        // item takes the cached name before name is overwritten below, so
                        // cacheName keeps the call log's own value.
                        val item = CallLogCursorModel(
                            id = id,
                            number = phone,
                            photo = numberLabel,
                            cacheName = name,
                            duration = duration,
                            date = date,
                            callType = type
                        )
                        // A parse failure is only logged, so the row is still grouped and emitted.
                        try {
                            item.phoneNumberModel = PhoneNumberHelper.getPhoneNumberModel(mContext, phone)
                        } catch (e: Exception) {
                            Log.e("readCallLogs", "Exception Occurred", e)
                        }
                        // The grouping key is the parsed international number when there is one
                        // and the cached name otherwise.
                        if (item.phoneNumberModel != null) {
                            name = item.phoneNumberModel!!.internationalNumber
                        }
                        // Emit each number only once; its older calls go with its newest row
                        if (!lastNumber.contains(name)) {
                            lastNumber[name] = item
                        } else {
                            // Rows arrive newest first, so inserting at 0 leaves olderCalls oldest
                            // first: calls at 300, 200 and 100 give item 300 with olderCalls [100,
                            // 200].
                            lastNumber[name]!!.olderCalls.add(0, Recent(id, phone, duration, date, type))
                        }
                    } while (cursor.moveToNext())
                    // LinkedHashMap keeps first-seen order, so numbers come out ordered by their
                    // newest call, and nothing is emitted before the loop ends.
                    lastNumber.values.forEach { emitter.onNext(it) }
                    emitter.onComplete()
                } finally {
                    cursor.close()
                }
            } else {
                cursor.close()
                emitter.onComplete()
                lastNumber.clear()
            }
        }, BackpressureStrategy.BUFFER)
    }

    private fun preparePhotos(model: PersonListModel): Observable<PersonListModel> {
        // fromCallable runs PhotoUrlLoader on subscription. It edits the person objects of model
        // in place and returns model itself.
        return Observable.fromCallable(PhotoUrlLoader(model))
    }
}
