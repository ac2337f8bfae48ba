package com.veltano.ultimateantitheftalarm

import android.os.Looper
import com.google.android.gms.ads.AdError
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import com.veltano.ultimateantitheftalarm.adsmanager.AdMobManager
import com.veltano.ultimateantitheftalarm.adsmanager.MyApplication
import com.veltano.ultimateantitheftalarm.utils.SingletonClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdMobManagerTest {

    @Test
    fun interstitialShowsAfterLoadAndClosesAtOnceWithoutOne() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val ads = AdMobManager.instance!!
        ads.init(activity)
        var closed = 0
        val close = object : AdMobManager.OnAdClose {
            override fun onAdClose() { closed++ }
        }
        ads.showInterstitialAd(activity, close)
        assertEquals(1, closed)
        assertTrue(ads.isAdLoading)
        ads.showInterstitialAd(activity, close)
        assertEquals(2, closed)
        ShadowLooper.idleMainLooper()
        assertNotNull(ads.mInterstitialAd)

        ads.showInterstitialAd(activity, close)
        assertTrue(AdMobManager.isShowingAd)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, closed)
        assertFalse(AdMobManager.isShowingAd)
        assertNotNull(ads.mInterstitialAd)
        ads.showInterstitialAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, closed)

        // An ad that the SDK fails to show.
        val failing = ads.mInterstitialAd!!
        val callback = failing.fullScreenContentCallback!!
        failing.fullScreenContentCallback = null
        ads.showInterstitialAd(activity, close)
        callback.onAdFailedToShowFullScreenContent(AdError(0, "not shown"))
        assertEquals(4, closed)
        assertFalse(AdMobManager.isShowingAd)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ads.mInterstitialAd)
        assertTrue(failing !== ads.mInterstitialAd)

        val now = (System.currentTimeMillis() / 1000).toInt()
        ads.previousTime = now - ads.adGap
        assertFalse(ads.shouldShowAd())
        ads.previousTime = now - ads.adGap - 1
        assertTrue(ads.shouldShowAd())
    }
}
