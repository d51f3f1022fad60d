/*
 * Dagger Android injector for CallLogsActivity, whose abstract builder is seeded with the activity
 * by AndroidInjector.Builder.
 */
package app.inject;

import com.renbero.kashif.ui.call_logs.CallLogsActivity;

public interface CallLogsSubcomponent extends dagger.android.AndroidInjector<CallLogsActivity> {
  abstract class CallLogsSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<CallLogsActivity> {}
}
