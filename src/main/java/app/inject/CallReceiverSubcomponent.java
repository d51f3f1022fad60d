package app.inject;

import com.renbero.kashif.receiver.KashifCallReceiver;

/**
 * Typed on the KashifCallReceiver broadcast receiver, like its nested builder.
 */
public interface CallReceiverSubcomponent extends b.a.b_2<KashifCallReceiver> {
  abstract class CallReceiverSubcomponentBuilder extends b.a.b_2.a_2<KashifCallReceiver> {}
}
