/*
 * Builds the after-call dialog's CallInfoPresenter by passing the data manager and string provider
 * to CallInfoPresenterFactory.create.
 */
package app.callinfo.presenter;

import app.data.DataManager;
import app.data.resources.ResourceStringProvider;

import dagger.internal.Preconditions;

public final class AfterCallDialogFactory
{
  public static CallInfoPresenter provideDialogPresenter(CallInfoPresenterFactory callInfoPresenterFactory, DataManager dataManager, ResourceStringProvider resourceStringProvider)
  {
    // If create returns null, checkNotNull throws with this message instead of returning null.
    return Preconditions.checkNotNull(callInfoPresenterFactory.create(dataManager, resourceStringProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
