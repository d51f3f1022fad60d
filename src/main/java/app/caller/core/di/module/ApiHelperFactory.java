/*
 * Produces the RemoteDataSource by asking AppModule.provideApiHelper to combine the user version 1
 * service, both contact service versions and the IP address service. Each get pulls all four
 * services from their providers and calls the module again. Whether two gets share one data source
 * therefore depends only on what the module method returns.
 */
package app.caller.core.di.module;

import app.data.remote.RemoteDataSource;
import app.di.module.AppModule;
import com.renbero.library.rest.services.ContactService;
import com.renbero.library.rest.services.IpAddressService;
import com.renbero.library.rest.services.UserService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the remote data source through AppModule from the four services.
 */
public final class ApiHelperFactory
  implements Factory<RemoteDataSource>
{
  public final AppModule module;
  public final Provider<UserService.Version1> userV1Provider;
  public final Provider<ContactService.Version1> contactV1Provider;
  public final Provider<ContactService.Version2> contactV2Provider;
  public final Provider<IpAddressService> ipAddressServiceProvider;
  
  public ApiHelperFactory(AppModule module, Provider<UserService.Version1> userV1Provider, Provider<ContactService.Version1> contactV1Provider, Provider<ContactService.Version2> contactV2Provider, Provider<IpAddressService> ipAddressServiceProvider)
  {
    this.module = module;
    this.userV1Provider = userV1Provider;
    this.contactV1Provider = contactV1Provider;
    this.contactV2Provider = contactV2Provider;
    this.ipAddressServiceProvider = ipAddressServiceProvider;
  }
  
  public static ApiHelperFactory create(AppModule module, Provider<UserService.Version1> userV1Provider, Provider<ContactService.Version1> contactV1Provider, Provider<ContactService.Version2> contactV2Provider, Provider<IpAddressService> ipAddressServiceProvider)
  {
    return new ApiHelperFactory(module, userV1Provider, contactV1Provider, contactV2Provider, ipAddressServiceProvider);
  }
  
  public static RemoteDataSource provideApiHelper(AppModule module, UserService.Version1 userV1, ContactService.Version1 contactV1, ContactService.Version2 contactV2, IpAddressService ipAddressService)
  {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // so callers of get never receive null.
    return Preconditions.checkNotNull(module.provideApiHelper(userV1, contactV1, contactV2, ipAddressService), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public RemoteDataSource get()
  {
    // Services are fetched in argument order: user, contact 1, contact 2, then IP address. A
    // provider that throws stops the call before the module is reached.
    return provideApiHelper(this.module, this.userV1Provider.get(), this.contactV1Provider.get(), this.contactV2Provider.get(), this.ipAddressServiceProvider.get());
  }
}
