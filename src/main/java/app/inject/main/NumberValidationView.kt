package app.inject.main

import app.searchresult.presenter.SearchResultView

/**
 * Adds valid and invalid number outcomes to the search result view contract.
 */
interface NumberValidationView : SearchResultView {
    fun showInvalidNumber()
    fun showValidNumber()
}
