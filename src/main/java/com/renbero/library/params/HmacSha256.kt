/*
 * Signs strings with HMAC-SHA256, encoding both key and data as UTF-8.
 */
package com.renbero.library.params

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacSha256 {

    /**
     * HMAC-SHA256 of data under key, as lower-case hex.
     */
    fun getHashCode(data: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        // Each byte becomes two hex digits, so the result is always 64 characters; byte 10 gives
        // "0a".
        return mac.doFinal(data.toByteArray()).joinToString("") { String.format("%02x", it) }
    }
}
