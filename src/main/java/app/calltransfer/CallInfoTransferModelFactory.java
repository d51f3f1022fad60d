/*
 * Supplies a CallInfoTransferModel from PresenterModule.createCallInfoTransferModel. get passes
 * the stored module to the static provide method, so every get call goes back to the module. The
 * static form makes the same module call without a factory instance.
 */
package app.calltransfer;

import com.renbero.kashif.data.model.others.CallInfoTransferModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallInfoTransferModelFactory
  implements Factory<CallInfoTransferModel>
{
  public final PresenterModule module;
  
  public CallInfoTransferModelFactory(PresenterModule module)
  {
    this.module = module;
  }
  
  public static CallInfoTransferModelFactory create(PresenterModule module)
  {
    return new CallInfoTransferModelFactory(module);
  }
  
  public static CallInfoTransferModel provideCallInfoTransferModel(PresenterModule module)
  {
    // A null result makes checkNotNull throw with this message rather than being returned.
    return Preconditions.checkNotNull(module.createCallInfoTransferModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public CallInfoTransferModel get()
  {
    return provideCallInfoTransferModel(this.module);
  }
}
