package app.inject.searchresult;

import b.b.c_2;
import b.b.f_2;

import com.renbero.kashif.ui.searchresult.SearchResultActivity;

/**
 * Builds the search result adapter for the given activity.
 */
public final class SearchResultAdapterFactory implements c_2<SearchResultAdapter> {
	public static SearchResultAdapter provideAdapter(SearchResultModule module,
	                                                 SearchResultActivity activity) {
		// The module must not return null; the message states this.
		return f_2.c(module.provideAdapter(activity),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
