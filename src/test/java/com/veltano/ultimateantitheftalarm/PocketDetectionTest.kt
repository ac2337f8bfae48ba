/*
 * Drives AntiTheftService's pocket mode under Robolectric. The test registers shadow
 * accelerometer, proximity and light sensors, starts the mode with a "start_pocket_mode" intent,
 * sends sensor events straight to onSensorChanged and reads the service's static fields. The
 * sensors are added before the start command, because the test then expects the service to have a
 * listener on each one. The stop command must remove the listeners. A restart followed by
 * onDestroy must leave them removed as well.
 */
package com.veltano.ultimateantitheftalarm

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import com.veltano.ultimateantitheftalarm.service.AntiTheftService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class PocketDetectionTest {

    @Test
    fun pocketModeListensToItsSensorsAndThisBuildRefusesAPullOut() {
        // This is done before the service is built, because ShadowMediaPlayer needs media info for
        // any source it is given.
        Phone.mediaPlays()
        val app = RuntimeEnvironment.getApplication()
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val types = listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_PROXIMITY, Sensor.TYPE_LIGHT)
        val sensor = types.associateWith { ShadowSensor.newInstance(it).also(sensors::addSensor) }
        val service = Robolectric.buildService(AntiTheftService::class.java).create().get()
        service.onStartCommand(Intent("start_pocket_mode"), 0, 1)
        assertTrue(AntiTheftService.IS_POCKET_MODE_ENABLE)
        // hasListener checks that the service object itself is the registered listener for each of
        // the three sensors.
        assertTrue(types.all { sensors.hasListener(service, sensor.getValue(it)) })

        // event builds a SensorEvent for one sensor and calls onSensorChanged directly, so no
        // SensorManager dispatch or timing is involved.
        fun event(type: Int, vararg values: Float) =
            service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor.getValue(type)).setValues(values).build())
        // In the pocket: covered, dark, top edge down; then pulled out into the light.
        event(Sensor.TYPE_PROXIMITY, 0f)
        event(Sensor.TYPE_LIGHT, 0f)
        event(Sensor.TYPE_ACCELEROMETER, 0f, -9.8f, 0.5f)
        assertEquals(87, AntiTheftService.inclination)
        event(Sensor.TYPE_PROXIMITY, 5f)
        event(Sensor.TYPE_LIGHT, 300f)
        event(Sensor.TYPE_ACCELEROMETER, 0f, 9.8f, 0.5f)
        // After the pull-out the test expects pocket back at 0 and the alarm player stopped;
        // mMediaPlayer must exist by then, or the !! throws.
        assertEquals(0, AntiTheftService.pocket)
        assertFalse(AntiTheftService.mMediaPlayer!!.isPlaying)

        service.onStartCommand(Intent("stop_pocket_mode"), 0, 2)
        assertFalse(AntiTheftService.IS_POCKET_MODE_ENABLE)
        assertFalse(sensors.hasListener(service, sensor.getValue(Sensor.TYPE_LIGHT)))
        // Starting again and then destroying checks that onDestroy, and not only the stop command,
        // removes the light listener.
        service.onStartCommand(Intent("start_pocket_mode"), 0, 3)
        service.onDestroy()
        assertFalse(sensors.hasListener(service, sensor.getValue(Sensor.TYPE_LIGHT)))
    }
}
