/*
 * Builds the search history view model from the data manager, string provider and connection event
 * listener through the factory's createViewModel. If that returns null, checkNotNull throws a
 * NullPointerException with the message.
 */
package app.inject.searchhistory;

import app.data.DataManager;
import app.data.resources.StringProvider;
import app.analytics.connection.ConnectionEventListener;

import dagger.internal.Preconditions;

public final class SearchHistoryPresenterFactory {
	public static SearchHistoryViewModel providePresenter(SearchHistoryFactory factory,
	                                                      DataManager dataManager,
	                                                      StringProvider stringProvider,
	                                                      ConnectionEventListener eventListener) {
		return Preconditions.checkNotNull(factory.createViewModel(dataManager, stringProvider, eventListener),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
