/*
 * Follows SplashScreen across three launches in one application. On the first, the privacy panel
 * appears after a delay between 1900 and 2000 ms, and continue stores the SPLASH flag and opens
 * HomeActivity. On the second, with the flag stored, HomeActivity opens after the delay and the
 * splash finishes. The third is destroyed before the delay ends and must start nothing.
 */
package com.veltano.ultimateantitheftalarm

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import com.veltano.ultimateantitheftalarm.activity.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun firstLaunchShowsPrivacyThenHomeAndNextLaunchSkipsIt() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        val privacy = splash.findViewById<View>(R.id.splash_container1)
        // At 1900 ms the panel is still hidden and at 2000 ms it shows, which bounds the delay.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, privacy.visibility)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, privacy.visibility)

        splash.findViewById<View>(R.id.continue_button_container_id).performClick()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("DEFAULT_SPLASH", 0)
        assertTrue(prefs.getBoolean("SPLASH", false))
        // Builds home from the very intent the splash started; its pager has three pages.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertEquals(3, home.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).adapter!!.itemCount)

        val again = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)

        val left = Robolectric.buildActivity(SplashScreen::class.java).setup()
        // Destroying the activity before 2000 ms must cancel the pending step, so nothing is
        // started afterwards.
        left.pause().stop().destroy()
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(left.get()).nextStartedActivity)
    }
}
