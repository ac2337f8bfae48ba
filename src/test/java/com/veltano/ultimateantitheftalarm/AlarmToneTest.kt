package com.veltano.ultimateantitheftalarm

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import com.veltano.ultimateantitheftalarm.utils.SingletonClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AlarmToneTest {

    /** The phone's media provider, answering for one audio file. */
    class MediaAudio : QueryProvider() {
        var row = mapOf<String, String>()
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
            val columns = projection ?: row.keys.toTypedArray()
            return MatrixCursor(columns).apply { addRow(columns.map { row[it] }) }
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("alarmPref", Context.MODE_PRIVATE)

    private fun alarmsPage(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.bottom_alarm_btn).performClick()
        ShadowLooper.idleMainLooper()
        return home
    }

    @Test
    fun rowsPreviewAndSaveATonePickedFilesAreSavedAndAGoneFileFallsBack() {
        Phone.mediaPlays()
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        var home = alarmsPage()
        fun visible(id: Int) = home.findViewById<View>(id).visibility == View.VISIBLE
        assertTrue(visible(R.id.alarm1_check))

        home.findViewById<View>(R.id.alarm5).performClick()
        assertTrue(players.last().isPlaying)
        assertEquals(listOf(false, true), listOf(visible(R.id.alarm1_check), visible(R.id.alarm5_check)))
        assertEquals(listOf(4, "Alarm 5", "null"),
            listOf(prefs.getInt("alarmName", -1), prefs.getString("alarmTitle", ""), prefs.getString("alarmPath", "")))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val ended = players.last()
        home.findViewById<View>(R.id.alarm5).performClick()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ended).state)

        home.findViewById<View>(R.id.alarm_custom).performClick()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, request.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val picker = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, picker.action)
        assertEquals("audio/*", picker.type)
        assertTrue(SingletonClass.isChooseFromDevice)

        val song = File(app.filesDir, "song.mp3").apply { writeText("audio") }
        Robolectric.setupContentProvider(MediaAudio::class.java, MediaStore.AUTHORITY).row =
            mapOf(MediaStore.Audio.Media.DATA to song.path, MediaStore.Audio.Media.DISPLAY_NAME to "My song.mp3")
        val picked = Intent().setData(Uri.parse("content://media/external/audio/media/7"))
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, picked)
        assertEquals(listOf(101, "My song.mp3", song.path),
            listOf(prefs.getInt("alarmName", -1), prefs.getString("alarmTitle", ""), prefs.getString("alarmPath", "")))
        assertEquals("My song.mp3", home.findViewById<TextView>(R.id.custom_alarm_tone_title).text.toString())
        assertEquals(listOf(false, true), listOf(visible(R.id.alarm5_check), visible(R.id.alarm_check_custom)))
        assertEquals(DataSource.toDataSource(song.path), shadowOf(players.last()).dataSource)

        song.delete()
        home = alarmsPage()
        assertTrue(visible(R.id.alarm1_check))
        assertEquals(listOf(0, "Alarm 1", "null"),
            listOf(prefs.getInt("alarmName", -1), prefs.getString("alarmTitle", ""), prefs.getString("alarmPath", "")))
    }
}
