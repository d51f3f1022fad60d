/*
 * Builds the string-to-string request parameter maps for the token, registration and contact
 * lookup calls, using the key names from Constants. Each call returns a new HashMap, so callers
 * can change one map without affecting others. The Contacts builders read the user id from
 * CallerIdLibraryApp, so setCredentials has to run first, while the Token and Users builders take
 * every value as an argument.
 */
package com.renbero.library.params

import android.util.Log

import com.renbero.library.CallerIdLibraryApp

class Params {

    object Token {
        /**
         * The secret is stored exactly as passed, with no hashing here, unlike registerUser.
         */
        fun getToken(
            userId: String, timestamp: String, secret: String
        ): Map<String, String>{
            val payload = HashMap<String, String>()
            payload[USER_ID] = userId
            payload[TIMESTAMP] = timestamp
            payload[SECRET] = secret
            return payload
        }
    }

    object Users {
        var TAG = "Params.Users"

        fun registerUser(
            imei: String,
            timestamp: String,
            application: String,
            userPassword: String,
            deviceInfoJson: String,
            deviceLang: String,
            mcc: String
        ): Map<String, String> {
            val payload = HashMap<String, String>()
            payload[TIMESTAMP] = timestamp
            payload[APPLICATION] = application
            // The client type used in the hash is the same "android" literal sent as client_type
            // below, so both fields stay consistent.
            payload[SECRET] = SecretHashGenerator.userRegistration(timestamp, imei, userPassword, application, "android")
            payload[IMEI] = imei
            payload[LANG] = deviceLang
            payload[MCC] = mcc
            payload[CLIENT_TYPE] = "android"
            payload[DEVICE_INFO] = deviceInfoJson

            Log.d(TAG, "Register User: $payload")
            return payload
        }
    }

    object Contacts {
        const val TAG = "Params.Contacts"

        /**
         * Builds the first lookup request, which has no page key, unlike loadMoreNames.
         */
        fun getName(phone: String, callType: String): Map<String, String> {
            val payload = HashMap<String, String>()
            payload[USER_ID] = CallerIdLibraryApp.USER_ID
            payload[QUERY] = phone
            payload[CALL_TYPE] = callType
            return payload
        }

        fun loadMoreNames(phone: String, pageNumber: Int, callType: String): Map<String, String> {
            val payload = HashMap<String, String>()
            payload[USER_ID] = CallerIdLibraryApp.USER_ID
            payload[QUERY] = phone
            payload[CALL_TYPE] = callType
            // The page is sent as a decimal string, so pageNumber 2 becomes "2".
            payload[PAGE] = pageNumber.toString()
            return payload
        }

        /**
         * This overload matches the one above but also adds the country key.
         */
        fun getName(phone: String, callType: String, country: String): Map<String, String> {
            val payload = HashMap<String, String>()
            payload[USER_ID] = CallerIdLibraryApp.USER_ID
            payload[QUERY] = phone
            payload[CALL_TYPE] = callType
            payload[COUNTRY] = country
            return payload
        }
    }
}
