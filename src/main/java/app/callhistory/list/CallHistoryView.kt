/*
 * Declares the call history view as a SearchResultView with no members of its own.
 */
package app.callhistory.list

import app.searchresult.presenter.SearchResultView

interface CallHistoryView: SearchResultView
