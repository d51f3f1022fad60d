/*
 * Builds an AppDataManager by pulling one value from each of its four providers and passing them
 * straight to the constructor. The static create makes the factory from providers. newInstance
 * performs the same construction for callers that already hold the four values.
 */
package app.caller.core.data;

import android.content.Context;
import app.data.AppDataManager;
import app.data.history.HistorySource;
import app.data.prefs.UserStore;
import app.data.remote.RemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds AppDataManager from the context, history, user store and remote data source.
 */
public final class AppDataManagerFactory
  implements Factory<AppDataManager>
{
  public final Provider<Context> contextProvider;
  public final Provider<HistorySource> dbHelperProvider;
  public final Provider<UserStore> preferencesHelperProvider;
  public final Provider<RemoteDataSource> apiHelperProvider;
  
  public AppDataManagerFactory(Provider<Context> contextProvider, Provider<HistorySource> dbHelperProvider, Provider<UserStore> preferencesHelperProvider, Provider<RemoteDataSource> apiHelperProvider)
  {
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }
  
  public static AppDataManagerFactory create(Provider<Context> contextProvider, Provider<HistorySource> dbHelperProvider, Provider<UserStore> preferencesHelperProvider, Provider<RemoteDataSource> apiHelperProvider)
  {
    return new AppDataManagerFactory(contextProvider, dbHelperProvider, preferencesHelperProvider, apiHelperProvider);
  }
  
  public static AppDataManager newInstance(Context context, HistorySource dbHelper, UserStore preferencesHelper, RemoteDataSource apiHelper)
  {
    return new AppDataManager(context, dbHelper, preferencesHelper, apiHelper);
  }
  
  @Override
  public AppDataManager get()
  {
    // Arguments are evaluated left to right, so the context provider is asked first and the remote
    // data source last. If any provider throws, no manager is built and the later providers are
    // not asked. Each get builds a separate AppDataManager, because this factory keeps no
    // instance.
    return newInstance(this.contextProvider.get(), this.dbHelperProvider.get(), this.preferencesHelperProvider.get(), this.apiHelperProvider.get());
  }
}
