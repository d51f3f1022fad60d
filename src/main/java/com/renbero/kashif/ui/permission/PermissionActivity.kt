/*
 * Shows the permission screen and walks the user through the overlay permission and then the
 * runtime permissions before opening MainActivity. onCreate reads a PermissionType code from the
 * launch intent, defaulting to OVERLAY, and hands it to the presenter, which drives the screen
 * through the PermissionView callbacks below. The overlay grant goes through the system settings
 * screen and comes back in onActivityResult. Runtime permissions go through the PermissionManager
 * singleton, which needs this activity registered in onResume and the results forwarded from
 * onRequestPermissionsResult. mViewModel is lateinit and is read by createViewModel and onCreate,
 * so it must be assigned before either of them runs.
 */
package com.renbero.kashif.ui.permission

import app.ui.binding.ActivityPermissionBinding
import app.ui.base.BaseActivity
import app.inject.permission.PermissionPresenter
import app.inject.permission.PermissionType
import app.inject.permission.PermissionView
import app.binding.PermissionHelper
import app.permissions.manager.PermissionManager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import com.renbero.kashif.R
import com.renbero.kashif.ui.main.MainActivity

class PermissionActivity : BaseActivity<ActivityPermissionBinding, PermissionPresenter>(), PermissionView {

    override fun getBindingVariable(): Int
        = 3

    override fun getLayoutId(): Int
        = R.layout.activity_permission

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: PermissionPresenter

    /**
     * Tags the overlay settings request so that onActivityResult can tell its result apart from
     * other activity results.
     */
    val REQUEST_CODE_OVERLAY = 101

    /**
     * If a required permission is still missing, PermissionManager is asked for all of them and
     * the listener proceeds at once. Navigation happens only when every permission is granted, so
     * a denial leaves the user on this screen. If everything is already granted, it navigates
     * straight away.
     */
    private fun requestPermissions() {
        if(!PermissionHelper.hasAllPermissions(this)) {
            PermissionManager.getInstance().request(object : PermissionManager.PermissionRequestListener {
                override fun onRequestPermissions(request: PermissionManager.PermissionCallback, vararg permissions: String?) {
                    request.proceed()
                }

                override fun onPermissionsResult(result: PermissionManager.PermissionResultSet) {
                    if (result.allGranted()) navigateToMain()
                }
            }, *PermissionHelper.getRequiredPermissions())
        } else navigateToMain()
    }


    /**
     * Below API 23 there is no runtime overlay check (Settings.canDrawOverlays was added in M), so
     * it goes directly to the runtime permissions. It does the same on newer devices once overlay
     * is already allowed.
     */
    fun checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!Settings.canDrawOverlays(this)) {
                // The package: URI opens the overlay page for this app rather than the general
                // list.
                startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")),
                    REQUEST_CODE_OVERLAY)
            } else requestPermissions()
        } else requestPermissions()
    }

    override fun createViewModel(): PermissionPresenter {
        return mViewModel
    }


    fun navigateToMain() {
        startActivity(MainActivity.createIntent(this))
        // finish removes this screen, so Back from MainActivity does not return here.
        finish()
    }

    override fun requestOverlayPermission() {
        checkOverlayPermission()
    }

    override fun openPermissionSettings(permissionType: PermissionType) {
        if(permissionType == PermissionType.OVERLAY) checkOverlayPermission()
        else requestPermissions()
    }

    override fun isOverlayGranted(): Boolean {
        // Before M the overlay check is skipped and the permission counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A denied overlay grant does nothing here, so the user stays on the screen with the
        // current permission type.
        if (requestCode == REQUEST_CODE_OVERLAY) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    if(PermissionHelper.hasAllPermissions(this)) navigateToMain()
                    else mViewModel.updatePermissionType(PermissionType.PHONE_PERMISSIONS)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the base class has not created the binding yet.
        val binding = binding!!
        mViewModel.setNavigator(this)
        var permissionType = PermissionType.OVERLAY
        // Without the extra, the OVERLAY default set above is kept.
        if(intent != null && intent.extras != null && intent.hasExtra(getPermissionTypeKey())) {
            permissionType = PermissionType.fromCode(intent.extras!!.getInt(getPermissionTypeKey()))
        }

        mViewModel.updatePermissionType(permissionType)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the results lets PermissionManager call onPermissionsResult on the pending listener.
        PermissionManager.getInstance().handleResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Registering on every resume gives PermissionManager the current activity instance each
        // time the screen comes back.
        PermissionManager.getInstance().register(this)
    }

    companion object {
        const val EXTRA_PERMISSION_TYPE = "permission_type"

        fun getPermissionTypeKey(): String { return EXTRA_PERMISSION_TYPE }

        /**
         * Only the int code of the type is stored, and onCreate turns it back with
         * PermissionType.fromCode.
         */
        fun createIntent(context: Context, permissionType: PermissionType): Intent {
            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra(getPermissionTypeKey(), permissionType.code)
            return intent
        }
    }
}
