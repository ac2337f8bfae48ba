/*
 * Checks that each bottom button moves the ViewPager2 to its page and that the action bar and
 * colours follow. Pages 1 and 2 share one text title, page 0 shows the logo image and nav button
 * instead, and the alarm timer button appears only on page 2. On page 0 only, the main container
 * and the status bar take their colour from the anti-theft service's static running flag.
 */
package com.veltano.ultimateantitheftalarm

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import com.veltano.ultimateantitheftalarm.service.AntiTheftService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Test
    fun bottomButtonsTurnThePagesAndTheActionBarAndColoursFollow() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val pager = home.findViewById<ViewPager2>(R.id.viewPager2)
        val title = home.findViewById<TextView>(R.id.frag_two_three_action_title)
        val main = home.findViewById<View>(R.id.home_main_view_container_parent)
        fun visible(id: Int) = home.findViewById<View>(id).visibility == View.VISIBLE
        // Idles the main looper after each click so work that the page change posts to the main
        // thread has run before the asserts.
        fun tap(id: Int) { home.findViewById<View>(id).performClick(); ShadowLooper.idleMainLooper() }
        fun colour(id: Int) = ContextCompat.getColor(home, id)

        tap(R.id.intruder_bottom_btn)
        assertEquals(1, pager.currentItem)
        assertEquals("Intruders", title.text.toString())
        assertEquals(listOf(true, false, false, false),
            listOf(R.id.frag_two_three_action_title, R.id.frag_one_action_title_img, R.id.home_frag_nav_btn, R.id.home_alarm_timer_btn).map(::visible))
        // Off the home page the container is white.
        assertEquals(colour(R.color.white), (main.background as ColorDrawable).color)

        tap(R.id.bottom_alarm_btn)
        assertEquals(2, pager.currentItem)
        assertEquals("Alarms", title.text.toString())
        assertEquals(true, visible(R.id.home_alarm_timer_btn))

        tap(R.id.home_bottom_btn)
        assertEquals(0, pager.currentItem)
        assertEquals(listOf(false, true, true), listOf(R.id.frag_two_three_action_title, R.id.frag_one_action_title_img, R.id.home_frag_nav_btn).map(::visible))
        assertEquals(colour(R.color.inactive_color), (main.background as ColorDrawable).color)
        assertEquals(colour(R.color.inactive_color), home.window.statusBarColor)

        // After setting the static flag, the test taps away and back so the home page's colours
        // are chosen again with the flag set.
        AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING = true
        tap(R.id.intruder_bottom_btn)
        tap(R.id.home_bottom_btn)
        assertEquals(colour(R.color.active_color), (main.background as ColorDrawable).color)
        assertEquals(colour(R.color.active_color), home.window.statusBarColor)
    }
}
