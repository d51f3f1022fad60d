/*
 * Gets a LinearLayoutManager for the context from the search history factory. A null return throws
 * with the message.
 */
package app.inject.searchhistory;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Preconditions;

public final class SearchHistoryLayoutManagerFactory {
	public static LinearLayoutManager provideLayoutManager(SearchHistoryFactory factory, Context context) {
		return Preconditions.checkNotNull(factory.createLayoutManager(context),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
