/*
 * A single shared instance wraps the FirebaseRemoteConfig singleton. fetch starts a
 * fetch-and-activate and ignores the returned task, so it neither waits nor reports a failure.
 * Both getters read, under the two key constants, whatever values are active when they are called.
 */
package app.caller.core.util

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The version codes published in remote config: the latest release (update) and the oldest one
 * still allowed (force update). An unpublished code reads as 0.
 */
class RemoteConfigFetcher private constructor() {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    fun fetch() {
        remoteConfig.fetchAndActivate()
    }

    fun getUpdateVersionCode(): Long = remoteConfig.getLong(UPDATE_VERSION_CODE)

    fun getForceUpdateVersionCode(): Long = remoteConfig.getLong(FORCE_UPDATE_VERSION_CODE)

    companion object {
        const val UPDATE_VERSION_CODE = "update_version_code"
        const val FORCE_UPDATE_VERSION_CODE = "force_update_version_code"

        private val instance = RemoteConfigFetcher()

        @JvmStatic
        fun getInstance() = instance
    }
}
