/*
 * Assigns a CallInfoPresenter to an AfterCallDialogActivity's mAfterCallVM field, setting the
 * dialog's presenter from outside.
 */
package app.callinfo.presenter;

import com.renbero.kashif.ui.call_dialog.AfterCallDialogActivity;

public final class AfterCallDialogActivityInjector
{
  public static void injectPresenter(AfterCallDialogActivity activity, CallInfoPresenter presenter)
  {
    activity.mAfterCallVM = presenter;
  }
}
