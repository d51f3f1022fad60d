/*
 * Watches phone call states and, for each call, saves a call record, shows a caller-id overlay and
 * opens an after-call dialog when the call ends. onReceive stores the context and any number from
 * the broadcast, then registers one PhoneCallStateListener for the whole process. The listener
 * turns RINGING, OFFHOOK and IDLE into a CallType kept in companion fields. A new call goes
 * through handleCall, then processPhoneNumber (background parse and first save, then main-thread
 * setup), then lookupContact (local contact, else remote caller id). IDLE opens the dialog and
 * clears the call state through resetState.
 */
package com.renbero.kashif.receiver

import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log

import app.analytics.connection.ConnectionEventListener
import app.binding.CallType
import app.binding.PhoneNumberHelper
import app.binding.SearchDirection
import app.data.DataManager

import dagger.android.DaggerBroadcastReceiver

import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.CallModel
import com.renbero.kashif.data.model.others.CallInfoTransferModel
import com.renbero.kashif.data.model.others.CallerIdModel
import com.renbero.kashif.data.model.others.PhoneNumberModel
import com.renbero.kashif.ui.call_dialog.AfterCallDialogActivity
import com.renbero.kashif.ui.caller_id.CallerIdPopup
import com.renbero.library.exceptions.NoInternetException
import com.renbero.library.exceptions.TimeTokenException

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.HttpException
import timber.log.Timber

class KashifCallReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var dataManager: DataManager


    @Inject
    lateinit var firebaseAnalyticsHelper: ConnectionEventListener

    @Inject
    lateinit var callerIdPopup: CallerIdPopup

    @Inject
    lateinit var callModel: CallModel

    @Inject
    lateinit var callInfoTransferModel: CallInfoTransferModel

    /**
     * Set on an io thread in processPhoneNumber, read on the main thread in lookupContact and
     * saveCallRecord, and cleared by resetState.
     */
    private var parsedPhoneNumber: PhoneNumberModel? = null

    /**
     * The listener is an inner class, so it reads this field on the receiver instance that created
     * it.
     */
    private var context: Context? = null
    /**
     * Filled from the broadcast extra or the listener argument, and kept when later callbacks pass
     * an empty number.
     */
    private var incomingNumber: String? = null

    val policyTag = "TAG_TEST_POLICY"

    private val logTag = "BaseCallReceiver"


    /**
     * Companion fields outlive each receiver instance, so call state carries from one broadcast to
     * the next.
     */
    companion object {

        private var callState: CallType? = null
        /**
         * Holds the previous state, which lets OFFHOOK tell an answered incoming call from an
         * outgoing one.
         */
        var callStateCode: Int = 0

        /**
         * One listener per process; onReceive registers a new one only while this is null.
         */
        private var phoneListener: PhoneCallStateListener? = null

        var callStartTime: Long? = null

        var callEndTime: Long? = null

        /**
         * Gates showCallerIdPopup so a lookup that completes after hang-up shows no overlay.
         */
        var callIdle = false

    }

    /**
     * this called when state of phone call changes
     */
    inner class PhoneCallStateListener : PhoneStateListener() {

        override fun onCallStateChanged(state: Int, phoneNumber: String?) {

            // Callbacks are ignored until some number is known, e.g. an IDLE with an empty number
            // before any call has been seen.
            if (phoneNumber.isNullOrEmpty() && incomingNumber.isNullOrEmpty()) return

            incomingNumber = if (phoneNumber.isNullOrEmpty()) incomingNumber else phoneNumber

            Log.d(policyTag, "state : $state" + "String : $phoneNumber")

            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> {
                    Log.d(policyTag, "CALL_STATE_RINGING")
                    callIdle = false
                    callStartTime = System.currentTimeMillis()
                    callState = CallType.INCOMING
                    callStateCode = state
                    // incomingNumber cannot be null here, because the guard above returns whenever
                    // both it and phoneNumber are empty.
                    handleCall(CallType.INCOMING,incomingNumber!!)
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    Log.d(policyTag, "CALL_STATE_OFFHOOK")
                    callIdle = false
                    callStartTime = System.currentTimeMillis()
                    // The previous state code must be read before it is overwritten below: OFFHOOK
                    // right after RINGING means an incoming call was answered, and any other
                    // OFFHOOK is treated as an outgoing call.
                    if (callStateCode == TelephonyManager.CALL_STATE_RINGING) {
                        // An answered call starts no new lookup; the one begun at RINGING carries
                        // on.
                        callState = CallType.ANSWERED
                    } else {
                        callState = CallType.OUTGOING
                        handleCall(CallType.OUTGOING,incomingNumber!!)
                    }
                    callStateCode = state
                }

                TelephonyManager.CALL_STATE_IDLE -> {
                    callEndTime = System.currentTimeMillis()
                    Log.d(policyTag, "CALL_STATE_IDLE")
                    callIdle = true
                    // OFFHOOK before IDLE counts as an ended call, RINGING alone counts as missed,
                    // and a null state only resets.
                    if (callState == CallType.OUTGOING || callState == CallType.ANSWERED) {
                        callStateCode = state
                        onCallEnded()
                    } else if (callState == CallType.INCOMING) {
                        callStateCode = state
                        onCallMissed()
                    }
                    // Runs for every IDLE, including when callState was null and neither handler
                    // was called.
                    resetState()
                }

            }
        }
    }

    /**
     * Empty hook, called just before a missed call is marked and its dialog opened.
     */
    protected fun onBeforeMissedCall() {

    }


    private fun onCallMissed() {

        try {
            //end caller id popup
            callerIdPopup.onTransferred()

            onBeforeMissedCall()

            // Replaces the INCOMING type that processPhoneNumber set, so the dialog shows a missed
            // call.
            callInfoTransferModel.callType = CallType.MISSED

            openAfterCallDialog()

            //reset state
            resetState()

        } catch (ex: Exception) {

            Timber.e(ex)
        }

    }

    /**
     * The transfer model keeps the call type that processPhoneNumber assigned.
     */
    private fun onCallEnded() {
        try {
            Timber.d("AFTER_CALL: onCallEnded()")
            //end caller id popup
            callerIdPopup.onTransferred()

            openAfterCallDialog()

            //reset state
            resetState()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    protected fun handleCall(state: CallType, phoneNumber: String) {

        Log.d(logTag,"onReceive")
        // The listener outlives the receiver that was injected, so each call starts its own record.
        // The shared transfer model loses the last call's phone, so a skipped call opens no dialog.
        callModel = CallModel()
        callInfoTransferModel.phone = null
        if (state == CallType.OUTGOING)
            // Outgoing numbers that are blank, shaped like *123#, or at most three characters long
            // (e.g. 112) are not looked up. Incoming numbers are never filtered.
            if (phoneNumber.isBlank() || (phoneNumber.startsWith("*") && phoneNumber.endsWith("#")) || phoneNumber.length <= 3) return

        // process phone number
        processPhoneNumber(phoneNumber)

    }

    private fun processPhoneNumber(phone: String) {

        // Parsing and the first database save run off the main thread.
        Schedulers.io().scheduleDirect {

            parsedPhoneNumber = PhoneNumberHelper.getPhoneNumberModel(context!!, phone)

            // An unparseable number gets no record and no overlay, and phone stays null, so no
            // after-call dialog opens either.
            if (parsedPhoneNumber == null) return@scheduleDirect

            // Reads the companion callState when the task runs, not when it was scheduled.
            val type = if (callState == CallType.OUTGOING) SearchDirection.OUTGOING.getValue() else SearchDirection.INCOMING.getValue()

            //initial save and show
            saveCallRecord(context!!.getString(R.string.unknown), "", type, System.currentTimeMillis().toString())

            // The record saved above holds a placeholder name that updateCallModel later
            // overwrites. The transfer model and overlay are set up on the main thread.
            AndroidSchedulers.mainThread().scheduleDirect {

                callInfoTransferModel.phone = parsedPhoneNumber?.inputNumber
                // Shows the international number as the name until a lookup supplies a real one.
                callInfoTransferModel.name = parsedPhoneNumber?.internationalNumber
                callInfoTransferModel.nameSecond = ""
                callInfoTransferModel.country = parsedPhoneNumber?.countryName
                callInfoTransferModel.operator = PhoneNumberHelper.getNetworkOperatorName(context!!)
                callInfoTransferModel.callType = callState

                callerIdPopup.initialize()

                lookupContact(type)

            }

        }

    }

    /**
     * Does nothing once resetState has cleared parsedPhoneNumber. It fills the callModel that
     * handleCall created for this call.
     */
    private fun saveCallRecord(name: String?, image: String?, type: String, time: String?) {
        try {
            val model = parsedPhoneNumber ?: return
            callModel.name = name
            callModel.displayPhone = model.inputNumber
            callModel.formattedPhone = model.formattedNumber
            callModel.country_code = model.countryCode
            callModel.image = image
            callModel.time = time
            callModel.call_type = type
            callModel.save()

        } catch (e: Exception) {

            e.printStackTrace()

        }

    }

    private fun openAfterCallDialog() {
        try {
            // A null phone means the call was skipped or could not be parsed.
            if (callInfoTransferModel.phone == null) return
            // Copies the companion times before the resetState that follows in both callers clears
            // them.
            callInfoTransferModel.callStartTime = callStartTime
            callInfoTransferModel.callEndTime = callEndTime
            val context = this@KashifCallReceiver.context!!
            context.startActivity(AfterCallDialogActivity.createIntent(context, callInfoTransferModel))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves again into the same per-call record, replacing the placeholder name and image.
     */
    private fun updateCallModel(name: String?, image: String?) {
        callModel.name = name
        callModel.image = image
        callModel.save()
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        // DaggerBroadcastReceiver injects the @Inject fields during super.onReceive, so this call
        // must come before anything uses them.
        super.onReceive(context, intent)
        try {
            this.context = context
            if (intent!!.hasExtra("incoming_number"))
                incomingNumber = intent.getStringExtra("incoming_number")

            // Later broadcasts only refresh context and incomingNumber. The listener that is
            // already registered keeps running.
            if (phoneListener == null) {

                phoneListener = PhoneCallStateListener()

                val telephony = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE)

            }

        } catch (e: Exception) {
            Log.d(logTag,"error:",e)
        }
    }

    /**
     * Leaves callInfoTransferModel and incomingNumber untouched.
     */
    private fun resetState() {
        callState = null
        callStateCode = 0
        callStartTime = null
        callEndTime = null
        // Reset runs only once the call is over, so a lookup that finishes later shows no overlay.
        callIdle = true
        parsedPhoneNumber = null
    }

    private fun showCallerIdPopup(callInfoTransferModel: CallInfoTransferModel) {
        // The overlay appears only while a call is still active.
        if (!callIdle) {
            callerIdPopup.showOverlay(callInfoTransferModel)
        }
    }

    private fun lookupContact(callType: String) {
        // Kept for the lookup, which can finish after resetState has cleared the field.
        val parsed = parsedPhoneNumber
        // The lookup needs both the national and international forms. Without them, the overlay
        // keeps the basic info set in processPhoneNumber.
        if (parsed?.nationalNumber != null && parsed.internationalNumber != null) {
            dataManager.getContactByNumber(parsed.nationalNumber, parsed.internationalNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    Timber.d(
                        "Check"
                    )

                    // An unknown or failed local lookup shows the overlay at once. A known contact
                    // shows none here.
                    if (!result.isPresent) {

                        showCallerIdPopup(callInfoTransferModel)

                    } } .doOnError { _ -> showCallerIdPopup(callInfoTransferModel) }
                .observeOn(Schedulers.newThread())
                .flatMap {it ->

                    if (it.isPresent) {

                        val contact = it.get()
                        // A local contact updates the record and is passed on as a CallerIdModel
                        // with one name, so the subscriber fills the overlay the same way.
                        updateCallModel(contact.name, contact.photo)
                        return@flatMap Observable.just(CallerIdModel(contact.phoneNumber, arrayOf(contact.name!!), contact.photo))

                    }

                    // With no local contact, caller id is fetched remotely by formatted number and
                    // call direction.
                    dataManager.getCallerId(
                        parsed.formattedNumber,
                        callType
                    )
                        .doOnError { e ->

                            if (e !is NoInternetException) {
                                // No-internet errors are not reported. HTTP and token errors
                                // report their url and code, and every other error reports a
                                // status. The error then still reaches ErrorLogger.
                                if (e is HttpException || e is TimeTokenException) {

                                    if (e is HttpException)
                                        firebaseAnalyticsHelper.reportFailure(
                                            e.response().raw().request().url().toString(),
                                            e.code()
                                        )
                                    else{
                                        e as TimeTokenException
                                        firebaseAnalyticsHelper.reportFailure(
                                            e.url!!,
                                            e.code!!
                                        )
                                    }

                                }
                                firebaseAnalyticsHelper.reportStatus(true)
                            }

                        }
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { model ->
                        callInfoTransferModel.name = model.names!![0]
                        // A second name is copied only when the lookup returns more than one, e.g.
                        // two names fill name and nameSecond.
                        if (model.names!!.size > 1) {
                            callInfoTransferModel.nameSecond = model.names!![1]
                        }
                        callInfoTransferModel.photo = model.photo
                        // The formatted number and the first name and photo are saved again into
                        // this call's record.
                        callModel.formattedPhone = parsed.formattedNumber
                        callerIdPopup.setCallInfo(callInfoTransferModel)
                        updateCallModel(model.names!![0], model.photo)
                    },
                    ErrorLogger,
                    EmptyAction
                )


        }
    }

    /**
     * Logs subscription errors only, leaving the overlay as it was.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log.d("", "error", t)
        }
    }

    /**
     * Completion needs no handling.
     */
    private object EmptyAction : Action {
        override fun run() {
        }
    }

}
