/*
 * Has no instance and no providers. The caller supplies the module and the AppDataManager, and
 * gets the module's result unchanged.
 */
package app.caller.core.di.module;

import app.data.AppDataManager;
import app.di.module.AppModule;
import com.renbero.kashif.data.model.others.User;
import dagger.internal.Preconditions;
import java.util.Optional;

/**
 * Reads the stored user through AppModule on each call; the component calls it unscoped.
 */
public final class CurrentUserOptionalFactory
{
  public static Optional<User> provideCurrentUserOptional(AppModule module, AppDataManager dataManager)
  {
    // An absent user must come back as an empty Optional, because a null Optional fails
    // checkNotNull.
    return Preconditions.checkNotNull(module.provideCurrentUserOptional(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
