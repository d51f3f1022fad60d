package com.renbero.kashif.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.ui.binding.ActivitySplashBinding
import app.ui.base.BaseActivity
import app.inject.splash.SplashView
import app.inject.splash.SplashViewModel
import app.binding.PermissionHelper
import app.caller.core.util.RemoteConfigFetcher
import com.renbero.kashif.R
import com.renbero.kashif.ui.main.MainActivity
import com.renbero.kashif.ui.permission.PermissionActivity
import com.renbero.kashif.ui.register.RegisterActivity
import javax.inject.Inject

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>(), SplashView {

    @Inject
    lateinit var mSplashViewModel: SplashViewModel

    override fun createViewModel(): SplashViewModel
        = mSplashViewModel

    override fun getBindingVariable(): Int {
        return 3
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mSplashViewModel.setNavigator(this)

        RemoteConfigFetcher.getInstance().fetch()
        // A remote version code above 25 asks the user to update
        if (RemoteConfigFetcher.getInstance().getUpdateVersionCode() > 25) {
            showUpdateDialog()
        } else {
            // When the update dialog is shown, the login check runs only after the user cancels
            // it.
            mSplashViewModel.checkLoginStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun showUpdateDialog() {
        // Skips building the dialog once the activity is already finishing.
        if (isFinishing) return
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.update_app_title)
                .setMessage(R.string.update_app_message)
                .setCancelable(false)
                .setIcon(R.drawable.update)
        builder.setPositiveButton(android.R.string.ok
        ) { dialog, _ ->
            dialog.dismiss()
            // Opens the app's own store listing through the market scheme; the splash then
            // finishes without a login check.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            startActivity(intent)
            finish()
        }

        builder.setNegativeButton(android.R.string.cancel
        ) { dialog, _ ->
            // Declining is only allowed while the forced-update version code is not above 25
            if (RemoteConfigFetcher.getInstance().getForceUpdateVersionCode() > 25) {
                // Ends the whole process, so the login check below never runs on this path.
                System.exit(0)
            } else {
                dialog.dismiss()
                mSplashViewModel.checkLoginStatus()
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    override fun openLogin() {
        startActivity(RegisterActivity.createIntent(this))
        finish()
    }

    override fun openHome() {
        // A null result means no permission issue; any other value is handed to
        // PermissionActivity.
        when (val permissionType = PermissionHelper.checkPermissionIssue(this)) {
            null -> startActivity(MainActivity.newIntent(this))
            else -> startActivity(PermissionActivity.newIntent(this, permissionType))
        }
        // Finishing in every branch keeps Back from returning to the splash screen.
        finish()
    }
}
