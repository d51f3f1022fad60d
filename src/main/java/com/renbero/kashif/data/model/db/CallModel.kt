package com.renbero.kashif.data.model.db

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.activeandroid.query.Delete
import com.activeandroid.query.Select
import java.io.Serializable

/**
 * Model for Call
 */
@Table(name = "CallModel")
class CallModel : Model, Serializable {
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

    // Store Call Type Here
    @Column(name = "call_type")
    var call_type: String? = null

    // Store Time Here
    @Column(name = "time")
    var time: String? = null

    // Store Call Duration Here
    @Column(name = "duration")
    var duration: String? = null

    // Store Contact Image Here
    @Column(name = "image")
    var image: String? = null

    // Whether the entry came from the server; not stored in the database
    var isFromServer = false

    /**
     * No-argument constructor, which ActiveAndroid uses to build the rows it loads.
     */
    constructor()

    constructor(
        name: String,
        formattedPhone: String,
        country_code: String,
        call_type: String,
        time: String,
        duration: String,
        displayPhone: String,
        image: String,
        isFromServer: Boolean
    ) : this() {
        this.name = name
        this.formattedPhone = formattedPhone
        this.country_code = country_code
        this.call_type = call_type
        this.time = time
        this.duration = duration
        this.displayPhone = displayPhone
        this.image = image
        // isFromServer is kept only in memory, so a row that is saved and loaded again reads
        // false.
        this.isFromServer = isFromServer
    }

    companion object {
        /**
         * Function to get the selected entry from database
         * @param id String
         */
        fun getCallModel(id: String): CallModel? {
            // If no row matches, casting null to CallModel throws. The catch turns that, and any
            // query error, into a null result.
            var model: CallModel? = null
            try {
                model = Select().from(CallModel::class.java)
                    .where("id = ?", id)
                    .executeSingle<Model>() as CallModel
            } catch (e: Exception) {
            }

            return model
        }

        /**
         * Function to get all CallModel records
         */
        fun getCallModelList(): MutableList<CallModel> {
            // Highest id first, so with ids that grow on insert the newest rows come first.
            return Select().from(CallModel::class.java)
                .orderBy("id DESC")
                .execute()
        }

        /**
         * Function to delete the entries with the given time
         */
        fun deleteCallModel(time: String): MutableList<CallModel>? {
            // Removes every row whose time text equals the argument exactly. Returns null if the
            // delete throws.
            return try {
                Delete().from(CallModel::class.java)
                    .where("time = ?", time)
                    .execute<CallModel>()
            } catch (e: Exception) {
                null
            }

        }
    }
}
