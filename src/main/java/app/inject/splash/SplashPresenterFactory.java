package app.inject.splash;

import app.data.DataManager;

import b.b.c_2;
import b.b.f_2;

/**
 * Builds the splash view model from the module with the data manager.
 */
public final class SplashPresenterFactory implements c_2<SplashViewModel> {
	public static SplashViewModel providePresenter(SplashViewModelFactory module,
	                                               DataManager dataManager) {
		return f_2.c(module.createViewModel(dataManager),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
