/*
 * Holds process-wide library state (credentials, token and the API model) in companion fields, and
 * copies the model's URLs into the rest.api base URL variables that requests read.
 */
package com.renbero.library

import android.content.Context

import com.renbero.library.model.ApiModel
import com.renbero.library.rest.RetrofitManager
import com.renbero.library.rest.api.BASE_URL
import com.renbero.library.rest.api.UPLOAD_CONTACTS_BASE_URL
import com.renbero.library.rest.api.USER_BASE_URL

class CallerIdLibraryApp {

    companion object {

        /**
         * Reading this before setApiModel runs throws UninitializedPropertyAccessException.
         */
        lateinit var API_MODEL: ApiModel

        /**
         * Read by Params.Contacts when building lookup payloads, so setCredentials must run before
         * those calls.
         */
        internal var USER_ID = ""

        internal var PASSWORD = ""

        internal var TOKEN = ""

        fun setCredentials(userId: String, password: String) {
            USER_ID = userId
            PASSWORD = password
        }

        fun init(context: Context) {
            RetrofitManager.init(context)
        }

        /**
         * Every call replaces all three base URLs.
         */
        fun setApiModel(apiModel: ApiModel) {
            this.API_MODEL = apiModel
            BASE_URL = apiModel.base
            USER_BASE_URL = apiModel.user
            UPLOAD_CONTACTS_BASE_URL = apiModel.upload
        }
    }
}
