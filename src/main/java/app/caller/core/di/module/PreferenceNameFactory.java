/*
 * Each get calls AppModule.providePreferenceName again and caches nothing. The bound value is a
 * plain String, the preference file name.
 */
package app.caller.core.di.module;

import app.di.module.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the preference file name through AppModule.
 */
public final class PreferenceNameFactory
  implements Factory<String>
{
  public final AppModule module;
  
  public PreferenceNameFactory(AppModule module)
  {
    this.module = module;
  }
  
  public static PreferenceNameFactory create(AppModule module)
  {
    return new PreferenceNameFactory(module);
  }
  
  public static String providePreferenceName(AppModule module)
  {
    // A null name fails here with a NullPointerException and this message, before it can reach any
    // consumer.
    return Preconditions.checkNotNull(module.providePreferenceName(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public String get()
  {
    return providePreferenceName(this.module);
  }
}
