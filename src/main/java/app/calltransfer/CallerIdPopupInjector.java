/*
 * Assigns a CallerIdPopup's CallTransferViewModel field and WindowManager field, with one static
 * setter per field, each writing its value straight in.
 */
package app.calltransfer;

import android.view.WindowManager;

import com.renbero.kashif.ui.caller_id.CallerIdPopup;

public final class CallerIdPopupInjector
{
  public static void injectPresenter(CallerIdPopup popup, CallTransferViewModel viewModel)
  {
    popup.mCallerIdVM = viewModel;
  }
  
  public static void injectWindowManager(CallerIdPopup popup, WindowManager windowManager)
  {
    popup.mWindowManager = windowManager;
  }
}
