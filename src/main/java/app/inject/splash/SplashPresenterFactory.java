/*
 * Builds the splash view model from the data manager through the module's createViewModel. A null
 * result throws via checkNotNull.
 */
package app.inject.splash;

import app.data.DataManager;

import dagger.internal.Preconditions;

public final class SplashPresenterFactory {
	public static SplashViewModel providePresenter(SplashViewModelFactory module,
	                                               DataManager dataManager) {
		return Preconditions.checkNotNull(module.createViewModel(dataManager),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
