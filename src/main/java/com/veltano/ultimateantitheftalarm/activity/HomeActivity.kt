/*
 * Runs the main screen of the alarm app, a three-page ViewPager2 (home, intruders, alarms) with a
 * bottom bar, a top action bar and a side navigation drawer. onCreate wires everything in order:
 * it inflates the binding, applies window insets, fills the shared alarm list, attaches the pager
 * adapter and registers a page callback. That callback tints the bottom icons, colours the status
 * bar and background, and toggles action-bar widgets for the page it lands on. The drawer's
 * switches and the duration popup write their choices straight to SharedPreferences with commit().
 * Some choices also notify AntiTheftService through intents or its companion method. The camera
 * permission result finishes turning on the flash switch.
 */
package com.veltano.ultimateantitheftalarm.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.veltano.ultimateantitheftalarm.R
import com.veltano.ultimateantitheftalarm.adsmanager.MyApplication
import com.veltano.ultimateantitheftalarm.adsmanager.OpenAdsListener
import com.veltano.ultimateantitheftalarm.databinding.ActivityHomeBinding
import com.veltano.ultimateantitheftalarm.fragment.AlarmFragment
import com.veltano.ultimateantitheftalarm.fragment.HomeFragment
import com.veltano.ultimateantitheftalarm.fragment.IntruderFragment
import com.veltano.ultimateantitheftalarm.service.AntiTheftService
import com.veltano.ultimateantitheftalarm.service.IntruderService
import com.veltano.ultimateantitheftalarm.utils.SingletonClass

/**
 * Also serves as the app's OpenAdsListener, registered with MyApplication in onCreate; both ad
 * callbacks only log.
 */
class HomeActivity : AppCompatActivity(), OpenAdsListener {
    /**
     * Static state shared with other classes, so it outlives any single instance and holds values
     * from whichever HomeActivity ran onCreate last.
     */
    companion object {
        /**
         * Raw sound resource ids, rebuilt by loadAlarm on each onCreate; null until the first
         * HomeActivity is created.
         */
        var alarmList: IntArray? = null
        /**
         * Set in onCreate to the most recently created HomeActivity, cleared in its onDestroy.
         */
        var activity: Activity? = null
        /**
         * The view found by home_main_view_container_parent in onCreate; onDestroy nulls it only
         * when the destroyed instance is the one stored in activity.
         */
        var mainActionBarRel: RelativeLayout? = null
    }

    private lateinit var binding: ActivityHomeBinding
    /**
     * Preferences file "SERVICE_PREF" holding the four drawer switch states; lateinit, so
     * showDrawerLayout and the permission result must not run before onCreate assigns it.
     */
    private lateinit var forgroundServicePref: SharedPreferences

    /**
     * The bottom-bar icon currently drawn in full black; each page change dims it back to black_30
     * before tinting the new one, so it must always point at the active icon.
     */
    var refImage: ImageView? = null

