/*
 * Lets the user pick the alarm tone from 23 built-in sounds or an audio file chosen on the device,
 * plays a preview of the choice, and saves it in the "alarmPref" preferences under "alarmName" (an
 * index), "alarmTitle" and "alarmPath". onViewCreated opens the preferences, initView restores the
 * saved check mark, and onclickListener sets one listener on each tone row and one on the custom
 * row. Built-in rows save at once. The custom row first asks for a storage or audio permission,
 * then opens an ACTION_PICK activity; onActivityResult turns the returned URI into a file path and
 * saves it under index 101. refCheckBox tracks the single visible check mark, and all previews
 * share one MediaPlayer, which stopPlaying releases before each new preview and on pause and
 * destroy.
 */
package com.veltano.ultimateantitheftalarm.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.loader.content.CursorLoader

import com.veltano.ultimateantitheftalarm.R
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import com.veltano.ultimateantitheftalarm.databinding.FragmentAlarmBinding
import com.veltano.ultimateantitheftalarm.service.AntiTheftService
import com.veltano.ultimateantitheftalarm.utils.SingletonClass

import java.io.File

import kotlin.jvm.JvmStatic

/**
 * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads them
 * back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AlarmFragment : Fragment() {
    /**
     * Copied from the arguments in onCreate.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set in onCreateView and unwrapped with !! on every later access, so the listeners, initView
     * and onActivityResult may only run while the view exists.
     */
    private var binding: FragmentAlarmBinding? = null
    /**
     * The check ImageView that is currently shown. A new selection hides it before showing its
     * own, so at most one row stays marked. It stays null until initView or a tap sets it,
     * including when the saved index matches no row.
     */
    var refCheckBox: ImageView? = null
    /**
     * Mirrors the "alarmName" preference: 0 to 22 for the built-in rows (row N stores N-1) and 101
     * for a picked file. Listeners compare against it so that tapping the row that is already
     * selected does not rewrite the preferences.
     */
    var savedAlarmNameIndex: Int? = null
    /**
     * Name of the private preferences file opened in onViewCreated.
     */
    private val myAlarmPREFERENCES = "alarmPref"

    /**
     * File system path of the picked file, taken from MediaStore's DATA column in onActivityResult
     * and read by the custom branch of playSound.
     */
    var pickedPath: String? = null

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances. It is assigned in
         * onViewCreated, and every use in this class unwraps it with !!, so nothing here may run
         * before that assignment.
         */
        var prefAlarm: SharedPreferences? = null
        /**
         * Set to true after each preview in playSound, whether built-in or picked, and again after
         * a successful pick; nothing in this class sets it back to false.
         */
        var fromCustomAlarm: Boolean? = false

        /**
         * Creates the fragment with both strings in its arguments, so they reach onCreate, also
         * when the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AlarmFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was built without newInstance; both params then stay
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself; bind then wraps the inflated views.
        val view = inflater.inflate(R.layout.fragment_alarm, container, false)
        binding = FragmentAlarmBinding.bind(view)

        return binding!!.root
    }

    /**
     * Runs after onCreateView, so binding is already set when initView and the listeners use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TAG:khs10", "onViewCreated: Alarm")

        // Must come before initView and onclickListener, which both read prefAlarm with !!. getInt
        // falls back to 0, so on a first run the first built-in row is shown as selected.
        prefAlarm = requireActivity().getSharedPreferences(myAlarmPREFERENCES, Context.MODE_PRIVATE)
        savedAlarmNameIndex = prefAlarm!!.getInt("alarmName", 0)
        initView()

        onclickListener()
    }

    /**
     * Every built-in listener plays its preview first and only then compares the index, so tapping
     * the selected row replays its sound without touching the preferences. Example: with index 2
     * saved, tapping alarm5 plays alarmList[4], hides alarm3Check, shows alarm5Check, stores
     * alarmName 4 with title "Alarm 5", and hides the custom title.
     */
    private fun onclickListener() {
        binding!!.alarm1.setOnClickListener {
            playSound(0, false)
            // A null index counts as a different selection, so the row is saved.
            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 0) {
                // Hides whichever row was marked before, including the custom row.
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm1Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm1Check
                savedAlarmNameIndex = 0

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 0)
                editor.putString("alarmTitle", "Alarm 1")
                // A built-in choice stores the text "null" as its path. This replaces any picked
                // file's path, so alarmPath never keeps a stale custom file next to a built-in
                // index.
                editor.putString("alarmPath", "null")
                // commit writes synchronously before the listener returns, so the choice is on
                // disk even if the app stops right after the tap.
                editor.commit()
                // The custom row's file name is hidden because a built-in tone has just replaced
                // the custom selection.
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm2.setOnClickListener {
            playSound(1, false)
            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 1) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm2Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm2Check
                savedAlarmNameIndex = 1

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 1)
                editor.putString("alarmTitle", "Alarm 2")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm3.setOnClickListener {
            playSound(2, false)
            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 2) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm3Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm3Check
                savedAlarmNameIndex = 2

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 2)
                editor.putString("alarmTitle", "Alarm 3")
                editor.putString("alarmPath", "null")
                editor.commit()
                // Unlike the other rows, this one also resets the custom title's text before
                // hiding it. The text is set again when a file is picked or when initView restores
                // one.
                binding!!.customAlarmToneTitle.text = "No custom alarm"
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm4.setOnClickListener {
            playSound(3, false)
            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 3) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm4Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm4Check
                savedAlarmNameIndex = 3

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 3)
                editor.putString("alarmTitle", "Alarm 4")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm5.setOnClickListener {
            playSound(4, false)
            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 4) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm5Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm5Check
                savedAlarmNameIndex = 4

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 4)
                editor.putString("alarmTitle", "Alarm 5")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm6.setOnClickListener {
            playSound(5, false)
            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 5) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm6Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm6Check
                savedAlarmNameIndex = 5
                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 5)
                editor.putString("alarmTitle", "Alarm 6")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm7.setOnClickListener {
            playSound(6, false)
            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 6) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm7Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm7Check
                savedAlarmNameIndex = 6

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 6)
                editor.putString("alarmTitle", "Alarm 7")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm8.setOnClickListener {
            playSound(7, false)
            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 7) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm8Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm8Check
                savedAlarmNameIndex = 7

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 7)
                editor.putString("alarmTitle", "Alarm 8")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm9.setOnClickListener {
            playSound(8, false)
            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 8) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm9Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm9Check
                savedAlarmNameIndex = 8

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 8)
                editor.putString("alarmTitle", "Alarm 9")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm10.setOnClickListener {
            playSound(9, false)
            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 9) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm10Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm10Check
                savedAlarmNameIndex = 9

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 9)
                editor.putString("alarmTitle", "Alarm 10")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm11.setOnClickListener {
            playSound(10, false)

            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 10) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm11Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm11Check
                savedAlarmNameIndex = 10

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 10)
                editor.putString("alarmTitle", "Alarm 11")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm12.setOnClickListener {
            playSound(11, false)

            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 11) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm12Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm12Check
                savedAlarmNameIndex = 11

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 11)
                editor.putString("alarmTitle", "Alarm 12")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm13.setOnClickListener {
            playSound(12, false)

            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 12) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm13Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm13Check
                savedAlarmNameIndex = 12

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 12)
                editor.putString("alarmTitle", "Alarm 13")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm14.setOnClickListener {
            playSound(13, false)

            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 13) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm14Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm14Check
                savedAlarmNameIndex = 13

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 13)
                editor.putString("alarmTitle", "Alarm 14")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm15.setOnClickListener {
            playSound(14, false)

            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 14) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm15Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm15Check
                savedAlarmNameIndex = 14

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 14)
                editor.putString("alarmTitle", "Alarm 15")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm16.setOnClickListener {
            playSound(15, false)

            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 15) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm16Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm16Check
                savedAlarmNameIndex = 15

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 15)
                editor.putString("alarmTitle", "Alarm 16")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm17.setOnClickListener {
            playSound(16, false)

            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 16) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm17Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm17Check
                savedAlarmNameIndex = 16

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 16)
                editor.putString("alarmTitle", "Alarm 17")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm18.setOnClickListener {
            playSound(17, false)

            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 17) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm18Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm18Check
                savedAlarmNameIndex = 17

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 17)
                editor.putString("alarmTitle", "Alarm 18")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm19.setOnClickListener {
            playSound(18, false)

            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 18) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm19Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm19Check
                savedAlarmNameIndex = 18

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 18)
                editor.putString("alarmTitle", "Alarm 19")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm20.setOnClickListener {
            playSound(19, false)
            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 19) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm20Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm20Check
                savedAlarmNameIndex = 19

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 19)
                editor.putString("alarmTitle", "Alarm 20")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm21.setOnClickListener {
            playSound(20, false)

            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 20) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm21Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm21Check
                savedAlarmNameIndex = 20

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 20)
                editor.putString("alarmTitle", "Alarm 21")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm22.setOnClickListener {
            playSound(21, false)

            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 21) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm22Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm22Check
                savedAlarmNameIndex = 21

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 21)
                editor.putString("alarmTitle", "Alarm 22")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        binding!!.alarm23.setOnClickListener {
            playSound(22, false)

            if (savedAlarmNameIndex == null || savedAlarmNameIndex != 22) {
                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarm23Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm23Check
                savedAlarmNameIndex = 22

                val editor = prefAlarm!!.edit()
                editor.putInt("alarmName", 22)
                editor.putString("alarmTitle", "Alarm 23")
                editor.putString("alarmPath", "null")
                editor.commit()
                binding!!.customAlarmToneTitle.visibility = View.GONE
            }
        }
        // Stops any preview, then checks the permission needed to read audio on this API level:
        // READ_EXTERNAL_STORAGE below Android 13 (TIRAMISU), and READ_MEDIA_AUDIO from 13 on. If
        // the permission is already held, the picker opens at once; otherwise
        // onRequestPermissionsResult opens it after the user grants it.
        binding!!.alarmCustom.setOnClickListener {
            stopPlaying()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The fragment's own requestPermissions is used, so the result is delivered to
                    // this fragment's onRequestPermissionsResult and matched by
                    // STORAGE_PERMISSIONS_CODE.
                    requestPermissions(
                        arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                        STORAGE_PERMISSIONS_CODE
                    )
                } else pickAudioFile()
            } else {
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_MEDIA_AUDIO),
                        STORAGE_PERMISSIONS_CODE
                    )
                } else pickAudioFile()
            }
        }
    }

    /**
     * Request code for the picker. It must differ from STORAGE_PERMISSIONS_CODE, because
     * onActivityResult tells the two apart by this value.
     */
    private val PICK_AUDIO = 1

    /**
     * Opens a picker for any audio MIME type; the chosen item comes back to onActivityResult under
     * PICK_AUDIO. startActivityForResult throws ActivityNotFoundException when no app handles
     * ACTION_PICK for audio, and the catch turns that into a toast.
     */
    private fun pickAudioFile() {
        try {
            // Set before the picker opens and cleared only in onDestroy, so it stays true from the
            // first pick attempt until the fragment is destroyed.
            SingletonClass.isChooseFromDevice = true
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "audio/*" // Set MIME type to audio files
            startActivityForResult(intent, PICK_AUDIO)
        } catch (e: Exception) {
            // Handle the exception if no app is found to handle the intent
            Toast.makeText(requireContext(), "No app found to pick audio", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Restores the check mark for the saved index and writes nothing unless a picked file has
     * disappeared. Index N shows the check of row N+1; for example, 4 shows alarm5Check. An index
     * outside 0 to 22 and 101 matches no branch, so no row is marked and refCheckBox stays null.
     */
    private fun initView() {
        when (savedAlarmNameIndex) {
            0 -> {
                savedAlarmNameIndex = 0

                binding!!.alarm1Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm1Check
            }

            1 -> {
                savedAlarmNameIndex = 1

                binding!!.alarm2Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm2Check
            }

            2 -> {
                savedAlarmNameIndex = 2

                binding!!.alarm3Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm3Check
            }

            3 -> {
                savedAlarmNameIndex = 3

                binding!!.alarm4Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm4Check
            }

            4 -> {
                savedAlarmNameIndex = 4

                binding!!.alarm5Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm5Check
            }

            5 -> {
                savedAlarmNameIndex = 5

                binding!!.alarm6Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm6Check
            }

            6 -> {
                savedAlarmNameIndex = 6

                binding!!.alarm7Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm7Check
            }

            7 -> {
                savedAlarmNameIndex = 7

                binding!!.alarm8Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm8Check
            }

            8 -> {
                savedAlarmNameIndex = 8

                binding!!.alarm9Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm9Check
            }

            9 -> {
                savedAlarmNameIndex = 9

                binding!!.alarm10Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm10Check
            }

            10 -> {
                savedAlarmNameIndex = 10

                binding!!.alarm11Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm11Check
            }

            11 -> {
                savedAlarmNameIndex = 11

                binding!!.alarm12Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm12Check
            }

            12 -> {
                savedAlarmNameIndex = 12

                binding!!.alarm13Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm13Check
            }

            13 -> {
                savedAlarmNameIndex = 13

                binding!!.alarm14Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm14Check
            }

            14 -> {
                savedAlarmNameIndex = 14

                binding!!.alarm15Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm15Check
            }

            15 -> {
                savedAlarmNameIndex = 15

                binding!!.alarm16Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm16Check
            }

            16 -> {
                savedAlarmNameIndex = 16

                binding!!.alarm17Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm17Check
            }

            17 -> {
                savedAlarmNameIndex = 17

                binding!!.alarm18Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm18Check
            }

            18 -> {
                savedAlarmNameIndex = 18

                binding!!.alarm19Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm19Check
            }

            19 -> {
                savedAlarmNameIndex = 19

                binding!!.alarm20Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm20Check
            }

            20 -> {
                savedAlarmNameIndex = 20

                binding!!.alarm21Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm21Check
            }

            21 -> {
                savedAlarmNameIndex = 21

                binding!!.alarm22Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm22Check
            }

            22 -> {
                savedAlarmNameIndex = 22

                binding!!.alarm23Check.visibility = View.VISIBLE
                refCheckBox = binding!!.alarm23Check
            }

            // Picked file: shows the custom check and the saved title, then checks whether the
            // stored path still points to an existing file.
            101 -> {
                savedAlarmNameIndex = 101
                binding!!.alarmCheckCustom.visibility = View.VISIBLE
                refCheckBox = binding!!.alarmCheckCustom
                val savedTitle = prefAlarm!!.getString("alarmTitle", "Alarm1")
                binding!!.customAlarmToneTitle.text = savedTitle
                binding!!.customAlarmToneTitle.visibility = View.VISIBLE
                val savedPath = prefAlarm!!.getString("alarmPath", "null")
                val file1 = File(savedPath)
                // if the file was removed from memory then reset alarm1
                if (!file1.exists()) {
                    // Falls back to the first built-in row in both the view and the preferences,
                    // so the next launch also starts on Alarm 1 instead of looking for the missing
                    // file again.
                    binding!!.alarmCheckCustom.visibility = View.INVISIBLE
                    binding!!.customAlarmToneTitle.visibility = View.GONE
                    binding!!.alarm1Check.visibility = View.VISIBLE
                    refCheckBox = binding!!.alarm1Check
                    savedAlarmNameIndex = 0

                    val editor = prefAlarm!!.edit()
                    editor.putInt("alarmName", 0)
                    editor.putString("alarmTitle", "Alarm 1")
                    editor.putString("alarmPath", "null")
                    editor.commit()
                }
            }
        }
    }

    /**
     * The single preview player. stopPlaying releases it and sets it to null, and playSound always
     * creates a new one instead of reusing the old one.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * index points into HomeActivity.alarmList and is passed on to changeAlarmFromList. For a
     * picked file it is 101, and the list is not read.
     */
    private fun playSound(index: Int, isCustom: Boolean) {
        // While the service runs, its selected alarm is switched to index first. If the service's
        // own player is sounding, a "stop_music" action is also delivered to the service as a
        // start command.
        if (AntiTheftService.IS_ANTI_THEFT_SERVICE_RUNNING) {
            AntiTheftService.changeAlarmFromList(index)
            if (AntiTheftService.mMediaPlayer != null) {
                if (AntiTheftService.mMediaPlayer!!.isPlaying) {
                    val stopIntent = Intent(requireActivity(), AntiTheftService::class.java)
                    stopIntent.action = "stop_music"
                    requireContext().startService(stopIntent)
                }
            }
        }

        // Any earlier preview is released before a new player is created, so the old one is not
        // left running or held.
        stopPlaying()
        // The listeners pass 0 to 22, which must be valid positions in HomeActivity.alarmList; the
        // custom branch reads pickedPath instead.
        if (!isCustom) {
            // create() returns a prepared player, so it starts at once: an OnPreparedListener set
            // afterwards would never be called.
            mMediaPlayer = MediaPlayer.create(requireContext(), HomeActivity.alarmList!![index])
            mMediaPlayer!!.start()
        } else {
            // pickedPath!! throws here when the DATA column gave null, before setDataSource is
            // reached; onActivityResult's catch handles it.
            Log.d("TAG:custom", "playSound 200 : ${pickedPath!!}")
            // A picked file is prepared synchronously: prepare blocks until the source is ready
            // and throws if the file cannot be opened, and that exception reaches the catch in
            // onActivityResult.
            mMediaPlayer = MediaPlayer()
            mMediaPlayer!!.setDataSource(pickedPath)
            mMediaPlayer!!.prepare()
            mMediaPlayer!!.start()
        }
        mMediaPlayer!!.setOnCompletionListener { }
        fromCustomAlarm = true
    }

    /**
     * Not private, so code outside the fragment can call it too. stop runs only while the player
     * is playing; reset and release then free the player, and setting the field to null makes
     * repeated calls do nothing.
     */
    fun stopPlaying() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
            }
            mMediaPlayer!!.reset()
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
    }

    /**
     * Request code shared by both permission requests in onclickListener and compared in
     * onRequestPermissionsResult.
     */
    private val STORAGE_PERMISSIONS_CODE = 102

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when the request is cancelled, so its size is checked before
        // index 0 is read. Only the single requested permission is checked. A denial does nothing,
        // so the user must tap the custom row again.
        if (requestCode == STORAGE_PERMISSIONS_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickAudioFile()
        }
    }

    /**
     * A cancelled pick (any result other than RESULT_OK) changes nothing; the previous selection
     * and check mark stay as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PICK_AUDIO && resultCode == Activity.RESULT_OK) {
            // Handle the result here
            try {
                // Handle the result
                Log.d("TAG:pick", "onActivityResult: data ${data!!.data}")

                // Turns the URI into a path through the DATA column. This call and the !! unwraps
                // throw on a missing intent, URI, cursor or column, and every such failure ends in
                // the toast below.
                pickedPath = _getRealPathFromURI(requireContext(), data.data!!)

                // DocumentFile supplies the display name, which is shown in the row and stored as
                // alarmTitle; the path is used for playback.
                val file =
                    DocumentFile.fromSingleUri(requireContext(), data.data!!)!!
                val name = file.name

                // Also written to the service's static field, in addition to the preferences
                // below.
                AntiTheftService.customAlarmPath = pickedPath


                if (refCheckBox != null) refCheckBox!!.visibility = View.INVISIBLE
                binding!!.alarmCheckCustom.visibility = View.VISIBLE
                binding!!.customAlarmToneTitle.text = name
                binding!!.customAlarmToneTitle.visibility = View.VISIBLE
                refCheckBox = binding!!.alarmCheckCustom

                // The view and the preferences are updated before playback is tried, so a file
                // that then fails to play stays selected while the toast is shown.
                savedAlarmNameIndex = 101
                val editor = prefAlarm!!.edit()
                // 101 lies outside the built-in range 0 to 22, which is how initView tells a
                // picked file from a built-in row.
                editor.putInt("alarmName", 101)
                editor.putString("alarmTitle", name)
                editor.putString("alarmPath", pickedPath)
                editor.commit()
                Log.d("TAG:pick", "onActivityResult: success $pickedPath")
                // Called inside the try, so a file that cannot be prepared is logged and shown in a
                // toast rather than crashing.
                playSound(savedAlarmNameIndex!!, true)
                fromCustomAlarm = true
            } catch (e: Exception) {
                Log.d("TAG:pick", "onActivityResult: $e")
                Toast.makeText(requireContext(), "This audio file cannot be played", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == STORAGE_PERMISSIONS_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                pickAudioFile()
            }
        }
    }

    /**
     * Same query as _getRealPathFromURI; both close the cursor before returning.
     */
    @SuppressLint("Recycle")
    private fun getRealPathFromURI(contentUri: Uri): String? {
        val proj = arrayOf(MediaStore.Audio.Media.DATA)
        // loadInBackground is called directly, so the query runs on the current thread rather than
        // through a LoaderManager.
        val loader = CursorLoader(requireContext(), contentUri, proj, null, null, null)
        val cursor = loader.loadInBackground()
        val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
        cursor.moveToFirst()
        val result = cursor.getString(column_index)
        cursor.close()
        return result
    }

    /**
     * On Android 11 (R) and later this reports all-files access through
     * Environment.isExternalStorageManager; on earlier versions it reports whether
     * READ_EXTERNAL_STORAGE is granted.
     */
    private fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Takes the context as a parameter, unlike getRealPathFromURI, and returns the DATA column of
     * the first row. An empty cursor makes getString throw, which onActivityResult's catch turns
     * into a toast; a row with no DATA value yields null.
     */
    private fun _getRealPathFromURI(context: Context, contentUri: Uri): String? {
        val proj = arrayOf(MediaStore.Audio.Media.DATA)
        val loader = CursorLoader(context, contentUri, proj, null, null, null)
        val cursor = loader.loadInBackground()
        val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
        cursor.moveToFirst()
        val result = cursor.getString(column_index)
        cursor.close()
        return result
    }

    /**
     * Releases the preview player and clears the flag set in pickAudioFile.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPlaying()
        SingletonClass.isChooseFromDevice = false
    }

    /**
     * Pausing stops any preview, including when the picker activity covers this screen, so the
     * sound does not continue after the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopPlaying()
    }


}
