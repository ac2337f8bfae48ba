/*
 * Loads images from the device's media index whose file path contains folderName and hands them to
 * an ImageLoadListener on the main thread. Each loadImages call queues an ImageLoadRunnable on a
 * single-thread executor created on first use, so loads run one after another. The runnable
 * queries MediaStore, skips rows with no path or no file on disk, and builds an ImageItem per
 * image with a label such as "Today 03:15 PM" derived from the file's last-modified time.
 */
package com.veltano.ultimateantitheftalarm.interfaces.imageLoader

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

import com.veltano.ultimateantitheftalarm.interfaces.ImageLoadListener
import com.veltano.ultimateantitheftalarm.model.ImageItem

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImageLoader(context: Context, folderName: String) {

    private val TAG = "SHOW"
    private var context: Context
    private var folderName: String

    /**
     * Created on the first loadImages call and reused, so all loads of this instance share one
     * worker thread.
     */
    private var executorService: ExecutorService? = null

    init {
        this.context = context
        this.folderName = folderName
    }

    fun loadImages(listener: ImageLoadListener) {
        getExecutorService()!!.execute(
            ImageLoadRunnable(
                listener,
                context,
                folderName
            )
        )
    }

    private fun getExecutorService(): ExecutorService? {
        if (executorService == null)
            executorService = Executors.newSingleThreadExecutor()
        return executorService
    }

    private class ImageLoadRunnable(
        listener: ImageLoadListener,
        context: Context?, folderName: String?
    ) : Runnable {

        /**
         * Fields are filled from the constructor in init; the Handler is tied to the main looper
         * so results reach the listener on the UI thread.
         */
        private val listener: ImageLoadListener
        private val context: Context?
        private var folderName: String?
        private val handler = Handler(Looper.getMainLooper())

        /**
         * Column order matters: run reads path, id and name by projection[0], [1] and [2].
         */
        private val projection: Array<String> = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.ORIENTATION
        )


        init {

            this.listener = listener
            this.context = context
            this.folderName = folderName

        }

        override fun run() {
            val contentResolver = context!!.contentResolver
            // From Q onward the primary external volume is queried explicitly; older releases use
            // the legacy external content URI.
            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // LIKE with % on both sides matches any path containing folderName, so "Pics" would
            // also match a path through a folder named MyPics2.
            val selection = MediaStore.Images.Media.DATA + " like ? "
            val selectionArgs = arrayOf("%$folderName%")
            val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            val cursor: Cursor? =
                contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
            // A null cursor is reported through onFailed with a NullPointerException on the main
            // thread, and nothing is loaded.
            if (cursor == null) { // failed
                handler.post { listener.onFailed(NullPointerException()) }
                return
            }


            val imageItems: ArrayList<ImageItem> = ArrayList(cursor.count)
            // Rows are sorted newest first, but the loop walks from the last row backwards, so the
            // list ends up oldest first. Example: rows dated 3, 2, 1 are visited 1, 2, 3. A
            // continue still reaches moveToPrevious, so skipping a row does not stop the loop.
            if (cursor.moveToLast()) {
                do {
                    val path = cursor.getString(cursor.getColumnIndex(projection[0]))
                    if (path == null)
                        continue
                    // Fallback strings keep the ImageItem fields non-null when a column is null.
                    val id = cursor.getString(cursor.getColumnIndex(projection[1])) ?: "null"
                    val displayName = cursor.getString(cursor.getColumnIndex(projection[2])) ?: "No title"
                    // Drops the extension: "photo.jpg" becomes "photo", and a name without a dot
                    // stays whole.
                    val displayNameFormatted = displayName.substringBeforeLast(".")
                    val file = File(path)
                    // The label uses the file's own last-modified time, not the DATE_MODIFIED
                    // column used for sorting.
                    val dateObj = Date(file.lastModified())
                    val time = SimpleDateFormat("hh:mm aa").format(file.lastModified())

                    val result = "${generateSectionTitle(dateObj)} $time"

                    // Only files still on disk are added, so stale index entries are left out.
                    if (file.exists())
                        imageItems.add(ImageItem(id, displayNameFormatted, path, result))
                } while (cursor.moveToPrevious())
            }

            cursor.close()

            handler.post { listener.onImageLoaded(imageItems) }
        }

        /**
         * Both days are cut to midnight, so the difference counts calendar days. In the same year
         * 0 gives "Today", 1 gives "Yesterday", otherwise weekday, day and month; a different year
         * always gives the full date. Example: image dated Dec 31 viewed on Jan 1 gets the full
         * date, not "Yesterday".
         */
        fun generateSectionTitle(date: Date): String {

            val today: Calendar = toCalendar(Date().time)
            val imageDay: Calendar = toCalendar(date.time)
            val todayMillis = today.timeInMillis
            val imageDayMillis = imageDay.timeInMillis
            val oneDayMillis = (1000 * 60 * 60 * 24).toLong()
            // Rounded, so a 23 or 25 hour day across a daylight saving change still counts as one.
            val diffDays = Math.abs(Math.round((imageDayMillis - todayMillis).toDouble() / oneDayMillis)).toInt()
            val dayOfMonthFormat = SimpleDateFormat("EEEE, dd MMM", Locale.getDefault())
            val fullDateFormat = SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault())
            return if (today[Calendar.YEAR] - imageDay[Calendar.YEAR] == 0) {
                when (diffDays) {
                    0 -> "Today"
                    1 -> "Yesterday"
                    else -> dayOfMonthFormat.format(date)
                }
            } else {
                fullDateFormat.format(date)
            }

        }

        /**
         * Take timestamp, clears the time: hours, minutes, seconds, millis and return Calendar object
         *
         * @param timestamp date
         * @return calendar of date
         */
        private fun toCalendar(timestamp: Long): Calendar {
            // Keeps only the date part in the default time zone, so two times on the same day give
            // equal millis.
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar
        }
    }
}