    /**
     * Kept as a field so onDestroy can unregister the same callback object that onCreate
     * registered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("TAG:aaa", "Home onCreate")
        // The binding must be inflated and set as content before setInsetsWindow, because that
        // method looks up home_container_id in the content view.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setInsetsWindow()

        SingletonClass.isSplashScreen = false
        // Registers this instance for MyApplication's open-ad callbacks (adShowListener,
        // adCloseListener below).
        activity = this
        (application as MyApplication).setOpenAdListener(this)

        mainActionBarRel = findViewById(R.id.home_main_view_container_parent)


        IntruderService.reloadIntrudersPhoto = false

        // Must be assigned before any drawer or permission code reads forgroundServicePref, or the
        // lateinit access throws.
        forgroundServicePref = getSharedPreferences("SERVICE_PREF", MODE_PRIVATE)

        // initView tints the home icon and stores it in refImage before any page callback runs, so
        // the first page change has an icon to dim.
        initView()
        buttonClickListener()
        setNavigationDrawer()
        // Fills the companion's alarmList; it runs before the adapter is set, so fragments built
        // by the pager find the list already filled.
        loadAlarm()


        // The adapter supplies the three pages; bottom buttons select them by index 0, 1 and 2,
        // which must match createFragment's order.
        binding.homeContainerId.viewPager2.adapter = ViewPagerAdapter(this)

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // Each branch does the same four steps for its page: dim the previous icon, darken
            // this page's icon and remember it, set status-bar and background colour, then update
            // the bottom bar and action bar.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.d("ViewPager2", "Page selected: $position")

                when (position) {
                    0 -> {

                        refImage?.setColorFilter(
                            ContextCompat.getColor(
                                this@HomeActivity, R.color.black_30
                            ), PorterDuff.Mode.MULTIPLY
                        )

                        binding.homeContainerId.homeBottomBtnIconId.setColorFilter(
                            ContextCompat.getColor(
                                this@HomeActivity, R.color.black
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        refImage = binding.homeContainerId.homeBottomBtnIconId

                        // The home page shows the inactive colour only when neither
                        // AntiTheftService nor IntruderService reports running; if either flag is
                        // true it shows the active colour.
                        if (!AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING && !IntruderService.IS_INTRUDER_SERVICE_RUNNING) {

                            window.statusBarColor =
                                ContextCompat.getColor(this@HomeActivity, R.color.inactive_color)
                            binding.homeContainerId.homeMainViewContainerParent.setBackgroundResource(
                                R.color.inactive_color
                            )

                        } else {
                            window.statusBarColor =
                                ContextCompat.getColor(this@HomeActivity, R.color.active_color)
                            binding.homeContainerId.homeMainViewContainerParent.setBackgroundResource(
                                R.color.active_color
                            )
                        }
                        // Only the string "home" gives a white bottom bar; "intro" and "alarm"
                        // both fall to the off_white branch.
                        setBottomLayoutColor("home")
                        actionBarWidghetChange(0)
                    }

                    1 -> {

                        refImage?.setColorFilter(
                            ContextCompat.getColor(
                                this@HomeActivity, R.color.black_30
                            ), PorterDuff.Mode.MULTIPLY
                        )

                        binding.homeContainerId.intruderBottomBtnIconId.setColorFilter(
                            ContextCompat.getColor(
                                this@HomeActivity, R.color.black
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        refImage = binding.homeContainerId.intruderBottomBtnIconId

                        // Pages 1 and 2 always use a white status bar and background, whatever the
                        // service flags are.
                        window.statusBarColor =
                            ContextCompat.getColor(this@HomeActivity, R.color.white)
                        binding.homeContainerId.homeMainViewContainerParent.setBackgroundResource(R.color.white)

                        setBottomLayoutColor("intro")
                        actionBarWidghetChange(1)


                    }

                    else -> {

                        refImage?.setColorFilter(
                            ContextCompat.getColor(
                                this@HomeActivity, R.color.black_30
                            ), PorterDuff.Mode.MULTIPLY
                        )

                        binding.homeContainerId.bottomAlarmBtnIconId.setColorFilter(
                            ContextCompat.getColor(
                                this@HomeActivity, R.color.black
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        refImage = binding.homeContainerId.bottomAlarmBtnIconId

                        window.statusBarColor =
                            ContextCompat.getColor(this@HomeActivity, R.color.white)
                        binding.homeContainerId.homeMainViewContainerParent.setBackgroundResource(R.color.white)

                        setBottomLayoutColor("alarm")
                        actionBarWidghetChange(2)
                    }

                }
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        }
        // Registered after the adapter is set; onDestroy unregisters the same stored object.
        pageChangeCallback?.let { binding.homeContainerId.viewPager2.registerOnPageChangeCallback(it) }

    }

    /**
     * Draws the layout behind the system bars and then pads the container so its content is not
     * hidden by them.
     */
    private fun setInsetsWindow() {
        // Enable edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.home_container_id)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom padding are replaced; left and right padding stay as laid out,
            // so side insets (e.g. landscape cutouts) are not applied.
            view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            // Returns the insets unconsumed, so child views still receive them.
            insets
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The companion lets go of this activity and its views once it is gone.
        if (activity === this) {
            activity = null
            mainActionBarRel = null
        }
        pageChangeCallback?.let {
            // Unregistering drops the pager's reference to the callback, which captures this
            // activity.
            binding.homeContainerId.viewPager2.unregisterOnPageChangeCallback(
                it
            )
        }
    }


