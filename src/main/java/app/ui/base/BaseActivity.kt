package app.ui.base

import android.app.ProgressDialog
import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.permissions.manager.PermissionManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.renbero.kashif.KashifApp
import com.renbero.kashif.R

import dagger.android.AndroidInjection

import app.binding.DeviceUtils

/**
 * Base for activities: injects dependencies, binds the view model to the layout, and sets up ads
 * when the layout has an ad view.
 */
abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel<*>> : AppCompatActivity()  {

    private var progressDialog: ProgressDialog? = null

    /**
     * This is used when data binding is used to bind/unbind viewModel to view.
     */
    var binding: T? = null
        private set
    val viewDataBinding get() = binding

    /**
     * View model bound to the layout in 'setupBinding()'.
     */
    var viewModel: V? = null
        private set

    var adView: AdView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()  // Must be placed before 'super.onCreate(savedInstanceState)'.
        super.onCreate(savedInstanceState)
        setupBinding()  // Must be placed after 'injectDependencies()'.
        PermissionManager.getInstance().register(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.getInstance().handleResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        val helper = KashifApp.helper
        // analytics must be set up before any activity resumes, or the !! throws.
        helper.analytics!!.setCurrentScreen(this, javaClass.simpleName, null /* class override */)
        super.onResume()
        PermissionManager.getInstance().register(this)
    }

    /**
     * DataBindingUtil.setContentView in setupBinding also passes through here, so ad setup runs
     * for bound layouts too.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Layouts without an adsLayout view leave adView null, and all ad setup is skipped.
        adView = findViewById(R.id.adsLayout)
        adView?.let {
            loadAd()
            KashifApp.helper.setupAds(this)
        }
    }

    /**
     * Gives optional callback in child class when it's host is used as an argument in
     * lifecycle event 'onAttach()'.
     *
     * @see BaseFragment.onAttach
     */
    open fun onHostAttached() {
        // NoOps
    }

	/**
	 * @return layout resource id
	 */
	@LayoutRes
	abstract fun getLayoutId(): Int

    /**
     * Creates the view model that is bound to this activity's layout.
     */
    abstract fun createViewModel(): V

    /**
     * Override for set data binding variable.
     *
     * @return variable id
     */
    abstract fun getBindingVariable(): Int

    private fun injectDependencies() {
        AndroidInjection.inject(this)
    }

    fun showProgress() {
        // Cancels any previous dialog first, so only one progress dialog is tracked at a time.
        dismissProgress()
        progressDialog = DeviceUtils.showProgressDialog(this)
    }

    fun dismissProgress() {
        progressDialog?.let {
            if (it.isShowing) {
                // cancel() also runs any cancel listener set on the dialog.
                it.cancel()
            }
        }
    }

    /**
     * Does nothing when the layout has no ad view.
     */
    fun loadAd() {
        adView?.let {
            val adRequest = AdRequest.Builder().build() // Create ad request.
            it.loadAd(adRequest) // Start loading the ad in the background.
        }
    }

    /**
     * Sets the layout through data binding and binds the view model to it.
     */
    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        val newVm = viewModel ?: createViewModel()
        viewModel = newVm
        // getBindingVariable() must name a variable declared in the layout, otherwise setVariable
        // binds nothing.
        binding!!.setVariable(getBindingVariable(), newVm)
        binding!!.executePendingBindings()
    }


}
