/*
 * Assigns the given presenter to the permission activity's mViewModel field.
 */
package app.inject.permission;

import com.renbero.kashif.ui.permission.PermissionActivity;

public final class PermissionInjector {

	public static void setPresenter(PermissionActivity instance, PermissionPresenter presenter) {
		instance.mViewModel = presenter;
	}

}
