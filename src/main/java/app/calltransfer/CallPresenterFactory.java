/*
 * Supplies a CallTransferViewModel by passing a DataManager to
 * PresenterModule.createCallPresenter. get reads the DataManager from its Provider on each call,
 * so the manager is resolved when the view model is requested, not when the factory is built.
 */
package app.calltransfer;

import app.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallPresenterFactory
  implements Factory<CallTransferViewModel>
{
  public final Provider<DataManager> dataManagerProvider;
  public final PresenterModule module;
  
  public CallPresenterFactory(PresenterModule module, Provider<DataManager> dataManagerProvider)
  {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }
  
  public static CallPresenterFactory create(PresenterModule module, Provider<DataManager> dataManagerProvider)
  {
    return new CallPresenterFactory(module, dataManagerProvider);
  }
  
  public static CallTransferViewModel provideCallPresenter(PresenterModule module, DataManager dataManager)
  {
    // checkNotNull throws with this message if the module returns null.
    return Preconditions.checkNotNull(module.createCallPresenter(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public CallTransferViewModel get()
  {
    return provideCallPresenter(this.module, this.dataManagerProvider.get());
  }
}
