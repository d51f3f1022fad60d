package app.inject.searchhistory;

import app.data.DataManager;
import app.data.resources.StringProvider;
import app.analytics.connection.ConnectionEventListener;

import b.b.c_2;
import b.b.f_2;

/**
 * Builds the search history view model from the factory with data, strings and connection events.
 */
public final class SearchHistoryPresenterFactory implements c_2<SearchHistoryViewModel> {
	public static SearchHistoryViewModel providePresenter(SearchHistoryFactory factory,
	                                                      DataManager dataManager,
	                                                      StringProvider stringProvider,
	                                                      ConnectionEventListener eventListener) {
		// The factory must not return null; the message states this.
		return f_2.c(factory.createViewModel(dataManager, stringProvider, eventListener),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
