/*
 * Dagger Android injector for PermissionActivity, with an abstract builder that
 * AndroidInjector.Builder seeds with the activity instance.
 */
package app.inject;

import com.renbero.kashif.ui.permission.PermissionActivity;

public interface PermissionSubcomponent extends dagger.android.AndroidInjector<PermissionActivity> {
  abstract class PermissionSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<PermissionActivity> {}
}
