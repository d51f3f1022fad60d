/*
 * Hosts the number search screen, with a navigation drawer, country picker, native ad and
 * permission flow. onCreate wires the drawer and the presenter, then asks for the overlay
 * permission before the runtime permissions, which run after the settings screen returns. The
 * presenter calls back into searchNumber, showCountryPicker and showSearchResults. countryCode and
 * phoneNumber are shared between these callbacks and feed the intent to the results screen.
 */
package com.renbero.kashif.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import app.countrypicker.lib.dialog.CountryPickerDialog
import app.listener.ResultListener
import app.ads.NativeAdHelper
import app.ui.binding.ActivityMainBinding
import app.searchresult.presenter.SearchResultBaseActivity
import app.inject.main.NumberValidationPresenter
import app.inject.main.NumberValidationView
import app.binding.AnalyticsLogger
import app.binding.CallUtils
import app.binding.ContentType
import app.permissions.manager.PermissionManager
import com.google.android.material.navigation.NavigationView
import com.renbero.kashif.R
import com.renbero.kashif.data.model.db.SearchModel
import com.renbero.kashif.exception.InvalidInputException
import com.renbero.kashif.ui.call_logs.CallLogsActivity
import com.renbero.kashif.ui.openurl.OpenURLActivity
import com.renbero.kashif.ui.searchhistory.SearchHistoryActivity
import com.renbero.kashif.ui.searchresult.SearchResultActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : SearchResultBaseActivity<ActivityMainBinding, NumberValidationPresenter>(), NumberValidationView, NavigationView.OnNavigationItemSelectedListener {
    @Inject
    lateinit var mainViewModel: NumberValidationPresenter
    // Returns the injected presenter, so the base class and this activity work on the same
    // instance.
    override fun createViewModel(): NumberValidationPresenter = mainViewModel

    private lateinit var mActivityMainBinding: ActivityMainBinding

    // Matched in onActivityResult to tell the overlay settings screen's return apart from other
    // results.
    private val overlayRequestCode = 100
    private lateinit var phoneNumber: String
    // Nullable because the picker's listener assigns whatever code it gets. A null code makes the
    // !! in searchNumber throw, and its general catch reports that through showError.
    private var countryCode: String? = "SA" //Default
    override fun getBindingVariable(): Int = 3

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The base class creates the binding in super.onCreate, so this must come after that call
        // or the !! throws.
        mActivityMainBinding = viewDataBinding!!
        mainViewModel.setNavigator(this)
        setSupportActionBar(toolbar)

        // Registering before any request lets the manager act on this activity. onResume registers
        // again, so the activity stays registered after it returns to the foreground.
        PermissionManager.getInstance().register(this)
        val toggle = ActionBarDrawerToggle(this, drawer_layout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()

        nav_view.setNavigationItemSelectedListener(this)

        // On API 23 and above without overlay permission, the settings screen opens first and the
        // runtime request waits for onActivityResult. Otherwise the permissions are requested
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName"))
                startActivityForResult(intent, overlayRequestCode)
            } else {
                requestPermissions()
            }
        } else {
            requestPermissions()
        }

        nav_view?.getHeaderView(0)?.let {
            it.setOnClickListener {
                CallUtils.sendEmail(this@MainActivity, getString(R.string.app_email))
            }
        }

        val nativeAdLayout = findViewById<FrameLayout>(R.id.nativeAdvAdsLayout)
        NativeAdHelper.loadNativeAd(this, nativeAdLayout)

        AnalyticsLogger.logSelectContent(ContentType.SCREEN, "MAIN_ACTIVITY")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request runs whatever the result code is, so permissions are asked for even if the
        // overlay permission was not granted.
        if (requestCode == overlayRequestCode) {
            requestPermissions()
        }
    }

    override fun onBackPressed() {
        when {
            // Back closes an open drawer first and only leaves the screen when the drawer is
            // closed.
            drawer_layout.isDrawerOpen(GravityCompat.START) -> drawer_layout.closeDrawer(GravityCompat.START)
            else -> super.onBackPressed()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_call_history -> openCallLogs()

            R.id.nav_search_history -> openSearchHistory()

            R.id.nav_terms -> startActivity(OpenURLActivity.createIntent(this, getString(R.string.terms_of_use), "https://terms.example/terms.html"))

            R.id.nav_share -> CallUtils.shareApp(this)

            R.id.nav_rate_us -> CallUtils.rateApp(this)
        }

        // Ids not listed above still close the drawer and report the item as handled.
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onResume() {
        super.onResume()
        PermissionManager.getInstance().register(this)
    }
    private fun requestPermissions() {
        // Contacts, storage and phone-state permissions are all requested in one call through a
        // handler that proceeds without showing a rationale.
        PermissionManager.getInstance().request(PermissionHandler(), Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
    }

    private fun openCallLogs() {
        startActivity(CallLogsActivity.createIntent(this))
    }

    private fun openSearchHistory() {
        startActivity(SearchHistoryActivity.createIntent(this))
    }

    override fun searchNumber() {
        val searchText = mActivityMainBinding.searchTxt.text.toString()
        try {
            // The validated number is kept in phoneNumber so showSearchResults can pass it on. An
            // input that fails validation throws before any search starts.
            phoneNumber = mainViewModel.validateNumber(searchText, countryCode!!)
            mainViewModel.searchByPhone(phoneNumber, countryCode!!)
            // The progress indicator appears only once the search has been started;
            // showSearchResults dismisses it.
            showProgress()
        } catch (e: InvalidInputException) {
            showError(e)
            e.printStackTrace()
        } catch (e: Exception) {
            showError(e)
            e.printStackTrace()
        }
    }

    // Opens the country picker. The chosen country's code becomes countryCode and its dial code is
    // shown as the label; name and flagResId are not used.
    override fun showCountryPicker() {
        val dialog = CountryPickerDialog.newInstance(getString(R.string.select_country))
        dialog.setResultListener(object : ResultListener {
            override fun onResult(name: String?, code: String?, dialCode: String?, flagResId: Int) {
                countryCode = code
                findViewById<TextView>(R.id.txtCountryCode).text = dialCode
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "COUNTRY_PICKER")
    }

    // phoneNumber is only set in searchNumber, so reading it here throws
    // UninitializedPropertyAccessException unless a search was started there first.
    override fun showSearchResults(searchList: ArrayList<SearchModel>, page: Int) {
        AnalyticsLogger.logSelectContent(ContentType.EVENT, "SEARCH_RESULT")
        dismissProgress()
        startActivity(SearchResultActivity.createIntent(this, searchList, phoneNumber, countryCode!!, page))
    }

    // Continues every request at once and ignores the results, so a denied permission has no
    // effect on this screen.
    class PermissionHandler : PermissionManager.PermissionRequestListener {

        override fun onRequestPermissions(callback: PermissionManager.PermissionCallback, vararg permission: String?) {
            callback.proceed()
        }

        override fun onPermissionsResult(resultSet: PermissionManager.PermissionResultSet) {
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the system result back to the manager, which matches it to the pending request.
        PermissionManager.getInstance().handleResult(requestCode, permissions, grantResults)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }


}
