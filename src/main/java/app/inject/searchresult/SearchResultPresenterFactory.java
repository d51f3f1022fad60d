/*
 * Builds the search result presenter from the data manager through the module's provideViewModel.
 * A null result throws instead of being returned.
 */
package app.inject.searchresult;

import app.data.DataManager;

import dagger.internal.Preconditions;

public final class SearchResultPresenterFactory {
	public static SearchResultPresenter providePresenter(SearchResultModule module,
	                                                     DataManager dataManager) {
		return Preconditions.checkNotNull(module.provideViewModel(dataManager),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
