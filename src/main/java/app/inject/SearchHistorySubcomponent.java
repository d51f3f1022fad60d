/*
 * Dagger Android injector for SearchHistoryActivity, with an abstract builder that
 * AndroidInjector.Builder seeds with the activity instance.
 */
package app.inject;

import com.renbero.kashif.ui.searchhistory.SearchHistoryActivity;

public interface SearchHistorySubcomponent extends dagger.android.AndroidInjector<SearchHistoryActivity> {
  abstract class SearchHistorySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<SearchHistoryActivity> {}
}
