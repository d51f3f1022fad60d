/*
 * Gets the search history adapter from the factory's createAdapter for the activity. A null result
 * throws through checkNotNull with the message.
 */
package app.inject.searchhistory;

import dagger.internal.Preconditions;

import com.renbero.kashif.ui.searchhistory.SearchHistoryActivity;

public final class SearchHistoryAdapterFactory {
	public static SearchHistoryAdapter provideAdapter(SearchHistoryFactory factory,
	                                                  SearchHistoryActivity activity) {
		return Preconditions.checkNotNull(factory.createAdapter(activity),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
