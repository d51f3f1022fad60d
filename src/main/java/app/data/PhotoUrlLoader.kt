/*
 * Runs as a Callable that edits the person objects of the given model in place and returns that
 * same model.
 */
package app.data

import com.renbero.library.model.PersonListModel
import com.renbero.library.model.PersonModel
import com.renbero.library.rest.api.BASE_URL
import java.util.concurrent.Callable

/**
 * Prefixes each non-empty person photo with the thumbnail base URL.
 */
class PhotoUrlLoader(private val model: PersonListModel) : Callable<PersonListModel> {
    override fun call(): PersonListModel {
        val personModels = model.personModels
        val models = ArrayList<PersonModel>()
        // personModels must not be null here; AppDataManager calls this only after checking that.
        for (personModel in personModels!!) {
            if (personModel.photo != null && personModel.photo!!.length > 0) {
                models.add(personModel)
            }
        }
        // A photo a.jpg becomes the base URL followed by thumb/a.jpg, while null or empty photos
        // are left as they are.
        models.forEach {
            it.photo =
                "${BASE_URL}thumb/${it.photo}"
        }
        return model
    }
}
