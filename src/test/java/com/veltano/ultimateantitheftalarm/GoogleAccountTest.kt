/*
 * Drives the Drive login button on the intruders page through a full login and logout under
 * Robolectric. The account chooser itself never runs; its reply is handed back to the activity
 * with receiveResult. After each step the main looper is idled so the button label and the mail
 * text can be read.
 */
package com.veltano.ultimateantitheftalarm

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleAccountTest {

    @Test
    fun loginShowsTheChosenAccountAndLogoutForgetsIt() {
        val app = RuntimeEnvironment.getApplication()
        // Registers a Google-type account with the shadow AccountManager so the sign-in has one to
        // pick.
        shadowOf(AccountManager.get(app)).addAccount(Account("owner@example.com", "com.google"))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.intruder_bottom_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val button = home.findViewById<TextView>(R.id.google_drive_login_btn)
        val mail = home.findViewById<TextView>(R.id.mail_name_tv)
        assertEquals("Login", button.text.toString())
        assertEquals("Empty mail", mail.text.toString())

        button.performClick()
        // Login starts the platform account chooser for a result rather than signing in directly.
        val chooser = shadowOf(home).nextStartedActivityForResult
        assertEquals("android.accounts.ChooseTypeAndAccountActivity", chooser.intent.component!!.className)
        val chosen = Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "owner@example.com")
            .putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google")
        // Returns RESULT_OK with the account name and type, the same extras the chooser puts in
        // its reply.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, chosen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Logout", button.text.toString())
        assertEquals("owner@example.com", mail.text.toString())

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Login", button.text.toString())
        assertEquals("empty mail", mail.text.toString())
    }
}
