/*
 * Presses HomeActivity's power button three times. With permissions missing, the first press must
 * only ask for RECORD_AUDIO and POST_NOTIFICATIONS and start nothing. Once both are granted, the
 * second press must start services only with "start_service" and switch pocket and clap mode on,
 * both in SERVICE_PREF and on the switches. When both services are marked running, the third press
 * must send "stop_service" and stop IntruderService. The running flags are static fields set by
 * hand, so the third press depends on them and not on services that really run.
 */
package com.veltano.ultimateantitheftalarm

import android.Manifest
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import com.veltano.ultimateantitheftalarm.service.AntiTheftService
import com.veltano.ultimateantitheftalarm.service.IntruderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ProtectionTest {

    @Test
    fun powerButtonAsksForPermissionsThenStartsAndStopsProtection() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Lets work posted during setup finish before the views are looked up.
        ShadowLooper.idleMainLooper()
        val power = home.findViewById<View>(R.id.home_frag_main_power_btn)
        val status = home.findViewById<TextView>(R.id.home_frag_active_status_tv)
        // Each call drains the shadow's queue of started services, so it returns only the actions
        // started since the previous call.
        fun startedActions() = generateSequence { shadowOf(app).nextStartedService }.map { it.action }.toList()

        power.performClick()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
        // peek doesn't consume the queue, so the later startedActions call still sees every start.
        assertNull(shadowOf(app).peekNextStartedService())
        assertEquals(app.getString(R.string.protection_off), status.text.toString())

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        power.performClick()
        // Idling lets posted UI updates finish before the status text, preferences and switches
        // are read.
        ShadowLooper.idleMainLooper()
        val prefs = app.getSharedPreferences("SERVICE_PREF", Context.MODE_PRIVATE)
        assertEquals(app.getString(R.string.protection_on), status.text.toString())
        assertTrue(prefs.getBoolean("isPocketModeChecked", false))
        assertTrue(home.findViewById<SwitchCompat>(R.id.anti_poc_switch_btn).isChecked)
        val started = startedActions()
        assertTrue(started.isNotEmpty() && started.all { it == "start_service" })
        // The package-name check in the power-on path also turns clap mode on in this build.
        assertTrue(prefs.getBoolean("isClapModeChecked", false))
        assertTrue(home.findViewById<SwitchCompat>(R.id.clap_switch_btn).isChecked)

        // Both flags are static, so setting them here is what sends the third press down the stop
        // path.
        AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING = true
        IntruderService.IS_INTRUDER_SERVICE_RUNNING = true
        power.performClick()
        assertEquals(listOf("stop_service"), startedActions())
        // nextStoppedService gives the intent passed to stopService, and its component names the
        // class that was stopped.
        assertEquals(IntruderService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(app.getString(R.string.protection_off), status.text.toString())
    }
}
