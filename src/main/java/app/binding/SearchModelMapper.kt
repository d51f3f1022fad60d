/*
 * Converts library PersonModel results into SearchModel rows stamped with the current time, and
 * formats stored timestamps for display.
 */
package app.binding

import com.renbero.kashif.data.model.db.SearchModel
import com.renbero.library.model.PersonModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SearchModelMapper {

    fun toSearchModels(personModels: ArrayList<PersonModel>, countryCode: String): ArrayList<SearchModel> {
        val list = ArrayList<SearchModel>(personModels.size)

        for (model in personModels) {
            val photoUrl = model.photo ?: ""
            // Each row's region comes from its own phone number, so it is "" when that number
            // cannot be parsed. A null phone or name throws.
            val regionCode = PhoneNumberHelper.getRegionCode(model.phone!!)
            val serverId = model.name!!
            // Current epoch milliseconds as a decimal string, taken anew for each row.
            val date = Date().time.toString()
            val searchModel = SearchModel(serverId, model.phone!!, regionCode, date, model.phone!!, photoUrl)

            list.add(searchModel)
        }

        return list
    }

    fun formatDate(time: Long): String {
        // Locale.US keeps the digits ASCII; the time uses the default time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        return simpleDateFormat.format(Date(time))
    }
}
