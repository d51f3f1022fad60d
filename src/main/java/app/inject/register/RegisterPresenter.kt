/*
 * Registers the device with the backend and exposes the terms text and an acceptance flag for
 * binding. registerUser sends the request on an IO thread and handles the result on the main
 * thread. On success it stores the returned credentials and tells the view, and on failure it
 * reports to analytics and passes the error to the view. The subscription is handed to
 * addDisposable.
 */
package app.inject.register

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.connection.ConnectionEventListener
import app.cipher.CipherParams
import app.cipher.Cipher
import app.data.DataManager
import app.data.resources.StringProvider
import app.ui.base.BaseViewModel
import com.renbero.kashif.R
import com.renbero.kashif.data.model.others.User
import com.renbero.library.CallerIdLibraryApp
import com.renbero.library.exceptions.NoInternetException
import com.renbero.library.exceptions.TimeTokenException
import com.renbero.library.model.RegisterUserModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.util.Locale

class RegisterPresenter(
    private val dataManager: DataManager,
    private val resourceProvider: StringProvider,
    private val analyticsHelper: ConnectionEventListener
) : BaseViewModel<RegisterView>() {

    val termsAccepted = ObservableBoolean()
    val termsText = ObservableField<String>()

    /**
     * Sets termsText during construction, so it is ready before any view binds.
     */
    init {
        loadTermsText()
    }

    fun setTermsAccepted(checked: Boolean) {
        termsAccepted.set(checked)
    }

    fun onRegisterClicked() {
        view!!.registerDevice()
    }

    fun registerUser(imei: String, mcc: String) {
        val disposable = dataManager.registerUser(imei, "kashif",
            Cipher().decode("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcd", CipherParams.key, CipherParams.rotation),
            "", Locale.getDefault().language, mcc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<RegisterUserModel> {
                // The user is saved and the library credentials are set before the view is told,
                // so the next screen can rely on both.
                val user = User(it.userId!!, it.password!!, false)
                dataManager.saveUser(user)
                CallerIdLibraryApp.setCredentials(user.id, user.password)

                view!!.onRegistrationSuccess()
            }, Consumer<Throwable> {
                // No-internet errors skip analytics. HTTP and time-token errors report their URL
                // and code, and every error except no-internet then reports status true. All
                // errors reach showError.
                if (it !is NoInternetException) {
                    if (it is HttpException || it is TimeTokenException) {
                        if (it is HttpException)
                            analyticsHelper.reportFailure(it.response().raw().request().url().toString(), it.code())
                        else
                            analyticsHelper.reportFailure((it as TimeTokenException).url!!, it.code!!)
                    }
                    analyticsHelper.reportStatus(true)
                }

                view!!.showError(it)
            }, Action {})
        addDisposable(disposable)
    }

    /**
     * Fills the tnc string resource with the terms page address.
     */
    private fun loadTermsText() {
        val termsUrl = "https://docs.example/terms.html"
        val terms = resourceProvider.getFormattedString(R.string.tnc, termsUrl)
        termsText.set(terms)
    }
}
