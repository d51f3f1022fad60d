/*
 * Supplies a CallerIdPopup built by PresenterModule.createCallerIdPopup from a Context. get pulls
 * the Context from its Provider at call time and forwards it, with the module, to the static
 * provide method. That method can also be called directly with both values.
 */
package app.calltransfer;

import android.content.Context;

import com.renbero.kashif.ui.caller_id.CallerIdPopup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallerIdPopupFactory
  implements Factory<CallerIdPopup>
{
  public final Provider<Context> contextProvider;
  public final PresenterModule module;
  
  public CallerIdPopupFactory(PresenterModule module, Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  public static CallerIdPopupFactory create(PresenterModule module, Provider<Context> contextProvider)
  {
    return new CallerIdPopupFactory(module, contextProvider);
  }
  
  public static CallerIdPopup provideCallerIdPopup(PresenterModule module, Context context)
  {
    // If the module returns a null popup, checkNotNull throws with this message.
    return Preconditions.checkNotNull(module.createCallerIdPopup(context), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public CallerIdPopup get()
  {
    return provideCallerIdPopup(this.module, this.contextProvider.get());
  }
}
