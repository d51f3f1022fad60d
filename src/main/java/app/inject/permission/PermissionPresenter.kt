/*
 * Drives a permission screen through two steps, overlay and then phone permissions, and exposes
 * observable state for data binding. updatePermissionType sets the type together with its matching
 * drawable and message. onAllowClicked opens settings for the current type. onContinueClicked
 * moves to the phone step only once the view reports that overlay is granted.
 */
package app.inject.permission

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.analytics.connection.ConnectionEventListener
import app.data.DataManager
import app.data.resources.StringProvider
import app.ui.base.BaseViewModel
import com.renbero.kashif.R

class PermissionPresenter(
    dataManager: DataManager,
    private val resourceProvider: StringProvider,
    firebaseAnalyticsHelper: ConnectionEventListener
) : BaseViewModel<PermissionView>() {

    val allPermissionGranted = ObservableBoolean()
    val permissionType = ObservableField<PermissionType>(PermissionType.OVERLAY)
    val drawableId = ObservableInt()
    /**
     * Until updatePermissionType is first called, drawableId stays 0 and message stays empty, even
     * though the type starts as OVERLAY.
     */
    val message = ObservableField<String>("")

    fun updatePermissionType(type: PermissionType) {
        permissionType.set(type)
        if (type == PermissionType.OVERLAY) {
            drawableId.set(R.drawable.ic_overlap_permission)
            message.set(resourceProvider.getString(R.string.overlay_permission_message))
        } else {
            drawableId.set(R.drawable.ic_phone_permissions)
            message.set(resourceProvider.getString(R.string.phone_permission_message))
        }
    }

    fun onAllowClicked() {
        view!!.openPermissionSettings(permissionType.get()!!)
    }

    fun onContinueClicked() {
        if (!view!!.isOverlayGranted())
            view!!.requestOverlayPermission()
        else
            updatePermissionType(PermissionType.PHONE_PERMISSIONS)
    }
}
