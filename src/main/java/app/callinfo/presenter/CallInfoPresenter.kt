/*
 * Holds the details of one call as bindable fields for a call-info screen and passes call, close
 * and save actions on to the attached CallInfoView. Call data comes in two ways: directly through
 * updateCallInfo, or as an EventBus notification through update once registerObserver has
 * subscribed. Both paths go through setCallInfo, which copies the model into the form fields. When
 * both the start and end times are present, it also builds a duration string and an HTML status
 * line whose wording depends on the call type.
 */
package app.callinfo.presenter

import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import androidx.databinding.ObservableField
import app.binding.CallType
import app.data.DataManager
import app.data.resources.ResourceStringProvider
import app.di.receiver.EventBus
import app.ui.base.BaseViewModel
import app.ui.form.FormFields
import com.renbero.kashif.R
import com.renbero.kashif.data.model.others.CallInfoTransferModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Observable
import java.util.Observer

class CallInfoPresenter : BaseViewModel<CallInfoView>, Observer {

    val fields = FormFields()
    private val resourceProvider: ResourceStringProvider
    /**
     * Set by setCallInfo before updateCallTiming runs, because updateCallTiming reads its
     * callType.
     */
    private lateinit var callInfoTransferModel: CallInfoTransferModel

    constructor(dataManager: DataManager, resourceProvider: ResourceStringProvider) {
        this.resourceProvider = resourceProvider
    }

    val duration = ObservableField<String>()
    val callStatus = ObservableField<Spanned>()

    /**
     * Uses the default locale, so "hh:mm:ss a" on a start time of 15:07:09 gives "03:07:09 PM".
     * Any exception yields an empty string, which updateCallTiming treats as a reason to leave
     * callStatus unchanged.
     */
    private fun formatDate(date: Long, format: String): String {
        try {
            val formatter = SimpleDateFormat(format)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            return formatter.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Values are not zero-padded and whole days are dropped by the % 24. For example, 3,725,000 ms
     * gives "1:2:5" and 65,000 ms gives "1:5".
     */
    private fun formatDuration(milliseconds: Long): String {
        val seconds = (milliseconds / 1000).toInt() % 60
        val minutes = (milliseconds / (1000 * 60) % 60).toInt()
        val hours = (milliseconds / (1000 * 60 * 60) % 24).toInt()
        return if (hours < 1) {
            "$minutes:$seconds"
        } else {
            "$hours:$minutes:$seconds"
        }
    }


    fun registerObserver() {
        EventBus.instance.addObserver(this)
    }

    fun makeCall() {
        getViewNN()!!.call()
    }

    fun close() {
        getViewNN()!!.onClose()
    }

    fun save() {
        getViewNN()!!.onSave()
    }

    private fun setCallInfo(callInfo: CallInfoTransferModel) {
        this.callInfoTransferModel = callInfo
        fields.name.set(callInfo.name)
        fields.phone.set(callInfo.phone)
        fields.city.set(callInfo.operator)
        fields.address.set(callInfo.country)

        // A null photo is stored as an empty string rather than left as the previous value.
        if (callInfo.photo != null) {
            fields.zipCode.set(callInfo.photo)
        } else {
            fields.zipCode.set("")
        }

        val callStartTime = callInfo.callStartTime
        val callEndTime = callInfo.callEndTime

        // If either time is null, duration and callStatus keep whatever they held from the
        // previous call.
        if (callStartTime != null && callEndTime != null) {
            updateCallTiming(callStartTime, callEndTime)
        }
    }

    private fun updateCallTiming(callStartTime: Long, callEndTime: Long) {
        val formattedStartTime = formatDate(callStartTime, "hh:mm:ss a")
        val elapsed = callEndTime - callStartTime
        val formattedDuration = formatDuration(elapsed)
        // The part count tells whether hours were included: "1:2:5" has three parts and uses
        // call_duration_hours, while "1:5" has two parts and uses call_duration.
        val durationParts = formattedDuration.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val durationText: String
        durationText = if (durationParts.size > 2) {
            String.format(
                Locale.getDefault(),
                resourceProvider.getString(R.string.call_duration_hours),
                durationParts[0].toInt(),
                durationParts[1].toInt(),
                durationParts[2].toInt()
            )
        } else {
            String.format(
                Locale.getDefault(), resourceProvider.getString(R.string.call_duration),
                durationParts[0].toInt(), durationParts[1].toInt()
            )
        }

        duration.set(durationText)

        if (!TextUtils.isEmpty(formattedStartTime)) {
            val flavorText: String
            // Any call type other than INCOMING or OUTGOING falls through to the missed-call text.
            when (callInfoTransferModel.callType) {
                CallType.INCOMING -> flavorText = String.format(
                    Locale.getDefault(),
                    resourceProvider.getString(R.string.call_received),
                    formattedStartTime
                )
                CallType.OUTGOING -> flavorText = String.format(
                    Locale.getDefault(),
                    resourceProvider.getString(R.string.call_dialed),
                    formattedStartTime
                )
                else -> flavorText = String.format(
                    Locale.getDefault(),
                    resourceProvider.getString(R.string.call_missed),
                    formattedStartTime
                )
            }
            // The formatted resource string is parsed as HTML, so markup in the string resources
            // is rendered.
            callStatus.set(Html.fromHtml(flavorText))
        }

    }

    fun updateCallInfo(model: CallInfoTransferModel) {
        setCallInfo(model)
    }

    /**
     * A null arg throws from arg!!, and arguments that are not a CallInfoTransferModel are
     * ignored.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (arg!! is CallInfoTransferModel) {
            setCallInfo(arg as CallInfoTransferModel)
        }
    }
}
