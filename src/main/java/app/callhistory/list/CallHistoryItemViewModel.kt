/*
 * Turns one CallModel into observable text fields for a data-bound row and forwards the row's call
 * and more taps to an ItemListener.
 */
package app.callhistory.list

import androidx.databinding.ObservableField
import app.binding.SearchModelMapper
import com.renbero.kashif.data.model.db.CallModel
import java.util.Locale

data class CallHistoryItemViewModel(
    private val callModel: CallModel,
    val listener: ItemListener
) {

    var name = ObservableField<String>("")
    var country = ObservableField<String>("")
    var phone = ObservableField<String>("")
    var image = ObservableField<String>("")
    var time = ObservableField<String>("")

    /**
     * The non-null assertions on name, time, country_code and displayPhone throw if any is
     * missing. The image field stays an empty string when the record has none.
     */
    init {
        name = ObservableField(callModel.name!!)
        time = ObservableField(SearchModelMapper.formatDate(callModel.time!!.toLong()))
        // A Locale with an empty language and only a region gives that country's display name in
        // the default locale, for example "DE" becomes "Germany" on an English device.
        val locale = Locale("", callModel.country_code!!)
        country = ObservableField(locale.displayCountry)
        callModel.image?.let {
            image.set(it)
        }
        phone = ObservableField(callModel.displayPhone!!)
    }

    interface ItemListener {
        fun onCallClick()
        fun onMoreClick()
    }

    fun onCallClick() {
        listener.onCallClick()
    }

    fun onMoreClick() {
        listener.onMoreClick()
    }

}
