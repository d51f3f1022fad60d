package app.inject;

import com.renbero.kashif.ui.callhistory.CallHistoryActivity;

/**
 * Typed on CallHistoryActivity, like its nested builder class.
 */
public interface CallHistorySubcomponent extends b.a.b_2<CallHistoryActivity> {
  abstract class CallHistorySubcomponentBuilder extends b.a.b_2.a_2<CallHistoryActivity> {}
}
