package com.veltano.ultimateantitheftalarm.adsmanager

import android.app.Activity
import android.content.Context
import android.util.Log
import com.veltano.ultimateantitheftalarm.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Process-wide singleton reached through instance, since the constructor is private. Ad state, the
 * last show time and the close callback are shared by every caller.
 */
class AdMobManager private constructor() {
    var mInterstitialAd: InterstitialAd? = null
    var onAdClose: OnAdClose? = null
    lateinit var context: Context
    private var isLoaded = false
    private var isLoading = false

    // AdGap decides the time gap, in seconds, between two ads.
    var adGap = 60

    // PreviousTime keeps the time, in seconds, at which an ad was last shown.
    var previousTime = -1

    fun init(context: Context) {
        val requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
            .setTestDeviceIds(
                listOf("97B8681226D8257E76543E759037AD6E",
                    "BC4689B77808BB79983403A6734AA6B5",
                    "64B91AC38CA0B868FED329C897A94B68"))
            .build()
        // The request configuration is applied before initialize, so requests from the listed test
        // devices are served test ads.
        MobileAds.setRequestConfiguration(requestConfiguration)
        MobileAds.initialize(
            context,
            OnInitializationCompleteListener { })
        this.context = context
    }

    /**
     * isLoaded is only trusted while an ad object is held. Dismissal clears mInterstitialAd, which
     * makes this false again.
     */
    private val isAdLoaded: Boolean
        get() = if (mInterstitialAd != null) {
            isLoaded
        } else false

    val isAdLoading: Boolean
        get() = isLoading

    fun createAndLoadInterstitialAd(context: Context) {
        // At most one ad is held at a time. A call while one is loaded does nothing.
        if (mInterstitialAd != null) {
            return
        }
        this.context = context
        val adRequest = AdRequest.Builder().build()
        isLoading = true
        InterstitialAd.load(context,
            context.resources.getString(R.string.interstitial_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mInterstitialAd = interstitialAd
                    isLoaded = true
                    isLoading = false
                    Log.i("AdMob", "InterstitialAd onAdLoaded")
                    // The callback is attached on each load, so every ad reports its own
                    // dismissal.
                    mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("AdMob", "The ad was dismissed.")
                            // The ad is cleared first so the reload below passes the null check.
                            mInterstitialAd = null
                            isShowingAd = false
                            if (onAdClose != null) {
                                onAdClose!!.onAdClose()
                            }
                            createAndLoadInterstitialAd(context)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when fullscreen content failed to show. The caller goes on and
                            // a new ad is loaded, as after a dismissal.
                            Log.d("AdMob", "The ad failed to show.")
                            onAdDismissedFullScreenContent()
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("AdMob", "The ad was shown.")
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("AdMob", "The ad failed to load")
                    isLoading = false
                    super.onAdFailedToLoad(loadAdError)
                }

            })
    }

    // Shows the ad only if it is already loaded, or gives the callback back instantly if no ad is loading.
    fun showInterstitialAd(activity: Activity, onAdClose: OnAdClose) {
        this.onAdClose = onAdClose
        context = activity.applicationContext
        if (isAdLoaded) {
            // Seconds since the epoch, read by shouldShowAd.
            previousTime = (System.currentTimeMillis() / 1000).toInt()
            mInterstitialAd?.show(activity)
            isShowingAd = true
        } else {
            Log.d("AdMob", "The interstitial ad wasn't ready yet.")
            // The caller continues at once instead of waiting for a load, also while one is in
            // flight, and a later ad's dismissal does not call it again.
            this.onAdClose = null
            onAdClose.onAdClose()
            if (!isLoading) {
                createAndLoadInterstitialAd(context)
            }
        }
    }

    // Shows the ad only if it is already loaded, or starts loading one if no ad is loading.
    fun showInterstitialAd(activity: Activity) {
        // No caller waits on this ad, so an earlier caller's callback is not run at its dismissal.
        onAdClose = null
        context = activity.applicationContext
        if (isAdLoaded) {
            isShowingAd = true
            previousTime = (System.currentTimeMillis() / 1000).toInt()
            mInterstitialAd?.show(activity)
        } else {
            Log.d("AdMob", "The interstitial ad wasn't ready yet.")
            if (!isLoading) {
                createAndLoadInterstitialAd(context)
            }
        }
    }

    // Returns true if should show ad or false if not.
    fun shouldShowAd(): Boolean {
        // With previousTime at 1000 and adGap at 60, the result is false at 1060 and true from
        // 1061. The initial value of -1 makes the first check true.
        val currentTime = (System.currentTimeMillis() / 1000).toInt()
        Log.d("AdMob", (currentTime - previousTime).toString())
        return currentTime - previousTime > adGap
    }

    interface OnAdClose {
        fun onAdClose()
    }

    companion object {
        // Singleton instance
        var instance: AdMobManager? = null
            get() {
                if (field == null) {
                    field = AdMobManager()
                }
                return field
            }
            private set

        var isShowingAd = false
    }
}
