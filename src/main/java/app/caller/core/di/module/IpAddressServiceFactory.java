/*
 * Supplies IpAddressService by calling ServiceProvider.provideIpAddressService on every get. The
 * factory stores only the module and caches nothing.
 */
package app.caller.core.di.module;

import app.di.module.ServiceProvider;
import com.renbero.library.rest.services.IpAddressService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the IP address service through ServiceProvider.
 */
public final class IpAddressServiceFactory
  implements Factory<IpAddressService>
{
  public final ServiceProvider module;
  
  public IpAddressServiceFactory(ServiceProvider module)
  {
    this.module = module;
  }
  
  public static IpAddressServiceFactory create(ServiceProvider module)
  {
    return new IpAddressServiceFactory(module);
  }
  
  public static IpAddressService provideIpAddressService(ServiceProvider module)
  {
    // A null service is rejected here with a NullPointerException, so injected code can rely on
    // getting a non-null value.
    return Preconditions.checkNotNull(module.provideIpAddressService(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public IpAddressService get()
  {
    return provideIpAddressService(this.module);
  }
}
