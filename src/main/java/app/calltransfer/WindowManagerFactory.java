/*
 * Supplies a WindowManager from PresenterModule.createWindowManager for a Context. get reads the
 * Context from its Provider on every call and passes it, with the module, to the static provide
 * method. Each get therefore uses whatever Context the provider returns at that moment.
 */
package app.calltransfer;

import android.content.Context;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WindowManagerFactory
  implements Factory<WindowManager>
{
  public final Provider<Context> contextProvider;
  public final PresenterModule module;
  
  public WindowManagerFactory(PresenterModule module, Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  public static WindowManagerFactory create(PresenterModule module, Provider<Context> contextProvider)
  {
    return new WindowManagerFactory(module, contextProvider);
  }
  
  public static WindowManager provideWindowManager(PresenterModule module, Context context)
  {
    // checkNotNull throws with this message when the module returns null.
    return Preconditions.checkNotNull(module.createWindowManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public WindowManager get()
  {
    return provideWindowManager(this.module, this.contextProvider.get());
  }
}
