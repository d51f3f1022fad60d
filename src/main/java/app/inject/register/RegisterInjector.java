/*
 * Assigns the given presenter to the register activity's registerViewModel field.
 */
package app.inject.register;

import com.renbero.kashif.ui.register.RegisterActivity;

public final class RegisterInjector {

	public static void setPresenter(RegisterActivity instance, RegisterPresenter presenter) {
		instance.registerViewModel = presenter;
	}
}
