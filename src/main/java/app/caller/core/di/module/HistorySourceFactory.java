/*
 * Supplies HistorySource by fetching a CallHistoryRepository from its provider on each get and
 * passing it to AppModule.provideDbHelper. Code depending on the HistorySource interface gets
 * whatever that method makes of the repository.
 */
package app.caller.core.di.module;

import app.data.history.CallHistoryRepository;
import app.data.history.HistorySource;
import app.di.module.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Narrows the history repository to HistorySource through AppModule.
 */
public final class HistorySourceFactory
  implements Factory<HistorySource>
{
  public final AppModule module;
  public final Provider<CallHistoryRepository> appDbHelperProvider;
  
  public HistorySourceFactory(AppModule module, Provider<CallHistoryRepository> appDbHelperProvider)
  {
    this.module = module;
    this.appDbHelperProvider = appDbHelperProvider;
  }
  
  public static HistorySourceFactory create(AppModule module, Provider<CallHistoryRepository> appDbHelperProvider)
  {
    return new HistorySourceFactory(module, appDbHelperProvider);
  }
  
  public static HistorySource provideDbHelper(AppModule module, CallHistoryRepository appDbHelper)
  {
    // checkNotNull throws a NullPointerException with this message when provideDbHelper returns
    // null, so a missing history source fails at injection, not at first use.
    return Preconditions.checkNotNull(module.provideDbHelper(appDbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public HistorySource get()
  {
    return provideDbHelper(this.module, this.appDbHelperProvider.get());
  }
}
