/*
 * Tests the mode switches on the home screen while the anti-theft service counts as running. Each
 * switch stores a flag in SERVICE_PREF and sends a start or stop action intent to the service,
 * which the test reads back by draining Robolectric's started-service queue with actions. Motion
 * and clap modes also show a how-to dialog, which can be turned off through the HOW_TO_USE
 * preferences. The static mode flags are reset before each test because they outlive activities.
 */
package com.veltano.ultimateantitheftalarm

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import com.veltano.ultimateantitheftalarm.service.AntiTheftService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ModeSwitchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("SERVICE_PREF", Context.MODE_PRIVATE)

    @Before
    fun serviceStopped() {
        AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING = false
        AntiTheftService.IS_CHARGING_MODE_ENABLE = false
        AntiTheftService.IS_CLAP_MODE_ENABLE = false
    }

    /**
     * Grants audio and notification permissions, sets the running flag only after setup and drains
     * the queue, so later actions calls see only intents from switch clicks.
     */
    private fun homeWithTheServiceRunning(): HomeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING = true
        actions()
        return home
    }

    /**
     * Each call empties the queue, so consecutive calls never see the same intent twice.
     */
    private fun actions() = generateSequence { shadowOf(app).nextStartedService }.map { it.action }.toList()

    @Test
    fun switchesSaveTheirFlagsAndTellTheRunningService() {
        val home = homeWithTheServiceRunning()
        fun switch(id: Int) = home.findViewById<SwitchCompat>(id)

        switch(R.id.battery_full_switch_btn).performClick()
        assertTrue(prefs.getBoolean("isBatteryFullModeChecked", false))
        assertEquals(listOf("start_charging_mode"), actions())
        // Sets the static charging flag by hand; with it set, the next click turns the mode off
        // and sends stop.
        AntiTheftService.IS_CHARGING_MODE_ENABLE = true
        switch(R.id.battery_full_switch_btn).performClick()
        assertFalse(prefs.getBoolean("isBatteryFullModeChecked", true))
        assertEquals(listOf("stop_charging_mode"), actions())

        switch(R.id.motion_sense_switch_btn).performClick()
        assertTrue(prefs.getBoolean("isMotionModeChecked", false))
        assertEquals(listOf("start_motion_mode"), actions())
        val howTo = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(howTo.isShowing)
        // Ticking don't-show-again and then OK closes the dialog and stores MOTION as true.
        howTo.findViewById<CheckBox>(R.id.done_show_again_check_box).isChecked = true
        howTo.findViewById<android.view.View>(R.id.ok_btn).performClick()
        assertFalse(howTo.isShowing)
        assertTrue(app.getSharedPreferences("HOW_TO_USE", Context.MODE_PRIVATE).getBoolean("MOTION", false))
        switch(R.id.motion_sense_switch_btn).performClick()
        assertFalse(prefs.getBoolean("isMotionModeChecked", true))
        assertEquals(listOf("stop_motion_mode"), actions())
        // Switching motion mode on again shows no new dialog: the latest dialog is still the first
        // one.
        switch(R.id.motion_sense_switch_btn).performClick()
        assertEquals(howTo, ShadowDialog.getLatestDialog())
        switch(R.id.motion_sense_switch_btn).performClick()
        // Drains the intents from the last click before the clap checks.
        actions()

        switch(R.id.clap_switch_btn).performClick()
        assertTrue(prefs.getBoolean("isClapModeChecked", false))
        // Uses contains rather than equals, since turning clap mode on may send more than one
        // action.
        assertTrue(actions().contains("start_clap_mode"))
        val clapHowTo = ShadowDialog.getLatestDialog() as AlertDialog
        // The clap dialog joins two strings with a single space.
        assertEquals(app.getString(R.string.alert_clap_motion_tv) + " " + app.getString(R.string.alert_clap_motion_tv2),
            clapHowTo.findViewById<TextView>(R.id.how_to_use_sub_tv).text.toString())
    }

    @Test
    fun thisBuildTurnsThePocketSwitchBackOffAndClapModeOn() {
        val home = homeWithTheServiceRunning()
        // Turning pocket mode on sends start_pocket_mode first, yet the pocket switch ends off
        // while clap mode turns on and its flag is saved.
        home.findViewById<SwitchCompat>(R.id.anti_poc_switch_btn).performClick()
        assertEquals("start_pocket_mode", actions().first())
        assertFalse(home.findViewById<SwitchCompat>(R.id.anti_poc_switch_btn).isChecked)
        assertTrue(home.findViewById<SwitchCompat>(R.id.clap_switch_btn).isChecked)
        assertTrue(prefs.getBoolean("isClapModeChecked", false))
    }
}
