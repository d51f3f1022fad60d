/*
 * Wraps a Context provider and turns its value into a ResourceStringProvider. create takes the
 * provider, and newInstance takes a Context directly.
 */
package app.caller.core.data.local.resources;

import android.content.Context;
import app.data.resources.ResourceStringProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the resource string provider from the context.
 */
public final class ResourceStringProviderFactory
  implements Factory<ResourceStringProvider>
{
  public final Provider<Context> contextProvider;
  
  public ResourceStringProviderFactory(Provider<Context> contextProvider)
  {
    this.contextProvider = contextProvider;
  }
  
  public static ResourceStringProviderFactory create(Provider<Context> contextProvider)
  {
    return new ResourceStringProviderFactory(contextProvider);
  }
  
  public static ResourceStringProvider newInstance(Context context)
  {
    return new ResourceStringProvider(context);
  }
  
  @Override
  public ResourceStringProvider get()
  {
    // The context is fetched on every call, so each get uses whatever Context the provider returns
    // at that moment and builds a new object.
    return newInstance(this.contextProvider.get());
  }
}
