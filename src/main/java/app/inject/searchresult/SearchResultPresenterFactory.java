package app.inject.searchresult;

import app.data.DataManager;

import b.b.c_2;
import b.b.f_2;

/**
 * Builds the search result presenter from the module, using only the data manager.
 */
public final class SearchResultPresenterFactory implements c_2<SearchResultPresenter> {
	public static SearchResultPresenter providePresenter(SearchResultModule module,
	                                                     DataManager dataManager) {
		return f_2.c(module.provideViewModel(dataManager),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
