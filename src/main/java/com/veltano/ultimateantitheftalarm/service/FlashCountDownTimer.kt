/*
 * Blinks the torch on the first camera id, switching it every 500 ms for the given duration, with
 * AntiTheftService.light recording whether it is lit. onFinish always turns it off and clears
 * light, so the torch ends dark however many ticks ran.
 */
package com.veltano.ultimateantitheftalarm.service

import android.os.CountDownTimer

class FlashCountDownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 500) {
    override fun onTick(millisUntilFinished: Long) {
        if (!AntiTheftService.light) {
            AntiTheftService.cameraManager!!.setTorchMode(AntiTheftService.cameraManager!!.cameraIdList[0], true)
            AntiTheftService.light = true
        } else {
            AntiTheftService.cameraManager!!.setTorchMode(AntiTheftService.cameraManager!!.cameraIdList[0], false)
            AntiTheftService.light = false
        }
    }

    override fun onFinish() {
        AntiTheftService.cameraManager!!.setTorchMode(AntiTheftService.cameraManager!!.cameraIdList[0], false)
        AntiTheftService.light = false
    }
}
