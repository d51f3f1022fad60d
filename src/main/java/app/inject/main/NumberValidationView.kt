package app.inject.main

import app.searchresult.presenter.SearchResultView

/**
 * Adds the number search and the country picker to the search result view contract.
 */
interface NumberValidationView : SearchResultView {
    fun searchNumber()
    fun showCountryPicker()
}
