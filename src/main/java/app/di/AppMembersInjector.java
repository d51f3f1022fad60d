/*
 * Static setters that store Dagger-supplied objects on a KashifApp instance: the dispatching
 * injectors for broadcast receivers, activities and services, plus an Optional user source. Each
 * method writes one field directly and checks nothing, so whatever is passed, including null, is
 * stored as is.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import com.renbero.kashif.KashifApp;
import com.renbero.kashif.data.model.others.User;

import dagger.android.DispatchingAndroidInjector;

public final class AppMembersInjector {
  public static void injectReceiverInjector(KashifApp instance,
      DispatchingAndroidInjector<BroadcastReceiver> receiverInjector) {
    instance.receiverInjector = receiverInjector;
  }

  public static void injectActivityInjector(KashifApp instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(KashifApp instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectUserSource(KashifApp instance, java.util.Optional<User> userSource) {
    instance.userSource = userSource;
  }
}
