/*
 * Sets the search history activity's layout manager, adapter and view model fields directly from
 * the given instances. Each setter overwrites one field, and the setters need no particular call
 * order.
 */
package app.inject.searchhistory;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbero.kashif.ui.searchhistory.SearchHistoryActivity;

public final class SearchHistoryInjector {
	public static void setLayoutManager(SearchHistoryActivity instance, LinearLayoutManager layoutManager) {
		instance.layoutManager = layoutManager;
	}

	public static void setAdapter(SearchHistoryActivity instance, SearchHistoryAdapter adapter) {
		instance.searchHistoryAdapter = adapter;
	}

	public static void setPresenter(SearchHistoryActivity instance, SearchHistoryViewModel searchHistoryViewModel) {
		instance.searchHistoryViewModel = searchHistoryViewModel;
	}
}
