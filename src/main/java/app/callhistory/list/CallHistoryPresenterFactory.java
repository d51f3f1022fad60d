/*
 * Builds the call history view model through the module's createViewModel, from the data manager,
 * string provider and connection event listener. A null result throws instead of being returned.
 */
package app.callhistory.list;

import app.data.DataManager;
import app.data.resources.StringProvider;
import app.analytics.connection.ConnectionEventListener;

import dagger.internal.Preconditions;

public final class CallHistoryPresenterFactory {

	public static CallHistoryViewModel providePresenter(CallHistoryProvider module, DataManager dataManager,
	                                                    StringProvider stringProvider,
	                                                    ConnectionEventListener eventListener) {
		return Preconditions.checkNotNull(module.createViewModel(dataManager, stringProvider, eventListener),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
