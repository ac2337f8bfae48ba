/*
 * Runs DriveServiceHelper against a local DriveServer under Robolectric. Before each test the
 * server starts, its root URL is published as the drive.rootUrl system property and a Google
 * account is signed in; afterwards the server stops and the property is cleared so it does not
 * leak into later tests in the same JVM. The main test expects an empty folder id until
 * createFolder runs, then uploads a small JPEG and reads it back from the server's file list. The
 * other test expects the helper constructor to fail once the account is signed out.
 */
package com.veltano.ultimateantitheftalarm

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.veltano.ultimateantitheftalarm.service.IntruderService
import com.veltano.ultimateantitheftalarm.utils.DriveServiceHelper
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.DriveServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DriveUploadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val drive = DriveServer(0)

    @Before
    fun signIn() {
        drive.start()
        System.setProperty("drive.rootUrl", drive.rootUrl())
        // Clears the static folder id shared through IntruderService, so an id from an earlier
        // test in the same JVM does not carry over.
        IntruderService.folderId = ""
        shadowOf(AccountManager.get(app)).addAccount(Account("owner@example.com", "com.google"))
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN)
        GoogleSignIn.getSignedInAccountFromIntent(Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "owner@example.com"))
    }

    @After
    fun stop() {
        drive.stop()
        System.clearProperty("drive.rootUrl")
    }

    /**
     * Polls every 10 ms for up to 20 seconds. If the task is still running then, Task.getResult
     * throws IllegalStateException, and a failed task throws from getResult too, so a hang or an
     * error fails the test.
     */
    private fun <T> await(task: Task<T>): T {
        val deadline = System.currentTimeMillis() + 20000
        while (!task.isComplete && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return task.result
    }

    @Test
    fun findsOrCreatesTheFolderAndUploadsTheJpeg() {
        val helper = DriveServiceHelper(app)
        assertEquals("", await(helper.isFolderPresent()))
        val folderId = await(helper.createFolder())
        assertEquals(folderId, await(helper.isFolderPresent()))

        val jpeg = File(app.cacheDir, "selfie.jpg")
        // The bytes start with FF D8 and end with FF D9, the JPEG start and end markers, with
        // three payload bytes between them.
        jpeg.writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3, 0xFF.toByte(), 0xD9.toByte()))
        await(helper.uploadFileToGoogleDrive(jpeg.path, folderId))
        // single fails unless exactly one stored file has the new folder as its only parent.
        val uploaded = drive.files().single { it.parents == listOf(folderId) }
        assertEquals("image/jpeg", uploaded.mimeType)
        assertTrue(uploaded.name.endsWith(".jpg"))
        assertArrayEquals(jpeg.readBytes(), uploaded.content)
    }

    @Test
    fun needsASignedInAccount() {
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
        assertThrows(NullPointerException::class.java) { DriveServiceHelper(app) }
    }
}
