/*
 * Dagger Android injector for SearchResultActivity, with an abstract builder that
 * AndroidInjector.Builder seeds with the activity instance.
 */
package app.inject;

import com.renbero.kashif.ui.searchresult.SearchResultActivity;

public interface SearchResultSubcomponent extends dagger.android.AndroidInjector<SearchResultActivity> {
    abstract class SearchResultSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<SearchResultActivity> {
    }
}
