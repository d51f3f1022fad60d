/*
 * Dagger Android injector for AfterCallDialogActivity, with an abstract builder that
 * AndroidInjector.Builder seeds with the activity instance.
 */
package app.inject;

import com.renbero.kashif.ui.call_dialog.AfterCallDialogActivity;

public interface AfterCallDialogSubcomponent extends dagger.android.AndroidInjector<AfterCallDialogActivity> {
  abstract class AfterCallDialogSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<AfterCallDialogActivity> {}
}
