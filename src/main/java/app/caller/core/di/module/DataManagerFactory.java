/*
 * Binds DataManager by handing an AppDataManager, taken from its provider on each get, to
 * AppModule.provideDataManager. Code asking for the DataManager interface gets whatever that
 * method returns for the concrete manager.
 */
package app.caller.core.di.module;

import app.data.AppDataManager;
import app.data.DataManager;
import app.di.module.AppModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Narrows AppDataManager to DataManager through AppModule.
 */
public final class DataManagerFactory
  implements Factory<DataManager>
{
  public final AppModule module;
  public final Provider<AppDataManager> dataManagerProvider;
  
  public DataManagerFactory(AppModule module, Provider<AppDataManager> dataManagerProvider)
  {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }
  
  public static DataManagerFactory create(AppModule module, Provider<AppDataManager> dataManagerProvider)
  {
    return new DataManagerFactory(module, dataManagerProvider);
  }
  
  public static DataManager provideDataManager(AppModule module, AppDataManager dataManager)
  {
    // checkNotNull converts a null from the module into a NullPointerException with this message,
    // so get never returns null.
    return Preconditions.checkNotNull(module.provideDataManager(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public DataManager get()
  {
    return provideDataManager(this.module, this.dataManagerProvider.get());
  }
}
