package com.veltano.ultimateantitheftalarm

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AttemptThresholdTest {

    @Test
    fun theDialogShowsTheSavedCountAndSavesAPick() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.intruder_bottom_btn).performClick()
        ShadowLooper.idleMainLooper()
        val count = home.findViewById<TextView>(R.id.attempt_pin_count_tv)
        assertEquals("2", count.text.toString())

        home.findViewById<View>(R.id.pin_attempt_linear).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val boxes = listOf(R.id.attm_img_1_Id, R.id.attm_img_2_Id, R.id.attm_img_3_Id, R.id.attm_img_4_Id, R.id.attm_img_5_Id)
        fun marks() = boxes.map { shadowOf(dialog.findViewById<ImageView>(it).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.check_out, R.drawable.check_in, R.drawable.check_out, R.drawable.check_out, R.drawable.check_out), marks())

        dialog.findViewById<View>(R.id.attm_checkBox_4_Id).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("4", count.text.toString())
        ShadowLooper.idleMainLooper()
        assertEquals(4, app.getSharedPreferences("attemptPassword", Context.MODE_PRIVATE).getInt("attempt_no", 0))
    }
}
