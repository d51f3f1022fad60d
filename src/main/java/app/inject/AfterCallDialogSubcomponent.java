package app.inject;

import com.renbero.kashif.ui.call_dialog.AfterCallDialogActivity;

/**
 * Typed on AfterCallDialogActivity, like its nested builder class.
 */
public interface AfterCallDialogSubcomponent extends b.a.b_2<AfterCallDialogActivity> {
  abstract class AfterCallDialogSubcomponentBuilder extends b.a.b_2.a_2<AfterCallDialogActivity> {}
}
