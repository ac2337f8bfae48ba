/*
 * Connects the last signed-in Google account to a Drive client and runs Drive requests as Tasks on
 * one shared background thread. The constructor stores the client in a companion field, so every
 * instance uses the most recently built one. Callers look up the app-named folder with
 * isFolderPresent and create it with createFolder when the result is empty. They then upload JPEGs
 * into a folder id. An upload also starts a lookup that caches the found id in
 * IntruderService.folderId. A local storage folder can be created separately.
 */
package com.veltano.ultimateantitheftalarm.utils

import android.content.Context
import android.util.Log
import com.veltano.ultimateantitheftalarm.R
import com.veltano.ultimateantitheftalarm.service.IntruderService
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.FileContent
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DriveServiceHelper(private val context: Context) {

    companion object {
        /**
         * Shared across instances; each constructor call replaces it.
         */
        private var mDriveService: Drive? = null
        /**
         * One thread, so Drive requests run one at a time in submission order.
         */
        private val mExecutor: Executor = Executors.newSingleThreadExecutor()
        private const val JPEG_MIME_TYPE: String = "image/jpeg"
        private const val STORAGE_FOLDER_PATH = "/storage/emulated/0/Example_Download"
    }

    private val FOLDER_MIME_TYPE: String = "application/vnd.google-apps.folder"

    /**
     * isFolderPresent matches Drive folders against this exact name.
     */
    private val FOLDER_NAME = context.resources.getString(R.string.app_name)


    var googleDriveService: Drive? = null
    var credential: GoogleAccountCredential

    init {
        val googleAccount = GoogleSignIn.getLastSignedInAccount(context)

        // The drive.file scope limits access to files this app created or opened.
        credential = GoogleAccountCredential.usingOAuth2(
            context, setOf("https://www.googleapis.com/auth/drive.file"))

        // Requires a prior Google sign-in; with none, the !! throws and construction fails.
        credential.selectedAccount = googleAccount!!.account

        mDriveService =
            Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory(), credential)
                .setApplicationName(context.resources.getString(R.string.app_name))
                // Drive's own address unless the drive.rootUrl setting names another (stubs/standin).
                .setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL))
                .build()

    }


    /**
     * Lists non-trashed folders and returns the id of the first one named FOLDER_NAME, or an empty
     * string when none matches.
     */
    fun isFolderPresent(): Task<String> = Tasks.call(mExecutor, {
        val files = mDriveService!!.files().list()
            .setQ("mimeType='$FOLDER_MIME_TYPE' and trashed=false").execute()
        for (file in files.files) {
            if (file.name == FOLDER_NAME) {
                return@call file.id
            }
        }
        return@call ""
    })


    fun createFolder(): Task<String> {
        val task = Tasks.call(mExecutor, {

            val file = File()
                .setParents(listOf("root")) // Specify "root" for My Drive
                .setMimeType(FOLDER_MIME_TYPE)
                .setName(FOLDER_NAME)

            // A null response becomes an IOException, which fails the returned Task.
            val googleFile: File = mDriveService!!.files().create(file).execute()
                ?: throw IOException("Null result when requesting Folder creation.")

            return@call googleFile.id
        })
        return task
    }


    fun uploadFileToGoogleDrive(path:String, folId: String): Task<Boolean> {

        // The lookup runs asynchronously and only fills the cached id for later calls; the upload
        // below uses folId as passed.
        if (IntruderService.folderId.isEmpty() || IntruderService.folderId == "") {
            isFolderPresent()
                .addOnSuccessListener { foundId ->

                    IntruderService.folderId = foundId


                    Log.e("TAG:drive6", "single tone file 0 id: ${IntruderService.folderId}")

                }
                .addOnFailureListener {
                    Log.e("TAG:drive6", "single tone fail : ${IntruderService.folderId}")

                }

        } else {
            Log.e("TAG:drive6", "single tone file 1 id ---- : ${IntruderService.folderId}")
        }
        // Queued after any lookup above on the same single-thread executor, so the folder listing
        // finishes before the upload starts.
        val task = Tasks.call(mExecutor, {

            Log.e("TAG:devuser", "uploadFileToGoogleDrive: path: $path" )

            val fileObj = java.io.File(path)

            val metaData = File()
            // Minute precision, so two uploads within the same minute get the same name.
            val timeStamp =  SimpleDateFormat("EEE, d MMM yyyy, HH:mm").format(Calendar.getInstance().time)
            metaData.setName("$timeStamp.jpg")
            metaData.setParents(listOf(folId))
            metaData.setMimeType(JPEG_MIME_TYPE)


            val mediaContent = FileContent(JPEG_MIME_TYPE, fileObj)
            // setFields("id") limits the response, so the returned File carries only its id.
            val googleFile = mDriveService!!.files().create(metaData, mediaContent)
                .setFields("id")
                .execute()


            Log.d("TAG:dddd", "uploadFileToGoogleDrive: ${googleFile.modifiedTime}" )

            return@call false
        })

        return task
    }


    fun createDownloadFolder(context: Context) {

        // mkdir creates only the last path element, so the parent directory must already exist.
        val file = java.io.File(STORAGE_FOLDER_PATH)

        if (!file.exists()) {
            file.mkdir()
        }
    }
}
