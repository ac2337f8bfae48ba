package com.veltano.ultimateantitheftalarm

import android.content.Context
import android.view.View
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import com.veltano.ultimateantitheftalarm.service.AntiTheftService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class AlarmDurationTest {

    @Test
    fun theTimerMenuShowsTheSavedDurationAndSavesAPickForTheService() {
        Phone.mediaPlays()
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("alarmPref", Context.MODE_PRIVATE)
        prefs.edit().putInt("alarmDuration", 15000).commit()
        Robolectric.buildService(AntiTheftService::class.java).create()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.bottom_alarm_btn).performClick()
        ShadowLooper.idleMainLooper()
        val timer = home.findViewById<View>(R.id.home_alarm_timer_btn)

        timer.performClick()
        var popup = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(listOf(R.id.alarm_menu_15s), (0 until popup.menu.size()).map { popup.menu.getItem(it) }.filter { it.isChecked }.map { it.itemId })

        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.alarm_menu_1m))
        assertEquals(60000, prefs.getInt("alarmDuration", 0))
        assertEquals(60000, AntiTheftService.alarmDuration)

        timer.performClick()
        popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.alarm_menu_repeat))
        assertEquals(1800000, AntiTheftService.alarmDuration)
        timer.performClick()
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.alarm_menu_repeat).isChecked)
    }
}
