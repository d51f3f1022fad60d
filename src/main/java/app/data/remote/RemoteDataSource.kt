/*
 * Contract for the server calls: user registration, person-name lookup by phone number and call
 * type, paged follow-up lookups, and the device's IP address info, each as an observable.
 */
package app.data.remote

import com.renbero.kashif.data.model.api.IpAddressModel
import com.renbero.library.model.PersonListModel
import com.renbero.library.model.RegisterUserModel

import io.reactivex.Observable

interface RemoteDataSource {

	fun registerUser(
			imei: String, application: String, userPassword: String, deviceInfoJson: String,
			deviceLang: String, mcc: String
	): Observable<RegisterUserModel>

	fun loadMoreNames(phone: String, page: Int, callType: String): Observable<PersonListModel>

	fun fetchName(phone: String, callType: String): Observable<PersonListModel>

	fun getIpAddress(): Observable<IpAddressModel>
}
