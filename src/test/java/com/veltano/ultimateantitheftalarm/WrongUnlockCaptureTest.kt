/*
 * Checks the wrong-unlock path by calling loginWatch's password callbacks directly and then
 * reading IntruderService's static counter and running flag. A second test drives CameraHandler
 * against shadow cameras and looks for the saved picture in the app's intruderSelfie directory.
 * Order matters in the first test. A failure reported before the service starts must leave the
 * counter at 0, while the same call after the service starts changes it.
 */
package com.veltano.ultimateantitheftalarm

import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.os.Process
import com.veltano.ultimateantitheftalarm.service.IntruderService
import com.veltano.ultimateantitheftalarm.utils.CameraHandler
import com.veltano.ultimateantitheftalarm.utils.loginWatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class WrongUnlockCaptureTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * getDir creates the directory if it is missing, so list() below gives an empty array rather
     * than null.
     */
    private val selfies = app.getDir("intruderSelfie", Context.MODE_PRIVATE)

    @Test
    fun failuresCountOnlyWhileTheServiceRunsAndThisBuildRefusesTheCapture() {
        loginWatch().onPasswordFailed(app, Intent())
        assertEquals(0, IntruderService.temp_failedPasswordCount)

        val service = Robolectric.buildService(IntruderService::class.java).create().startCommand(0, 1)
        assertTrue(IntruderService.IS_INTRUDER_SERVICE_RUNNING)
        app.getSharedPreferences("attemptPassword", Context.MODE_PRIVATE).edit().putInt("attempt_no", 1).commit()
        loginWatch().onPasswordFailed(app, Intent())
        // The package-name check stays in force: the count becomes -1 and nothing is captured.
        assertEquals(-1, IntruderService.temp_failedPasswordCount)
        // The wait lets any capture running off the test thread finish before the folder is
        // checked, so an empty folder means nothing was written.
        Thread.sleep(200)
        assertEquals(0, selfies.list()!!.size)

        // The counter is a static field, so the test sets it directly and then sees
        // onPasswordSucceeded reset it to 0.
        IntruderService.temp_failedPasswordCount = 1
        loginWatch().onPasswordSucceeded(app, Intent(), Process.myUserHandle())
        assertEquals(0, IntruderService.temp_failedPasswordCount)

        service.destroy()
        assertFalse(IntruderService.IS_INTRUDER_SERVICE_RUNNING)
    }

    @Test
    fun cameraHandlerSavesTheFrontCameraPictureInTheIntruderFolder() {
        CameraHandler().takePic(app)
        assertEquals(0, selfies.list()!!.size)

        // Index 0 is the back camera and index 1 the front one, so an opened id of 1 shows the
        // front camera was chosen over the first one listed.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        CameraHandler().takePic(app)
        val saved = selfies.listFiles()!!.single()
        assertTrue(saved.name.endsWith(".jpg"))
        // newSelfiePathList is static, so it equals this one path only if nothing earlier in the
        // run added to it.
        assertEquals(listOf(saved.absolutePath), IntruderService.newSelfiePathList)
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
    }
}
