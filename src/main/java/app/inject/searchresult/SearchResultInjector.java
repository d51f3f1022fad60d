/*
 * Writes the layout manager, result adapter and presenter straight into the search result
 * activity's fields. Each setter is independent and replaces whatever the field held.
 */
package app.inject.searchresult;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbero.kashif.ui.searchresult.SearchResultActivity;

public final class SearchResultInjector {

	public static void setLayoutManager(SearchResultActivity instance, LinearLayoutManager layoutManager) {
		instance.mLayoutManager = layoutManager;
	}

	public static void setAdapter(SearchResultActivity instance, SearchResultAdapter adapter) {
		instance.mResultAdapter = adapter;
	}

	public static void setPresenter(SearchResultActivity instance, SearchResultPresenter presenter) {
		instance.mSearchResultVM = presenter;
	}

}
