/*
 * Helpers that make Robolectric answer like a device. mediaPlays gives every MediaPlayer source a
 * 1000 ms length and no preparation delay, so playback can start. answerPermissions hands the
 * result of the last permission dialog back to the activity that asked. It must run only after
 * that activity has requested permissions, because it reads the last request and the dialog that
 * request started. QueryProvider lets a test register a ContentProvider that has to implement only
 * query.
 */
package com.veltano.ultimateantitheftalarm

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Test set-up that makes Robolectric act as a phone would. */
object Phone {
    /** Every media file plays for a second, as the short alarm tones do. */
    fun mediaPlays() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /** The user's answer to the last permission dialog, delivered the way the system delivers it. */
    fun answerPermissions(activity: Activity, granted: Boolean) {
        val shadow = shadowOf(activity)
        val asked = shadow.lastRequestedPermission.requestedPermissions
        // Granting in the shadow application first means later permission checks agree with the
        // result delivered below.
        if (granted) shadowOf(activity.application).grantPermissions(*asked)
        // This drains every started activity and keeps the last permission-request intent, so the
        // answer goes to the newest dialog; last throws if no such intent was started.
        val dialog = generateSequence { shadow.nextStartedActivityForResult }
            .last { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadow.receiveResult(dialog.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { answer }))
    }
}

/** A content provider of the phone that only answers queries. */
abstract class QueryProvider : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
