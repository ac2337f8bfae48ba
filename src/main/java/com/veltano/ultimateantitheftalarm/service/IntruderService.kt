package com.veltano.ultimateantitheftalarm.service

import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.os.IBinder

/**
 * Intruder protection: while this service runs, loginWatch counts wrong unlocks and takes a
 * selfie at the stored threshold. HomeFragment starts and stops it; it runs until stopped.
 */
class IntruderService : Service() {

    override fun onCreate() {
        super.onCreate()
        IS_INTRUDER_SERVICE_RUNNING = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        IS_INTRUDER_SERVICE_RUNNING = false
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Shared with loginWatch, CameraHandler, DriveServiceHelper and the Intruders page for the
     * whole process.
     */
    companion object {
        var IS_INTRUDER_SERVICE_RUNNING = false

        /** Set after a capture; the Intruders page reloads its grid on resume and clears it. */
        var reloadIntrudersPhoto = false
        var temp_failedPasswordCount = 0

        /** The "attemptPassword" preferences, holding the threshold "attempt_no". */
        var pref: SharedPreferences? = null
        var uploading = false

        /** Paths of selfies not yet uploaded to Drive. */
        var newSelfiePathList: ArrayList<String>? = ArrayList()

        /** Id of the app's Drive folder, "" until it is known. */
        var folderId = ""
    }
}
