/*
 * Gets a LinearLayoutManager for the context from the search result module. A null return throws
 * with the message.
 */
package app.inject.searchresult;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Preconditions;

public final class SearchResultLayoutManagerFactory {
	public static LinearLayoutManager provideLayoutManager(SearchResultModule module, Context context) {
		return Preconditions.checkNotNull(module.provideLayoutManager(context),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
