/*
 * Builds request signatures. Each method joins the HTTP method, the API path and the request
 * fields with '+' and passes the result with the user password to HmacSha256.getHashCode. Field
 * order matters, since a different order produces a different hash.
 */
package com.renbero.library.params

import android.util.Log

object SecretHashGenerator {

    var TAG: String = "SecretHashGenerator"

    fun token(userId: String, userPassword: String, timestamp: String): String {
        // For userId "42" and timestamp T, this produces "POST+/v1/users/42/token+T".
        val hashString = String.format("POST+/v1/users/%s/token+%s", userId, timestamp)
        Log.d(TAG, hashString)
        return HmacSha256.getHashCode(hashString, userPassword)
    }

    fun userRegistration(
        timestamp: String,
        imei: String,
        userPassword: String,
        application: String,
        clientType: String
    ): String {
        // Fields go in the order timestamp, application, clientType, imei, which differs from the
        // parameter order.
        val hashString = String.format(
            "POST+/v1/users/register+%s+%s+%s+%s",
            timestamp,
            application,
            clientType,
            imei
        )
        Log.d(TAG, "Format:$hashString")
        val hmac = HmacSha256.getHashCode(hashString, userPassword)
        Log.d(TAG, "HMAC: $hmac")
        return hmac
    }

    fun userUpdate(timestamp: String, userId: String, userPassword: String): String {
        // Uses PUT in the signed string. The user id goes into the path and the timestamp comes
        // last.
        val hashString = String.format("PUT+/v1/users/%s/update+%s", userId, timestamp)
        Log.d(TAG, "Format:$hashString")
        val hmac = HmacSha256.getHashCode(hashString, userPassword)
        Log.d(TAG, "HMAC: $hmac")
        return hmac
    }

}
