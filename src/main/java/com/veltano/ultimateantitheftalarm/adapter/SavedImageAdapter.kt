/*
 * Shows image file paths as a RecyclerView grid, each cell with a Glide thumbnail and a label
 * built from the file's last-modified time. Selection state lives in the static
 * IntruderFragment.selectedImages list and countSelectedItems counter, which this adapter and the
 * fragment share. A long press starts selection, and while the counter is above zero, taps toggle
 * items instead of opening the preview. Each selection change, deletion or preview is reported
 * through ItemClickListenerImage. Bulk actions go through multipleSavePhotosShareAndDelete, and
 * the preview dialog offers single-file share and delete behind a bottom confirmation dialog.
 */
package com.veltano.ultimateantitheftalarm.adapter

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.veltano.ultimateantitheftalarm.R
import com.veltano.ultimateantitheftalarm.fragment.IntruderFragment
import com.veltano.ultimateantitheftalarm.utils.ZoomClass
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * imageItems is held by reference and changed in place by setImageArrayList and both delete paths,
 * so the caller's list sees every removal.
 */
class SavedImageAdapter(var context: Context,
                        private val imageItems: ArrayList<String>,
                        var itemClickListener: ItemClickListenerImage
) : RecyclerView.Adapter<SavedImageAdapter.ViewHolder>() {
    /**
     * Holds the most recent preview dialog so a confirmed single delete can dismiss it; each
     * showImage call replaces it and nothing resets it to null.
     */
    private var previewAlertDialog: Dialog? = null

    /**
     * clear() runs before addAll, so if imageItems1 is the same object as the held list, both are
     * emptied and the grid ends up with zero items.
     */
    fun setImageArrayList(imageItems1: ArrayList<String>) {
        this.imageItems.clear()
        this.imageItems.addAll(imageItems1)
        notifyDataSetChanged()
    }

    /**
     * Swaps in a new empty selection list rather than clearing the old one, zeroes the counter,
     * then rebinds so every check mark is hidden.
     */
    fun clearSelectedImage(){
        IntruderFragment.selectedImages= arrayListOf()
        IntruderFragment.countSelectedItems=0
        notifyDataSetChanged()
    }

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val imageView: ImageView = ItemView.findViewById(R.id.save_item_image)
        val dateTv: TextView = ItemView.findViewById(R.id.save_item_file_date)
        val checkedImage : ImageView = ItemView.findViewById(R.id.checkImage)
    }


    /**
     * position is not always an index: callers pass the selected count, 1000 when a preview opens,
     * or the remaining item count after a delete; totalSize is the list size at the moment of the
     * call.
     */
    interface ItemClickListenerImage{
        fun onItemClickImageSavedImg(position: Int, totalSize: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.save_grid_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item  = imageItems[position]

        Log.d("TAG:size", "getItemCount: "+item)
        // Views are recycled, so every branch sets the check mark's visibility explicitly; it
        // shows only while the counter is above zero and this path is in the shared list.
        if (IntruderFragment.countSelectedItems > 0) {
            if (IntruderFragment.selectedImages.contains(item)){
                holder.checkedImage.visibility=View.VISIBLE
            }else{
                holder.checkedImage.visibility=View.GONE
            }
        } else {
            holder.checkedImage.visibility=View.GONE
        }

        // thumbnail(0.5f) shows a half-size load first, and the placeholder drawable fills the
        // cell until a bitmap arrives.
        Glide.with(context)
            .load(item)
            .placeholder(context.getDrawable(R.drawable.selected_item_forground))
            .thumbnail(0.5f)
            .into(holder.imageView)
        // File.lastModified() returns 0 for a missing file, so such an item is labelled with a
        // date at the 1970 epoch rather than failing.
        val file = File(item)
        val date = Date(file.lastModified())
        val lastModified = file.lastModified()
        val sdf = SimpleDateFormat("hh:mm aa")
        val time = sdf.format(lastModified)
        // The label is the unpadded day and short month from generateSectionTitle, which ends in a
        // space, then ", " and a 12-hour time with an AM/PM marker.
        val dateTimeFormat = generateSectionTitle(date) + ", " + time
        holder.dateTv.text = dateTimeFormat
        // In selection mode a tap toggles this path and moves the counter by one, setting the
        // check mark on this holder directly instead of rebinding; otherwise it reports 1000 and
        // opens the preview.
        holder.itemView.setOnClickListener {
            if (IntruderFragment.countSelectedItems > 0) {
                if (IntruderFragment.selectedImages.contains(item).not()) {
                    IntruderFragment.selectedImages.add(item)
                    IntruderFragment.countSelectedItems++
                    holder.checkedImage.visibility = View.VISIBLE
                    itemClickListener.onItemClickImageSavedImg(IntruderFragment.countSelectedItems,imageItems.size)
                } else {
                    IntruderFragment.selectedImages.remove(item)
                    IntruderFragment.countSelectedItems--
                    holder.checkedImage.visibility = View.GONE
                    itemClickListener.onItemClickImageSavedImg(IntruderFragment.countSelectedItems,imageItems.size)
                }
            } else {
                itemClickListener.onItemClickImageSavedImg(1000,imageItems.size)
                showImage(item,context,holder.adapterPosition,file.name)
            }
        }
        // Only starts selection when nothing is selected yet; returning true consumes the long
        // press, so the click listener does not also fire.
        holder.itemView.setOnLongClickListener {
            if (IntruderFragment.countSelectedItems == 0) {
                IntruderFragment.selectedImages.add(item)
                IntruderFragment.countSelectedItems++
                holder.checkedImage.visibility = View.VISIBLE
                itemClickListener.onItemClickImageSavedImg(IntruderFragment.countSelectedItems,imageItems.size)
            }
            true
        }
    }


    override fun getItemCount(): Int {
        Log.d("TAG:size", "getItemCount: ")
        return imageItems.size
    }

    /**
     * null does nothing, "delete" deletes, and any other string shares the selection.
     */
    fun multipleSavePhotosShareAndDelete(act:String?){
        if (act==null){
            return
        }
        if (act == "delete") {
            deleteAllSelectedFiles()
        }else{
            shareAllSelectedFiles()
        }
    }

    /**
     * Walks the selection backward by index and removes matches only from imageItems, so
     * selectedImages keeps its entries. Example: selected [a, b, x], items [a, b, c], counter 3
     * gives items [c] and counter 1, since x is not in this list.
     */
    fun deleteAllSelectedFiles() {
        for (i in IntruderFragment.selectedImages.size-1 downTo  0 ) {
            if(imageItems.contains(IntruderFragment.selectedImages[i])){
                val s = IntruderFragment.selectedImages[i]
                val file = File(s)
                // A file already gone from disk is still taken out of the list.
                if (file.exists()) file.delete()
                // Asks the media scanner to rescan the path so media stores drop the deleted file.
                MediaScannerConnection.scanFile(
                    context, arrayOf(IntruderFragment.selectedImages[i]), null, null
                )
                imageItems.remove(IntruderFragment.selectedImages[i])
                IntruderFragment.countSelectedItems--
            }
        }
        // Passes the remaining item count as both arguments.
        itemClickListener.onItemClickImageSavedImg(imageItems.size,imageItems.size)
        notifyDataSetChanged()
    }

    /**
     * Shares every selected path, including ones not in this adapter's list; getUriForFile throws
     * IllegalArgumentException for a file outside the roots configured for this provider
     * authority.
     */
    fun shareAllSelectedFiles() {
        val share = Intent()
        share.action = Intent.ACTION_SEND_MULTIPLE
        share.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
        share.type = "*/*"
        val uris: ArrayList<Uri> = arrayListOf()
        for (i in IntruderFragment.selectedImages.indices) {
            val s = IntruderFragment.selectedImages[i]
            val file = File(s)
            uris.add(
                FileProvider.getUriForFile(
                    context, "com.veltano.ultimateantitheftalarm.provider", file
                )
            )
        }
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        context.startActivity(Intent.createChooser(share, "Share File"))
    }

    /**
     * Drops the title bar and sets flags that hide the status bar, lay content out behind it and
     * keep sticky immersive mode before inflating the preview layout.
     */
    class FullscreenDialog(context: Context, themeResId: Int) :
        Dialog(context, themeResId) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            setContentView(R.layout.gallery_item_custom_view)
        }

    }
    /**
     * Each call inflates a new preview layout and builds a new full-screen Dialog; context must be
     * non-null or the !! throws before anything is shown.
     */
    fun showImage(path: String?,context: Context?,position: Int,imageName:String?) {

        val inflater = LayoutInflater.from(context)
            val dView: View = inflater.inflate(R.layout.gallery_item_custom_view, null)
            previewAlertDialog = Dialog(context!!, R.style.MyFullScreenAlertDialogTheme)
            // Pads the root view by the system bar insets so the toolbar and image stay clear of
            // the status and navigation bars; the insets are returned unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(
                dView.findViewById(R.id.dialog_root_view)
            ) { v: View, insets: WindowInsetsCompat ->
                val systemBarInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    systemBarInsets.left,
                    systemBarInsets.top,
                    systemBarInsets.right,
                    systemBarInsets.bottom
                )
                insets
            }
            // Share and delete read path with !!, so a null path throws only when one of these
            // buttons is tapped.
            dView.findViewById<View>(R.id.galleryImageShareId).setOnClickListener {
                singleFileShare(path!!)
            }
            dView.findViewById<View>(R.id.galleryImageDeleteId).setOnClickListener {
                singleFileDelete(path!!)
            }
            dView.findViewById<View>(R.id.galleryBackIconId).setOnClickListener {
                previewAlertDialog!!.dismiss()
            }

        val ivPosterFull = dView.findViewById<ZoomClass>(R.id.galleryIVId)



        Glide.with(context)
            .load(path)
            .placeholder(context.getDrawable(R.drawable.selected_item_forground))
            .thumbnail(0.5f)
            .into(ivPosterFull)

        val imageNameTv = dView.findViewById<TextView>(R.id.imageNameId)
        val date = dView.findViewById<TextView>(R.id.gallery_dialog_date_tv)

        imageNameTv.text = imageName
        val file = File(path)
        val lastModified = file.lastModified()
        val date2 = Date(lastModified)
        val sdf = SimpleDateFormat("hh:mm aa")
        val time = sdf.format(file.lastModified())
        // The preview date spells out the weekday, a two-digit day, the short month and a
        // four-digit year, then the same 12-hour time as the grid label.
        val dateTimeFormat = generateSectionTitle2(date2) + ", " + time
        date.text = dateTimeFormat

            previewAlertDialog!!.setContentView(dView)
            // Sizing the window to MATCH_PARENT in both directions makes the dialog cover the
            // screen regardless of its theme's default size.
            previewAlertDialog!!.window!!.statusBarColor = Color.WHITE
            previewAlertDialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            previewAlertDialog!!.show()
    }

    /**
     * Builds a confirmation dialog from the bottom-sheet layout, pinned to the bottom with a
     * transparent background and a slide-in animation style.
     */
    private fun singleFileDelete(path: String) {
        val deleteAlertDialog = AlertDialog.Builder(context)
        val dView = LayoutInflater.from(context).inflate(R.layout.delete_bottom_sheet, null)
        val cancelBtn: LinearLayout = dView.findViewById(R.id.bottom_deleteNoBtnID)
        val deleteBtn: LinearLayout = dView.findViewById(R.id.bottom_deleteYesBtnID)
        val tvConfirm: TextView = dView.findViewById(R.id.bottom_deleteConfirmTVID)
        tvConfirm.text = "Do you want to delete this  image?"

        deleteAlertDialog.setView(dView)
        val delete_dialog = deleteAlertDialog.create()
        delete_dialog.setCanceledOnTouchOutside(true)
        delete_dialog.setOnCancelListener {

        }

        delete_dialog.setCancelable(true)
        delete_dialog.show()
        delete_dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        delete_dialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        delete_dialog.window!!.attributes.windowAnimations =
            R.style.BottomSheetDialogAnimation
        delete_dialog.window!!.setGravity(Gravity.BOTTOM)

        cancelBtn.setOnClickListener {
            delete_dialog.dismiss()
        }
        // Both dialogs close first; if the file is already gone, it returns before the list, scan
        // and listener are touched, so that path stays in the grid. Unlike the bulk delete, this
        // path leaves the shared selection and counter unchanged.
        deleteBtn.setOnClickListener {
            delete_dialog.dismiss()
            if(previewAlertDialog!=null){
                previewAlertDialog!!.dismiss()
            }
            val file = File(path)
            if (!file.exists()) return@setOnClickListener

            file.delete()
            MediaScannerConnection.scanFile(
                context, arrayOf(path), null, null
            )
            imageItems.remove(path)
            notifyDataSetChanged()
            if(itemClickListener!=null){
                itemClickListener.onItemClickImageSavedImg(imageItems.size,imageItems.size)
            }
        }

    }

    /**
     * Shares one file as a content URI with read permission granted to the receiving app, along
     * with a fixed text message.
     */
    private fun singleFileShare(path: String) {
        val file = File(path)
        val uri = FileProvider.getUriForFile(
           context,
            "com.veltano.ultimateantitheftalarm.provider",
            file
        )
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.putExtra(Intent.EXTRA_TITLE,"TEXT")
        i.putExtra(Intent.EXTRA_TEXT,"Try this amazing Photo Resizer.https://play.google.com/store/apps/details?id=com.veltano.ultimateantitheftalarm")
        i.type = "image/*"
        i.putExtra(Intent.EXTRA_STREAM, uri)
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(i, "Share"))

    }
    /**
     * The returned title is the date formatted as the unpadded day of month and short month name,
     * with a trailing space, in the default locale.
     */
    fun generateSectionTitle(date: Date): String {
        val currentCal: Calendar = toCalendar(
            Date().getTime()
        )
        val messageCal: Calendar = toCalendar(date.getTime())
        val millis = currentCal.getTimeInMillis()
        // Both calendars are truncated to local midnight, so this division counts whole days
        // between the two dates.
        val dayDiff =
            abs((messageCal.getTimeInMillis() - millis) / (60 * 60 * 24 * 1000))
        val yearDiff: Int =
            currentCal.get(Calendar.YEAR) - messageCal.get(Calendar.YEAR)
        return SimpleDateFormat("d MMM ", Locale.getDefault()).format(
            date
        )
    }

    /**
     * Returns the full weekday name, two-digit day, short month and four-digit year in the default
     * locale.
     */
    fun generateSectionTitle2(date: Date): String {
        val currentCal: Calendar = toCalendar(
            Date().getTime()
        )
        val messageCal: Calendar = toCalendar(date.getTime())
        val millis = currentCal.getTimeInMillis()
        val dayDiff =
            abs((messageCal.getTimeInMillis() - millis) / (60 * 60 * 24 * 1000))
        val yearDiff: Int =
            currentCal.get(Calendar.YEAR) - messageCal.get(Calendar.YEAR)
        Log.d("ScreenRecorder", "yeardiff: $yearDiff")
        val format: SimpleDateFormat
        format = SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault())
        return format.format(date)
    }
    /**
     * Truncates the timestamp to local midnight in the default time zone, so any two times on the
     * same calendar day yield equal calendars.
     */
    private fun toCalendar(timestamp: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    /**
     * Returns the same size as getItemCount, without the debug log line.
     */
    fun getCount(): Int {
        return imageItems.size
    }
}
