/*
 * Samples sound for 1.5 seconds, about every 15 ms, adding service.soundMeter's amplitude to
 * amplitudeArray while the service's isClapHandlerRunning is true. On finish, a stopped handler
 * clears the samples; otherwise isClapSound is tried first and isClapSoundCross only if it fails,
 * either match setting isClap and calling playSound, and no match calling sampleStore.
 */
package com.veltano.ultimateantitheftalarm.service

import android.os.CountDownTimer

class ClapCountDownTimer(private val service: AntiTheftService) : CountDownTimer(1500, 15) {


    override fun onTick(millisUntilFinished: Long) {
        if (service.isClapHandlerRunning)  {
            service.amplitudeArray.add(service.soundMeter!!.amplitude)
        }
    }

    override fun onFinish() {

        if (!service.isClapHandlerRunning) {
            service.amplitudeArray.clear()

        } else if (service.isClapSound()) {
            service.amplitudeArrayCross.clear()
            AntiTheftService.isClap = true
            service.startCountTimerForStoreValue = false
            service.playSound()
        } else if (service.isClapSoundCross()) {
            service.amplitudeArrayCross.clear()
            AntiTheftService.isClap = true
            service.startCountTimerForStoreValue = false
            service.playSound()
        } else {
            service.sampleStore()
            service.startCountTimerForStoreValue = false
        }
    }

}
