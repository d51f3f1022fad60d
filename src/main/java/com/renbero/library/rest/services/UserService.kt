/*
 * Builds the two user requests, registration and token. Each is deferred, so the timestamp and URL
 * are taken at subscription. token reads the stored user id and password, signs them with the
 * timestamp via SecretHashGenerator, and maps the reply to its token value. ContactService calls
 * it before every search.
 */
package com.renbero.library.rest.services

import com.renbero.library.CallerIdLibraryApp
import com.renbero.library.model.RegisterUserModel
import com.renbero.library.params.Params
import com.renbero.library.params.SecretHashGenerator
import com.renbero.library.rest.RetrofitManager
import com.renbero.library.rest.api.USER_BASE_URL
import com.renbero.library.rest.api.UserApi
import io.reactivex.Observable

class UserService {

    inner class Version1 {

        fun registerUser(
            imei: String, application: String, userPassword: String, deviceInfoJson: String,
            deviceLang: String, mcc: String
        ): Observable<RegisterUserModel> = Observable.defer {
            // The timestamp is taken inside defer, so each resubscription sends a fresh one.
            val payload = Params.Users.registerUser(
                imei, timestamp(), application, userPassword, deviceInfoJson, deviceLang, mcc
            )
            api().register(payload)
        }

        /**
         * A new token for the user setCredentials stored, asked for with a signed timestamp.
         */
        internal fun token(): Observable<String> = Observable.defer {
            val userId = CallerIdLibraryApp.USER_ID
            // The timestamp is in whole seconds; for example, 12345678 ms becomes "12345".
            val timestamp = timestamp()
            val secret = SecretHashGenerator.token(userId, CallerIdLibraryApp.PASSWORD, timestamp)
            // getValue throws NoSuchElementException when the reply lacks "token", so the stream
            // ends in an error instead of emitting.
            api().token(userId, Params.Token.getToken(userId, timestamp, secret)).map { it.getValue("token") }
        }

        /**
         * The service is rebuilt per request, picking up the current USER_BASE_URL.
         */
        private fun api() = RetrofitManager.create(USER_BASE_URL, UserApi::class.java)

        // Seconds since the epoch, as the server checks it.
        private fun timestamp() = (System.currentTimeMillis() / 1000).toString()
    }
}
