/*
 * Assigns the given view model to the splash activity's mSplashViewModel field.
 */
package app.inject.splash;

import com.renbero.kashif.ui.splash.SplashActivity;

public final class SplashInjector {

	public static void setPresenter(SplashActivity instance, SplashViewModel presenter) {
		instance.mSplashViewModel = presenter;
	}
}
