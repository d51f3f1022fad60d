/*
 * A Dagger factory that builds a FirebaseConnectionReporter from whatever Context its provider
 * returns. create wraps a provider. newInstance serves callers that already hold a Context and
 * skips the provider.
 */
package app.caller.core.analytics.connection;

import android.content.Context;
import app.analytics.connection.FirebaseConnectionReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the Firebase connection reporter from the context.
 */
public final class FirebaseConnectionReporterFactory
  implements Factory<FirebaseConnectionReporter>
{
  public final Provider<Context> contextProvider;
  
  public FirebaseConnectionReporterFactory(Provider<Context> contextProvider)
  {
    this.contextProvider = contextProvider;
  }
  
  public static FirebaseConnectionReporterFactory create(Provider<Context> contextProvider)
  {
    return new FirebaseConnectionReporterFactory(contextProvider);
  }
  
  public static FirebaseConnectionReporter newInstance(Context context)
  {
    return new FirebaseConnectionReporter(context);
  }
  
  @Override
  public FirebaseConnectionReporter get()
  {
    // Nothing is cached: each get asks the provider again and builds a new reporter, so two calls
    // give two reporters.
    return newInstance(this.contextProvider.get());
  }
}
