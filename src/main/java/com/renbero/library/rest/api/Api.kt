/*
 * Declares the Retrofit interfaces for the server and the mutable base URLs they are built
 * against. UserApi goes through USER_BASE_URL, while search and the IP lookup go through BASE_URL.
 * RetrofitManager turns each interface into a service.
 */
package com.renbero.library.rest.api

import com.renbero.kashif.data.model.api.IpAddressModel
import com.renbero.library.model.PersonListModel
import com.renbero.library.model.RegisterUserModel
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

// Base URLs, written by CallerIdLibraryApp.setApiModel; each ends with "/".
var BASE_URL: String = ""
/**
 * These must be set before any service is created, since Retrofit throws on an empty base URL.
 */
var USER_BASE_URL: String = ""
var UPLOAD_CONTACTS_BASE_URL: String = ""

/**
 * Paths match the ones SecretHashGenerator signs.
 */
interface UserApi {
    /**
     * The path is relative, so it is appended after the base URL's own path. Each map entry
     * becomes a form field.
     */
    @FormUrlEncoded
    @POST("v1/users/register")
    fun register(@FieldMap payload: Map<String, String>): Observable<RegisterUserModel>

    /**
     * {userId} comes from the path argument; the caller reads "token" from the returned map.
     */
    @FormUrlEncoded
    @POST("v1/users/{userId}/token")
    fun token(@Path("userId") userId: String, @FieldMap payload: Map<String, String>): Observable<Map<String, String>>
}

interface ContactApi {
    /**
     * The token travels in a header named token, and the map becomes query parameters.
     */
    @GET("v1/contacts/search")
    fun search(@Header("token") token: String, @QueryMap payload: Map<String, String>): Observable<PersonListModel>
}

interface IpAddressApi {
    /**
     * Takes no arguments; the server judges the address from the request itself.
     */
    @GET("v1/ip")
    fun ipAddress(): Observable<IpAddressModel>
}
