/*
 * Writes two dependencies into a CallLogsActivity: the dispatching injector used for its fragments
 * and its CallLogViewModel. Each has its own static setter that assigns the field directly.
 */
package app.calls.main;

import androidx.fragment.app.Fragment;

import com.renbero.kashif.ui.call_logs.CallLogsActivity;

import dagger.android.DispatchingAndroidInjector;

public final class CallLogsActivityInjector
{
  public static void injectFragmentInjector(CallLogsActivity activity, DispatchingAndroidInjector<Fragment> fragmentInjector)
  {
    activity.fragmentDispatchingAndroidInjector = fragmentInjector;
  }
  
  public static void injectPresenter(CallLogsActivity activity, CallLogViewModel viewModel)
  {
    activity.mViewModel = viewModel;
  }
}
