/*
 * Supplies the StringProvider interface by fetching a ResourceStringProvider from its provider on
 * each get and passing it to AppModule.provideResourceProvider. That method's result, checked for
 * null, is what injected code receives.
 */
package app.caller.core.di.module;

import app.data.resources.ResourceStringProvider;
import app.data.resources.StringProvider;
import app.di.module.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Narrows the resource string provider to StringProvider through AppModule.
 */
public final class StringProviderFactory
  implements Factory<StringProvider>
{
  public final AppModule module;
  public final Provider<ResourceStringProvider> resourceProviderAppProvider;
  
  public StringProviderFactory(AppModule module, Provider<ResourceStringProvider> resourceProviderAppProvider)
  {
    this.module = module;
    this.resourceProviderAppProvider = resourceProviderAppProvider;
  }
  
  public static StringProviderFactory create(AppModule module, Provider<ResourceStringProvider> resourceProviderAppProvider)
  {
    return new StringProviderFactory(module, resourceProviderAppProvider);
  }
  
  public static StringProvider provideResourceProvider(AppModule module, ResourceStringProvider resourceProviderApp)
  {
    // checkNotNull raises a NullPointerException with this message if the module returns null, so
    // the failure shows at injection rather than at first use.
    return Preconditions.checkNotNull(module.provideResourceProvider(resourceProviderApp), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public StringProvider get()
  {
    return provideResourceProvider(this.module, this.resourceProviderAppProvider.get());
  }
}
