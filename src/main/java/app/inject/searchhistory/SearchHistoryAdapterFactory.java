package app.inject.searchhistory;

import b.b.c_2;
import b.b.f_2;

import com.renbero.kashif.ui.searchhistory.SearchHistoryActivity;

/**
 * Builds the search history adapter for the given activity.
 */
public final class SearchHistoryAdapterFactory implements c_2<SearchHistoryAdapter> {
	public static SearchHistoryAdapter provideAdapter(SearchHistoryFactory factory,
	                                                  SearchHistoryActivity activity) {
		// The factory must not return null; the message states this.
		return f_2.c(factory.createAdapter(activity),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
