/*
 * Fills the frame with a new ad view and starts one ad load. Nothing is kept between calls.
 */
package app.ads

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

object NativeAdHelper {

    /**
     * Puts an ad view in the frame, in place of what it held, and starts loading an ad into it.
     */
    fun loadNativeAd(activity: Activity, frame: FrameLayout) {
        val adView = AdView(activity)
        // Clearing the frame first means repeated calls replace the old view instead of stacking
        // views.
        frame.removeAllViews()
        frame.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
