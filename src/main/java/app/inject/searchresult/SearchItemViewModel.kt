/*
 * Wraps one search result as observable text fields for a data-bound list row and passes row taps
 * on to a listener. The fields are filled once in init, and the getters return those same
 * instances.
 */
package app.inject.searchresult

import androidx.databinding.ObservableField
import com.renbero.kashif.data.model.db.SearchModel
import java.util.Locale

data class SearchItemViewModel(private val personModel: SearchModel, private val listener: SearchItemListener) {

    private var name: ObservableField<String> = ObservableField("")
    private var country: ObservableField<String> = ObservableField("")
    private var phone: ObservableField<String> = ObservableField("")
    private var photo: ObservableField<String> = ObservableField("")

    init {
        // The non-null assertions here and below throw if the model lacks a name, country code or
        // display phone, so every row needs all three.
        this.name = ObservableField(personModel.name!!)
        // A Locale with an empty language and only the country code makes displayCountry give the
        // country's name in the default locale's language, not the raw code.
        this.country = ObservableField(Locale("", personModel.country_code!!).displayCountry)
        // Without a photo the field keeps its empty-string start value.
        if (personModel.photo != null)
            this.photo.set(personModel.photo)
        this.phone = ObservableField(personModel.displayPhone!!)
    }

    fun getCountry(): ObservableField<String> {
        return country
    }

    fun getPhoto(): ObservableField<String> {
        return photo
    }

    fun getName(): ObservableField<String> {
        return name
    }

    fun getPhone(): ObservableField<String> {
        return phone
    }

    fun onClick() {
        listener.onClick()
    }

    interface SearchItemListener {
        fun onClick()
    }
}
