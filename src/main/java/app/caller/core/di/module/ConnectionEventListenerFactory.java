/*
 * Supplies the ConnectionEventListener binding by passing a FirebaseConnectionReporter through
 * AppModule.provideFirebaseAnalyticsHelper. Code that asks for the interface gets whatever that
 * module method returns for the reporter. Each get fetches the reporter from its provider before
 * calling the module, and keeps nothing afterwards.
 */
package app.caller.core.di.module;

import app.analytics.connection.ConnectionEventListener;
import app.analytics.connection.FirebaseConnectionReporter;
import app.di.module.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Narrows the Firebase reporter to the listener interface through AppModule.
 */
public final class ConnectionEventListenerFactory
  implements Factory<ConnectionEventListener>
{
  public final AppModule module;
  public final Provider<FirebaseConnectionReporter> firebaseAnalyticsHelperProvider;
  
  public ConnectionEventListenerFactory(AppModule module, Provider<FirebaseConnectionReporter> firebaseAnalyticsHelperProvider)
  {
    this.module = module;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }
  
  public static ConnectionEventListenerFactory create(AppModule module, Provider<FirebaseConnectionReporter> firebaseAnalyticsHelperProvider)
  {
    return new ConnectionEventListenerFactory(module, firebaseAnalyticsHelperProvider);
  }
  
  public static ConnectionEventListener provideFirebaseAnalyticsHelper(AppModule module, FirebaseConnectionReporter firebaseAnalyticsHelper)
  {
    // A null result from the module fails here with a NullPointerException, rather than handing a
    // null listener to the code that reports failures and status.
    return Preconditions.checkNotNull(module.provideFirebaseAnalyticsHelper(firebaseAnalyticsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ConnectionEventListener get()
  {
    return provideFirebaseAnalyticsHelper(this.module, this.firebaseAnalyticsHelperProvider.get());
  }
}
