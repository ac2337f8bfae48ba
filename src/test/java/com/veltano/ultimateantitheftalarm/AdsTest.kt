package com.veltano.ultimateantitheftalarm

import android.os.Looper
import androidx.startup.InitializationProvider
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
class AdsTest {

    private fun openAdLogs() = ShadowLog.getLogsForTag("TAG:openads").map { it.msg }

    @Test
    fun appOpenAdLoadsOnReturnAndShowsOnTheNextOneButNotOnTheSplash() {
        // A phone creates the manifest's providers at start; Robolectric leaves androidx.startup's
        // to the test, and ProcessLifecycleOwner is attached through it.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.veltano.ultimateantitheftalarm.androidx-startup")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as MyApplication
        fun backgroundAndBack() {
            home.pause().stop()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            home.restart().resume()
            ShadowLooper.idleMainLooper()
        }
        SingletonClass.isSplashScreen = true
        backgroundAndBack()
        backgroundAndBack()
        assertFalse(openAdLogs().contains("isShow: "))

        SingletonClass.isSplashScreen = false
        backgroundAndBack()
        assertTrue(app.isAdAvailable())
        backgroundAndBack()
        assertTrue(openAdLogs().contains("isShow: "))
        assertTrue(openAdLogs().contains("is cloase: "))
    }
}
