/*
 * Stores the given presenter in the main activity's mainViewModel field.
 */
package app.inject.main;

import com.renbero.kashif.ui.main.MainActivity;

public final class MainInjector {
	public static void injectPresenter(MainActivity instance, NumberValidationPresenter presenter) {
		instance.mainViewModel = presenter;
	}
}
