/*
 * Supplies the UserStore interface by fetching a UserPreferences from its provider on each get and
 * passing it to AppModule.providePreferencesHelper. Injected code receives exactly what that
 * method returns, once it has been checked for null.
 */
package app.caller.core.di.module;

import app.data.prefs.UserPreferences;
import app.data.prefs.UserStore;
import app.di.module.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Narrows the user preferences to UserStore through AppModule.
 */
public final class UserStoreFactory
  implements Factory<UserStore>
{
  public final AppModule module;
  public final Provider<UserPreferences> appPreferencesHelperProvider;
  
  public UserStoreFactory(AppModule module, Provider<UserPreferences> appPreferencesHelperProvider)
  {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }
  
  public static UserStoreFactory create(AppModule module, Provider<UserPreferences> appPreferencesHelperProvider)
  {
    return new UserStoreFactory(module, appPreferencesHelperProvider);
  }
  
  public static UserStore providePreferencesHelper(AppModule module, UserPreferences appPreferencesHelper)
  {
    // A null from the module becomes a NullPointerException with this message here, so get never
    // hands out a null store.
    return Preconditions.checkNotNull(module.providePreferencesHelper(appPreferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public UserStore get()
  {
    return providePreferencesHelper(this.module, this.appPreferencesHelperProvider.get());
  }
}
