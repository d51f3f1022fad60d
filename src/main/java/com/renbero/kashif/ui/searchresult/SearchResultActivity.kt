/*
 * Shows a list of search results handed over through the launching intent, and asks for further
 * pages on demand. createIntent packs the result list, page count, input number and country code
 * into extras, and onCreate reads them back. setupRecyclerView attaches the injected layout
 * manager and adapter to the list and passes the first results to the presenter. When the adapter
 * calls onLoadMore, the presenter searches again with the stored number and country code, and its
 * showResults callback moves the adapter to the next page and redraws it. onCreate registers this
 * activity as the presenter's navigator before any of these calls.
 */
package com.renbero.kashif.ui.searchresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivitySearchResultBinding
import app.ui.base.BaseActivity
import app.inject.searchresult.SearchResultAdapter
import app.inject.searchresult.SearchResultPresenter
import app.inject.searchresult.SearchResultView
import com.renbero.kashif.KashifApp
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.SearchModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_search_result.*

class SearchResultActivity : BaseActivity<ActivitySearchResultBinding, SearchResultPresenter>(), SearchResultView, View.OnClickListener, SearchResultAdapter.ResultAdapterListener {

    // The same injected instance is returned from createViewModel, so the base class and this
    // activity share one presenter.
    @Inject lateinit var mSearchResultVM: SearchResultPresenter
    @Inject lateinit var mResultAdapter: SearchResultAdapter
    @Inject lateinit var mLayoutManager: LinearLayoutManager

    // onLoadMore dereferences this with !!, so a launch without the INPUT_NUMBER extra fails on
    // the first page request.
    var inputNumber: String? = null
    var countryCode: String = ""
    // Replaced by the PAGES extra and given to the adapter as its total page count, not as the
    // current page.
    var page: Int = 1
    lateinit var mActivityResultBinding: ActivitySearchResultBinding
    lateinit var mSearchResults: ArrayList<SearchModel>
    override fun createViewModel(): SearchResultPresenter
        = mSearchResultVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is read only after super.onCreate, and the !! turns a missing binding into
        // an immediate crash.
        mActivityResultBinding = this.viewDataBinding!!

        mSearchResultVM.setNavigator(this)
        // This is read before the null check below, and the cast is unchecked; a missing ITEMS
        // extra makes the cast to a non-null list throw here.
        mSearchResults = intent.getSerializableExtra(KEY_ITEMS) as ArrayList<SearchModel>
        if (intent != null && intent.extras != null) {
            page = intent.extras!!.getInt(KEY_PAGES, 1)
            inputNumber = intent.extras!!.getString(KEY_INPUT_NUMBER)
            // The !! makes COUNTRY_CODE required whenever the intent carries any extras.
            countryCode = intent.extras!!.getString(KEY_COUNTRY_CODE)!!
        }
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mActivityResultBinding.listSearchResultItems.layoutManager = mLayoutManager
        mActivityResultBinding.listSearchResultItems.itemAnimator = DefaultItemAnimator()
        mActivityResultBinding.listSearchResultItems.adapter = mResultAdapter
        // The first results go through the presenter rather than straight into the adapter.
        mSearchResultVM.updateResults(mSearchResults)
        mResultAdapter.setTotalPages(page)
        // The adapter reaches onLoadMore through this listener.
        mResultAdapter.setListener(this)

        mActivityResultBinding.btnBackSettings.setOnClickListener(this)
    }

    override fun showError(t: Throwable) {
        Toast.makeText(this, R.string.some_error_occurred, Toast.LENGTH_SHORT)
                .show()
    }

    // The page parameter shadows the field. KashifApp.handlePageRequest runs before every
    // follow-up search.
    override fun onLoadMore(page: Int) {
        KashifApp.handlePageRequest(this)
        mSearchResultVM.search(inputNumber!!, page, countryCode)
    }

    override fun showResults() {
        // Advancing the page before notifyDataSetChanged means the redraw sees the new page state.
        mResultAdapter.nextPage()
        mResultAdapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getBindingVariable(): Int = 3

    override fun getLayoutId(): Int = R.layout.activity_search_result

    override fun onClick(view: View?) {
        // This is an identity comparison against the synthetic view reference for the back button.
        if (view === btnBackSettings) {
            close()
        }
    }

    fun close() {
        this.finish()
    }

    companion object {
        private val KEY_ITEMS = "ITEMS"
        private val KEY_PAGES = "PAGES"
        private val KEY_INPUT_NUMBER = "INPUT_NUMBER"
        private val KEY_COUNTRY_CODE = "COUNTRY_CODE"

        /**
         * The keys are private, so only this factory writes extras that onCreate can read. For
         * example, page 3 is stored under PAGES and becomes the adapter's total page count.
         */
        fun createIntent(context: Context, searchList: ArrayList<SearchModel>, inputNumber: String, countryCode: String, page: Int): Intent {
            val intent = Intent(context, SearchResultActivity::class.java)
            intent.putExtra(KEY_ITEMS, searchList)
            intent.putExtra(KEY_PAGES, page)
            intent.putExtra(KEY_INPUT_NUMBER, inputNumber)
            intent.putExtra(KEY_COUNTRY_CODE, countryCode)
            return intent
        }
    }
}
