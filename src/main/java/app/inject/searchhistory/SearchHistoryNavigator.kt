/*
 * Search-history screen contract; adds nothing to SearchResultView.
 */
package app.inject.searchhistory

import app.searchresult.presenter.SearchResultView

interface SearchHistoryNavigator : SearchResultView
