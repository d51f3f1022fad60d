/*
 * Supplies ContactService.Version2 from ServiceProvider.provideContactVersion2, calling it again
 * on each get and storing only the module. Any reuse of one service object is therefore decided by
 * that method.
 */
package app.caller.core.di.module;

import app.di.module.ServiceProvider;
import com.renbero.library.rest.services.ContactService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds version 2 of the contact service through ServiceProvider.
 */
public final class ContactVersion2Factory
  implements Factory<ContactService.Version2>
{
  public final ServiceProvider module;
  
  public ContactVersion2Factory(ServiceProvider module)
  {
    this.module = module;
  }
  
  public static ContactVersion2Factory create(ServiceProvider module)
  {
    return new ContactVersion2Factory(module);
  }
  
  public static ContactService.Version2 provideContactVersion2(ServiceProvider module)
  {
    // A null service is rejected at once with a NullPointerException and this message, instead of
    // reaching the code that uses version 2.
    return Preconditions.checkNotNull(module.provideContactVersion2(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ContactService.Version2 get()
  {
    return provideContactVersion2(this.module);
  }
}
