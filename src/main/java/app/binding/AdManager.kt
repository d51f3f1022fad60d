/*
 * One shared instance, made when the class loads, holds the latest interstitial. Each load
 * replaces the held ad with a new one that is still loading.
 */
package app.binding

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

/**
 * Holds one full-screen ad: load starts fetching it, showAd shows it once it has arrived.
 */
class AdManager private constructor() {

    private var interstitialAd: InterstitialAd? = null

    fun load(context: Context) {
        val ad = InterstitialAd(context)
        ad.loadAd(AdRequest.Builder().build())
        interstitialAd = ad
    }

    fun showAd() {
        // Before any load, or while the ad is still loading, the call does nothing.
        interstitialAd?.let { if (it.isLoaded) it.show() }
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
