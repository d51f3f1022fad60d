/*
 * Backs the after-call dialog by exposing caller details, call duration and call time as bindable
 * fields. Data arrives in one of two ways: through CallStateObservable via update once
 * initDataObserver has registered this view model, or directly through updateData. Both paths go
 * through setDataInObservables, which stores the transfer model. When both start and end times
 * exist, it also calls showLastCallDuration, which reads the stored model's call type. Click
 * handlers only forward to the navigator, which must already be attached.
 */
package com.renbero.kashif.ui.call_dialog

import android.databinding.ObservableField
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import com.renbero.kashif.R
import com.renbero.kashif.data.DataManager
import com.renbero.kashif.data.binding.CallerIdModel
import com.renbero.kashif.data.local.resource.ResourceProviderApp
import com.renbero.kashif.data.model.others.CallInfoTransferModel
import com.renbero.kashif.receiver.CallStateObservable
import com.renbero.kashif.ui.base.BaseViewModel
import com.renbero.kashif.utils.CallType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Observable
import java.util.Observer

class AfterCallViewModel(private val dataManager: DataManager, private val resourceProvider: ResourceProviderApp) : BaseViewModel<AfterCallNavigator>(), Observer {

    private val tag = "AfterCallViewModel"
    val model = CallerIdModel()
    val callDuration: ObservableField<String>
    val callTime: ObservableField<Spanned>
    /**
     * Set on each setDataInObservables call; showLastCallDuration reads its callType, so calling
     * that public method before any data arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var callInfoTransferModel: CallInfoTransferModel

    init {
        callDuration = ObservableField()
        callTime = ObservableField()
    }

    fun initDataObserver() {
        CallStateObservable.addObserver(this)
    }

    private fun setDataInObservables(transferModel: CallInfoTransferModel) {
        callInfoTransferModel = transferModel
        model.name.set(transferModel.name)
        model.number.set(transferModel.number)
        model.country.set(transferModel.country)
        model.carrier.set(transferModel.carrier)
        // A null note is shown as an empty string.
        model.note.set(if (transferModel.note != null) transferModel.note else "")

        // Without both times, callDuration and callTime keep whatever values they held before.
        if (transferModel.startTime != null && transferModel.endTime != null) {
            showLastCallDuration(transferModel.startTime!!, transferModel.endTime!!)
        }
    }

    /**
     * Formats a timestamp in the default locale; any failure returns an empty string, which later
     * stops callTime from being set.
     */
    private fun getDate(milliSeconds: Long, dateFormat: String): String {
        try {
            val formatter = SimpleDateFormat(dateFormat)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = milliSeconds
            return formatter.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Splits a span into unpadded parts, e.g. 3725000 ms gives seconds 5, minutes 2 and hours 1,
     * so "1:2:5", while 65000 ms gives "1:5"; the hour part is left out below one hour.
     */
    private fun getDuration(milliseconds: Long): String {
        val seconds = (milliseconds / 1000).toInt() % 60
        val minutes = (milliseconds / (1000 * 60) % 60).toInt()
        val hours = (milliseconds / (1000 * 60 * 60) % 24).toInt()
        return if (hours < 1) minutes.toString() + ":" + seconds else "$hours:$minutes:$seconds"
    }

    fun onCallClick() {
        navigator!!.callNumber()
    }

    fun onCloseClick() {
        navigator!!.closeDialog()
    }

    fun updateData(transferModel: CallInfoTransferModel) {
        setDataInObservables(transferModel)
    }

    fun onSaveClick() {
        navigator!!.saveContact()
    }

    /**
     * Only a CallInfoTransferModel payload is used, and any other type is ignored; a null payload
     * throws NullPointerException.
     */
    override fun update(o: Observable?, arg: Any?) {
        val data = arg!!
        if (data is CallInfoTransferModel) {
            setDataInObservables(data)
        }
    }

    fun showLastCallDuration(start_inMillis: Long, end_inMillis: Long) {
        // "hh:mm:ss a" gives a 12-hour clock time with an AM/PM marker.
        val startTime: String = getDate(start_inMillis, "hh:mm:ss a")
        val callDurationInMillis = end_inMillis - start_inMillis
        val finalDateTime = getDuration(callDurationInMillis)
        // The part count picks the format: three parts use the hours resource with hours, minutes
        // and seconds (e.g. 1, 2, 5), and two parts use the minutes-and-seconds resource.
        val finalDateTimeArray = finalDateTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val callDurationText : String
        if (finalDateTimeArray.size > 2) {
            callDurationText = String.format(Locale.getDefault(),
                    resourceProvider.getString(R.string.call_duration_hours),
                    finalDateTimeArray[0].toInt(), finalDateTimeArray[1].toInt(), finalDateTimeArray[2].toInt())
        } else {
            callDurationText = String.format(Locale.getDefault(),
                    resourceProvider.getString(R.string.call_duration),
                    finalDateTimeArray[0].toInt(), finalDateTimeArray[1].toInt())
        }
        callDuration.set(callDurationText)

        if (!TextUtils.isEmpty(startTime)) {
            callTime.set(
                    when(callInfoTransferModel.callType) {
                        CallType.INCOMING -> Html.fromHtml(String.format(Locale.getDefault(), resourceProvider.getString(R.string.call_received), startTime))
                        CallType.OUTGOING -> Html.fromHtml(String.format(Locale.getDefault(), resourceProvider.getString(R.string.call_dialed), startTime))
                        else -> Html.fromHtml(String.format(Locale.getDefault(), resourceProvider.getString(R.string.call_missed), startTime))
                    }
            )
        }
    }
}
