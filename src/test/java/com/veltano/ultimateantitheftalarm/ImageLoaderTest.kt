/*
 * Tests ImageLoader by registering a ContentProvider under the MediaStore authority, so its image
 * queries hit an in-memory SQLite table that the test fills. One test seeds rows for files inside
 * and outside the intruderSelfie folder, with and without a file on disk, and checks which items
 * come back, their order and their date labels. The other returns no cursor and expects onFailed.
 * Both go through load, which waits for whichever callback fires first.
 */
package com.veltano.ultimateantitheftalarm

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.veltano.ultimateantitheftalarm.interfaces.ImageLoadListener
import com.veltano.ultimateantitheftalarm.interfaces.imageLoader.ImageLoader
import com.veltano.ultimateantitheftalarm.model.ImageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    /** The phone's media provider for images, over an in-memory SQLite table. */
    class MediaImages : QueryProvider() {
        /**
         * The columns mirror the MediaStore image columns, and date_modified holds seconds, as
         * MediaStore does.
         */
        val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER," +
                " date_modified INTEGER, width INTEGER, height INTEGER, orientation INTEGER)")
        }
        /**
         * Ignores the uri and passes projection, selection, arguments and sort order straight to
         * SQLite, with no grouping.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
            db.query("images", projection, selection, args, null, null, sortOrder)
    }

    class NoCursor : QueryProvider() {
        /**
         * A null cursor is what the second test uses to make the loader fail.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor? = null
    }

    private val app = RuntimeEnvironment.getApplication()
    private var loaded: ArrayList<ImageItem>? = null
    private var failed: Exception? = null

    /**
     * Results may be posted to the main looper, so the loop idles it on every 10 ms pass until a
     * callback sets loaded or failed, or until 10 seconds run out.
     */
    private fun load() {
        ImageLoader(app, "intruderSelfie").loadImages(object : ImageLoadListener {
            override fun onImageLoaded(imageItems: ArrayList<ImageItem>?) { loaded = imageItems }
            override fun onFailed(e: Exception?) { failed = e }
        })
        val deadline = System.currentTimeMillis() + 10000
        while (loaded == null && failed == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun reportsTheFolderImagesThatExistOldestFirst() {
        val media = Robolectric.setupContentProvider(MediaImages::class.java, MediaStore.AUTHORITY)
        val dir = File(app.filesDir, "intruderSelfie").apply { mkdirs() }
        val now = System.currentTimeMillis()
        val old = Calendar.getInstance().apply { set(2020, Calendar.MARCH, 5, 9, 30) }.timeInMillis
        // With exists false only the row is inserted, so the table names a file that is not on
        // disk. modified is stored divided by 1000, in seconds.
        fun row(id: Int, file: File, modified: Long, exists: Boolean = true) {
            if (exists) { file.writeText("jpeg"); file.setLastModified(modified) }
            media.db.execSQL("INSERT INTO images VALUES (?, ?, ?, 10, ?, 1, 1, 0)",
                arrayOf(id, file.path, file.name, modified / 1000))
        }
        row(1, File(dir, "today.jpg"), now)
        row(2, File(dir, "yesterday.jpg"), now - 86400000)
        row(3, File(dir, "old.photo.jpg"), old)
        // Rows 4 and 5 are expected to be dropped: gone.jpg has no file, and elsewhere.jpg sits
        // outside the folder.
        row(4, File(dir, "gone.jpg"), now - 1000, exists = false)
        row(5, File(app.filesDir, "elsewhere.jpg"), now - 2000)

        load()

        val time = SimpleDateFormat("hh:mm aa")
        // Items come oldest first by modified time, with only the last extension cut, so
        // old.photo.jpg shows as old.photo.
        assertEquals(listOf("old.photo", "yesterday", "today"), loaded!!.map { it.getDisplayName() })
        assertEquals(listOf("3", "2", "1"), loaded!!.map { it.id })
        // A date older than yesterday gets the weekday and full date; 5 March 2020 was a Thursday.
        // The time part uses the default locale's 12-hour format.
        assertEquals("Thursday, 05 Mar 2020 " + time.format(old), loaded!![0].getDate())
        assertEquals("Yesterday " + time.format(now - 86400000), loaded!![1].getDate())
        assertEquals("Today " + time.format(now), loaded!![2].getDate())
        assertEquals(File(dir, "today.jpg").path, loaded!![2].getPath())
    }

    @Test
    fun aProviderWithoutACursorEndsInOnFailed() {
        Robolectric.setupContentProvider(NoCursor::class.java, MediaStore.AUTHORITY)
        load()
        assertTrue(failed is NullPointerException)
        assertEquals(null, loaded)
    }
}
