/*
 * Turns one saved search into observable fields for data binding and forwards row clicks to a
 * Listener; values are read once at construction.
 */
package app.inject.searchhistory

import androidx.databinding.ObservableField
import app.binding.SearchModelMapper
import com.renbero.kashif.data.model.db.SearchModel
import java.util.Locale

data class SearchHistoryItemViewModel(val searchModel: SearchModel, val listener: Listener) {

    /**
     * Construction throws if name, time, country_code or displayPhone is null.
     */
    val name = ObservableField(searchModel.name!!)
    val time = ObservableField(SearchModelMapper.formatDate(searchModel.time!!.toLong()))
    /**
     * A code such as FR yields its name in the default locale, e.g. France in English.
     */
    val country = ObservableField(Locale("", searchModel.country_code!!).displayCountry)
    val photo = ObservableField("")
    val phone = ObservableField(searchModel.displayPhone!!)

    init {
        // photo stays an empty string when the entry has none.
        if (searchModel.photo != null) photo.set(searchModel.photo)
    }

    fun onMoreClicked() = listener.onMoreClicked()
    fun onItemClicked() = listener.onItemClicked()

    interface Listener {
        fun onMoreClicked()
        fun onItemClicked()
    }
}
