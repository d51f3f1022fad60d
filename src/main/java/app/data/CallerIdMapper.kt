/*
 * Turns a name-lookup result into a single CallerIdModel, or into an empty Observable when the
 * person list is null or empty.
 */
package app.data

import com.renbero.kashif.data.model.others.CallerIdModel
import com.renbero.library.model.PersonListModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object CallerIdMapper : Function<PersonListModel, ObservableSource<out CallerIdModel>> {
    override fun apply(input: PersonListModel?): ObservableSource<out CallerIdModel> {
        input?.personModels?.let {
            if (it.size > 0) {
                // At most two names are kept: three people give only the first two names, while
                // phone and photo always come from the first person.
                val names: Array<String?> = if (it.size > 1)
                    arrayOf(it[0].name!!, it[1].name!!)
                else
                    arrayOf(it[0].name!!)
                val phone = it[0].phone
                val photo = it[0].photo
                return Observable.just(CallerIdModel(phone, names, photo))
            }
        }
        return Observable.empty()
    }
}
