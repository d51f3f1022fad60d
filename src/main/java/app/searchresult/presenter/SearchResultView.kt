/*
 * Callbacks a search presenter uses to deliver results, errors or failures to its screen.
 */
package app.searchresult.presenter

import com.renbero.kashif.data.model.db.SearchModel

interface SearchResultView {

    fun onFailure(t:Throwable)

    fun showSearchResults(searchList:ArrayList<SearchModel>,pages:Int)

    fun showError(e:Throwable)

}
