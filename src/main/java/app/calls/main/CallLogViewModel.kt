/*
 * Holds the call log screen's state as two observable lists, one for the unfiltered log and one
 * for the current filter. It fills them from DataManager.readCallLogs through an RxJava chain that
 * maps each cursor row to a CallLogModel off the main thread and appends it on the main thread.
 * The filter applied by the latest load is kept in an ObservableField and decides which list the
 * later per-row calls read and write. The row helpers take a position in that list and update one
 * model in place: its three newest call-type icons, its blocked flag, or a caller name taken from
 * the local CallModel store or, failing that, from DataManager.getCallerId. Each subscription the
 * class makes is passed to addDisposable.
 */
package app.calls.main

import android.provider.CallLog
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.analytics.connection.ConnectionEventListener
import app.calllog.filter.CallLogFilter
import app.data.DataManager
import app.data.resources.StringProvider
import app.ui.base.BaseViewModel
import java.util.Optional
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.CallLogCursorModel
import com.renbero.kashif.data.model.db.CallLogFetchNameContainer
import com.renbero.kashif.data.model.db.CallLogModel
import com.renbero.kashif.data.model.db.CallModel
import com.renbero.kashif.data.model.db.Recent
import com.renbero.kashif.exception.InvalidInputException
import com.renbero.library.SingleLiveEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * @param dataManager The DataManager to load data from.
 */
