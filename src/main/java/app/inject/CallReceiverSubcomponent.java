/*
 * Dagger Android injector for the KashifCallReceiver broadcast receiver, with an abstract builder
 * that AndroidInjector.Builder seeds with the receiver instance.
 */
package app.inject;

import com.renbero.kashif.receiver.KashifCallReceiver;

public interface CallReceiverSubcomponent extends dagger.android.AndroidInjector<KashifCallReceiver> {
  abstract class CallReceiverSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<KashifCallReceiver> {}
}
