/*
 * Screen actions the permission presenter needs for settings and overlay checks.
 */
package app.inject.permission

interface PermissionView {
    fun openPermissionSettings(permissionType: PermissionType)
    fun requestOverlayPermission()
    fun isOverlayGranted(): Boolean
}
