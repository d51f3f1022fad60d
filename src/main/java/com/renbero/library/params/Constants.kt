/*
 * Defines the key names used in the request parameter maps that Params builds.
 */
package com.renbero.library.params

//Constants
const val IMEI: String = "imei"
const val TIMESTAMP: String = "timestamp"
const val APPLICATION: String = "application"
/**
 * Holds a computed HMAC in registration payloads, but in Token.getToken it holds whatever secret
 * the caller passes.
 */
const val SECRET: String = "secret"
const val LANG: String = "language"
const val CLIENT_TYPE: String = "client_type"
const val DEVICE_INFO: String = "device_info"
const val USER_ID: String = "user_id"
const val QUERY: String = "query"
const val PHONE: String = "phone"
const val COUNTRY: String = "country"
const val COUNT: String = "count"
/**
 * The wire key is "type", not "call_type".
 */
const val CALL_TYPE: String = "type"
const val PAGE: String = "page"
const val CONTACTS: String = "contacts"
const val NAME: String = "name"
const val PUSH_NOTIFICATION_ID: String = "push_notification_id"
const val MCC: String = "mcc"
