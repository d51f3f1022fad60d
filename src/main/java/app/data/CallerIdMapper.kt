package app.data

import com.renbero.kashif.data.model.others.CallerIdModel
import com.renbero.library.model.PersonListModel
import g.a.i_2
import g.a.j_2
import g.a.q.d_2

object CallerIdMapper : d_2<PersonListModel, j_2<out CallerIdModel>> {
    override fun apply(input: PersonListModel?): j_2<out CallerIdModel> {
        input?.personModels?.let {
            if (it.size > 0) {
                // At most the first two names are kept. Each kept name must be non-null, or the !!
                // throws.
                val names = if (it.size > 1)
                    arrayOf(it[0].name!!, it[1].name!!)
                else
                    arrayOf(it[0].name!!)
                val phone = it[0].phone
                val photo = it[0].photo
                return i_2.o(CallerIdModel(phone, names, photo))
            }
        }
        // A null input, null list or empty list all end here.
        return i_2.h()
    }
}
