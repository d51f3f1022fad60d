/*
 * One shared instance holds a weak reference to the last registered activity. Between a request
 * and its answer, it also holds the waiting listener and the permissions that were still missing.
 * request filters out granted permissions, and proceed stores the listener and the missing list
 * before asking the system. handleResult, fed from the activity's callback, splits that stored
 * list into granted and denied, then clears the listener so a repeated answer is ignored.
 */
package app.permissions.manager

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * The app's one runtime-permission helper. Activities register themselves as they start and
 * resume, and hand their onRequestPermissionsResult on to handleResult; a request asks, through
 * the registered activity, for the permissions not yet granted.
 */
class PermissionManager private constructor() {

    /**
     * Weak, so a finished activity can still be collected; once it is gone, request returns
     * without calling the listener.
     */
    private var activity: WeakReference<Activity>? = null
    /**
     * One waiting listener at a time: a later proceed replaces both it and pendingPermissions.
     */
    private var pendingListener: PermissionRequestListener? = null
    private var pendingPermissions = emptyList<String>()

    fun register(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    /**
     * The listener first gets the missing permissions with a callback that shows the system
     * dialog; when none is missing it gets an all-granted result at once. Without a registered
     * activity nothing happens.
     */
    fun request(listener: PermissionRequestListener, vararg permissions: String) {
        val activity = activity?.get() ?: return
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            // Every requested permission is reported as granted and denied is empty, so allGranted
            // is true.
            listener.onPermissionsResult(PermissionResultSet(permissions.toList(), emptyList()))
            return
        }
        listener.onRequestPermissions(object : PermissionCallback {
            override fun proceed() {
                pendingListener = listener
                pendingPermissions = missing
                // Uses the activity captured when request ran, even if another one has registered
                // since.
                ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
            }
        }, *missing.toTypedArray())
    }

    /**
     * Hands the answer to the listener waiting for it, once; a permission without a granted
     * answer (also when the dialog was dismissed) counts as denied.
     */
    fun handleResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val listener = pendingListener
        if (requestCode != REQUEST_CODE || listener == null) return
        pendingListener = null
        // Example: permissions [CAMERA, READ_CONTACTS] with grantResults [GRANTED] give granted
        // [CAMERA]. READ_CONTACTS has no answer, so it lands in denied; an empty grantResults
        // denies them all.
        val granted = permissions.filterIndexed { i, _ ->
            i < grantResults.size && grantResults[i] == PackageManager.PERMISSION_GRANTED
        }
        listener.onPermissionsResult(PermissionResultSet(granted, pendingPermissions - granted))
    }

    interface PermissionRequestListener {
        /** Called before the system dialog, e.g. to explain why; call proceed() to go on. */
        fun onRequestPermissions(callback: PermissionCallback, vararg permissions: String?)

        fun onPermissionsResult(resultSet: PermissionResultSet)
    }

    interface PermissionCallback {
        fun proceed()
    }

    class PermissionResultSet(val granted: List<String>, val denied: List<String>) {
        fun allGranted() = denied.isEmpty()
    }

    companion object {
        /**
         * Lets handleResult ignore results of requests this manager did not start.
         */
        private const val REQUEST_CODE = 1001
        private val instance = PermissionManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
