/*
 * Hosts the call log list and swaps in filtered views of it from the toolbar menu. onCreate
 * attaches the activity to its injected view model and installs the toolbar as the action bar. It
 * then adds the log list fragment to layoutLogs, passing the activity's own extras as its
 * arguments, and starts observing the view model's selected positions. Choosing missed, outgoing
 * or incoming in the menu replaces the container's fragment with a filter fragment and pushes that
 * change onto the back stack. Fragments hosted here get their dependencies through the Dagger
 * dispatching injector that the activity exposes.
 */
package com.renbero.kashif.ui.call_logs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.binding.ActivityCallLogsBinding
import app.calls.main.CallLogViewModel
import app.calllog.filter.CallLogFilter
import app.calllog.filter.CallLogsFragment
import app.calllog.ui.CallFilterFragment
import app.searchresult.presenter.SearchResultBaseActivity
import app.searchresult.presenter.SearchResultView
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.CallLogTransferModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class CallLogsActivity : SearchResultBaseActivity<ActivityCallLogsBinding, CallLogViewModel>(),
        SearchResultView, HasSupportFragmentInjector {

    @Inject
    lateinit var mViewModel: CallLogViewModel

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Dagger asks the host activity for this injector whenever a support fragment inside it
     * requests injection.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector


    private val REQUEST_CODE = 101

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CallLogsActivity::class.java)
        }
    }

    private fun addLogsFragment() {
        val fragment = CallLogsFragment.newInstance()
        // Any extras this activity was started with are passed through unchanged to the list
        // fragment.
        fragment.arguments = intent.extras

        supportFragmentManager.beginTransaction().add(R.id.layoutLogs, fragment).commit()

    }


    private fun openCallLog(position: Int) {
        val model = mViewModel.getCallLog(position)
        val callLogModel = CallLogTransferModel(
            model.number,
            model.name,
            model.image,
            model.isFromServer,
            model.phoneNumberModel,
            model.recents
        )

    }

    override fun createViewModel(): CallLogViewModel {
        return mViewModel
    }

    // data binding variable id of the view model
    override fun getBindingVariable(): Int
        = 3

    override fun getLayoutId(): Int
        = R.layout.activity_call_logs

    private fun observeSelection() {
        // The observation is tied to this activity's lifecycle, so each posted position is
        // delivered only while the activity is at least started; null positions are ignored.
        mViewModel.positionEvent.observe(this, object : Observer<Int> {
            override fun onChanged(position: Int?) {
                if (position != null) {
                    openCallLog(position)
                }
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCallLogsBinding = viewDataBinding!!
        mViewModel.attachView(this)

        // The toolbar becomes the action bar here, before onCreateOptionsMenu inflates the menu
        // into it.
        setSupportActionBar(findViewById(R.id.toolbar))

        addLogsFragment()
        observeSelection()

    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.call_logs_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Each filter item is consumed by returning true, while any other id, such as the home
        // button, falls through to the default handling.
        return when (item.itemId) {
            R.id.action_missed -> {
                filterLogs(CallLogFilter.ONLY_MISSED)
                true
            }
            R.id.action_outgoing -> {
                filterLogs(CallLogFilter.ONLY_OUTGOING)
                true
            }
            R.id.action_incoming -> {
                filterLogs(CallLogFilter.ONLY_INCOMING)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun filterLogs(filter: CallLogFilter?) {
        val fragment = CallFilterFragment()
        // Only the filter's integer value is passed to the fragment, and filter must be non-null,
        // which every menu branch above ensures by passing a constant.
        fragment.arguments = Bundle().apply { putInt(CallFilterFragment.ARG_FILTER, filter!!.value) }
        // Because the transaction uses replace with addToBackStack, Back pops the filter fragment
        // and restores the previous contents of layoutLogs.
        supportFragmentManager.beginTransaction().replace(R.id.layoutLogs, fragment).addToBackStack(null).commit()
    }
}
