/*
 * The two permission steps, each with an integer code.
 */
package app.inject.permission

enum class PermissionType(val code: Int) {
    OVERLAY(1),
    PHONE_PERMISSIONS(2);

    companion object {
        /**
         * Only code 1 maps to OVERLAY, and any other value, such as 0 or 2, gives
         * PHONE_PERMISSIONS.
         */
        fun fromCode(code: Int): PermissionType {
            return when (code) {
                OVERLAY.code -> OVERLAY
                else -> PHONE_PERMISSIONS
            }
        }
    }
}
