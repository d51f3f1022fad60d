/*
 * Callbacks the search presenter uses to report either loaded results or a failure to the screen.
 */
package app.inject.searchresult

abstract interface SearchResultView {

    fun showError(throwable: Throwable)

    fun showResults()
}
