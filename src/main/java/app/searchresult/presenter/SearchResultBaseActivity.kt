/*
 * Base activity that implements the SearchResultView callbacks shared by screens that run a
 * search. On results it logs an analytics event, hides progress and opens SearchResultActivity
 * with the list, the first entry's number and country code, and the page count. On error it hides
 * progress and shows a short toast.
 */
package app.searchresult.presenter

import androidx.databinding.ViewDataBinding
import app.binding.AnalyticsLogger
import app.binding.ContentType
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.SearchModel
import com.renbero.kashif.exception.InvalidInputException
import com.renbero.kashif.ui.searchresult.SearchResultActivity
import android.widget.Toast

abstract class SearchResultBaseActivity<T : ViewDataBinding, V : BaseViewModel<*>> :
    BaseActivity<T, V>(), SearchResultView {

    override fun showSearchResults(searchList: ArrayList<SearchModel>, pages: Int) {
        AnalyticsLogger.logSelectContent(ContentType.EVENT,"SEARCH_RESULT")
        dismissProgress()
        // Only the first entry is read. SearchResultPresenter always puts at least one entry in
        // the list, and a null country_code throws at countryISO!!.
        val number = searchList[0].formattedPhone
        val countryISO = searchList[0].country_code
        startActivity(
            SearchResultActivity.createIntent(
                this@SearchResultBaseActivity,
                searchList,
                number,
                countryISO!!,
                pages
            )
        )
    }

    override fun showError(e: Throwable) {
        dismissProgress()
        var errMsg = getString(R.string.some_error_occurred)
        // Only InvalidInputException shows its own message, falling back to invalid_input when
        // that message is empty; every other error gets some_error_occurred.
        if (e is InvalidInputException) {
            errMsg = if (e.message.isNullOrEmpty()) {
                getString(R.string.invalid_input)
            } else {
                e.message!!
            }
        }
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(t: Throwable) {
    }
}
