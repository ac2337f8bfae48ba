package com.veltano.ultimateantitheftalarm

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Vibrator
import com.veltano.ultimateantitheftalarm.service.AntiTheftService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AlarmServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val settings = app.getSharedPreferences("SERVICE_PREF", Context.MODE_PRIVATE)
    private val alarm = app.getSharedPreferences("alarmPref", Context.MODE_PRIVATE)

    @Before
    fun phone() {
        Phone.mediaPlays()
        AntiTheftService.mMediaPlayer = null
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0)
    }

    private fun player() = AntiTheftService.mMediaPlayer!!

    @Test
    fun theChosenToneLoopsAtFullVolumeWithVibrationAndFlashForTheChosenDuration() {
        alarm.edit().putInt("alarmName", 2).putInt("alarmDuration", 3000).commit()
        settings.edit().putBoolean("vibrateAlarm", true).putBoolean("flashAlarm", true).commit()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val service = Robolectric.buildService(AntiTheftService::class.java).create().get()

        service.playSound()
        assertEquals(2, AntiTheftService.selectedAlarmIndex)
        assertTrue(player().isPlaying)
        assertTrue(player().isLooping)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).isVibrating)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertFalse(shadowOf(cameras).getTorchMode("0"))

        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS)
        assertFalse(player().isPlaying)
        assertFalse(shadowOf(cameras).getTorchMode("0"))
    }

    @Test
    fun aPickedFilePlaysAtTheDefaultVolumeWhenAskedAndAGoneOneFallsBack() {
        val picked = File(app.filesDir, "song.mp3").apply { writeText("audio") }
        alarm.edit().putInt("alarmName", 101).putString("alarmPath", picked.path).commit()
        settings.edit().putBoolean("defaultVolumeAlarm", true).commit()
        val service = Robolectric.buildService(AntiTheftService::class.java).create().get()
        service.playSound()
        assertEquals(DataSource.toDataSource(picked.path), Shadow.extract<ShadowMediaPlayer>(player()).dataSource)
        assertTrue(player().isPlaying)
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        service.stopPlaying()

        picked.delete()
        AntiTheftService.mMediaPlayer!!.release()
        AntiTheftService.mMediaPlayer = null
        service.playSound()
        assertEquals(0, AntiTheftService.selectedAlarmIndex)
        assertTrue(player().isPlaying)
        assertEquals(101, alarm.getInt("alarmName", 0))

        // A picked file that is there but cannot be read falls back too.
        service.stopPlaying()
        picked.writeText("audio")
        ShadowMediaPlayer.addException(DataSource.toDataSource(picked.path), IOException("unreadable"))
        AntiTheftService.mMediaPlayer!!.release()
        AntiTheftService.mMediaPlayer = null
        service.playSound()
        assertTrue(player().isPlaying)
    }

    @Test
    fun unlockStopsTheAlarmBatteryFullAndMotionStartItAndTheNotificationShows() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also(sensors::addSensor)
        val service = Robolectric.buildService(AntiTheftService::class.java).create().get()
        service.onStartCommand(Intent("start_service"), 0, 1)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(shadowOf(notifications).getNotification(1))

        service.playSound()
        assertTrue(player().isPlaying)
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        ShadowLooper.idleMainLooper()
        assertFalse(player().isPlaying)

        service.onStartCommand(Intent("start_charging_mode"), 0, 2)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_LEVEL, 100))
        ShadowLooper.idleMainLooper()
        assertTrue(player().isPlaying)
        service.onStartCommand(Intent("stop_charging_mode"), 0, 3)
        assertFalse(player().isPlaying)

        service.onStartCommand(Intent("start_motion_mode"), 0, 4)
        val shake = SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(5f, 0f, 9.8f)).build()
        sensors.sendSensorEventToListeners(shake)
        assertFalse(player().isPlaying)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        ShadowLooper.idleMainLooper()
        sensors.sendSensorEventToListeners(shake)
        assertTrue(player().isPlaying)
    }
}
