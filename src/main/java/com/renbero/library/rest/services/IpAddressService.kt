/*
 * Wraps the IP lookup in an Observable that creates its Retrofit service only when subscribed.
 */
package com.renbero.library.rest.services

import com.renbero.kashif.data.model.api.IpAddressModel
import com.renbero.library.rest.RetrofitManager
import com.renbero.library.rest.api.BASE_URL
import com.renbero.library.rest.api.IpAddressApi
import io.reactivex.Observable

/**
 * defer means BASE_URL is read at subscribe time, not when the Observable is made.
 */
class IpAddressService {

    /**
     * The country of this device's address, as the server sees it.
     */
    fun getIpAddressInfo(): Observable<IpAddressModel> =
        Observable.defer { RetrofitManager.create(BASE_URL, IpAddressApi::class.java).ipAddress() }
}
