/*
 * Dagger Android injector for CallHistoryActivity, with an abstract builder that
 * AndroidInjector.Builder seeds with the activity instance.
 */
package app.inject;

import com.renbero.kashif.ui.callhistory.CallHistoryActivity;

public interface CallHistorySubcomponent extends dagger.android.AndroidInjector<CallHistoryActivity> {
  abstract class CallHistorySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<CallHistoryActivity> {}
}
