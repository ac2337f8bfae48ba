package com.veltano.ultimateantitheftalarm

import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import com.veltano.ultimateantitheftalarm.service.AntiTheftService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClapDetectionTest.Microphone::class])
class ClapDetectionTest {

    /** The microphone level a phone's MediaRecorder reports; Robolectric's shadow has none. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        @Implementation
        protected fun getMaxAmplitude(): Int = level

        companion object {
            var level = 0
        }
    }
    private val app = RuntimeEnvironment.getApplication()

    private fun service(): AntiTheftService {
        Phone.mediaPlays()
        app.getSharedPreferences("SERVICE_PREF", Context.MODE_PRIVATE).edit().putBoolean("isClapModeChecked", true).commit()
        return Robolectric.buildService(AntiTheftService::class.java).create().get()
    }

    @Test
    fun clapModeSamplesTheMicrophoneWhileTheScreenIsOff() {
        val service = service()
        service.onStartCommand(Intent("start_clap_mode"), 0, 1)
        assertTrue(AntiTheftService.IS_CLAP_MODE_ENABLE)
        Microphone.level = 1234
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS)
        assertTrue(service.amplitudeArray.isNotEmpty())
        assertTrue(service.amplitudeArray.all { it == 1234 })

        service.onStartCommand(Intent("stop_clap_mode"), 0, 2)
        assertFalse(service.soundMeter!!.isRecording)
        service.onStartCommand(Intent("start_clap_mode"), 0, 3)
        service.onDestroy()
        assertFalse(AntiTheftService.IS_CLAP_MODE_ENABLE)
        assertFalse(service.soundMeter!!.isRecording)
    }

    @Test
    fun windowsAreJudgedByTheirOwnRulesAndThisBuildRefusesAClap() {
        val service = service()
        fun window(vararg peaks: Pair<Int, Int>, base: Int = 500) {
            service.amplitudeArray.clear()
            repeat(100) { service.amplitudeArray.add(base) }
            for ((index, value) in peaks) service.amplitudeArray[index] = value
        }
        // Sustained loud noise: too many samples near the maximum.
        window(base = 30000)
        assertFalse(service.isClapSound())
        // Too quiet: the loudest sample is below the minimum amplitude.
        window(20 to 9000, 45 to 8000)
        assertFalse(service.isClapSound())
        // A clean pair of claps 25 samples apart reaches the package-name check, which refuses it.
        window(20 to 30000, 45 to 28000)
        assertFalse(service.isClapSound())
        AntiTheftService.amplitudeFirstSampleArray.clear()
        repeat(60) { AntiTheftService.amplitudeFirstSampleArray.add(if (it == 30) 30000 else 500) }
        window(10 to 29000)
        assertFalse(service.isClapSoundCross())
        assertEquals(110, service.amplitudeArrayCross.size)
    }
}
