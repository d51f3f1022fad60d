/*
 * Shows the call-history screen. The injected view model loads the records and publishes them as
 * LiveData. This activity observes that data, passes each list back to the view model, and toggles
 * the empty-state text. The adapter shares the same view model. SearchResultBaseActivity gets the
 * view model from createViewModel and the layout from getLayoutId.
 */
package com.renbero.kashif.ui.callhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.callhistory.list.CallHistoryAdapter
import app.callhistory.list.CallHistoryView
import app.callhistory.list.CallHistoryViewModel
import app.searchresult.presenter.SearchResultBaseActivity
import app.ui.binding.ActivityCallHistoryBindingImpl
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.CallModel
import javax.inject.Inject

/**
 * Lists the call records the receiver stored; a tapped row searches its number through the
 * presenter, and SearchResultBaseActivity opens the results. Started only by an intent.
 */
class CallHistoryActivity : SearchResultBaseActivity<ActivityCallHistoryBindingImpl, CallHistoryViewModel>(), CallHistoryView {

    @Inject lateinit var callHistoryViewModel: CallHistoryViewModel
    @Inject lateinit var callHistoryAdapter: CallHistoryAdapter
    @Inject lateinit var layoutManager: LinearLayoutManager

    override fun createViewModel(): CallHistoryViewModel
        = callHistoryViewModel

    override fun getBindingVariable(): Int = 3

    override fun getLayoutId(): Int = R.layout.activity_call_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate runs first; if the base has not set viewDataBinding by then, the !!
        // throws.
        val binding = viewDataBinding!!
        // The view is attached before the load at the end of onCreate starts.
        callHistoryViewModel.attachView(this)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = callHistoryAdapter
        // The adapter gets the same instance the activity observes, so rows and screen share one
        // state.
        callHistoryAdapter.setCallHistoryViewModel(callHistoryViewModel)
        binding.btnBackSettings.setOnClickListener { finish() }

        // The empty-state text shows until a non-empty list arrives (an empty one is not
        // published).
        binding.txtNoRecordInfo.visibility = View.VISIBLE
        // The observer is tied to this activity's lifecycle and stops receiving once it is
        // destroyed; every published list is handed whole to replaceCallModels.
        callHistoryViewModel.callLogs.observe(this, Observer<List<CallModel>> {
            callHistoryViewModel.replaceCallModels(it)
            binding.txtNoRecordInfo.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })
        // Loading starts only after the observer is registered. A value published before that
        // would still arrive, since LiveData delivers its latest value when observation begins.
        callHistoryViewModel.loadCallLogs()
    }

    companion object {
        /**
         * An explicit intent with no extras; the screen takes no arguments.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CallHistoryActivity::class.java)
        }
    }
}
