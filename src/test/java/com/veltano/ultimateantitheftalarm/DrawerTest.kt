package com.veltano.ultimateantitheftalarm

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import com.veltano.ultimateantitheftalarm.service.AntiTheftService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the drawer slides open as frames are drawn
class DrawerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("SERVICE_PREF", Context.MODE_PRIVATE)

    private fun openDrawer(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.home_frag_nav_btn).performClick()
        // Frames as a phone draws them: the drawer slides open while it is drawn.
        val root = home.window.decorView
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat(30) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            root.draw(frame)
        }
        return home
    }

    @Test
    fun switchesShowAndSaveTheirFlagsAndFlashNeedsTheCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING = true
        val home = openDrawer()
        assertTrue(home.findViewById<DrawerLayout>(R.id.d_layout).isDrawerOpen(home.findViewById<View>(R.id.n_view)))
        val header = home.findViewById<NavigationView>(R.id.n_view).getHeaderView(0)
        assertEquals(ContextCompat.getColor(home, R.color.active_color), (header.background as ColorDrawable).color)
        assertEquals(ContextCompat.getColor(home, R.color.white), header.findViewById<TextView>(R.id.nav_header_view_tv).currentTextColor)
        fun switch(id: Int) = home.findViewById<SwitchCompat>(id)
        assertEquals(listOf(true, false, false, false),
            listOf(R.id.nav_screen_switch_btn, R.id.nav_volume_switch_btn, R.id.nav_vibrate_switch_btn, R.id.nav_flash_switch_btn).map { switch(it).isChecked })

        switch(R.id.nav_screen_switch_btn).performClick()
        assertFalse(prefs.getBoolean("unlockScreenAlarm", true))
        assertEquals("turn_off_screen_mode", shadowOf(app).nextStartedService.action)
        switch(R.id.nav_volume_switch_btn).performClick()
        switch(R.id.nav_vibrate_switch_btn).performClick()
        assertTrue(prefs.getBoolean("defaultVolumeAlarm", false) && prefs.getBoolean("vibrateAlarm", false))

        switch(R.id.nav_flash_switch_btn).performClick()
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).lastRequestedPermission.requestedPermissions.single())
        assertFalse(prefs.contains("flashAlarm"))
        Phone.answerPermissions(home, granted = false)
        assertFalse(switch(R.id.nav_flash_switch_btn).isChecked)
        assertEquals("camera permission denied", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.contains("flashAlarm"))
        assertNull(shadowOf(home).nextStartedActivityForResult)
        home.onRequestPermissionsResult(123, arrayOf(), intArrayOf())
        assertFalse(switch(R.id.nav_flash_switch_btn).isChecked)
        switch(R.id.nav_flash_switch_btn).performClick()
        Phone.answerPermissions(home, granted = true)
        assertTrue(switch(R.id.nav_flash_switch_btn).isChecked)
        assertTrue(prefs.getBoolean("flashAlarm", false))
    }

    @Test
    fun menuItemsStartTheirIntentsAndDialogs() {
        val home = openDrawer()
        val header = home.findViewById<NavigationView>(R.id.n_view).getHeaderView(0)
        assertEquals(ContextCompat.getColor(home, R.color.inactive_color), (header.background as ColorDrawable).color)
        val menu = home.findViewById<NavigationView>(R.id.n_view).menu
        fun pick(id: Int): Intent? {
            menu.performIdentifierAction(id, 0)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            return shadowOf(home).nextStartedActivity
        }
        val feedback = pick(R.id.give_feedback)!!
        assertEquals(Intent.ACTION_SEND, feedback.action)
        assertEquals(Intent.ACTION_SENDTO, feedback.selector.action)
        assertEquals("mailto:", feedback.selector.data.toString())
        assertEquals("market://details?id=" + app.packageName, pick(R.id.rate_us)!!.data.toString())
        assertEquals(Intent.ACTION_CHOOSER, pick(R.id.share_this_app)!!.action)
        assertEquals(Intent.ACTION_VIEW, pick(R.id.more_apps)!!.action)

        pick(R.id.nav_privacy_item)
        val privacy = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(privacy.isShowing)
        privacy.findViewById<View>(R.id.dialog_cancel_button_container_id).performClick()
        assertFalse(privacy.isShowing)

        pick(R.id.uninstall_apps)
        val uninstall = ShadowDialog.getLatestDialog() as AlertDialog
        uninstall.findViewById<View>(R.id.uninstall_app_dialog_ok_btn).performClick()
        val delete = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals("package:" + app.packageName, delete.data.toString())
        assertFalse(uninstall.isShowing)
    }
}
