/*
 * Sets a CallLogsFragment's mViewModel field to the given CallLogViewModel instance.
 */
package app.calllog.filter;

import app.calls.main.CallLogViewModel;

public final class CallLogsFragmentInjector
{
  public static void injectViewModel(CallLogsFragment fragment, CallLogViewModel viewModel)
  {
    fragment.mViewModel = viewModel;
  }
}
