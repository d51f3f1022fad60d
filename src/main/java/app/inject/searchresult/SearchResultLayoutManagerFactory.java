package app.inject.searchresult;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.b.c_2;
import b.b.f_2;

/**
 * Builds the search result list's layout manager.
 */
public final class SearchResultLayoutManagerFactory implements c_2<LinearLayoutManager> {
	public static LinearLayoutManager provideLayoutManager(SearchResultModule module, Context context) {
		// The module must not return null here.
		return f_2.c(module.provideLayoutManager(context),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
