/*
 * A missing ConnectivityManager or no active network gives false; otherwise the result is the
 * active network's isConnected flag.
 */
package app.kashif.core.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * @return true when the device has an active network connection
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        return info != null && info.isConnected
    }
}
