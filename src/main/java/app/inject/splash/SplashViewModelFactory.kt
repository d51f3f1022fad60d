/*
 * Creates a SplashViewModel around the given DataManager.
 */
package app.inject.splash

import app.data.DataManager

class SplashViewModelFactory {
    fun createViewModel(dataManager: DataManager): SplashViewModel {
        return SplashViewModel(dataManager)
    }
}
