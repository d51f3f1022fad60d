/*
 * Produces the CallLogViewModel by handing the data manager, string provider and connection event
 * listener to CallLogViewModelFactory.create.
 */
package app.calls.main;

import app.data.DataManager;
import app.data.resources.ResourceStringProvider;
import app.analytics.connection.ConnectionEventListener;

import dagger.internal.Preconditions;

public final class CallLogsFactory
{
  public static CallLogViewModel provideCallLogsPresenter(CallLogViewModelFactory callLogViewModelFactory, DataManager dataManager, ResourceStringProvider resourceStringProvider, ConnectionEventListener connectionEventListener)
  {
    // Throws with this message if create returns null, so callers never receive a null view model.
    return Preconditions.checkNotNull(callLogViewModelFactory.create(dataManager, resourceStringProvider, connectionEventListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
