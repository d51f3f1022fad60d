/*
 * Supplies a UserPreferences built from three providers: the context, the preference file name and
 * a Gson instance. Nothing is cached, so each get asks all three providers again and constructs a
 * new object.
 */
package app.caller.core.data.local.prefs;

import android.content.Context;
import app.data.prefs.UserPreferences;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the user preferences from the context, the file name and Gson.
 */
public final class UserPreferencesFactory
  implements Factory<UserPreferences>
{
  public final Provider<Context> contextProvider;
  public final Provider<String> prefFileNameProvider;
  public final Provider<Gson> gsonProvider;
  
  public UserPreferencesFactory(Provider<Context> contextProvider, Provider<String> prefFileNameProvider, Provider<Gson> gsonProvider)
  {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
    this.gsonProvider = gsonProvider;
  }
  
  public static UserPreferencesFactory create(Provider<Context> contextProvider, Provider<String> prefFileNameProvider, Provider<Gson> gsonProvider)
  {
    return new UserPreferencesFactory(contextProvider, prefFileNameProvider, gsonProvider);
  }
  
  /**
   * Lets code that already holds the three values build the same object without going through
   * providers.
   */
  public static UserPreferences newInstance(Context context, String prefFileName, Gson gson)
  {
    return new UserPreferences(context, prefFileName, gson);
  }
  
  @Override
  public UserPreferences get()
  {
    // Providers are asked in argument order. One that throws stops construction before the later
    // ones are asked.
    return newInstance(this.contextProvider.get(), this.prefFileNameProvider.get(), this.gsonProvider.get());
  }
}
