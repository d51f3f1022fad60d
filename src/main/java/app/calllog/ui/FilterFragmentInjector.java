/*
 * Sets a CallFilterFragment's mViewModel field to the supplied CallLogViewModel.
 */
package app.calllog.ui;

import app.calls.main.CallLogViewModel;

public final class FilterFragmentInjector
{
  public static void injectViewModel(CallFilterFragment fragment, CallLogViewModel viewModel)
  {
    fragment.mViewModel = viewModel;
  }
}