class CallLogViewModel(
    dataManager: DataManager,
    resourceProvider: StringProvider,
    firebaseAnalyticsHelper: ConnectionEventListener
) :
    BaseViewModel<Any>() {

    /**
     * Unfiltered rows, filled by loadCallLogs when the filter is NONE; a read-only view of the
     * backing list below.
     */
    val callLogList: ObservableArrayList<CallLogModel>
        get() = callLogsObservableList
    private val callLogsObservableList = ObservableArrayList<CallLogModel>()

    /**
     * Rows for the latest non-NONE filter; cleared and refilled on each such load.
     */
    val callFilterList: ObservableArrayList<CallLogModel>
        get() = callFilterObservableList
    private val callFilterObservableList = ObservableArrayList<CallLogModel>()
    /**
     * Passed to readCallLogs on every load; it stays 0 because nothing in this class assigns it.
     */
    private var fromDate: Long = 0
    /**
     * Filter of the most recent load; getCallLog and updateCallerName read it to pick a list.
     */
    private val filter = ObservableField<CallLogFilter>(CallLogFilter.NONE)

    val positionEvent = SingleLiveEvent<Int>()
    private val tag = "MainViewModel"
    private val dataManager: DataManager = dataManager

    companion object {
        /**
         * Turns one number's newest cursor row into a model holding its Recents, oldest first. The
         * cached name is copied only when it is non-empty, so an empty one leaves the model's
         * default name in place.
         */
        internal val CursorToCallLogMapper = Function { cursorModel: CallLogCursorModel ->
            val model = CallLogModel()
            model.number = cursorModel.number
            if (!cursorModel.cacheName.isNullOrEmpty()) {
                model.name = cursorModel.cacheName
            }
            model.phoneNumberModel = cursorModel.phoneNumberModel
            model.recents.addAll(cursorModel.olderCalls)
            model.recents.add(
                Recent(
                    cursorModel.id,
                    cursorModel.number,
                    cursorModel.duration,
                    cursorModel.date,
                    cursorModel.callType
                )
            )
            model
        }

        /**
         * Error handler for loadCallLogs; it only prints the stack trace, so a failed read keeps
         * whatever rows were already added.
         */
        internal object ReadErrorConsumer : Consumer<Throwable> {
            @Throws(Exception::class)
            override fun accept(throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        /**
         * Error handler for unblockCall; it only prints the stack trace.
         */
        internal object StackTraceConsumer : Consumer<Throwable> {
            @Throws(Exception::class)
            override fun accept(throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        /**
         * Error handler for updateCallerName, so an InvalidInputException raised in
         * fetchNameContainer ends here as a printed stack trace.
         */
        internal object FetchErrorConsumer : Consumer<Throwable> {
            @Throws(Exception::class)
            override fun accept(throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Starts an unfiltered load on construction, so callLogList begins filling before any caller
     * asks for it.
     */
    init {
        applyFilter(CallLogFilter.NONE)
    }

    /**
     * Works out up to three call-type icon resources from the model's newest recents on the
     * computation scheduler, then writes them into the row at position in the list that the filter
     * argument selects. A model with no recents is left unchanged.
     */
    fun updateCallTypes(model: CallLogModel, position: Int, filter: CallLogFilter) {
        if (model.recents.isNotEmpty()) {
            val disposable = Observable.fromCallable {
                // limit is lastIndex - 2, floored at 0, so at most the three newest recents are
                // read. For example, 5 recents give lastIndex 4 and limit 2, so indices 4, 3 and 2
                // fill slots 0, 1 and 2. With 2 recents, limit is -1 and is floored to 0, so slot 2
                // keeps 0.
                val lastIndex = model.recents.size - 1
                var limit = lastIndex - 3 + 1
                if (limit < 0) {
                    limit = 0
                }
                // Slots start at 0, and a slot also stays 0 when its recent has a call type other
                // than incoming, outgoing or missed.
                val array = mutableListOf(0, 0, 0)
                var i: Int
                i = lastIndex
                // Newest recents first: slot 0 gets the last entry of the list
                var index = 0
                while (i >= limit) {
                    when (model.recents[i].callType) {
                        CallLog.Calls.INCOMING_TYPE -> array[index] = R.drawable.ic_incoming_call
                        CallLog.Calls.OUTGOING_TYPE -> array[index] = R.drawable.ic_outgoing_call
                        CallLog.Calls.MISSED_TYPE -> array[index] = R.drawable.ic_missed_call
                    }
                    index++
                    i--
                }
                return@fromCallable array
            }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { array ->
                if (filter == CallLogFilter.NONE) {
                    callLogList[position].callType1 = array[0]
                    callLogList[position].callType2 = array[1]
                    callLogList[position].callType3 = array[2]
                } else {
                    callFilterList[position].callType1 = array[0]
                    callFilterList[position].callType2 = array[1]
                    callFilterList[position].callType3 = array[2]
                }
            }, Consumer { throwable -> Log.e(tag, "Error", throwable) }, Action {  })
            addDisposable(disposable)
        }
    }


    /**
     * Sets only the in-memory isBlocked flag of the row at position to false, on the main thread;
     * a model with no phoneNumberModel returns early and is left unchanged.
     */
    fun unblockCall(model: CallLogModel, position: Int, filter: CallLogFilter) {
        if (model.phoneNumberModel == null) {
            return
        }
        val disposable = Observable.just(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (filter == CallLogFilter.NONE) {
                callLogList[position].isBlocked = false
            } else {
                callFilterList[position].isBlocked = false
            }
        }, StackTraceConsumer)
        addDisposable(disposable)
    }

    /**
     * Loads call log from the data manager.
     */
    fun loadCallLogs(filter: CallLogFilter) {
        this.filter.set(filter)

        // The list this load fills is cleared first, so a second load does not repeat its rows.
        if (filter != CallLogFilter.NONE) {
            callFilterObservableList.clear()
        } else {
            callLogsObservableList.clear()
        }
        // Every emission is delayed by 100 ms, and each mapped model is appended as it arrives, so
        // rows appear one at a time in cursor order.
        val disposable = dataManager.readCallLogs(filter, fromDate)
            .delay(100, TimeUnit.MILLISECONDS)
            .map(CursorToCallLogMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
            if (it != null) {
                if (filter == CallLogFilter.NONE) {
                    callLogsObservableList.add(it)
                }else{
                    callFilterObservableList.add(it)
                }
            }
        }, ReadErrorConsumer, Action {
            Log.d(tag, "Flowable completed Test")
        })
        addDisposable(disposable)
    }

    /**
     * Fills the name, image, server and blocked fields of the row at position. An empty name calls
     * fetchNameContainer with blocked false, while a present name is wrapped as it stands with
     * isFromServer and isBlocked false. The target list comes from the filter applied when the
     * result arrives, not from the filter argument.
     */
    fun updateCallerName(model: CallLogModel, position: Int, filter: CallLogFilter) {
        if (model.phoneNumberModel == null) {
            return
        }
        val disposable = Observable.just(model).flatMap {
            if (model.name.isNullOrEmpty() && model.phoneNumberModel != null) {
                return@flatMap fetchNameContainer(model, false)
            } else {
                return@flatMap Observable.just(
                    CallLogFetchNameContainer(
                        model.name!!,
                        model.image,
                        false,
                        false
                    )
                )
            }
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            val currentFilter = this.filter.get()!!
            if (currentFilter == CallLogFilter.NONE) {
                callLogList[position].setData(it.name, it.isFromServer, it.image, it.isBlocked)
            } else {
                callFilterList[position].setData(it.name, it.isFromServer, it.image, it.isBlocked)
            }
        }, FetchErrorConsumer)
        addDisposable(disposable)
    }

    /**
     * Same as loadCallLogs; init uses it for the first load.
     */
    fun applyFilter(filter: CallLogFilter) {
        loadCallLogs(filter)
    }

    val appliedFilter: ObservableField<CallLogFilter>
        get() = filter

    /**
     * Indexes the list chosen by the filter of the latest load, so position must be in range for
     * that list or the list access throws.
     */
    fun getCallLog(position: Int): CallLogModel {
        val currentFilter = filter.get()!!
        return if (currentFilter == CallLogFilter.NONE) {
            callLogsObservableList[position]
        } else {
            callFilterObservableList[position]
        }
    }

    /**
     * Resolves a name for the model's formatted number. A non-empty name stored in CallModel wins
     * and keeps its own isFromServer. Otherwise DataManager.getCallerId is queried, its first name
     * and its photo are saved as a CallModel marked as from the server, and the container carries
     * isFromServer true. The blocked argument is copied through on both paths, and
     * phoneNumberModel must be non-null.
     */
    fun fetchNameContainer(model: CallLogModel, blocked: Boolean): Observable<CallLogFetchNameContainer> {
        // First, get the contact from the local DB
        return Observable.fromCallable { Optional.ofNullable(CallModel.getCallModel(model.phoneNumberModel!!.formattedNumber)) }
            .concatMap { cachedModelOptional ->
                // Check if contact exists and has a name
                if (cachedModelOptional.isPresent && cachedModelOptional.get()?.name?.isNotEmpty() == true) {
                    // If name is found, return the cached contact
                    val cachedModel = cachedModelOptional.get()
                    Observable.just(
                        CallLogFetchNameContainer(
                            cachedModel!!.name!!,
                            cachedModel.image ?: "",
                            cachedModel.isFromServer,
                            blocked
                        )
                    )
                } else {
                    // If name not found, fetch from the network
                    dataManager.getCallerId(model.phoneNumberModel!!.formattedNumber, "o")
                        .map { callerIdModel ->
                            // Check if the fetched name is valid
                            if (callerIdModel.names == null || callerIdModel.names!!.isEmpty()) {
                                // A missing or empty names list fails the stream with
                                // InvalidInputException, so nothing is saved and the subscriber's
                                // error handler runs.
                                throw Exceptions.propagate(InvalidInputException())
                            }

                            // Prepare data to be saved and returned
                            val name = if (!callerIdModel.names.isNullOrEmpty()) callerIdModel.names!![0] else ""
                            // A missing or empty photo becomes an empty string, both in the saved
                            // model and in the container.
                            val photo = if (!callerIdModel.photo.isNullOrEmpty()) callerIdModel.photo!! else ""

                            val callModelToSave = CallModel().apply {
                                this.name = name
                                this.formattedPhone = callerIdModel.phone!!
                                this.image = photo
                                this.isFromServer = true
                            }

                            // The write runs inside map, on whatever thread the getCallerId stream
                            // emits on, before the container goes downstream.
                            callModelToSave.save()

                            // Return the container to pass up the chain
                            CallLogFetchNameContainer(name, photo, true, blocked)
                        }
                }
            }
    }

    /**
     * Publishes the chosen row index through positionEvent for its observers.
     */
    fun setSelectedPosition(position: Int) {
        positionEvent.value = position
    }
}
