package com.veltano.ultimateantitheftalarm.utils

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import com.veltano.ultimateantitheftalarm.service.IntruderService
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Takes the intruder selfie for loginWatch, on its worker thread: one picture with the front
 * camera (the first camera where there is none), saved as a JPEG in the intruderSelfie folder and
 * listed in IntruderService.newSelfiePathList before takePic returns. No camera, no file.
 */
class CameraHandler {

    fun takePic(context: Context) {
        val cameraCount = Camera.getNumberOfCameras()
        if (cameraCount == 0) return
        var cameraId = 0
        val info = Camera.CameraInfo()
        for (i in 0 until cameraCount) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i
                break
            }
        }
        val camera = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            return
        }
        // The picture arrives on another thread's looper; this worker waits for it.
        val saved = CountDownLatch(1)
        try {
            camera.setPreviewTexture(SurfaceTexture(0))
            camera.startPreview()
            camera.takePicture(null, null) { data, _ ->
                val dir = context.getDir("intruderSelfie", Context.MODE_PRIVATE)
                val file = File(dir, "${System.currentTimeMillis()}.jpg")
                file.writeBytes(data)
                IntruderService.newSelfiePathList!!.add(file.absolutePath)
                saved.countDown()
            }
            saved.await(10, TimeUnit.SECONDS)
        } finally {
            camera.release()
        }
    }
}