    /**
     * Supplies one fragment per page; FragmentStateAdapter creates them on demand and may destroy
     * and recreate them as pages scroll out of range.
     */
    class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * Fixed at three pages; onPageSelected, actionBarWidghetChange and the bottom buttons all
         * assume exactly these positions.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            // Return the corresponding fragment based on the position
            return when (position) {
                0 -> HomeFragment()
                1 -> IntruderFragment()
                2 -> AlarmFragment()
                else -> HomeFragment()
            }
        }
    }

    private fun loadAlarm() {
        // Twenty-three raw resource ids in a fixed order; array index 0 holds alarm1 and index 22
        // holds alarm23, so reordering changes which sound each index selects.
        alarmList = intArrayOf(
            R.raw.alarm1,
            R.raw.alarm2,
            R.raw.alarm3,
            R.raw.alarm4,
            R.raw.alarm5,
            R.raw.alarm6,
            R.raw.alarm7,
            R.raw.alarm8,
            R.raw.alarm9,
            R.raw.alarm10,
            R.raw.alarm11,
            R.raw.alarm12,
            R.raw.alarm13,
            R.raw.alarm14,
            R.raw.alarm15,
            R.raw.alarm16,
            R.raw.alarm17,
            R.raw.alarm18,
            R.raw.alarm19,
            R.raw.alarm20,
            R.raw.alarm21,
            R.raw.alarm22,
            R.raw.alarm23

        )
    }


    private fun setNavigationDrawer() {

        val nView = binding.nView

        // Brings the drawer above the pager content so it receives touches when open.
        nView.bringToFront()

        // Each selection closes the drawer first; the two dialogs are posted 300 ms later on the
        // main looper, so they appear after the close has begun.
        nView.setNavigationItemSelectedListener { item ->

            binding.dLayout.closeDrawers()
            when (item.itemId) {

                R.id.nav_screen_switch_item -> {
                    // The screen-switch item only logs here; its behaviour lives in the switch
                    // listener set by showDrawerLayout.
                    Log.d("TAG:switch", "setNavigationDrawer: ")
                }

                R.id.give_feedback -> {

                    giveFeedback()
                }

                R.id.nav_privacy_item -> {

                    Handler(Looper.getMainLooper()).postDelayed({
                        privacyDialog()
                    }, 300)
                }

                R.id.rate_us -> {
                    rateUs()
                }

                R.id.uninstall_apps -> {

                    Handler(Looper.getMainLooper()).postDelayed({
                        unInstallDialog()
                    }, 300)
                }

                R.id.share_this_app -> {
                    shareThisApp()
                }

                R.id.more_apps -> {
                    val uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")
                    // Opens the developer page with ACTION_VIEW and no try/catch, so a device with
                    // nothing to handle the URL throws ActivityNotFoundException.
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }


            }
            // Returning true reports the item as handled for every id, including ids that match no
            // branch.
            return@setNavigationItemSelectedListener true
        }

        val menu = nView.menu
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)

            // Submenu items are only visited; their font is left unchanged
            menuItem.subMenu?.let { subMenu ->
                for (j in 0 until subMenu.size()) {
                    subMenu.getItem(j)
                }
            }

            // Only top-level items get the custom font.
            applyFontToMenuItem(menuItem)
        }
    }

    /**
     * Replaces the item's title with a span that draws it in the font asset; the Typeface is
     * loaded from assets again on each call, once per top-level item.
     */
    private fun applyFontToMenuItem(mi: MenuItem) {
        val font = Typeface.createFromAsset(assets, "font/product_sans_regular.ttf")
        val mNewTitle = SpannableString(mi.title.toString())
        // The span covers the whole title, from 0 to its length; INCLUSIVE_INCLUSIVE also extends
        // it over text inserted at either end.
        mNewTitle.setSpan(CustomTypefaceSpan("", font), 0, mNewTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mi.title = mNewTitle
    }

    /**
     * A TypefaceSpan that draws with a given Typeface object instead of a family name; the family
     * passed to the superclass is the empty string and is not used by the overrides below.
     */
    class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

        /**
         * Both drawing and measuring apply the same face, so measured widths match what is drawn.
         */
        override fun updateDrawState(ds: TextPaint) {
            applyCustomTypeFace(ds, newType)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyCustomTypeFace(paint, newType)
        }

        /**
         * Keeps the style of the text it replaces: any bold or italic the old typeface had but tf
         * lacks is imitated by fake bold or skew.
         */
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0
            // Bits set in the old style and missing from tf. Example: old BOLD_ITALIC (3) and tf
            // BOLD (1) gives 3 and the inverse of 1, which is 2 (ITALIC), so only the skew is
            // applied.
            val fake = oldStyle and tf.style.inv()
            // Kotlin gives the infix and higher precedence than !=, so this tests (fake and BOLD)
            // != 0.
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                // A negative horizontal skew of 0.25 slants glyphs to the right, imitating italic.
                paint.textSkewX = -0.25f
            }

            // Set last, after the style comparison, because the comparison reads the paint's
            // previous typeface.
            paint.typeface = tf
        }
    }



    /**
     * Toggles the drawer: if it is closed, it opens it, colours the header and rebinds the four
     * switches from SERVICE_PREF; if it is open, it closes it. isServiceOn picks only the header
     * colours.
     */
    fun showDrawerLayout(isServiceOn: Boolean) {
        if (!binding.dLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.dLayout.openDrawer(Gravity.LEFT)
            if (isServiceOn) {
                val activeColor = ContextCompat.getColor(this, R.color.active_color)
                // Header 0 is the only header this method styles; a drawer with no header would
                // make getHeaderView fail.
                val headerView = binding.nView.getHeaderView(0)
                headerView.findViewById<TextView>(R.id.nav_header_view_tv)
                    .setTextColor(ContextCompat.getColor(this, R.color.white))
                headerView.setBackgroundColor(activeColor)

            } else {

                val inactiveColor = ContextCompat.getColor(this, R.color.inactive_color)
                val headerView = binding.nView.getHeaderView(0)
                headerView.findViewById<TextView>(R.id.nav_header_view_tv)
                    .setTextColor(ContextCompat.getColor(this, R.color.black))
                headerView.setBackgroundColor(inactiveColor)
            }

            // Defaults when a key was never written: the screen switch starts on, volume, vibrate
            // and flash start off.
            val screenSwithch = forgroundServicePref.getBoolean("unlockScreenAlarm", true)
            val defaultVolumeSwitch = forgroundServicePref.getBoolean("defaultVolumeAlarm", false)
            val vibrateSwitch = forgroundServicePref.getBoolean("vibrateAlarm", false)
            val flashSwitch = forgroundServicePref.getBoolean("flashAlarm", false)

            // Switch states are set before new listeners are attached on each opening. From the
            // second opening on, the previous opening's listeners are still attached, so a state
            // that differs from the preference runs them.
            try {
                // findViewById returns null if a switch is missing from the drawer; dereferencing
                // it throws NullPointerException, caught below, which skips the rest of the switch
                // setup.
                binding.nView.findViewById<SwitchCompat>(R.id.nav_screen_switch_btn)
                    .isChecked = screenSwithch
                binding.nView.findViewById<SwitchCompat>(R.id.nav_volume_switch_btn)
                    .isChecked = defaultVolumeSwitch
                binding.nView.findViewById<SwitchCompat>(R.id.nav_vibrate_switch_btn)
                    .isChecked = vibrateSwitch
                binding.nView.findViewById<SwitchCompat>(R.id.nav_flash_switch_btn)
                    .isChecked = flashSwitch


//                SCRENN
                binding.nView.findViewById<SwitchCompat>(R.id.nav_screen_switch_btn)
                    .setOnCheckedChangeListener { buttonView, isChecked ->

                        Log.d("TAG:switch", "screenSwithMode: $isChecked")
                        // Calling setChecked with the state the switch already has does not run
                        // the listener again, so these calls do not recurse.
                        if (isChecked) {

                            binding.nView.findViewById<SwitchCompat>(R.id.nav_screen_switch_btn)
                                .setChecked(true)
                            // commit() writes synchronously, so the new value is already saved
                            // when the service intent below is sent.
                            forgroundServicePref.edit().apply {
                                putBoolean("unlockScreenAlarm", true)
                                commit()
                            }

                            // AntiTheftService is told of the change only while its running flag
                            // is set; otherwise only the preference is updated.
                            if (AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING) {
                                val intent = Intent(this, AntiTheftService::class.java)
                                intent.action = "turn_on_screen_mode"
                                // startService delivers the action to the running service's
                                // onStartCommand.
                                startService(intent)

                            }
                        } else {
                            // Mirrors the "on" branch with the false value and the
                            // turn_off_screen_mode action.
                            binding.nView.findViewById<SwitchCompat>(R.id.nav_screen_switch_btn)
                                .setChecked(false)
                            forgroundServicePref.edit().apply {
                                putBoolean("unlockScreenAlarm", false)
                                commit()
                            }
                            if (AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING) {
                                val intent = Intent(this, AntiTheftService::class.java)
                                intent.action = "turn_off_screen_mode"
                                startService(intent)
                            }
                        }
                    }

//                DEFAULT VOLUME
                binding.nView.findViewById<SwitchCompat>(R.id.nav_volume_switch_btn)
                    .setOnCheckedChangeListener { buttonView, isChecked ->

                        if (isChecked) {


                            // The volume switch only stores its preference; no service is notified
                            // here.
                            binding.nView.findViewById<SwitchCompat>(R.id.nav_volume_switch_btn)
                                .setChecked(true)
                            forgroundServicePref.edit().apply {
                                putBoolean("defaultVolumeAlarm", true)
                                commit()
                            }
                        } else {

                            binding.nView.findViewById<SwitchCompat>(R.id.nav_volume_switch_btn)
                                .setChecked(false)
                            forgroundServicePref.edit().apply {
                                putBoolean("defaultVolumeAlarm", false)
                                commit()
                            }
                        }
                    }

//                VABRATE

                binding.nView.findViewById<SwitchCompat>(R.id.nav_vibrate_switch_btn)
                    .setOnCheckedChangeListener { buttonView, isChecked ->

                        if (isChecked) {

                            // The vibrate switch likewise only stores its preference.
                            binding.nView.findViewById<SwitchCompat>(R.id.nav_vibrate_switch_btn)
                                .setChecked(true)
                            forgroundServicePref.edit().apply {
                                putBoolean("vibrateAlarm", true)
                                commit()
                            }
                        } else {
                            binding.nView.findViewById<SwitchCompat>(R.id.nav_vibrate_switch_btn)
                                .setChecked(false)

                            forgroundServicePref.edit().apply {
                                putBoolean("vibrateAlarm", false)
                                commit()
                            }
                        }

                    }

//                FLASH
                binding.nView.findViewById<SwitchCompat>(R.id.nav_flash_switch_btn)
                    .setOnCheckedChangeListener { buttonView, isChecked ->

                        // Only turning the switch on asks, so the denial's uncheck does not ask again.
                        if (isChecked) requestPermissionCamera()

                        // Without camera permission nothing is stored. Turning it on waits for
                        // onRequestPermissionsResult to save true. Turning it off without
                        // permission returns here too, so "flashAlarm" keeps its old value.
                        if (ActivityCompat.checkSelfPermission(
                                this, android.Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return@setOnCheckedChangeListener
                        }

                        if (isChecked) {

                            binding.nView.findViewById<SwitchCompat>(R.id.nav_flash_switch_btn)
                                .setChecked(true)
                            forgroundServicePref.edit().apply {
                                putBoolean("flashAlarm", true)
                                commit()
                            }

                        } else {
                            // Reached only with permission granted, so switching flash off is
                            // saved only while the camera permission is held.
                            binding.nView.findViewById<SwitchCompat>(R.id.nav_flash_switch_btn)
                                .setChecked(false)


                            forgroundServicePref.edit().apply {
                                putBoolean("flashAlarm", false)
                                commit()
                            }
                        }


                    }


            } catch (_: NullPointerException) {
            }

        } else {
            // Closes with START gravity while the open check uses LEFT; the two are the same side
            // in a left-to-right layout.
            binding.dLayout.closeDrawer(GravityCompat.START)
        }
    }


    /**
     * Chooses the bottom bar background: white for "home", off_white for any other string.
     */
    fun setBottomLayoutColor(s: String) {
        if (s == "home") {
            binding.homeContainerId.homeBottomNavId.setBackgroundResource(R.color.white)
        } else {
            binding.homeContainerId.homeBottomNavId.setBackgroundResource(R.color.off_white)
        }
    }

    private fun buttonClickListener() {

        // Opens or closes the drawer with active header colours when either service flag is set.
        // Any exception from showDrawerLayout is swallowed, so a failed open leaves the screen
        // unchanged.
        binding.homeContainerId.homeFragNavBtn.setOnClickListener {
            try {
                if (AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING || IntruderService.IS_INTRUDER_SERVICE_RUNNING) {

                    showDrawerLayout(true)
                } else {
                    showDrawerLayout(false)
                }
            } catch (_: Exception) {
            }
        }


        binding.homeContainerId.homeBottomBtn.setOnClickListener {
            // Selecting a page triggers the registered page callback, which does the colouring;
            // these buttons only change the index.
            binding.homeContainerId.viewPager2.setCurrentItem(0)
        }

        binding.homeContainerId.intruderBottomBtn.setOnClickListener {
            binding.homeContainerId.viewPager2.setCurrentItem(1)

        }

        binding.homeContainerId.bottomAlarmBtn.setOnClickListener {
            binding.homeContainerId.viewPager2.setCurrentItem(2)
        }




        binding.homeContainerId.homeAlarmTimerBtn.setOnClickListener {
            alarmDurationPopupMenu()
        }
    }

    /**
     * Shows the alarm duration menu with the saved value checked; picking an item writes the new
     * duration in milliseconds and asks AntiTheftService to update.
     */
    private fun alarmDurationPopupMenu() {
        // Item checked for the saved duration when the menu opens
        var checkedItem: MenuItem? = null


        // Reads from the "alarmPref" file, while clicks write through AlarmFragment.prefAlarm,
        // which must be non-null when an item is clicked or !! throws.
        val pref = getSharedPreferences("alarmPref", MODE_PRIVATE)
        val popupMenu = PopupMenu(this, binding.homeContainerId.homeAlarmTimerBtn)

        menuInflater.inflate(R.menu.alarm_duration_menu, popupMenu.menu)
        // Durations are milliseconds; with no saved value 5000 (5 s) is assumed. A stored value
        // not listed below checks no item and leaves checkedItem null.
        val time = pref.getInt("alarmDuration", 5000)

        when (time) {
            3000 -> {
                val option3 = popupMenu.menu.findItem(R.id.alarm_menu_3s)

                if (option3 != null) {
                    option3.isChecked = true
                }
                // Example: saved 3000 checks the 3-second item; the menu resource must contain
                // that id, or the !! here throws.
                checkedItem = option3!!
                Log.d("TAG:alarm", "alarmDurationPopupMenu: $time")
            }

            10000 -> {
                val option10 = popupMenu.menu.findItem(R.id.alarm_menu_10s)
                if (option10 != null) {
                    option10.isChecked = true
                }
                checkedItem = option10!!
                Log.d("TAG:alarm", "alarmDurationPopupMenu: $time")

            }

            15000 -> {
                val option15 = popupMenu.menu.findItem(R.id.alarm_menu_15s)
                if (option15 != null) {
                    option15.isChecked = true
                }
                checkedItem = option15!!
                Log.d("TAG:alarm", "alarmDurationPopupMenu: $time")
            }

            5000 -> {
                val option5 = popupMenu.menu.findItem(R.id.alarm_menu_5s)
                if (option5 != null) {
                    option5.isChecked = true
                }
                checkedItem = option5!!
                Log.d("TAG:alarm", "alarmDurationPopupMenu: $time")
            }

            20000 -> {
                val option20 = popupMenu.menu.findItem(R.id.alarm_menu_20s)
                // From this branch on the item is used without a null check, so a missing id
                // throws NullPointerException at this line.
                option20.isChecked = true
                checkedItem = option20
                Log.d("TAG:alarm", "alarmDurationPopupMenu: $time")
            }

            30000 -> {
                val option30 = popupMenu.menu.findItem(R.id.alarm_menu_30s)
                option30.isChecked = true
                checkedItem = option30
            }

            60000 -> {
                val option1 = popupMenu.menu.findItem(R.id.alarm_menu_1m)
                option1.isChecked = true
                checkedItem = option1
            }

            120000 -> {
                val option2 = popupMenu.menu.findItem(R.id.alarm_menu_2m)
                option2.isChecked = true
                checkedItem = option2
            }

            180000 -> {
                val option3m = popupMenu.menu.findItem(R.id.alarm_menu_3m)
                option3m.isChecked = true
                checkedItem = option3m
            }

            300000 -> {
                val option5m = popupMenu.menu.findItem(R.id.alarm_menu_5m)
                option5m.isChecked = true
                checkedItem = option5m
            }

            // The repeat item stores 1800000 (30 minutes).
            1800000 -> {
                val optionRepeat = popupMenu.menu.findItem(R.id.alarm_menu_repeat)
                optionRepeat.isChecked = true
                checkedItem = optionRepeat
            }

        }

        // Each click unchecks the item that was checked on opening, flips the clicked one and
        // commits the new duration before calling AntiTheftService.updateAlarmDuration, so the
        // saved value is already written when the service is told.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {

                R.id.alarm_menu_3s -> {
                    // checkedItem is not reassigned after a click; it still names the item checked
                    // when the menu opened.
                    checkedItem?.isChecked = false
                    menuItem.isChecked = !menuItem.isChecked
                    AlarmFragment.prefAlarm!!.edit().apply {
                        putInt("alarmDuration", 3000)
                        commit()
                    }
                    AntiTheftService.updateAlarmDuration()
                    // Only the 3-second item calls show() again after saving.
                    popupMenu.show()
                    // The 3 s, 5 s and 10 s items return false and the later items return true;
                    // the return value is the listener's handled flag.
                    return@setOnMenuItemClickListener false
                }

                R.id.alarm_menu_5s -> {
                    checkedItem?.isChecked = false
                    menuItem.isChecked = !menuItem.isChecked
                    AlarmFragment.prefAlarm!!.edit().apply {
                        putInt("alarmDuration", 5000)
                        commit()
                    }
                    AntiTheftService.updateAlarmDuration()
                    return@setOnMenuItemClickListener false
                }

                R.id.alarm_menu_10s -> {
                    checkedItem?.isChecked = false
                    menuItem.isChecked = !menuItem.isChecked
                    AlarmFragment.prefAlarm!!.edit().apply {
                        putInt("alarmDuration", 10000)
                        commit()
                    }
                    AntiTheftService.updateAlarmDuration()
                    return@setOnMenuItemClickListener false
                }

                R.id.alarm_menu_15s -> {
                    checkedItem?.isChecked = false
                    menuItem.isChecked = !menuItem.isChecked
                    AlarmFragment.prefAlarm!!.edit().apply {
                        putInt("alarmDuration", 15000)
                        commit()
                    }
                    AntiTheftService.updateAlarmDuration()
                    return@setOnMenuItemClickListener true
                }
                R.id.alarm_menu_20s -> {
                    checkedItem?.isChecked = false
                    menuItem.isChecked = !menuItem.isChecked
                    AlarmFragment.prefAlarm!!.edit().apply {
                        putInt("alarmDuration", 20000)
                        commit()
                    }
                    AntiTheftService.updateAlarmDuration()
                    return@setOnMenuItemClickListener true
                }
                R.id.alarm_menu_30s -> {
                    checkedItem?.isChecked = false
                    menuItem.isChecked = !menuItem.isChecked
                    AlarmFragment.prefAlarm!!.edit().apply {
                        putInt("alarmDuration", 30000)
                        commit()
                    }
                    AntiTheftService.updateAlarmDuration()
                    return@setOnMenuItemClickListener true
                }
                R.id.alarm_menu_1m -> {
                    checkedItem?.isChecked = false
                    menuItem.isChecked = !menuItem.isChecked
                    AlarmFragment.prefAlarm!!.edit().apply {
                        putInt("alarmDuration", 60000)
                        commit()
                    }
                    AntiTheftService.updateAlarmDuration()
                    return@setOnMenuItemClickListener true
                }

                R.id.alarm_menu_2m -> {
                    checkedItem?.isChecked = false
                    menuItem.isChecked = !menuItem.isChecked
                    AlarmFragment.prefAlarm!!.edit().apply {
                        putInt("alarmDuration", 120000)
                        commit()
                    }
                    AntiTheftService.updateAlarmDuration()
                    return@setOnMenuItemClickListener true
                }
                R.id.alarm_menu_3m -> {
                    checkedItem?.isChecked = false
                    menuItem.isChecked = !menuItem.isChecked
                    AlarmFragment.prefAlarm!!.edit().apply {
                        putInt("alarmDuration", 180000)
                        commit()
                    }
                    AntiTheftService.updateAlarmDuration()
                    return@setOnMenuItemClickListener true
                }
                R.id.alarm_menu_5m -> {
                    checkedItem?.isChecked = false
                    menuItem.isChecked = !menuItem.isChecked
                    AlarmFragment.prefAlarm!!.edit().apply {
                        putInt("alarmDuration", 300000)
                        commit()
                    }
                    AntiTheftService.updateAlarmDuration()
                    return@setOnMenuItemClickListener true
                }
                R.id.alarm_menu_repeat -> {
                    checkedItem?.isChecked = false
                    menuItem.isChecked = !menuItem.isChecked
                    AlarmFragment.prefAlarm!!.edit().apply {
                        putInt("alarmDuration", 1800000)
                        commit()
                    }
                    AntiTheftService.updateAlarmDuration()
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false

            }
        }

        // The check marks set above are in place before the menu is shown.
        popupMenu.show()
    }

    /**
     * Sets the starting bottom-bar state: home icon dark and stored as refImage. refImage is null
     * on first run, so the first tint call does nothing.
     */
    private fun initView() {


        refImage?.setColorFilter(
            ContextCompat.getColor(
                this, R.color.black_30
            ), PorterDuff.Mode.MULTIPLY
        )

        binding.homeContainerId.homeBottomBtnIconId.setColorFilter(
            ContextCompat.getColor(
                this, R.color.black
            ), PorterDuff.Mode.MULTIPLY
        )
        refImage = binding.homeContainerId.homeBottomBtnIconId
    }


    /**
     * Shows the action-bar widgets for a page: page 0 gets the title image and drawer button, page
     * 1 the "Intruders" title, any other page the "Alarms" title and the duration button.
     */
    private fun actionBarWidghetChange(position: Int) {
        when (position) {
            0 -> {
                binding.homeContainerId.fragTwoThreeActionTitle.visibility = View.INVISIBLE
                binding.homeContainerId.homeAlarmTimerBtn.visibility = View.INVISIBLE
                binding.homeContainerId.fragOneActionTitleImg.visibility = View.VISIBLE
                binding.homeContainerId.homeFragNavBtn.visibility = View.VISIBLE

                //clear select container
                if (IntruderFragment.countSelectedItems > 0) {
                    binding.homeContainerId.homeFileShareBtn.visibility = View.INVISIBLE
                    binding.homeContainerId.homeFileDeleteBtn.visibility = View.INVISIBLE
                }
            }

            1 -> {
                binding.homeContainerId.fragOneActionTitleImg.visibility = View.INVISIBLE
                binding.homeContainerId.homeFragNavBtn.visibility = View.INVISIBLE
                binding.homeContainerId.homeAlarmTimerBtn.visibility = View.INVISIBLE

                binding.homeContainerId.fragTwoThreeActionTitle.visibility = View.VISIBLE
                binding.homeContainerId.fragTwoThreeActionTitle.text = "Intruders"

            }

            else -> {
                binding.homeContainerId.fragOneActionTitleImg.visibility = View.INVISIBLE
                binding.homeContainerId.homeFragNavBtn.visibility = View.INVISIBLE


                binding.homeContainerId.homeAlarmTimerBtn.visibility = View.VISIBLE
                binding.homeContainerId.fragTwoThreeActionTitle.visibility = View.VISIBLE
                binding.homeContainerId.fragTwoThreeActionTitle.text = "Alarms"

                //clear select container
                if (IntruderFragment.countSelectedItems > 0) {
                    binding.homeContainerId.homeFileShareBtn.visibility = View.INVISIBLE
                    binding.homeContainerId.homeFileDeleteBtn.visibility = View.INVISIBLE
                }

            }
        }
    }


    /**
     * Shows the privacy layout in a cancellable dialog that closes on an outside touch or its own
     * close button.
     */
    private fun privacyDialog() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        val viewGroup = LayoutInflater.from(this)

            .inflate(R.layout.privacy_dialog, null)


        val closeDialogButton: LinearLayout =
            viewGroup.findViewById(R.id.dialog_cancel_button_container_id)


        alertDialog.setView(viewGroup)
        val alertDialog2 = alertDialog.create()
        alertDialog2.setCanceledOnTouchOutside(true)

        alertDialog2.setOnCancelListener { dialogInterface -> }
        alertDialog2.setCancelable(true)
        // A transparent window background lets the inflated layout's own background and shape
        // show.
        alertDialog2.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog2.window!!.attributes.windowAnimations = R.style.PauseDialogAnimation
        alertDialog2.show()
        alertDialog2.setOnDismissListener { dialogInterface -> }
        // The window is sized after show(), full width and content height.
        alertDialog2.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        //clickListener for closeDialogButton
        closeDialogButton.setOnClickListener {
            alertDialog2.dismiss()
        }


    }


    /**
     * Shows a confirm dialog; its OK button asks the system to uninstall this app and then
     * dismisses the dialog.
     */
    private fun unInstallDialog() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        val viewGroup = LayoutInflater.from(this)

            .inflate(R.layout.uninstall_app_dialog, null)


        val unistallBtn: Button =
            viewGroup.findViewById(R.id.uninstall_app_dialog_ok_btn)


        alertDialog.setView(viewGroup)
        val alertDialog2 = alertDialog.create()
        alertDialog2.setCanceledOnTouchOutside(true)

        alertDialog2.setOnCancelListener { dialogInterface -> }
        alertDialog2.setCancelable(true)
        alertDialog2.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog2.window!!.attributes.windowAnimations = R.style.PauseDialogAnimation
        alertDialog2.show()
        alertDialog2.setOnDismissListener { dialogInterface -> }
        alertDialog2.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        //clickListener for unistallBtn
        unistallBtn.setOnClickListener {

            // ACTION_DELETE with a package: URI for this app's own package name opens the system
            // uninstall prompt.
            val packageURI = Uri.parse("package:" + this.packageName)
            val uninstallIntent = Intent(Intent.ACTION_DELETE, packageURI)
            startActivity(uninstallIntent)
            alertDialog2.dismiss()
        }


    }

    /**
     * Offers a plain-text share through the system chooser; any exception, such as no app to
     * handle it, is swallowed.
     */
    private fun shareThisApp() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Don't Touch My Phone"
            )
            val appURL =
                "\nThis app is a simple solution to all problems related to phone theft. https://play.google.com/store/apps/details?id=com.example.app"
            intent.putExtra(Intent.EXTRA_TEXT, appURL)
            startActivity(Intent.createChooser(intent, "choose one"))
        } catch (e: Exception) {
        }
    }


    /**
     * Opens this app's store page through the market: scheme, and falls back to the https page
     * when no app handles market: links.
     */
    private fun rateUs() {
        val uri = Uri.parse("market://details?id=" + this.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)

        // NO_HISTORY keeps the store out of this task's back stack; NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
                )
            )
        }
    }

    private fun giveFeedback() {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")

        // An ACTION_SEND whose selector is an ACTION_SENDTO with a mailto: URI, so only apps that
        // handle mailto are offered, while the SEND intent carries the recipient and subject
        // extras.
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@studio.example"))
            putExtra(
                Intent.EXTRA_SUBJECT,
                ">Ultimate Anti-Theft Alarm Feature request or bug report?"
            )

            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            selector = emailIntent

        }
        // Started without a try/catch, so a device with no mail app throws
        // ActivityNotFoundException here.
        startActivity(intent)
    }

    /**
     * Asks for the camera permission only if it is not held, with request code 123, the code
     * onRequestPermissionsResult matches on. If it is already held, the method does nothing.
     */
    private fun requestPermissionCamera() {

        if (ActivityCompat.checkSelfPermission(
                this, android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(android.Manifest.permission.CAMERA), 123
            )
            return
        }

    }

    /**
     * Finishes the flash switch flow: on a grant it checks the switch and saves "flashAlarm" true;
     * otherwise it unchecks the switch and shows a toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            123 -> {
                // An empty result array, as for a cancelled request, goes to the denial branch.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG:cam", "onActivityResult: camera ")
                    if (binding.nView.findViewById<SwitchCompat>(R.id.nav_flash_switch_btn) != null) {
                        // The switch stayed checked while the prompt was up, so setChecked(true)
                        // normally causes no listener call; the preference is written here
                        // directly instead.
                        binding.nView.findViewById<SwitchCompat>(R.id.nav_flash_switch_btn)
                            .setChecked(true)
                        forgroundServicePref.edit().apply {
                            putBoolean("flashAlarm", true)
                            commit()
                        }

                    }

                } else {
                    try {
                        // Unchecking runs the flash listener with false; without permission it
                        // returns early, so the stored value is not rewritten.
                        binding.nView.findViewById<SwitchCompat>(R.id.nav_flash_switch_btn)
                            .setChecked(false)
                    } catch (e: NullPointerException) {
                    }
                    Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show()

                }
                return
            }


        }
    }


    override fun onResume() {
        super.onResume()

    }
    override fun adShowListener() {

        Log.d("TAG:openads", "isShow: ")
    }

    override fun adCloseListener() {

        Log.d("TAG:openads", "is cloase: ")
    }
}
