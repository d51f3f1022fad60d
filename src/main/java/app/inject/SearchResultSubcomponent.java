package app.inject;

import com.renbero.kashif.ui.searchresult.SearchResultActivity;

/**
 * Typed on SearchResultActivity, like its nested builder class.
 */
public interface SearchResultSubcomponent extends b.a.b_2<SearchResultActivity> {
    abstract class SearchResultSubcomponentBuilder extends b.a.b_2.a_2<SearchResultActivity> {
    }
}
