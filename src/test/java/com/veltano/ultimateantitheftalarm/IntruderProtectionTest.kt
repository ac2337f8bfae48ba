/*
 * Covers the intruder protection switch on the home screen, which needs notification and camera
 * permissions and device admin for the loginWatch receiver. The static running flags are reset
 * before each test because they outlive any one activity. The first test walks the prompts one
 * click at a time. The second starts with everything granted, starts protection with the power
 * button and then turns the switch off.
 */
package com.veltano.ultimateantitheftalarm

import android.Manifest
import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import com.veltano.ultimateantitheftalarm.service.AntiTheftService
import com.veltano.ultimateantitheftalarm.service.IntruderService
import com.veltano.ultimateantitheftalarm.utils.loginWatch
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IntruderProtectionTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The admin component the app asks to activate and later removes.
     */
    private val admin = ComponentName(app, loginWatch::class.java)
    private val policy = app.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

    @Before
    fun servicesStopped() {
        IntruderService.IS_INTRUDER_SERVICE_RUNNING = false
        AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING = false
    }

    /**
     * Builds and resumes HomeActivity, then idles the main looper so work posted at startup
     * finishes.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    @Test
    fun theSwitchAsksForNotificationsCameraAndDeviceAdmin() {
        val home = home()
        val switch = home.findViewById<SwitchCompat>(R.id.intruder_switch_btn)
        // Without permissions the switch stays off, and each click asks for at most one missing
        // permission: notifications first, then camera.
        switch.performClick()
        assertFalse(switch.isChecked)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).lastRequestedPermission.requestedPermissions.single())
        Phone.answerPermissions(home, granted = true)

        switch.performClick()
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).lastRequestedPermission.requestedPermissions.single())
        Phone.answerPermissions(home, granted = true)
        // Once camera is granted, the admin activation screen is launched for a result without
        // another click, carrying the component and an explanation.
        var request = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.action)
        assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName::class.java))
        assertEquals("Admin Access Needed To Check If Incorrect PIN Entered",
            request.getStringExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION))
        // Cancelling shows a failure toast and leaves the switch off.
        shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null)
        assertEquals("Failed to Enable Admin Privilege", ShadowToast.getTextOfLatestToast())
        assertFalse(switch.isChecked)

        switch.performClick()
        request = shadowOf(home).nextStartedActivityForResult.intent
        // Marks the admin active before delivering RESULT_OK, so the policy manager already
        // reports it active when the result arrives.
        shadowOf(policy).setActiveAdmin(admin)
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, Intent())
        assertEquals("Admin Privilege Granted", ShadowToast.getTextOfLatestToast())
        // The package-name check stays in force: this build stops there and starts nothing.
        assertEquals(null, shadowOf(app).peekNextStartedService())
    }

    @Test
    fun withAdminActiveProtectionStartsTheServiceAndTurningItOffRevokesAdmin() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        shadowOf(policy).setActiveAdmin(admin)
        val home = home()
        val switch = home.findViewById<SwitchCompat>(R.id.intruder_switch_btn)
        // With an active admin and all three permissions, the switch shows on at launch.
        assertTrue(switch.isChecked)
        home.findViewById<View>(R.id.home_frag_main_power_btn).performClick()
        // generateSequence drains the started-service queue until it returns null. Other services
        // may start too, so only membership is checked.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.contains(IntruderService::class.java.name))

        // Creates IntruderService so one exists when the switch turns off; the test then expects
        // it stopped.
        Robolectric.buildService(IntruderService::class.java).create()
        switch.performClick()
        // Turning the switch off removes the admin, shows a toast and stops IntruderService.
        assertFalse(policy.isAdminActive(admin))
        assertEquals("Admin Privilege Revoked", ShadowToast.getTextOfLatestToast())
        assertEquals(IntruderService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
