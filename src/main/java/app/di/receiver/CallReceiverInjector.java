/*
 * Fills five fields of a KashifCallReceiver: its DataManager, CallModel, connection event
 * listener, CallerIdPopup and CallInfoTransferModel. Each static method assigns one field directly
 * and does nothing else, so calling them in any order gives the same result.
 */
package app.di.receiver;

import app.data.DataManager;
import app.analytics.connection.ConnectionEventListener;

import com.renbero.kashif.data.model.db.CallModel;
import com.renbero.kashif.data.model.others.CallInfoTransferModel;
import com.renbero.kashif.receiver.KashifCallReceiver;
import com.renbero.kashif.ui.caller_id.CallerIdPopup;

public final class CallReceiverInjector
{
  public static void injectDataManager(KashifCallReceiver receiver, DataManager dataManager)
  {
    receiver.dataManager = dataManager;
  }
  
  public static void injectCallModel(KashifCallReceiver receiver, CallModel callModel)
  {
    receiver.callModel = callModel;
  }
  
  public static void injectFirebaseAnalyticsHelper(KashifCallReceiver receiver, ConnectionEventListener connectionEventListener)
  {
    // The ConnectionEventListener goes into the field named firebaseAnalyticsHelper, so code that
    // reads that field gets this listener.
    receiver.firebaseAnalyticsHelper = connectionEventListener;
  }
  
  public static void injectCallerIdPopup(KashifCallReceiver receiver, CallerIdPopup callerIdPopup)
  {
    receiver.callerIdPopup = callerIdPopup;
  }
  
  public static void injectTransferModel(KashifCallReceiver receiver, CallInfoTransferModel callInfoTransferModel)
  {
    receiver.callInfoTransferModel = callInfoTransferModel;
  }
}
