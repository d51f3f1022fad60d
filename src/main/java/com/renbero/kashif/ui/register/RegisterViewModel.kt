/*
 * Backs the registration screen: it fills a terms-of-use text when it is created, tracks whether
 * the acceptance box is ticked, and registers the device with the server. registerUser sends an
 * encoded password, the device language and the caller's identifiers through DataManager. On
 * success it stores the returned credentials in DataManager and in CallerIdLibraryApp before
 * opening the home screen. Failed calls are reported to analytics unless they are
 * NoInternetException. Every failure is shown through the navigator, which must be attached before
 * any callback runs.
 */
package com.renbero.kashif.ui.register

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.renbero.kashif.R
import com.renbero.kashif.data.DataManager
import com.renbero.kashif.data.model.others.UserCredentials
import com.renbero.kashif.data.local.resource.ResourceProvider
import com.renbero.kashif.encryption.EncryptionLogic
import com.renbero.kashif.encryption.Generator
import com.renbero.kashif.ui.base.BaseViewModel
import com.renbero.kashif.utils.firebase_analytics.FirebaseAnalyticsHelper
import com.renbero.library.CallerIdLibraryApp
import com.renbero.library.exceptions.NoInternetException
import com.renbero.library.exceptions.TimeTokenException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.util.Locale

class RegisterViewModel(private val dataManager: DataManager,
                        private val resourceProvider: ResourceProvider,
                        private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper) : BaseViewModel<RegisterNavigator>() {

    private val TAG = "RegisterViewModel"
    var isAccepted: ObservableBoolean = ObservableBoolean(false)
    val agreement = ObservableField<String>()

    /**
     * Filled at construction so a bound view already has the text when it is first drawn.
     */
    init {
        setAgreement()
    }

    fun onRegisterClick() {
        navigator!!.openLoginScreen()
    }

    fun registerUser(imei: String, mcc: String) {
        val g = Generator()
        val abc = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcd"
        val pass = abc.substring(0, abc.length)
        // Only this encoded result, built with EncryptionLogic's shift values and types, is sent
        // to the server.
        val encryptPassword = g.generate(pass, EncryptionLogic.arrShiftValue, EncryptionLogic.arrShiftType)
        val local = Locale.getDefault()
        // language gives the locale's language code, for example "en" for an English locale.
        val deviceLanguage = local.language
        addDisposable(dataManager.registerUser(imei, "kashif", encryptPassword, "", deviceLanguage, mcc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val userCredentials = UserCredentials(response.userId!!, response.password!!, false)
                    // The credentials are stored before navigating, so the home screen can already
                    // use them.
                    dataManager.saveCredentials(userCredentials)
                    CallerIdLibraryApp.setCredentials(userCredentials.userId, userCredentials.password)

                    navigator!!.openHomeScreen()
                }, { throwable ->
                    if (throwable !is NoInternetException) {
                        // Only these two error types are logged as HTTP errors; any other failure
                        // skips to the failure count.
                        if (throwable is HttpException || throwable is TimeTokenException) {
                            if (throwable is HttpException) {
                                // For a Retrofit error, the URL is read from the raw request that
                                // produced the failed response.
                                val url = throwable.response().raw().request().url().toString()
                                firebaseAnalyticsHelper.logHttpError(url, throwable.code())
                            } else {
                                val timeTokenException = throwable as TimeTokenException
                                val url = timeTokenException.url
                                val code = timeTokenException.code
                                // TimeTokenException carries its own url and code, and both must
                                // be non-null here.
                                firebaseAnalyticsHelper.logHttpError(url!!, code!!)
                            }
                        }

                        // Counted for every failure except a missing connection, including errors
                        // not logged above.
                        firebaseAnalyticsHelper.trackRegisterFailure(true)
                    }

                    // Shown for every error type, including NoInternetException.
                    navigator!!.showError(throwable)
                }, {}))
    }

    fun onCheckedChanged(isCheck: Boolean) {
        isAccepted.set(isCheck)
    }

    fun setAgreement() {
        // The link is placed into the R.string.tnc format string to build the displayed text.
        val tncLink = "https://docs.example/terms.html"
        val str = resourceProvider.getString(R.string.tnc, tncLink)
        agreement.set(str)
    }

}
