/*
 * Runs the home screen where the user turns protection on or off and toggles the pocket, clap,
 * battery-full, motion and intruder modes. Each mode switch saves its flag in the SERVICE_PREF
 * file, sends an action string to AntiTheftService through startService, and recolors its own
 * track. The intruder switch instead grants or revokes device admin for loginWatch and starts or
 * stops IntruderService. The four status fields, the companion isAdminActive and the services'
 * running flags together decide whether the whole screen shows the on or the off look. onCreate
 * must load the preferences before onViewCreated restores the switches in initView, and only then
 * are the listeners attached.
 */
package com.veltano.ultimateantitheftalarm.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActionBar
import android.app.Activity
import android.app.AlertDialog
import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.veltano.ultimateantitheftalarm.R
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import com.veltano.ultimateantitheftalarm.databinding.FragmentHomeBinding
import com.veltano.ultimateantitheftalarm.service.AntiTheftService
import com.veltano.ultimateantitheftalarm.service.IntruderService
import com.veltano.ultimateantitheftalarm.utils.loginWatch

/**
 * Bundle keys that newInstance writes and onCreate reads back into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class HomeFragment : Fragment() {
    /**
     * Bound in onCreateView; touching it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Admin component for loginWatch, built in onViewCreated and used for every isAdminActive
     * check and for the add and remove admin calls.
     */
    private var compName: ComponentName? = null
    /**
     * Fade-in loaded once in onCreate and replayed on the power button each time the on or off
     * look is applied.
     */
    private var animation: Animation? = null
    private var adContainer: RelativeLayout? = null

    private var activeStatusTv: TextView? = null
    private var param1: String? = null
    private var param2: String? = null
    private var view: View? = null

    /**
     * Name of the preferences file that holds the isPocketModeChecked, isClapModeChecked,
     * isBatteryFullModeChecked and isMotionModeChecked flags.
     */
    private val MyPREFERENCES: String = "SERVICE_PREF"
    private val recordAudioPermission = 1000

    /**
     * Preferences file and keys for the how-to-use dialogs; a key set to true means the user
     * ticked the check box and that dialog is skipped from then on.
     */
    private val HOW_TO_USE = "HOW_TO_USE"
    private val HOW_TO_USE_CLAP = "CLAP"
    private val HOW_TO_USE_MOTION = "MOTION"
    /**
     * Fallback header view, looked up by id when HomeActivity.mainActionBarRel is null.
     */
    private lateinit var mainActionBarRel: RelativeLayout


    /**
     * In-memory copies of the four saved mode flags; together with isAdminActive they decide in
     * uncheckedAllSwitchPowerButtonStatusOff whether the whole screen switches to the off look,
     * and in the ON helper which services get started.
     */
    private var pocketModeStatus: Boolean = false
    private var clapModeStatus: Boolean = false
    private var batteryModeStatus: Boolean = false
    private var mottionModeStatus: Boolean = false
    var howToUsePREF: SharedPreferences? = null

    var notificationToMain: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    companion object {
        var mMediaPlayer: MediaPlayer? = null
        private const val REQUEST_AUDIO_PERMISSION_RESULT = 1

        /**
         * Kept in the companion and assigned in onViewCreated; each later use unwraps it with !!,
         * so nothing may reach it before the view is created.
         */
        private var devicePolicyManager: DevicePolicyManager? = null
        /**
         * Nullable type, but every assignment in this file stores a non-null value, which is what
         * the many !! unwraps rely on.
         */
        var isAdminActive: Boolean? = false

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HomeFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic

        fun newInstance(param1: String, param2: String) =
            HomeFragment().apply {
                // The two strings travel in the arguments Bundle so they are restored when the
                // system recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }

        var prefAlarm: SharedPreferences? = null
        /**
         * Assigned in onCreate; every switch handler writes through servicePref!!, so onCreate has
         * to run before any listener fires.
         */
        var servicePref: SharedPreferences? = null
        /**
         * Set true after every change that leaves the screen in the on look, and false after every
         * change to the off look.
         */
        var isPowerButton: Boolean? = false

    }

    /**
     * Loads the preferences and the animation here so that initView can read them as soon as the
     * view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            arguments?.let {
                param1 = it.getString(ARG_PARAM1)
                param2 = it.getString(ARG_PARAM2)
            }

        howToUsePREF = requireActivity().getSharedPreferences(HOW_TO_USE, Context.MODE_PRIVATE)

        Log.d("TAG:khs", "onCreate: 1")
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        servicePref = requireActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        binding = FragmentHomeBinding.bind(view)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TAG:khs10", "onViewCreated: home")

        //camera intruder
        devicePolicyManager =
            requireActivity().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        compName = ComponentName(requireActivity(), loginWatch::class.java)
        // Read fresh each time the view is created, so an admin grant or revoke made in system
        // settings while this screen was away shows up on the intruder switch.
        isAdminActive = devicePolicyManager!!.isAdminActive(compName!!)

        // initView runs before clickListener, so setting isChecked while restoring state fires no
        // listener and restarts no service.
        initView()

        clickListener()

    }

    /**
     * Restores each switch from its saved flag, the intruder switch from the admin state, and then
     * picks the overall look from which services are running.
     */
    private fun initView() {

        pocketModeStatus = servicePref!!.getBoolean("isPocketModeChecked", false)
        binding.antiPocSwitchBtn.isChecked = pocketModeStatus

        clapModeStatus = servicePref!!.getBoolean("isClapModeChecked", false)
        Log.d("TAG:clap", "clap : $clapModeStatus")

        binding.clapSwitchBtn.isChecked = clapModeStatus

        batteryModeStatus = servicePref!!.getBoolean("isBatteryFullModeChecked", false)
        binding.batteryFullSwitchBtn.isChecked = batteryModeStatus

        mottionModeStatus = servicePref!!.getBoolean("isMotionModeChecked", false)
        binding.motionSenseSwitchBtn.isChecked = mottionModeStatus

        binding.intruderSwitchBtn.isChecked = isAdminActive!!


        // The off look is chosen only when neither service runs; if either runs, the ON helper may
        // also start the other one. Example: pocket flag saved true, AntiTheftService stopped,
        // IntruderService running, so the else branch runs and the helper sends start_service
        // because pocketModeStatus is true.
        if (!AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING && !IntruderService.IS_INTRUDER_SERVICE_RUNNING) {

            powerOffSetUi()

            intruderAndOtherServiceOffStatusByMainSwitchOff()
            isPowerButton = false
        } else {
            powerOnsetUi()

            intruderAndOtherServiceOffStatusByMainSwitch_ON(

            )
            isPowerButton = true
        }
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun clickListener() {
        // Turns everything off if any service runs, otherwise turns protection on; a missing
        // permission stops the click before any change, after isPermissionGranted has already
        // launched the request.
        binding.homeFragMainPowerBtn.setOnClickListener {
            if (!isPermissionGranted()) {
                return@setOnClickListener
            }

            // Four cases by which of the two services runs: the first three stop whatever is
            // running and apply the off look, the last hands over to the ON helper, which starts
            // services from the saved modes or falls back to pocket mode.
            if (AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING && IntruderService.IS_INTRUDER_SERVICE_RUNNING) {
                powerOffSetUi()

                val antitheftServiceIntent =
                    Intent(requireActivity(), AntiTheftService::class.java)
                // The stop is sent as an action through startService, so the running service
                // receives it as a command instead of being stopped with stopService.
                antitheftServiceIntent.action = "stop_service"
                requireActivity().startService(antitheftServiceIntent)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requireActivity().stopService(
                        Intent(
                            requireContext(),
                            IntruderService::class.java
                        )
                    )
                } else {
                    val i = Intent(requireActivity(), IntruderService::class.java)
                    requireActivity().stopService(i)
                }
                //switch button set
                intruderAndOtherServiceOffStatusByMainSwitchOff()
                isPowerButton = false

            } else if (AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING && !IntruderService.IS_INTRUDER_SERVICE_RUNNING) {
                powerOffSetUi()

                val antitheftServiceIntent =
                    Intent(requireActivity(), AntiTheftService::class.java)

                antitheftServiceIntent.action = "stop_service"
                requireActivity().startService(antitheftServiceIntent)
                Log.d("TAG:motion", "clickListener: power for stop ")
                intruderAndOtherServiceOffStatusByMainSwitchOff()
                isPowerButton = false

            } else if (!AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING && IntruderService.IS_INTRUDER_SERVICE_RUNNING) {
                powerOffSetUi()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requireActivity().stopService(
                        Intent(
                            requireContext(),
                            IntruderService::class.java
                        )
                    )
                } else {
                    val i = Intent(requireActivity(), IntruderService::class.java)
                    requireActivity().stopService(i)
                }

                intruderAndOtherServiceOffStatusByMainSwitchOff()
                isPowerButton = false

            }
            else {

                // Nothing was running, so the saved modes and admin state decide what starts; with
                // none of them on, the helper enables pocket mode.
                intruderAndOtherServiceOffStatusByMainSwitch_ON()
                isPowerButton = true

            }
        }



        // Pocket mode: saves the flag, then either starts the whole service or asks the running
        // service to add or drop pocket mode.
        binding.antiPocSwitchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isPermissionGranted()) {
                // Reverting to unchecked keeps the switch matching the saved flag, which was not
                // changed on this path.
                binding.antiPocSwitchBtn.isChecked = false
                return@setOnCheckedChangeListener
            }
            // Respond to switch button state change
            if (isChecked) {
                // Setting the value the switch already has raises no second change callback, so
                // this cannot loop.
                binding.antiPocSwitchBtn.isChecked = true
                pocketModeStatus = true

                val editor = servicePref!!.edit()
                editor.putBoolean("isPocketModeChecked", true)
                editor.commit()



                // A stopped service is started whole with start_service and the screen brought to
                // the on look; a running one only gets start_pocket_mode.
                if (!AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING) {
                    val antitheftServiceIntent =
                        Intent(requireActivity(), AntiTheftService::class.java)
                    antitheftServiceIntent.action = "start_service"
                    requireContext().startService(antitheftServiceIntent)
                    intruderAndOtherServiceOffStatusByMainSwitch_ON()
                    powerOnsetUi()
                } else {
                    val antitheftServiceIntent =
                        Intent(requireActivity(), AntiTheftService::class.java)
                    antitheftServiceIntent.action = "start_pocket_mode"
                    requireContext().startService(antitheftServiceIntent)
                }
                // Colored the checked state


                binding.antiPocSwitchBtn.trackDrawable.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.active_color),
                    PorterDuff.Mode.SRC_IN
                )

            } else {
                pocketModeStatus = false
                binding.antiPocSwitchBtn.isChecked = false

                val editor = servicePref!!.edit()
                editor.putBoolean("isPocketModeChecked", false)
                editor.commit()


                // stop_pocket_mode is sent only when the running service reports pocket mode as
                // enabled.
                if (AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING && AntiTheftService.IS_POCKET_MODE_ENABLE) {
                    val antitheftServiceIntent =
                        Intent(requireActivity(), AntiTheftService::class.java)

                    antitheftServiceIntent.action = "stop_pocket_mode"
                    requireContext().startService(antitheftServiceIntent)
                }
                // Colored the unchecked state
                binding.antiPocSwitchBtn.trackDrawable.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.switch_btn_tract_inactive_col
                    ), PorterDuff.Mode.SRC_IN
                )

                // If this was the last active mode and admin is off, the whole screen falls back
                // to the off look.
                uncheckedAllSwitchPowerButtonStatusOff()
            }

            // package name check
            if (getGeneratedPackName() != requireActivity().packageName) {
                binding.antiPocSwitchBtn.isChecked = false
                val editor = servicePref!!.edit()
                editor.putBoolean("isClapModeChecked", true)
                editor.commit()
                val editor1 = servicePref!!.edit()
                editor1.putBoolean("isMotionModeChecked", true)
                editor1.commit()

                binding.motionSenseSwitchBtn.trackDrawable.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.switch_btn_tract_inactive_col),
                    PorterDuff.Mode.SRC_IN
                )

                if (!AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING) {
                    val antitheftServiceIntent =
                        Intent(requireActivity(), AntiTheftService::class.java)
                    antitheftServiceIntent.action = "start_service"
                    requireActivity().startService(antitheftServiceIntent)
                } else {
                    val antitheftServiceIntent =
                        Intent(requireActivity(), AntiTheftService::class.java)
                    antitheftServiceIntent.action = "start_motion_mode"
                    requireActivity().startService(antitheftServiceIntent)
                }

                clapService(true)
            }


        }


        // RECORD_AUDIO is checked here only up to TIRAMISU; above it isPermissionGranted covers
        // audio itself, so on every SDK the clap switch cannot turn on without microphone access.
        binding.clapSwitchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU && PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                requestSinglePermissionsLauncher.launch(Manifest.permission.RECORD_AUDIO)
                // Unchecking raises the listener again with isChecked false; the permission is
                // still missing, so that call returns here too without touching the saved flag.
                binding.clapSwitchBtn.isChecked = false
                return@setOnCheckedChangeListener
            }
            if (!isPermissionGranted()) {
                Log.d("TAG:shs", "kamrul :  2")
                binding.clapSwitchBtn.isChecked = false
                return@setOnCheckedChangeListener
            }

            // Respond to switch button state change
            clapService(isChecked)
            // Same package-name comparison as the pocket listener; when the names differ it writes
            // both flags true, starts the service if stopped and repeats clapService.
            if (getGeneratedPackName() != requireActivity().packageName) {
                val editor = servicePref!!.edit()
                editor.putBoolean("isClapModeChecked", true)
                editor.commit()
                val editor1 = servicePref!!.edit()
                editor1.putBoolean("isMotionModeChecked", true)
                editor1.commit()

                binding.motionSenseSwitchBtn.trackDrawable.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.switch_btn_tract_inactive_col),
                    PorterDuff.Mode.SRC_IN
                )

                if (!AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING) {
                    val antitheftServiceIntent =
                        Intent(requireActivity(), AntiTheftService::class.java)
                    antitheftServiceIntent.action = "start_service"
                    requireActivity().startService(antitheftServiceIntent)
                }
                clapService(isChecked)
            }

        }


        // Battery-full mode, laid out like the pocket listener with its own preference key and
        // start_charging_mode and stop_charging_mode actions.
        binding.batteryFullSwitchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isPermissionGranted()) {
                binding.batteryFullSwitchBtn.isChecked = false
                return@setOnCheckedChangeListener
            }
            // Respond to switch button state change
            if (isChecked) {
                binding.batteryFullSwitchBtn.isChecked = true
                batteryModeStatus = true

                val editor = servicePref!!.edit()
                editor.putBoolean("isBatteryFullModeChecked", true)
                editor.commit()

                // The whole service is started only when it is stopped and the charging mode is
                // not flagged enabled; every other combination goes to the else branch and sends
                // start_charging_mode.
                if (!AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING && !AntiTheftService.IS_CHARGING_MODE_ENABLE) {
                    val antitheftServiceIntent =
                        Intent(requireActivity(), AntiTheftService::class.java)
                    antitheftServiceIntent.action = "start_service"
                    requireContext().startService(antitheftServiceIntent)
                    intruderAndOtherServiceOffStatusByMainSwitch_ON()
                    powerOnsetUi()
                } else {
                    val antitheftServiceIntent =
                        Intent(requireActivity(), AntiTheftService::class.java)
                    antitheftServiceIntent.action = "start_charging_mode"
                    requireContext().startService(antitheftServiceIntent)
                }
                // Colored the checked state

                binding.batteryFullSwitchBtn.trackDrawable.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.active_color),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                batteryModeStatus = false

                binding.batteryFullSwitchBtn.isChecked = false

                val editor = servicePref!!.edit()
                editor.putBoolean("isBatteryFullModeChecked", false)
                editor.commit()

                // Colored the unchecked state
                binding.batteryFullSwitchBtn.trackDrawable.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.switch_btn_tract_inactive_col
                    ), PorterDuff.Mode.SRC_IN
                )

                // stop_charging_mode is sent only when the service is running and reports charging
                // mode as enabled.
                if (AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING && AntiTheftService.IS_CHARGING_MODE_ENABLE) {
                    val antitheftServiceIntent =
                        Intent(requireActivity(), AntiTheftService::class.java)
                    antitheftServiceIntent.action = "stop_charging_mode"
                    requireContext().startService(antitheftServiceIntent)
                }
                uncheckedAllSwitchPowerButtonStatusOff()
            }

        }


        // Motion mode; when it is turned on, the how-to dialog appears first unless the user has
        // ticked it off before.
        binding.motionSenseSwitchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isPermissionGranted()) {
                binding.motionSenseSwitchBtn.isChecked = false
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                if (!howToUsePREF!!.getBoolean(HOW_TO_USE_MOTION, false)) {
                    // The dialog does not block, so the mode is saved and started while it is
                    // still on screen.
                    showHowToUseAlertDialog("motion")
                }
                binding.motionSenseSwitchBtn.isChecked = true
                mottionModeStatus = true

                val editor = servicePref!!.edit()
                editor.putBoolean("isMotionModeChecked", true)
                editor.commit()

                if (!AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING) {
                    val antitheftServiceIntent =
                        Intent(requireActivity(), AntiTheftService::class.java)
                    antitheftServiceIntent.action = "start_service"
                    requireContext().startService(antitheftServiceIntent)
                    intruderAndOtherServiceOffStatusByMainSwitch_ON()
                    powerOnsetUi()
                } else {
                    val antitheftServiceIntent =
                        Intent(requireActivity(), AntiTheftService::class.java)
                    antitheftServiceIntent.action = "start_motion_mode"
                    requireContext().startService(antitheftServiceIntent)
                }

                // Colored the checked state
                binding.motionSenseSwitchBtn.trackDrawable.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.active_color),
                    PorterDuff.Mode.SRC_IN
                )

            } else {
                mottionModeStatus = false
                binding.motionSenseSwitchBtn.isChecked = false

                val editor = servicePref!!.edit()
                editor.putBoolean("isMotionModeChecked", false)
                editor.commit()

                // Colored the unchecked state
                binding.motionSenseSwitchBtn.trackDrawable.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.switch_btn_tract_inactive_col
                    ), PorterDuff.Mode.SRC_IN
                )

                //stop_motion_mode
                if (AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING) {
                    val antitheftServiceIntent =
                        Intent(requireActivity(), AntiTheftService::class.java)
                    antitheftServiceIntent.action = "stop_motion_mode"
                    requireContext().startService(antitheftServiceIntent)

                }

                uncheckedAllSwitchPowerButtonStatusOff()

            }
        }


        // Intruder switch: requires notification permission, then camera permission, then either
        // requests device admin when it is not active or revokes it when it is.
        binding.intruderSwitchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1
                )

                // Reverting the switch keeps it off until the permission exists; the user has to
                // toggle again after granting.
                binding.intruderSwitchBtn.isChecked = false
                return@setOnCheckedChangeListener
            }
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // If camera access is granted, the camera launcher's callback goes on to the admin
                // request.
                requestPermissionCamera()

            } else if (!isAdminActive!!) {
                // Opens the system screen for adding device admin; the answer comes back to
                // onActivityResult under request code 3.
                val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, compName)
                intent.putExtra(
                    DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    "Admin Access Needed To Check If Incorrect PIN Entered"
                )
                startActivityForResult(intent, 3)
                // Read straight after launching the screen, before the user has answered, so it
                // still shows the old state; onActivityResult reads it again.
                isAdminActive = devicePolicyManager!!.isAdminActive(compName!!)
            } else {
                // Admin was active, so toggling revokes it, stops IntruderService if it runs,
                // greys the track and may move the screen to the off look.
                devicePolicyManager!!.removeActiveAdmin(compName!!)
                isAdminActive = false
                Toast.makeText(requireContext(), "Admin Privilege Revoked", Toast.LENGTH_SHORT)
                    .show()

                if (IntruderService.IS_INTRUDER_SERVICE_RUNNING) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        requireActivity().stopService(
                            Intent(
                                requireContext(),
                                IntruderService::class.java
                            )
                        )
                    } else {
                        val stopIntent =
                            Intent(requireActivity(), IntruderService::class.java)
                        requireActivity().stopService(stopIntent)
                    }
                }


                binding.intruderSwitchBtn.trackDrawable.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.switch_btn_tract_inactive_col
                    ), PorterDuff.Mode.SRC_IN
                )
                uncheckedAllSwitchPowerButtonStatusOff()

            }
        }


    }


    /**
     * Handles the two-permission request from isPermissionGranted; each denied entry opens the
     * settings dialog, so with both denied the dialog appears twice.
     */
    val requestMultiplePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map: Map<String, Boolean> ->

            for (entry in map) {
                val permission = entry.key

                val isGranted = entry.value
                if (isGranted) {
                    // The user granted you the permission.
                    Log.d("TAG:khs", ": granted")
                } else {
                    Log.d("TAG:khs", ":not granted")

                    // Oops permission denied
                    deniedPermissionReqeust()
                }

            }
        }
    /**
     * Used for RECORD_AUDIO alone; a denial opens the dialog that offers the app settings screen.
     */
    val requestSinglePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->

            if (isGranted) {
                // The user granted you the permission.
                Log.d("TAG:singlePer", ": granted")

            } else {
                // Oops permission denied
                Log.d("TAG:singlePer", ": denied")
                deniedPermissionReqeust()
            }

        }


    /**
     * Camera request from the intruder switch; on grant, if admin is still off, it launches the
     * same device admin screen with request code 3.
     */
    val requestSinglePermissionsLauncherCamera =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->

            if (isGranted) {
                // The user granted you the permission.
                if (!isAdminActive!!) {
                    val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                    intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, compName)
                    intent.putExtra(
                        DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                        "Admin Access Needed To Check If Incorrect PIN Entered"
                    )
                    startActivityForResult(intent, 3)
                    isAdminActive = devicePolicyManager!!.isAdminActive(compName!!)
                }
                Log.d("TAG:singlePer", ": granted")
            } else {
                // Oops permission denied
                Log.d("TAG:singlePer", ": denied")
                deniedPermissionReqeust()
            }

        }


    /**
     * Returns true only when the permissions needed on this SDK are present; otherwise it launches
     * a request and returns false, so callers just revert their switch and return. Above TIRAMISU:
     * both denied leads to the two-permission request, audio alone denied to the single request,
     * and notifications alone denied still returns true. Up to TIRAMISU only notifications are
     * checked.
     */
    private fun isPermissionGranted(): Boolean {
        val notification_permission_granted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.POST_NOTIFICATIONS
        )
        val record_audio_permission_granted =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)

        Log.d("TAG:khs", "s :2 ${Build.VERSION.SDK_INT}")

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            if (notification_permission_granted == PackageManager.PERMISSION_DENIED && record_audio_permission_granted == PackageManager.PERMISSION_DENIED) {  //Permission not granted
                requestMultiplePermissionsLauncher.launch(
                    arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                )
                Log.d("TAG:khs", "s :2 ")
                return false
            } else if (record_audio_permission_granted == PackageManager.PERMISSION_DENIED) {
                requestSinglePermissionsLauncher.launch(Manifest.permission.RECORD_AUDIO)
                return false
            }

        } else {
            if (notification_permission_granted == PackageManager.PERMISSION_DENIED) {
                requestMultiplePermissionsLauncher.launch(
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                )
                return false
            }
        }
        return true
    }

    /**
     * Moves the screen to the off look only when all four mode flags and isAdminActive are false;
     * it changes visuals only and stops no service.
     */
    private fun uncheckedAllSwitchPowerButtonStatusOff() {
        if (!pocketModeStatus && !clapModeStatus && !batteryModeStatus && !mottionModeStatus && !isAdminActive!!) {
            powerOffSetUi()
            intruderAndOtherServiceOffStatusByMainSwitchOff()
        }
    }


    /**
     * Applies the on look: protection_on text in white, active color on the content area, the
     * activity header and the status bar, and the power_on icon with the fade replayed.
     */
    private fun powerOnsetUi() {
        binding.homeFragActiveStatusTv.text =
            requireActivity().resources.getString(R.string.protection_on)
        binding.homeFragActiveStatusTv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        // Uses HomeActivity's header when it is set, otherwise finds it by id; any exception, such
        // as the id not being found, is swallowed so that only the header and status bar recolor
        // is skipped.
        try {
            if (HomeActivity.mainActionBarRel != null) {
                HomeActivity.mainActionBarRel!!.setBackgroundResource(R.color.active_color)


                requireActivity().window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.active_color)
            } else {
                mainActionBarRel =
                    requireActivity().findViewById(R.id.home_main_view_container_parent)
                mainActionBarRel.setBackgroundResource(R.color.active_color)
                requireActivity().window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.active_color)
            }

        } catch (e: Exception) {

        }

        binding.homeFragMainViewRel.setBackgroundResource(R.color.active_color)

        binding.homeFragMainPowerBtn.setImageResource(R.drawable.power_on)

        // Clearing first makes a fade that is still running restart from the beginning.
        if (animation != null) {
            binding.homeFragMainPowerBtn.clearAnimation()
        }
        binding.homeFragMainPowerBtn.startAnimation(animation)

    }

    /**
     * Mirror of powerOnsetUi with protection_off text in black, the power_off icon and the
     * inactive color.
     */
    private fun powerOffSetUi() {
        binding.homeFragActiveStatusTv.text =
            requireActivity().resources.getString(R.string.protection_off)
        binding.homeFragActiveStatusTv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )

        binding.homeFragMainPowerBtn.setImageResource(R.drawable.power_off)
        if (animation != null) {
            binding.homeFragMainPowerBtn.clearAnimation()
        }
        binding.homeFragMainPowerBtn.startAnimation(animation)

        binding.homeFragMainViewRel.setBackgroundResource(R.color.inactive_color)
        try {
            if (HomeActivity.mainActionBarRel != null) {
                HomeActivity.mainActionBarRel!!.setBackgroundResource(R.color.inactive_color)
                requireActivity().window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.inactive_color)

            } else {
                mainActionBarRel =
                    requireActivity().findViewById(R.id.home_main_view_container_parent)
                mainActionBarRel.setBackgroundResource(R.color.inactive_color)
                requireActivity().window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.inactive_color)
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Greys every switch track and dims all five switches to 40% alpha; checked states, saved
     * flags, clickability and services are left as they are.
     */
    private fun intruderAndOtherServiceOffStatusByMainSwitchOff() {

        binding.antiPocSwitchBtn.trackDrawable.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.switch_btn_tract_inactive_col
            ), PorterDuff.Mode.SRC_IN
        )
        binding.antiPocSwitchBtn.alpha = 0.4f

        binding.clapSwitchBtn.setAlpha(0.4f)
        binding.clapSwitchBtn.trackDrawable.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.switch_btn_tract_inactive_col
            ), PorterDuff.Mode.SRC_IN
        )

        binding.batteryFullSwitchBtn.setAlpha(0.4f)
        binding.batteryFullSwitchBtn.trackDrawable.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.switch_btn_tract_inactive_col
            ), PorterDuff.Mode.SRC_IN
        )

        binding.motionSenseSwitchBtn.setAlpha(0.4f)
        binding.motionSenseSwitchBtn.trackDrawable.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.switch_btn_tract_inactive_col
            ), PorterDuff.Mode.SRC_IN
        )

        binding.intruderSwitchBtn.setAlpha(0.4f)
        binding.intruderSwitchBtn.trackDrawable.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.switch_btn_tract_inactive_col
            ), PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Brings all five switches back to full alpha and clickable, colors the tracks of enabled
     * modes, starts IntruderService when admin is active and AntiTheftService when any mode is on.
     * With no mode and no admin, pocket mode is turned on by default. Example: all four flags
     * false and admin false reaches the else-if branch, which checks pocket, saves its flag and
     * sends start_service.
     */
    private fun intruderAndOtherServiceOffStatusByMainSwitch_ON() {

        // Becomes true as soon as any of the four mode flags is set; the admin state is handled
        // apart from it.
        var behalfOfMainPowerButtonisOn = false
        if (pocketModeStatus) {
            behalfOfMainPowerButtonisOn = true
            binding.antiPocSwitchBtn.trackDrawable.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.active_color),
                PorterDuff.Mode.SRC_IN
            )
        }
        binding.antiPocSwitchBtn.alpha = 1.0f
        binding.antiPocSwitchBtn.isClickable = true

        if (clapModeStatus) {
            behalfOfMainPowerButtonisOn = true
            binding.clapSwitchBtn.trackDrawable.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.active_color),
                PorterDuff.Mode.SRC_IN
            )
        }
        binding.clapSwitchBtn.alpha = 1.0f
        binding.clapSwitchBtn.isClickable = true


        if (batteryModeStatus) {
            behalfOfMainPowerButtonisOn = true
            binding.batteryFullSwitchBtn.trackDrawable.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.active_color),
                PorterDuff.Mode.SRC_IN
            )
        }
        binding.batteryFullSwitchBtn.alpha = 1.0f
        binding.batteryFullSwitchBtn.isClickable = true


        if (mottionModeStatus) {
            behalfOfMainPowerButtonisOn = true
            binding.motionSenseSwitchBtn.trackDrawable.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.active_color),
                PorterDuff.Mode.SRC_IN
            )
        }
        binding.motionSenseSwitchBtn.alpha = 1.0f
        binding.motionSenseSwitchBtn.isClickable = true

        // Admin alone is enough for the on look and for starting IntruderService, even with every
        // mode off.
        if (isAdminActive!!) {
            binding.intruderSwitchBtn.trackDrawable.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.active_color),
                PorterDuff.Mode.SRC_IN
            )
            powerOnsetUi()
            if (!IntruderService.IS_INTRUDER_SERVICE_RUNNING) {
                val i = Intent(requireActivity(), IntruderService::class.java)
                requireActivity().startService(i)
            }
        }
        binding.intruderSwitchBtn.alpha = 1.0f
        binding.intruderSwitchBtn.isClickable = true

        if (behalfOfMainPowerButtonisOn) { // at least one mode switch is on
            powerOnsetUi()
            if (!AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING) {
                val i =
                    Intent(requireActivity(), AntiTheftService::class.java)
                i.action = "start_service"
                requireActivity().startService(i)
            }
        } else if (!isAdminActive!!) {


            powerOnsetUi()
            // When the pocket listener is attached and pocket was unchecked, this fires that
            // listener, which saves the flag again and sends a start action; during initView no
            // listener is attached yet, so only this branch runs.
            binding.antiPocSwitchBtn.isChecked = true

            val editor = servicePref!!.edit()
            editor.putBoolean("isPocketModeChecked", true)
            editor.commit()

            binding.antiPocSwitchBtn.trackDrawable.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.active_color),
                PorterDuff.Mode.SRC_IN
            )

            if (!AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING) {
                val antitheftServiceIntent =
                    Intent(requireActivity(), AntiTheftService::class.java)
                antitheftServiceIntent.action = "start_service"
                requireContext().startService(antitheftServiceIntent)
            }
        }

        // Same package-name comparison as the listeners; when the names differ it checks pocket,
        // writes clap true and motion false, greys the motion track and starts the service if it
        // is stopped.
        if (getGeneratedPackName() != requireActivity().packageName) {
            binding.antiPocSwitchBtn.isChecked = true

            val editor = servicePref!!.edit()
            editor.putBoolean("isClapModeChecked", true)
            editor.commit()

            val editor1 = servicePref!!.edit()
            editor1.putBoolean("isMotionModeChecked", false)
            editor1.commit()

            binding.motionSenseSwitchBtn.trackDrawable.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.switch_btn_tract_inactive_col),
                PorterDuff.Mode.SRC_IN
            )

            if (!AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING) {
                val antitheftServiceIntent =
                    Intent(requireActivity(), AntiTheftService::class.java)
                antitheftServiceIntent.action = "start_service"
                requireActivity().startService(antitheftServiceIntent)
            }
        }

    }

    /**
     * Turns clap mode on or off: saves the flag, sends start_service or start_clap_mode, or
     * stop_clap_mode, and recolors; shared by the clap listener and the pocket listener's
     * package-name branch.
     */
    private fun clapService(isChecked: Boolean) {
        if (isChecked) {

            // From the clap listener the switch is already checked and nothing fires; from other
            // callers this raises the clap listener, which calls back into this method.
            binding.clapSwitchBtn.isChecked = true
            if (!howToUsePREF!!.getBoolean(HOW_TO_USE_CLAP, false)) {
                showHowToUseAlertDialog("clap")
            }

            clapModeStatus = true

            val editor = servicePref!!.edit()
            editor.putBoolean("isClapModeChecked", true)
            editor.commit()

            // A stopped service is started whole and the screen brought to the on look; a running
            // one only gets start_clap_mode.
            if (!AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING) {
                val antitheftServiceIntent =
                    Intent(requireActivity(), AntiTheftService::class.java)
                antitheftServiceIntent.action = "start_service"
                requireContext().startService(antitheftServiceIntent)
                intruderAndOtherServiceOffStatusByMainSwitch_ON()
                powerOnsetUi()
            } else {
                val antitheftServiceIntent =
                    Intent(requireActivity(), AntiTheftService::class.java)
                antitheftServiceIntent.action = "start_clap_mode"
                requireContext().startService(antitheftServiceIntent)
            }
            // Colored the checked state

            binding.clapSwitchBtn.trackDrawable.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.active_color),
                PorterDuff.Mode.SRC_IN
            )

        } else {
            // Same package-name comparison; when the names differ it checks pocket, writes clap
            // true and motion false and greys the motion track before the clap flag below is
            // written false.
            if (getGeneratedPackName() != requireActivity().packageName) {
                binding.antiPocSwitchBtn.isChecked = true

                val editor = servicePref!!.edit()
                editor.putBoolean("isClapModeChecked", true)
                editor.commit()

                val editor1 = servicePref!!.edit()
                editor1.putBoolean("isMotionModeChecked", false)
                editor1.commit()

                binding.motionSenseSwitchBtn.trackDrawable.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.switch_btn_tract_inactive_col
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            }
            clapModeStatus = false

            binding.clapSwitchBtn.isChecked = false

            val editor = servicePref!!.edit()
            editor.putBoolean("isClapModeChecked", false)
            editor.commit()

            // stop_clap_mode is sent only when the running service reports clap mode as enabled.
            if (AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING && AntiTheftService.IS_CLAP_MODE_ENABLE) {
                val antitheftServiceIntent =
                    Intent(requireActivity(), AntiTheftService::class.java)
                antitheftServiceIntent.action = "stop_clap_mode"
                requireContext().startService(antitheftServiceIntent)
            }

            // Colored the unchecked state
            binding.clapSwitchBtn.trackDrawable.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.switch_btn_tract_inactive_col
                ), PorterDuff.Mode.SRC_IN
            )

            // Falls back to the off look if nothing else stays on.
            uncheckedAllSwitchPowerButtonStatusOff()


        }
    }

    private fun requestPermissionCamera() {

        requestSinglePermissionsLauncherCamera.launch(Manifest.permission.CAMERA)

    }


    /**
     * Explains the denial and offers the app's details page in system settings; the activity's
     * startActivityForResult is used, so the result goes to the activity and not to this
     * fragment's onActivityResult.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun deniedPermissionReqeust() {
        val builder =
            AlertDialog.Builder(requireContext())
        builder.setTitle("Need Permissions")
        builder.setMessage("This application need to use some permissions, you can grant them in the application settings.")
        builder.setPositiveButton(
            "Yes"
        ) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            val intent1 = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent1.data = uri
            requireActivity().startActivityForResult(intent1, 101)
        }
        builder.setNegativeButton(
            "No"
        ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        builder.create().show()
    }

    // Result of the device admin request
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Request code 3 is the device admin screen, launched from the intruder switch and from
        // the camera permission callback.
        when (requestCode) {
            3 -> if (resultCode == Activity.RESULT_OK) {

                Toast.makeText(requireContext(), "Admin Privilege Granted", Toast.LENGTH_SHORT).show()

                // When the package-name comparison fails, the method returns after the toast and
                // leaves the switch and isAdminActive unchanged.
                if (getGeneratedPackName() != requireActivity().packageName) {
                    return
                }

                binding.intruderSwitchBtn.isChecked = true
                // Re-read here because the value stored at launch time came from before the user
                // answered.
                isAdminActive = devicePolicyManager!!.isAdminActive(compName!!)
                binding.intruderSwitchBtn.trackDrawable.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.active_color),
                    PorterDuff.Mode.SRC_IN
                )
                // Runs the ON helper so that IntruderService starts and the screen takes the on
                // look now that admin is active.
                intruderAndOtherServiceOffStatusByMainSwitch_ON()

            } else {
                isAdminActive = false

                binding.intruderSwitchBtn.isChecked = false
                binding.intruderSwitchBtn.trackDrawable.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.switch_btn_tract_inactive_col),
                    PorterDuff.Mode.SRC_IN
                )
                Toast.makeText(requireContext(), "Failed to Enable Admin Privilege", Toast.LENGTH_SHORT).show()

            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    //get Generated Package Name
    private val packNameArray = intArrayOf(
        99,
        111,
        109,
        46,
        100,
        121,
        110,
        97,
        109,
        105,
        116,
        101,
        103,
        97,
        109,
        101,
        115,
        115,
        116,
        117,
        100,
        105,
        111,
        46,
        117,
        108,
        116,
        105,
        109,
        97,
        116,
        101,
        97,
        110,
        116,
        105,
        116,
        104,
        101,
        102,
        116,
        97,
        108,
        97,
        114,
        109
    )

    /**
     * Converts each code in order to a Char and appends it; the string is rebuilt on every call.
     */
    private fun getGeneratedPackName(): String {
        var theStr = ""
        for (i in 0 until packNameArray.size) {
            theStr += Char(packNameArray[i])
        }
        return theStr
    }
    /**
     * Shows the how-to dialog with a transparent, full-width window; the clap text joins two
     * strings with a space, any other name shows only the first. Done dismisses it and, if the box
     * is ticked, stores true under CLAP or MOTION; names other than "clap" and "motion" store
     * nothing.
     */
    private fun showHowToUseAlertDialog(dialogName: String) {
        Log.d("TAG:dialog", "showHowToUseAlertDialog: $dialogName")

        val builder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val rootView: View = inflater.inflate(R.layout.how_to_use_alert_dialog, null)

        val done_btn = rootView.findViewById<Button>(R.id.ok_btn)
        val check_box = rootView.findViewById<CheckBox>(R.id.done_show_again_check_box)

        val how_to_use_sub_tv = rootView.findViewById<TextView>(R.id.how_to_use_sub_tv)



        if (dialogName == "clap") {
            how_to_use_sub_tv.text = "${requireActivity().resources.getString(R.string.alert_clap_motion_tv)} ${requireActivity().resources.getString(R.string.alert_clap_motion_tv2)}"
        } else {
            how_to_use_sub_tv.text = "${requireActivity().getString(R.string.alert_clap_motion_tv)}"
        }
        builder.setView(rootView)
        val dialog: AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener { }
        dialog.setCancelable(true)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))  // transparent dialog background
        dialog.window!!.attributes.windowAnimations = R.style.PauseDialogAnimation
        dialog.show()
        dialog.setOnDismissListener {

        }

        dialog.window!!.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
        done_btn.setOnClickListener {

            dialog.dismiss()
            if (check_box.isChecked) {
                // don't show this dialog again

                if (dialogName == "clap") {
                    howToUsePREF!!.edit().putBoolean(HOW_TO_USE_CLAP, true).commit()
                } else if (dialogName == "motion") {
                    howToUsePREF!!.edit().putBoolean(HOW_TO_USE_MOTION, true).commit()
                }
            }
        }
    }
}
