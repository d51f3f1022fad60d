/*
 * Supplies the Context binding. Each get fetches the KashifApp instance from its provider and
 * passes it to AppModule.provideContext, and that method's checked result is the Context handed
 * out.
 */
package app.caller.core.di.module;

import android.content.Context;
import app.di.module.AppModule;
import com.renbero.kashif.KashifApp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Gives the application as the Context through AppModule.
 */
public final class ContextFactory
  implements Factory<Context>
{
  public final AppModule module;
  public final Provider<KashifApp> applicationProvider;
  
  public ContextFactory(AppModule module, Provider<KashifApp> applicationProvider)
  {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
  
  public static ContextFactory create(AppModule module, Provider<KashifApp> applicationProvider)
  {
    return new ContextFactory(module, applicationProvider);
  }
  
  public static Context provideContext(AppModule module, KashifApp application)
  {
    // A null from provideContext fails here with a NullPointerException carrying the non-@Nullable
    // message, so no consumer of Context receives null.
    return Preconditions.checkNotNull(module.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public Context get()
  {
    // The application provider is asked on every call, with no caching in this factory.
    return provideContext(this.module, this.applicationProvider.get());
  }
}
