/*
 * Decides whether the app may run its call features. checkPermissionIssue reports the first
 * missing grant, checking draw-over-other-apps before the five phone and contact runtime
 * permissions in REQUIRED_PERMISSIONS. getRequiredPermissions exposes that same list for a
 * permission request.
 */
package app.binding

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.inject.permission.PermissionType

object PermissionHelper {

    @SuppressLint("InlinedApi")
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.PROCESS_OUTGOING_CALLS,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.CALL_PHONE
    )

    /**
     * True only if every listed permission is granted; a single denial makes it false.
     */
    fun hasAllPermissions(context: Context): Boolean = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun getRequiredPermissions() = REQUIRED_PERMISSIONS

    fun checkPermissionIssue(context: Context): PermissionType? {
        //Android M Runtime permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Overlay access is a special setting rather than a runtime grant, so it is checked
            // through Settings instead of checkSelfPermission.
            val overlayPermission = Settings.canDrawOverlays(context)

            if (!overlayPermission)
                // When both kinds are missing, OVERLAY is reported first.
                return PermissionType.OVERLAY

            if (!hasAllPermissions(context))
                return PermissionType.PHONE_PERMISSIONS
        }
        // Below Android M, permissions are granted at install time, so no issue is reported.
        return null
    }
}
