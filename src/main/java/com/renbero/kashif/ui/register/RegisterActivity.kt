/*
 * Drives registration through the injected RegisterPresenter. onCreate makes this activity the
 * presenter's navigator. registerDevice, onRegistrationSuccess and showError are the view
 * callbacks. registerDevice shows progress and both result callbacks dismiss it, so either outcome
 * ends the spinner. After success the activity picks the next screen from the permission check and
 * closes itself.
 */
package com.renbero.kashif.ui.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.binding.DeviceUtils
import app.binding.PermissionHelper
import app.binding.PhoneNumberHelper
import app.inject.register.RegisterPresenter
import app.inject.register.RegisterView
import app.ui.base.BaseActivity
import app.ui.binding.ActivityRegistrationBindingImpl
import com.renbero.kashif.R
import com.renbero.kashif.ui.main.MainActivity
import com.renbero.kashif.ui.permission.PermissionActivity
import com.renbero.library.exceptions.NoInternetException
import javax.inject.Inject

/**
 * Registration screen: the terms check box enables the button, and the button registers this
 * device with the server. The terms link in the check box text is wired by the binding.
 */
class RegisterActivity : BaseActivity<ActivityRegistrationBindingImpl, RegisterPresenter>(), RegisterView {

    @Inject
    lateinit var registerViewModel: RegisterPresenter

    override fun createViewModel(): RegisterPresenter
        = registerViewModel

    override fun getBindingVariable(): Int = 3

    override fun getLayoutId(): Int = R.layout.activity_registration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set right after super.onCreate so the presenter has its view before the user can act.
        registerViewModel.setNavigator(this)
    }

    // The button, enabled once the terms are accepted, registers with the device id as the IMEI
    // and the current network's MCC (empty when it can't be read).
    override fun registerDevice() {
        showProgress()
        // A returned MCC is sent as its toString; for example, 420 becomes "420". A null becomes
        // "".
        val mcc = PhoneNumberHelper.getNetworkMcc(this)?.toString() ?: ""
        registerViewModel.registerUser(DeviceUtils.getAndroidId(this), mcc)
    }

    // The presenter has stored the user and handed the credentials to the library; the app goes
    // home the way the splash screen does.
    override fun onRegistrationSuccess() {
        dismissProgress()
        // checkPermissionIssue returns null when nothing is missing. Any other value goes to
        // PermissionActivity so it knows which permission to ask for.
        when (val permissionType = PermissionHelper.checkPermissionIssue(this)) {
            null -> startActivity(MainActivity.createIntent(this))
            else -> startActivity(PermissionActivity.createIntent(this, permissionType))
        }
        // Finishing after startActivity drops registration from the back stack, so back does not
        // return here.
        finish()
    }

    override fun showError(throwable: Throwable) {
        dismissProgress()
        // Only NoInternetException gets its own message. Every other failure, a server error
        // included, shows the generic text.
        val message = if (throwable is NoInternetException) R.string.no_internet else R.string.some_error_occurred
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * A plain explicit intent; registration needs no input from the caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, RegisterActivity::class.java)
        }
    }
}
