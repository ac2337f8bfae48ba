/*
 * Walks the app the way a user would and saves a PNG of each screen reached. The activity classes
 * come from the manifest's launch intent and from the intent the splash starts, not from fixed
 * names. Each step advances the paused main looper, so posted and delayed work runs before the
 * next click or capture.
 */
package com.veltano.ultimateantitheftalarm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README): Robolectric stands in for the phone. It starts the launcher
 * activity of the manifest under MyApplication, lets the splash pass, taps "continue" and writes
 * the Home, Intruders and Alarms pages and the open drawer to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splashClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(splashClass, launch).setup().get()
        // This moves Robolectric's clock forward two seconds and runs every task due in that span;
        // no real time passes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        splash.findViewById<View>(R.id.continue_button_container_id).performClick()
        // nextStartedActivity takes the intent the tap started; if the tap started nothing it is
        // null, and reading its component throws.
        val next = shadowOf(splash).nextStartedActivity
        val homeClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        // Building with the splash's own intent keeps any extras put into it.
        val home = Robolectric.buildActivity(homeClass, next).setup().get()
        shoot(home, "home")
        for ((button, name) in listOf(R.id.intruder_bottom_btn to "intruders", R.id.bottom_alarm_btn to "alarms")) {
            home.findViewById<View>(button).performClick()
            shoot(home, name)
        }
        home.findViewById<View>(R.id.home_bottom_btn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        home.findViewById<View>(R.id.home_frag_nav_btn).performClick()
        shoot(home, "drawer")
    }

    private fun shoot(activity: Activity, name: String) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val root = activity.window.decorView
        // The screen is 720 by 1480 pixels (360 and 740 dp at xhdpi's factor of 2); a zero width
        // or height would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Real pixels are drawn only because the class runs in NATIVE graphics mode.
        root.draw(Canvas(bitmap))
        // The path is relative, so the folder lands under the test run's working directory, and a
        // file of the same name is overwritten.
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
