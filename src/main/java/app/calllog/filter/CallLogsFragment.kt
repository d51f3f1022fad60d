/*
 * Shows the call logs in a vertical RecyclerView whose CallLogAdapter applies no filter.
 * onViewCreated takes the binding from BaseFragment and builds the list. onActivityCreated runs
 * after it, builds the list again and hands the new adapter the view model, so the adapter left in
 * use is the second one. mBinding must be set before setupRecyclerView runs, because that method
 * writes into the binding's list view.
 */
package app.calllog.filter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.calllog.adapter.CallLogAdapter
import app.calls.main.CallLogViewModel
import app.ui.base.BaseFragment
import app.ui.binding.FragmentCallLogsBinding
import com.renbero.kashif.R

/**
 * Fragment that displays the call logs without a filter.
 */
class CallLogsFragment : BaseFragment<FragmentCallLogsBinding, CallLogViewModel>() {

    lateinit var mViewModel : CallLogViewModel
    lateinit var mCallLogsAdapter : CallLogAdapter
    lateinit var mBinding: FragmentCallLogsBinding

    // ===============================================================
    // Constructors
    // ===============================================================

    companion object {
        /**
         * Gives the fragment an empty arguments Bundle, so arguments is not null even though no
         * values are passed.
         */
        fun newInstance(): CallLogsFragment = CallLogsFragment().apply {
            arguments = Bundle()
        }
    }

    // ===============================================================
    // Fragment Lifecycle
    // ===============================================================

    override fun createViewModel(): CallLogViewModel {
        return  mViewModel
    }

    override fun getBindingVariable(): Int = 3

    override fun getLayoutId(): Int = R.layout.fragment_call_logs

    fun setupRecyclerView(){
        // context!! throws if the fragment is not attached. The adapter starts from an empty
        // mutable list with the NONE filter.
        mCallLogsAdapter = CallLogAdapter(context!!, mutableListOf(), CallLogFilter.NONE)
        mBinding.listCallLogs.layoutManager = LinearLayoutManager(context)
        mBinding.listCallLogs.itemAnimator = DefaultItemAnimator()
        mBinding.listCallLogs.adapter = mCallLogsAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupRecyclerView()
        // Only the adapter built by the second setupRecyclerView call receives the view model.
        mCallLogsAdapter.setCallLogViewModel(mViewModel)
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if BaseFragment has produced no binding. It must run before setupRecyclerView,
        // which reads mBinding.
        mBinding = viewDataBinding!!

        setupRecyclerView()
    }

    fun setupListeners(){

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
