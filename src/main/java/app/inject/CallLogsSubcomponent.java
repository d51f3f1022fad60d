package app.inject;

import com.renbero.kashif.ui.call_logs.CallLogsActivity;

/**
 * Typed on CallLogsActivity, like its nested builder class.
 */
public interface CallLogsSubcomponent extends b.a.b_2<CallLogsActivity> {
  abstract class CallLogsSubcomponentBuilder extends b.a.b_2.a_2<CallLogsActivity> {}
}
