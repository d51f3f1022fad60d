/*
 * Implements the remote data source by handing each call straight to a REST service interface.
 * Arguments pass through unchanged, and the service's observable is returned as is.
 */
package app.data.remote

import com.renbero.kashif.data.model.api.IpAddressModel
import com.renbero.library.model.PersonListModel
import com.renbero.library.model.RegisterUserModel
import com.renbero.library.rest.services.ContactService
import com.renbero.library.rest.services.IpAddressService
import com.renbero.library.rest.services.UserService

import io.reactivex.Observable

/**
 * Used for pulling user and call data from server.
 */
class RemoteRepository(
	userV1: UserService.Version1,
	contactV1: ContactService.Version1,
	contactV2: ContactService.Version2,
	private val ipAddressService: IpAddressService
) : RemoteDataSource {
	
	/**
	 * Registration goes through the version 1 user service.
	 */
	private var userServiceV1: UserService.Version1 = userV1
	/**
	 * Both name lookups use the version 1 contact service.
	 */
	private var contactServiceV1: ContactService.Version1 = contactV1
	
	override fun registerUser(
		imei: String, application: String, userPassword: String, deviceInfoJson: String,
		deviceLang: String, mcc: String
	): Observable<RegisterUserModel> =
			userServiceV1.registerUser(
					imei,
					application,
					userPassword,
					deviceInfoJson,
					deviceLang,
					mcc
			)

	/**
	 * The page number goes straight to the service; this class does no paging or range checking of
	 * its own.
	 */
	override fun loadMoreNames(phone: String, page: Int, callType: String): Observable<PersonListModel> {
		return contactServiceV1.getLoadMoreNamesObservable(phone, page, callType)
	}

	override fun fetchName(phone: String, callType: String): Observable<PersonListModel> {
		return contactServiceV1.getNameObservable(phone, callType)
	}

	/**
	 * The IP lookup uses its own service, separate from the user and contact services.
	 */
	override fun getIpAddress(): Observable<IpAddressModel> = ipAddressService.getIpAddressInfo()
}
