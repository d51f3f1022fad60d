/*
 * Supplies ContactService.Version1 by calling ServiceProvider.provideContactVersion1 on every get.
 * The factory keeps only the module, so instance sharing depends on that method.
 */
package app.caller.core.di.module;

import app.di.module.ServiceProvider;
import com.renbero.library.rest.services.ContactService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds version 1 of the contact service through ServiceProvider.
 */
public final class ContactVersion1Factory
  implements Factory<ContactService.Version1>
{
  public final ServiceProvider module;
  
  public ContactVersion1Factory(ServiceProvider module)
  {
    this.module = module;
  }
  
  public static ContactVersion1Factory create(ServiceProvider module)
  {
    return new ContactVersion1Factory(module);
  }
  
  public static ContactService.Version1 provideContactVersion1(ServiceProvider module)
  {
    // checkNotNull makes a null from the module fail here with a NullPointerException, so injected
    // callers never see null.
    return Preconditions.checkNotNull(module.provideContactVersion1(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ContactService.Version1 get()
  {
    return provideContactVersion1(this.module);
  }
}
