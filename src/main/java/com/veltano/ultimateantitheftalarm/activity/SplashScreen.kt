/*
 * Shows a splash layout and, after a delay, either opens HomeActivity directly or first shows a
 * privacy screen. The boolean "SPLASH" in the "DEFAULT_SPLASH" preferences chooses the path.
 * onCreate reads it once into isDefault before the delayed runnable is posted. The privacy
 * screen's continue button writes it as true, so later launches take the direct path.
 */
package com.veltano.ultimateantitheftalarm.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.veltano.ultimateantitheftalarm.adsmanager.GoogleMobileAdsConsentManager
import com.veltano.ultimateantitheftalarm.databinding.ActivitySplashScreenBinding
import com.veltano.ultimateantitheftalarm.utils.SingletonClass

import java.util.concurrent.atomic.AtomicBoolean

class SplashScreen : AppCompatActivity() {

    private lateinit var binding: ActivitySplashScreenBinding
    lateinit var countDownTimer : CountDownTimer
    var pref : SharedPreferences? = null
    var isStartActivity = false
    var isAdmobInitialized = false
    /**
     * The initial true is always overwritten in onCreate before startMainActivity can run.
     */
    private var isDefault = true
    private val COUNTER_TIME = 5L
    private var secondsRemaining = 0L
    private var errorRequest = false


    private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null

    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    private val splashHandler = Handler(Looper.getMainLooper())
    private val startMainActivityRunnable = Runnable { startMainActivity() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pref = getSharedPreferences("DEFAULT_SPLASH", MODE_PRIVATE)
        // A missing key reads as false, so a first launch goes to the privacy screen.
        isDefault = pref?.getBoolean("SPLASH", false)!!


        SingletonClass.isSplashScreen = true
        // This is posted to the main looper because startMainActivity changes view visibility. The
        // splash shows for 2000 ms first, and onDestroy cancels it.
        splashHandler.postDelayed(startMainActivityRunnable, 2000)

    }

    override fun onDestroy() {
        // If the activity is closed within the delay, HomeActivity is never started from here.
        splashHandler.removeCallbacks(startMainActivityRunnable)
        super.onDestroy()
    }

    private fun startMainActivity() {
        // Set on both branches, even though the privacy branch only navigates once the button is
        // tapped.
        isStartActivity = true
        // For example, false on first install shows splashContainer1 and hides the icon; true
        // shows the icon and leaves immediately.
        if (isDefault) {
            binding.splashIconContainer.visibility = View.VISIBLE
            binding.splashContainer1.visibility = View.GONE
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            binding.splashContainer1.visibility = View.VISIBLE
            binding.splashIconContainer.visibility = View.GONE
            binding.splashPrivacyContainerId.continueButtonContainerId.setOnClickListener {
                // Remember that the privacy screen was accepted so it is skipped next time
                val editor = pref!!.edit()
                editor.putBoolean("SPLASH", true)
                // commit writes synchronously, so the flag is stored before HomeActivity starts
                // and this activity finishes.
                editor.commit()
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }

        }
    }

}
