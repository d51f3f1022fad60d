/*
 * Gets the search result adapter from the module's provideAdapter for the activity. A null result
 * makes checkNotNull throw with the message.
 */
package app.inject.searchresult;

import dagger.internal.Preconditions;

import com.renbero.kashif.ui.searchresult.SearchResultActivity;

public final class SearchResultAdapterFactory {
	public static SearchResultAdapter provideAdapter(SearchResultModule module,
	                                                 SearchResultActivity activity) {
		return Preconditions.checkNotNull(module.provideAdapter(activity),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
