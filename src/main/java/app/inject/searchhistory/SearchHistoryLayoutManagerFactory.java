package app.inject.searchhistory;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.b.c_2;
import b.b.f_2;

/**
 * Builds the search history list's layout manager.
 */
public final class SearchHistoryLayoutManagerFactory implements c_2<LinearLayoutManager> {
	public static LinearLayoutManager provideLayoutManager(SearchHistoryFactory factory, Context context) {
		// The factory must not return null here.
		return f_2.c(factory.createLayoutManager(context),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
