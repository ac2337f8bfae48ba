package com.veltano.ultimateantitheftalarm.service

import android.content.Context
import android.media.MediaRecorder
import android.os.Build

/**
 * Microphone level for clap mode: a MediaRecorder on the microphone whose output is discarded.
 * ClapCountDownTimer samples amplitude every 15 ms.
 */
class SoundMeter(private val context: Context) {
    var mRecorder: MediaRecorder? = null
    var isRecording = false

    fun start() {
        if (mRecorder != null) return
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
        mRecorder = recorder
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        recorder.setOutputFile("/dev/null")
        recorder.prepare()
        recorder.start()
        isRecording = true
    }

    fun stop() {
        if (isRecording) {
            try {
                mRecorder?.stop()
            } catch (_: IllegalStateException) {
            }
        }
        mRecorder?.release()
        mRecorder = null
        isRecording = false
    }

    /** The highest amplitude since the last reading; 0 when not recording. */
    val amplitude: Int
        get() = if (isRecording) mRecorder!!.maxAmplitude else 0
}
