package com.veltano.ultimateantitheftalarm.adsmanager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.veltano.ultimateantitheftalarm.R
import com.veltano.ultimateantitheftalarm.activity.SplashScreen
import com.veltano.ultimateantitheftalarm.utils.SingletonClass
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/** Application class that initializes, loads and show ads when activities change states. */
class MyApplication : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver,
    LifecycleObserver {
    val logTag = "TAG:aaa:AppOpenAdManager"
    private var appOpenAdManager: AppOpenAdManager? = null
    private var currentActivity: Activity? = null
    var onLoadListener: IOnLoadAd? = null
    var openAdsListener:OpenAdsListener?=null

    var isAppOpenFirstAdLoaded: Boolean = false
    var isAdLoadFailed = false
    fun setOpenAdListener(openAdsListener: OpenAdsListener?) {
        Log.d("TAG:openads", "setOpenAdListener: ")
        this.openAdsListener=openAdsListener
    }
    override fun onCreate() {
        super<Application>.onCreate()
        // Activity callbacks and the process observer are registered before the manager exists.
        // Both fire later on the main thread, so the manager is set by the time the !! accesses
        // run.
        this.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager()
    }

    /**
     * Runs when the whole process comes to the foreground, not per activity. isChooseFromDevice
     * suppresses a single ad and is then cleared, so the next return to the foreground shows one
     * again.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.d("TAG:openAd", "my applicaiton onStart: ")
        if (!SingletonClass.isSplashScreen && !SingletonClass.isChooseFromDevice) {
            // Show the ad (if available) when the app moves to foreground.
            if (!appOpenAdManager!!.isShowingAd) {
                currentActivity?.let { appOpenAdManager?.showAdIfAvailable(it) }
            }
        } else if (SingletonClass.isChooseFromDevice){
            Log.d("TAG:sks", "onStart: "+SingletonClass.isChooseFromDevice)
            SingletonClass.isChooseFromDevice=false
        }

    }




    /**
     * Not updated while an ad is showing, so the ad's own screen is never kept as the activity
     * used for the next show.
     */
    override fun onActivityStarted(activity: Activity) {
        if (!appOpenAdManager!!.isShowingAd) {
            currentActivity = activity;
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("TAG:openAd", "my applicaiton onStart: ")
        SplashScreen::class.java.name == currentActivity!!.javaClass.name
        Log.d("TAG:openAd", "onActivityResumed: $activity")
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * The listener fires once, either when an ad is already available or when a load succeeds, and
     * is then cleared. On a failed load it is kept and not invoked.
     */
    fun loadAd(activity: Activity, onLoadListener: IOnLoadAd) {
        this.onLoadListener = onLoadListener
        appOpenAdManager!!.loadAd(activity)

    }

    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener
    ) {

        appOpenAdManager?.showAdIfAvailable(activity, onShowAdCompleteListener)



    }

    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /**
     * True only for a loaded ad that is less than 4 hours old.
     */
    fun isAdAvailable(): Boolean {
        return appOpenAdManager!!.isAdAvailable()
    }

    /** Inner class that loads and shows app open ads. */
    inner class AppOpenAdManager {

        private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd = false
        var isShowingAd = false

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
        private var loadTime: Long = 0

        /**
         * Load an ad.
         *
         * @param context the context of the activity that loads the ad
         */
        fun loadAd(context: Context) {

            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd) {
                return
            }
            if (isAdAvailable()) {
                if (onLoadListener != null) {
                    onLoadListener!!.OnLoad()
                }
                onLoadListener = null
                return
            }

            isLoadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context,
                context.applicationContext.resources.getString(R.string.app_open_ad_unit_id),
                request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                        // Start of the 4-hour validity window checked by isAdAvailable.
                        loadTime = Date().getTime()
                        // Set once and never reset here. isAdLoadFailed, by contrast, clears on
                        // the next success.
                        isAppOpenFirstAdLoaded = true
                        isAdLoadFailed = false
                        Log.d(logTag, "Open App Ad onAdLoaded.")

                        if (onLoadListener != null) {
                            onLoadListener!!.OnLoad()
                        }
                        onLoadListener = null
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false
                        isAdLoadFailed = true
                        Log.d(logTag, "onAdFailedToLoad: " + loadAdError.getMessage())
                    }
                }
            )
        }

        /** Check if at least a second has passed since the last open ad was shown.  */
        private fun shouldShowOpenAd(): Boolean {

            // Whole epoch seconds. previousTime starts at -1, so the first check always passes.
            val currentTimeInSecond = (System.currentTimeMillis() / 1000).toInt()

            Log.d(logTag, (currentTimeInSecond - previousTime).toString())

            // Needs a later whole second than the last show. If the last show was at second 1000,
            // a check at 1000 gives 0 (false) and one at 1001 gives 1 (true).
            return ((currentTimeInSecond - previousTime) > 0)
        }

        /** Check if ad was loaded less than n hours ago.  */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            val dateDifference: Long = Date().getTime() - this.loadTime
            val numMilliSecondsPerHour: Long = 3600000
            // With 4 hours this is 4 × 3,600,000 = 14,400,000 ms.
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        fun isAdAvailable(): Boolean {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4L)
        }

        /**
         * Show the ad if one isn't already showing.
         *
         * @param activity the activity that shows the app open ad
         */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener = object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {}
            }
        ) {
            // Attach the full screen callbacks to the loaded ad.
            if (appOpenAd != null) {
                // Reattached on every call, so the completion listener captured is the one from
                // the most recent call.
                appOpenAd!!.setFullScreenContentCallback(
                    object : FullScreenContentCallback() {
                        /** Called when full screen content is dismissed.  */
                        override fun onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null
                            isShowingAd = false
                            openAdsIsShown = false
                            Log.d(logTag, "onAdDismissedFullScreenContent.")

                            onShowAdCompleteListener.onShowAdComplete()
                            // With showOpenAdManyTimes true, count stays 0 and every close
                            // triggers a reload. When false, count becomes 1 and these paths never
                            // reload again.
                            if (count == 0) {
                                loadAd(activity)
                                if (showOpenAdManyTimes) {
                                    count = 0
                                } else {
                                    count++
                                }
                            }
                            Log.d("TAG:openads", "close 0: ")
                            // openAdsListener must be set before an ad is dismissed or shown; the
                            // !! throws otherwise.
                            this@MyApplication.openAdsListener!!.adCloseListener()
                        }

                        /** Called when fullscreen content failed to show.  */
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            appOpenAd = null
                            isShowingAd = false
                            openAdsIsShown = false
                            Log.d(logTag, "onAdFailedToShowFullScreenContent: " + adError.getMessage())
                            onShowAdCompleteListener.onShowAdComplete()
                            if (count == 0) {
                                loadAd(activity)
                                if (showOpenAdManyTimes) {
                                    count = 0
                                } else {
                                    count++
                                }
                            }
                        }

                        /** Called when fullscreen content is shown.  */
                        override fun onAdShowedFullScreenContent() {
                            Log.d(logTag, "onAdShowedFullScreenContent.")
                            // Starts the one-second gap enforced by shouldShowOpenAd.
                            previousTime = (System.currentTimeMillis() / 1000).toInt()
                            // This is the only place isShowingAd becomes true, so it stays false
                            // until the SDK reports the ad on screen.
                            isShowingAd = true
                            openAdsIsShown = true
                            Log.d("TAG:openads", "show 0: ")
                            this@MyApplication.openAdsListener!!.adShowListener()
                        }
                    }
                )
            }

            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d(logTag, "The app open ad is already showing.")
                return
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d(logTag, "The app open ad is not ready yet.")
                // Called even without an ad, so callers such as a splash screen can continue.
                onShowAdCompleteListener.onShowAdComplete()
                if (count == 0) {
                    loadAd(activity)
                    if (showOpenAdManyTimes) {
                        count = 0
                    } else {
                        count++
                    }
                }
                return
            }

            Log.d(logTag, "Will show ad.")

            if (appOpenAd != null) {
                if (shouldShowOpenAd()) {
                    Log.d(logTag, "isShowingAd = " + AdMobManager.isShowingAd)
                    // If AdMobManager reports its own ad showing, nothing is shown and the
                    // caller continues.
                    if (!AdMobManager.isShowingAd) {
                        appOpenAd!!.show(activity)
                    } else {
                        onShowAdCompleteListener.onShowAdComplete()
                    }
                } else {
                    // Within the same second as the last show, the ad is kept for later and the
                    // caller continues.
                    onShowAdCompleteListener.onShowAdComplete()
                }
            }
        }
    }

    companion object {

        private val LOG_TAG = "AppOpenAdManager"

        /**
         * Counts reloads triggered after a show; only 0 allows another.
         */
        var count = 0

        var openAdsIsShown = false

        var showOpenAdManyTimes = true

        /**
         * Epoch seconds of the last show. It is -1 before any show.
         */
        var previousTime = -1
    }
}
