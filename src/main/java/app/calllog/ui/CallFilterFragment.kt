/*
 * Shows call logs limited to one CallLogFilter, chosen by a number stored under ARG_FILTER in the
 * fragment's arguments. onViewCreated stores the binding. onActivityCreated then reads the filter,
 * builds the list adapter with it, titles the toolbar and asks the view model to apply it. The
 * filter and mBinding fields are lateinit, so setupRecyclerView and setupToolbar can only run
 * after both steps have set them. Here the list is built once, unlike in CallLogsFragment.
 */
package app.calllog.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.calllog.adapter.CallLogAdapter
import app.calllog.filter.CallLogFilter
import app.calls.main.CallLogViewModel
import app.ui.base.BaseFragment
import app.ui.binding.FragmentCallFiltersBinding
import com.renbero.kashif.R

class CallFilterFragment : BaseFragment<FragmentCallFiltersBinding, CallLogViewModel>() {

    lateinit var mViewModel : CallLogViewModel
    lateinit var mCallLogsAdapter : CallLogAdapter
    lateinit var mBinding: FragmentCallFiltersBinding
    lateinit var filter: CallLogFilter

    companion object {
        /**
         * onActivityCreated reads this key with getInt and maps the number through
         * CallLogFilter.fromValue.
         */
        const val ARG_FILTER = "DATA_FILTER"
    }

    // ===============================================================
    // Fragment Lifecycle
    // ===============================================================

    override fun createViewModel(): CallLogViewModel {
        return  mViewModel
    }

    override fun getBindingVariable(): Int = 3

    override fun getLayoutId(): Int = R.layout.fragment_call_filters

    fun setupRecyclerView(){
        mCallLogsAdapter = CallLogAdapter(context!!, mutableListOf(), filter)
        mBinding.listCallFilters.layoutManager = LinearLayoutManager(context)
        mBinding.listCallFilters.itemAnimator = DefaultItemAnimator()
        mBinding.listCallFilters.adapter = mCallLogsAdapter
    }

    fun setupToolbar(){
        // Looked up in the fragment's own view. If the view is gone or has no filteredToolbar, the
        // toolbar is left unchanged.
        val tb : Toolbar? = view?.findViewById(R.id.filteredToolbar)

        if(tb != null){
            // NONE, the only filter not listed, falls to the app name. For example, value 4 gives
            // ONLY_MISSED and the missed string.
            val name = when (filter) {
                CallLogFilter.ONLY_INCOMING -> getString(R.string.incoming)
                CallLogFilter.ONLY_OUTGOING -> getString(R.string.outgoing)
                CallLogFilter.ONLY_MISSED -> getString(R.string.missed)
                else -> getString(R.string.app_name)
            }

            tb.title = name
            tb.setNavigationIcon(R.drawable.ic_close_x)
            tb.setNavigationOnClickListener {
                // Does nothing when the fragment is detached and fragmentManager is null.
                fragmentManager?.popBackStack()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must come first, because setupRecyclerView and setupToolbar read the lateinit filter.
        // arguments!! throws without a Bundle, and a missing key reads as 0, which fromValue turns
        // into NONE.
        filter = CallLogFilter.fromValue(arguments!!.getInt(ARG_FILTER))
        setupRecyclerView()
        setupToolbar()
        mCallLogsAdapter.setCallLogViewModel(mViewModel)
        setupListeners()

        // Runs last, after the adapter already holds the view model.
        mViewModel.applyFilter(filter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = viewDataBinding!!
    }

    fun setupListeners(){

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
