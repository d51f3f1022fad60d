/*
 * A static provider calls the factory's createCall on every call and returns the model, so a
 * caller of provideCallModel never receives null.
 */
package app.di.receiver;

import com.renbero.kashif.data.model.db.CallModel;

import dagger.internal.Preconditions;

public final class CallModelProvider
{
  /**
   * Throws NullPointerException with the message below if createCall returns null.
   */
  public static CallModel provideCallModel(CallModelFactory callModelFactory)
  {
    return Preconditions.checkNotNull(callModelFactory.createCall(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
