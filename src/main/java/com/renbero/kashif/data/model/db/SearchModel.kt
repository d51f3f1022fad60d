package com.renbero.kashif.data.model.db

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.activeandroid.query.Delete
import com.activeandroid.query.Select
import java.io.Serializable

/**
 * Model for Search
 */
@Table(name = "SearchModel")
class SearchModel : Model, Serializable {
    // Store Formatted Phone Here
    @Column(name = "formatted_phone")
    var formattedPhone = ""

    // Store Display Phone Here
    @Column(name = "display_phone")
    var displayPhone = ""

    // Store Name Here
    @Column(name = "name")
    var name: String? = null

    // Store Country Code Here
    @Column(name = "country_code")
    var country_code: String? = null

    // Store Time Here
    @Column(name = "time")
    var time: String? = null

    // Store Contact Photo Here
    @Column(name = "photo")
    var photo: String? = null

    /**
     * No-argument constructor, which ActiveAndroid uses to build the rows it loads.
     */
    constructor()

    constructor(
        name: String,
        formattedPhone: String,
        country_code: String,
        time: String,
        displayPhone: String,
        image: String
    ) : this() {
        this.name = name
        this.formattedPhone = formattedPhone
        this.country_code = country_code
        this.time = time
        this.displayPhone = displayPhone
        // The image argument is stored in the photo column.
        this.photo = image
    }

    companion object {
        /**
         * Function to get the selected entry from database
         * @param id String
         */
        fun getSearchModel(id: String): SearchModel {
            // Unlike getCallModel, there is no catch here. A missing id makes the cast of null
            // throw to the caller.
            return Select().from(SearchModel::class.java)
                .where("id = ?", id)
                .executeSingle<Model>() as (SearchModel)
        }

        /**
         * Function to get all SearchModel records
         */
        fun getSearchModelList(): MutableList<SearchModel> {
            return Select().from(SearchModel::class.java)
                .orderBy("id DESC")
                .execute()
        }

        /**
         * Function to delete the entries with the given time
         */
        fun deleteSearchModel(time: String): MutableList<SearchModel>? {
            // Removes every row whose time text equals the argument exactly. Returns null if the
            // delete throws.
            return try {
                Delete().from(SearchModel::class.java)
                    .where("time = ?", time)
                    .execute<SearchModel>()
            } catch (e: Exception) {
                null
            }
        }
    }
}
