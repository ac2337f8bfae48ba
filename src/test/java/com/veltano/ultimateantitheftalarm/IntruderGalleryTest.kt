/*
 * Exercises the intruders page of HomeActivity against real files in the app's private
 * intruderSelfie directory. photo writes one-byte files whose modified times set their order.
 * intrudersPage opens the page and runs one second of main-looper time so the grid loads, and
 * shared unwraps the send intent from the chooser the app starts. The tests cover the empty
 * placeholder, the preview dialog, single and multi-select share and delete, and a reload
 * triggered on resume by the IntruderService flag.
 */
package com.veltano.ultimateantitheftalarm

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import com.veltano.ultimateantitheftalarm.service.IntruderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IntruderGalleryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * getDir returns a private directory prefixed app_ under the data directory, not a folder
     * under filesDir.
     */
    private val folder = app.getDir("intruderSelfie", Context.MODE_PRIVATE)

    private fun photo(name: String, age: Long) =
        File(folder, name).apply { writeBytes(byteArrayOf(1)); setLastModified(System.currentTimeMillis() - age) }

    private fun intrudersPage(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.intruder_bottom_btn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return home
    }

    private fun HomeActivity.grid() = findViewById<RecyclerView>(R.id.intruder_recycler_view_id)
    private fun HomeActivity.cell(position: Int) = grid().findViewHolderForAdapterPosition(position)!!.itemView
    private fun HomeActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * The app shares through a chooser, so the actual send intent sits in the chooser's
     * EXTRA_INTENT.
     */
    private fun shared(home: HomeActivity) = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

    @Test
    fun noPhotosShowThePlaceholder() {
        val home = intrudersPage()
        assertTrue(home.shown(R.id.empty_img_container))
        assertFalse(home.shown(R.id.intruder_recycler_view_id))
    }

    @Test
    fun photosShowNewestFirstOpenInPreviewAndAreSharedAndDeletedAloneOrSelected() {
        photo("a.jpg", 3000)
        photo("b.jpg", 2000)
        photo("c.jpg", 1000)
        val home = intrudersPage()
        // The grid has four columns and one cell per file.
        assertEquals(4, (home.grid().layoutManager as GridLayoutManager).spanCount)
        assertEquals(3, home.grid().adapter!!.itemCount)

        // Newest comes first, so cell 0 is c.jpg, the file written 1000 ms ago.
        home.cell(0).performClick()
        val preview = ShadowDialog.getLatestDialog()
        assertEquals("c.jpg", preview.findViewById<TextView>(R.id.imageNameId).text.toString())
        assertTrue(preview.findViewById<TextView>(R.id.gallery_dialog_date_tv).text.isNotEmpty())
        preview.findViewById<View>(R.id.galleryImageShareId).performClick()
        val share = shared(home)
        assertEquals(Intent.ACTION_SEND, share.action)
        // Shares go out as content URIs under the app's provider authority and the intruder_selfie
        // path, not as file paths.
        assertEquals(Uri.parse("content://com.veltano.ultimateantitheftalarm.provider/intruder_selfie/c.jpg"),
            share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // Deleting from the preview asks for confirmation. After yes, the dialog closes, the file
        // is gone and the grid drops to two cells.
        preview.findViewById<View>(R.id.galleryImageDeleteId).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.bottom_deleteYesBtnID).performClick()
        assertFalse(preview.isShowing)
        assertFalse(File(folder, "c.jpg").exists())
        assertEquals(2, home.grid().adapter!!.itemCount)
        ShadowLooper.idleMainLooper()

        // A long press on b.jpg starts selection mode with b.jpg selected and shows the share and
        // delete buttons.
        home.cell(0).performLongClick()
        assertTrue(home.shown(R.id.home_file_share_btn) && home.shown(R.id.home_file_delete_btn))
        // Two taps on a.jpg select and then unselect it, so the share carries only b.jpg.
        home.cell(1).performClick()
        home.cell(1).performClick()
        home.findViewById<View>(R.id.home_file_share_btn).performClick()
        assertEquals(listOf("b.jpg"), shared(home).getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.map { it.lastPathSegment })
        // One more tap selects a.jpg. Two items make ACTION_SEND_MULTIPLE, listed in grid order.
        home.cell(1).performClick()
        home.findViewById<View>(R.id.home_file_share_btn).performClick()
        val shareAll = shared(home)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shareAll.action)
        assertEquals(listOf("b.jpg", "a.jpg"), shareAll.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.map { it.lastPathSegment })

        // a.jpg is removed from disk first, so deleting the selection must cope with a file that
        // is already gone. The folder ends empty, selection mode ends and the placeholder returns.
        File(folder, "a.jpg").delete()
        home.findViewById<View>(R.id.home_file_delete_btn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.bottom_deleteYesBtnID).performClick()
        assertEquals(0, folder.list()!!.size)
        assertFalse(home.shown(R.id.home_file_delete_btn))
        assertTrue(home.shown(R.id.empty_img_container))
    }

    @Test
    fun aNewCaptureShowsWhenThePageComesBack() {
        photo("a.jpg", 3000)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.intruder_bottom_btn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        photo("b.jpg", 0)
        // The static flag is set before pause and resume so the page reloads, and the test then
        // expects the flag to be cleared.
        IntruderService.reloadIntrudersPhoto = true
        controller.pause().resume()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(2, controller.get().grid().adapter!!.itemCount)
        assertFalse(IntruderService.reloadIntrudersPhoto)
    }
}
