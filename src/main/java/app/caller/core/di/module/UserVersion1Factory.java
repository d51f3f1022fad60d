/*
 * Supplies UserService.Version1 by calling ServiceProvider.provideUserVersion1 on every get. The
 * factory holds only the module, so whether calls share one service depends on that method.
 */
package app.caller.core.di.module;

import app.di.module.ServiceProvider;
import com.renbero.library.rest.services.UserService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds version 1 of the user service through ServiceProvider.
 */
public final class UserVersion1Factory
  implements Factory<UserService.Version1>
{
  public final ServiceProvider module;
  
  public UserVersion1Factory(ServiceProvider module)
  {
    this.module = module;
  }
  
  public static UserVersion1Factory create(ServiceProvider module)
  {
    return new UserVersion1Factory(module);
  }
  
  public static UserService.Version1 provideUserVersion1(ServiceProvider module)
  {
    // A null from the module fails here with a NullPointerException and this message, so injected
    // callers never get null.
    return Preconditions.checkNotNull(module.provideUserVersion1(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public UserService.Version1 get()
  {
    return provideUserVersion1(this.module);
  }
}
