package app.inject.splash

import android.util.Log
import app.data.DataManager
import app.ui.base.BaseViewModel
import com.renbero.kashif.KashifApp
import com.renbero.kashif.data.model.api.IpAddressModel
import com.renbero.library.CallerIdLibraryApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SplashViewModel(var dataManager: DataManager) : BaseViewModel<SplashView>() {

    private val tag = "SplashViewModel"

    fun fetchIpAddress() {
        val disposable = dataManager.getIpAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IpAddressConsumer, ErrorConsumer(), NoOpAction)

        addDisposable(disposable)
    }

    /**
     * The IP lookup runs asynchronously and never delays navigation.
     */
    fun checkLoginStatus() {
        val user = dataManager.getUser()
        fetchIpAddress()

        // Home is opened only when both id and password are present, and the credentials reach
        // CallerIdLibraryApp before navigating. getValue() must not be null here or the !! throws.
        if (user?.id != null && user?.password != null) {
            CallerIdLibraryApp.setCredentials(user.id, user.password)
            value!!.openHome()
        } else value!!.openLogin()
    }

    object IpAddressConsumer : Consumer<IpAddressModel> {
        override fun accept(model: IpAddressModel) {
            // Delivered on the main thread; the country code becomes the session label.
            KashifApp.helper.setSessionLabel(model.countryCode)
        }
    }

    object NoOpAction : Action {
        override fun run() {
        }
    }

    inner class ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Log.e(tag, "Error", t)
        }
    }

}
