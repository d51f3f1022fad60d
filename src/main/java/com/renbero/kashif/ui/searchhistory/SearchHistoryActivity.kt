/*
 * Shows the stored search history. The injected view model loads it and publishes it as LiveData.
 * This activity watches that data, gives each list to the view model, and hides the subtitle once
 * rows exist. The adapter is bound to the same view model, and the base class takes the view model
 * from createViewModel and the layout from getLayoutId.
 */
package com.renbero.kashif.ui.searchhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.inject.searchhistory.SearchHistoryAdapter
import app.inject.searchhistory.SearchHistoryNavigator
import app.inject.searchhistory.SearchHistoryViewModel
import app.searchresult.presenter.SearchResultBaseActivity
import app.ui.binding.ActivitySearchHistoryBindingImpl
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.SearchModel
import javax.inject.Inject

/**
 * Lists the stored searches; a tapped row is searched again through the presenter, and
 * SearchResultBaseActivity opens the results.
 */
class SearchHistoryActivity : SearchResultBaseActivity<ActivitySearchHistoryBindingImpl, SearchHistoryViewModel>(),
    SearchHistoryNavigator {

    @Inject lateinit var searchHistoryViewModel: SearchHistoryViewModel
    @Inject lateinit var searchHistoryAdapter: SearchHistoryAdapter
    @Inject lateinit var layoutManager: LinearLayoutManager

    override fun createViewModel(): SearchHistoryViewModel
        = searchHistoryViewModel

    override fun getBindingVariable(): Int = 3

    override fun getLayoutId(): Int = R.layout.activity_search_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base must have built the binding in super.onCreate; otherwise the !! throws here.
        val binding = viewDataBinding!!
        // The navigator is set before loadSearchHistory runs at the end of onCreate.
        searchHistoryViewModel.setNavigator(this)

        binding.recycler.layoutManager = layoutManager
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.adapter = searchHistoryAdapter
        // The adapter and this screen share one view model instance, so taps and list updates go
        // through the same state.
        searchHistoryAdapter.setViewModel(searchHistoryViewModel)
        // The menu button only closes the screen; it opens no menu.
        binding.menuButton.setOnClickListener { finish() }

        // The empty-state text shows until a non-empty history arrives (an empty one is not
        // published).
        binding.subtitleText.visibility = View.VISIBLE
        // The observer follows this activity's lifecycle. An empty history, if it ever arrives,
        // shows the subtitle again rather than an empty list.
        searchHistoryViewModel.searchResultsLiveData.observe(this, Observer<List<SearchModel>> {
            searchHistoryViewModel.setSearchResults(it)
            binding.subtitleText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })
        // This runs after observe, so the first result cannot be missed, because LiveData replays
        // its latest value to a new observer.
        searchHistoryViewModel.loadSearchHistory()
    }

    companion object {
        /**
         * No extras are added; the screen loads everything itself.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SearchHistoryActivity::class.java)
        }
    }
}
