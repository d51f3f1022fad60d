/*
 * Decides the first screen at startup: with stored credentials it passes them to the caller-id
 * library and opens the main screen, otherwise it opens login. Country detection starts first but
 * runs in the background, so navigation does not wait for it.
 */
package com.renbero.kashif.ui.splash

import android.util.Log
import com.renbero.kashif.KashifApp
import com.renbero.kashif.data.DataManager
import com.renbero.kashif.ui.base.BaseViewModel
import com.renbero.library.CallerIdLibraryApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SplashViewModel(var dataManager: DataManager) : BaseViewModel<SplashNavigator>() {

    private val TAG = "SplashViewModel"

    fun init() {
        val credentials = dataManager.getCredentials()
        detectCountry()
        if (credentials == null) {
            navigator!!.openLoginScreen()
        } else {
            CallerIdLibraryApp.setCredentials(credentials.getUsername(), credentials.getPassword())

            navigator!!.openMainScreen()
        }
    }

    fun detectCountry() {
        val disposable = dataManager.getIpAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On failure the error is only logged and the country code is not set.
                    KashifApp.setCountryCode(it.getCountryCode())
                }, { throwable ->
                    Log.e(TAG, "Error", throwable)
                }, {})

        addDisposable(disposable)
    }
}
