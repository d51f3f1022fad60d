package app.inject;

import com.renbero.kashif.ui.searchhistory.SearchHistoryActivity;

/**
 * Typed on SearchHistoryActivity, like its nested builder class.
 */
public interface SearchHistorySubcomponent extends b.a.b_2<SearchHistoryActivity> {
  abstract class SearchHistorySubcomponentBuilder extends b.a.b_2.a_2<SearchHistoryActivity> {}
}
