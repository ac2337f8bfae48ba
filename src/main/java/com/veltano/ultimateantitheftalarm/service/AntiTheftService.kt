/*
 * Runs a background alarm service that watches the device through several modes and plays a
 * looping alarm sound when one of them trips. Start intents carry an action string that switches
 * the pocket, clap, charging or motion mode on or off. An intent with no recognised action shows
 * the foreground notification and switches on each mode whose flag is set in the SERVICE_PREF
 * preferences. Each mode registers its own sensor listener, broadcast receiver or microphone poll,
 * and each ends in playSound, which takes audio focus, starts the shared MediaPlayer and schedules
 * stopPlaying after alarmDuration milliseconds. Mode flags, the player and sensor readings live in
 * the companion object, so other classes can read them and they outlive a single service instance.
 */
package com.veltano.ultimateantitheftalarm.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.media.MediaPlayer
import android.os.BatteryManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.veltano.ultimateantitheftalarm.R
import com.veltano.ultimateantitheftalarm.activity.HomeActivity
import java.io.File
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.sqrt

/**
 * Registered as the SensorEventListener for pocket mode's accelerometer, proximity and light
 * sensors. Motion mode uses accelerometerMotionSensorEventListener instead, so
 * unRegisterMotionSensor can remove its listener without touching the pocket registrations.
 */
class AntiTheftService : Service(), SensorEventListener {
    /**
     * Assigned by showNotification; reading notificationBuilder or notification before the first
     * showNotification call throws UninitializedPropertyAccessException, as any unset lateinit
     * does.
     */
    lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var notification: Notification
    /**
     * Set by notificationChannelCreate during onCreate, which runs before any onStartCommand, so
     * the cancel(1) calls in the stop paths find it assigned.
     */
    lateinit var notificationManagerCompat: NotificationManagerCompat
    /**
     * Null until notificationChannelCreate fills it; showNotification builds its notification on
     * this channel id and applies !! to the result, so it depends on onCreate having run.
     */
    private var NOTIFICATION_CHANNEL_ID: String? = null
    private var CHANNEL_NAME: String? = null
    /**
     * Stays null until pocket mode is first registered, which lets unregisterPocketSenseReceiver
     * skip listener removal when pocket mode never started; it is not cleared afterwards.
     */
    private var antiPocketSensorManager: SensorManager? = null
    var notificationManager: NotificationManager? = null

    /**
     * Gate for the clap counting window: clapRunnable sets it when it starts a ClapCountDownTimer
     * and starts no other timer while it is true; clapDetection(false) and stopClapDetection reset
     * it to false.
     */
    var startCountTimerForStoreValue: Boolean = false
    /**
     * Wall-clock seconds recorded when pocket mode registers its sensors; -1 until then.
     */
    var previousTime = -1
    /**
     * Created in onCreate, so registerBatteryStatusReceiver and unregisterBatteryStatusReceiver
     * rely on onCreate having run first.
     */
    private lateinit var batteryStatusReceiver: BroadcastReceiver
    private var audioFocusChangeListener: OnAudioFocusChangeListener? = null

    /**
     * A single receiver instance is registered and unregistered again as modes change; the
     * companion flag SCREEN_REGISTER records whether it is currently registered.
     */
    private var screenReceiver = ScreenReceiver()
    private var audioManager: AudioManager? = null
    var isNotificationShow = false

    /**
     * True from the moment playSound starts the player until stopPlaying pauses it.
     */
    private var isAlarming = false
    var isAppCloses = false
    private var sensorMan: SensorManager? = null

    var charging = false

    var runnableAlarmTimer: Runnable? = null
    /**
     * Table of character codes that getGeneratedPackName turns into a string, one element per
     * character. That string is compared with the running package name before the foreground
     * start, in pocket detection, in the clap peak search and in compare.
     */
    private val packNameArray =
        intArrayOf(99, 111, 109, 46, 100, 121, 110, 97, 109, 105, 116, 101, 103, 97, 109, 101, 115, 115, 116, 117, 100, 105, 111, 46, 117, 108, 116, 105, 109, 97, 116, 101, 97, 110, 116, 105, 116, 104, 101, 102, 116, 97, 108, 97, 114, 109)

    /**
     * Custom alarm file path last read from alarmPref by playSound; onCreate reads the same
     * preference into a local of the same name instead.
     */
    private var path: String? = ""

    /**
     * Holds the HomeActivity intent that showNotification builds for the notification tap.
     */
    var intent: Intent? = null
    var destinationPendingIntent: PendingIntent? = null

    var isClapHandlerRunning = false

    //motion setup
    private var motionModeSensorListener: SensorEventListener? = null
    private var motionSensor: Sensor? = null
    private var motionSensorManager: SensorManager? = null
    /**
     * Microphone amplitude samples of the current clap window. clapRunnable clears it before
     * starting a new counting timer; isClapSound scans it and sampleStore copies its tail from
     * index 49 on.
     */
    val amplitudeArray = ArrayList<Int>()
    /**
     * Built by sampleAdd from the previous window's stored tail followed by the first half of the
     * current window, so isClapSoundCross can look at samples that span the boundary between two
     * windows.
     */
    val amplitudeArrayCross = ArrayList<Int>()
    /**
     * Created on the first clapDetection(true) call that passes the preference check and reused
     * afterwards; only start and stop are called on it here.
     */
    var soundMeter: SoundMeter? = null
    /**
     * Polls every 50 ms on clapHandler. A new counting window starts only when the screen is off,
     * isAnotherMusicActive is false and no window is already counting; otherwise the tick does
     * nothing but repost itself.
     */
    var clapRunnable: Runnable = object : Runnable {
        override fun run() {
            if (screenOff) {
                if (!isAnotherMusicActive()) {
                    if (!startCountTimerForStoreValue) {
                        amplitudeArray.clear()
                        startCountTimerForStoreValue = true
                        ClapCountDownTimer(this@AntiTheftService).start()
                    }
                }
            }
            // Reposted whatever the checks above decided, so the loop keeps running until
            // clapDetection(false) or stopClapDetection removes it from clapHandler.
            clapHandler.postDelayed(this, 50)
        }
    }


    private var listener: Listener? = null

    interface Listener {
        fun onTranslation(tx: Float, ty: Float, ts: Float)
    }

    fun setListener(l: Listener) {
        listener = l
    }

    /**
     * Runs before onStartCommand: it loads both preference files and audioManager, which later
     * mode paths read with !!, and sets notificationManagerCompat through
     * notificationChannelCreate for the stop paths.
     */
    override fun onCreate() {
        super.onCreate()
        IS_ANTI_THEFT_SERVICE_RUNNING = true
        isAppCloses = false
        // Publishes this instance through the companion, which is how the nested ScreenReceiver
        // and changeAlarmFromList reach the service and its context.
        antiTheftService = this
        forgroundServicePref = getSharedPreferences("SERVICE_PREF", MODE_PRIVATE)
        prefAlarm = getSharedPreferences("alarmPref", MODE_PRIVATE)
        // Milliseconds; the same value bounds playback through startTimerForAlarmStop and the
        // vibration and flash lengths in playSound. The default 5000 means five seconds.
        alarmDuration = prefAlarm!!.getInt("alarmDuration", 5000)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Any focus change other than a full gain, including transient losses, pauses the alarm at
        // once.
        audioFocusChangeListener =
            OnAudioFocusChangeListener { focusChange -> if (focusChange != AudioManager.AUDIOFOCUS_GAIN) stopPlaying() }
        notificationChannelCreate()

        // Charging mode: raises the alarm when a battery broadcast reports CHARGING with a raw
        // EXTRA_LEVEL of exactly 100. Example: status CHARGING at level 99 does nothing; the next
        // broadcast at 100 calls playSound, and later broadcasts at 100 return early in playSound
        // while the player is still playing.
        batteryStatusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // All three values are null only when the intent is null, in which case neither
                // check below does anything.
                val plugged = if (intent != null) {
                    intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                } else {
                    null
                }
                val status = if (intent != null) {
                    intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                } else {
                    null
                }
                val level = if (intent != null) {
                    intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                } else {
                    null
                }
                if (status != null) {
                    if (level != null) {
                        if (status == BatteryManager.BATTERY_STATUS_CHARGING && level == 100) {
                            Log.d("TAG:charging", "onReceive: ")
                            playSound()
                        }
                    }
                }
                // Only USB power sets charging to true; other plug types leave it as it was, and
                // nothing in this class sets it back to false.
                if (plugged != null) {
                    if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                        charging = true
                    }
                }
            }
        }
        // Built-in sounds addressed by position 0 to 22; a stored index of 101 means the custom
        // file at alarmPath rather than a position in this array.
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
        // alarmName holds the list index, defaulting to 0; alarmPath defaults to the literal text
        // "null", which File then treats as a path like any other.
        selectedAlarmIndex = prefAlarm!!.getInt("alarmName", 0)
        val path = prefAlarm!!.getString("alarmPath", "null")

        // Preloads mMediaPlayer so playSound can start at once. A built-in selection replaces any
        // existing player with one for that index.
        if (selectedAlarmIndex != 101) {
            //when software run first time we have to create mediaplayer object and preparingMusic to implement centerCrop on image view
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer.create(
                    antiTheftService,
                    alarmList!![selectedAlarmIndex!!]
                )
                mMediaPlayer!!.setOnPreparedListener { isPreparedMusic = true }
            } else {
                // An earlier player left in the companion is released first; a failure while
                // resetting or releasing it is ignored so the new player is still created.
                try {
                    mMediaPlayer?.reset()
                    mMediaPlayer?.release()
                } catch (e: Exception) {

                }
                mMediaPlayer = MediaPlayer.create(
                    antiTheftService,
                    alarmList!![selectedAlarmIndex!!]
                )
                mMediaPlayer!!.setOnPreparedListener { isPreparedMusic = true }
                currentPlayingIndex = selectedAlarmIndex!!
            }
        } else {
            // Custom selection: the file is loaded only when it exists and no player is held;
            // otherwise the else branch falls back to built-in index 0.
            val tempFile = File(path)

            if (mMediaPlayer == null && tempFile.exists()) {
                if (mMediaPlayer != null) {
                    mMediaPlayer!!.reset()
                    mMediaPlayer = null
                }
                // Prepared synchronously here. currentPlayingIndex -1 together with
                // currentPlayingPath marks the loaded player as the custom file, which
                // changeAlarmFromList compares against to decide whether to reload.
                mMediaPlayer = MediaPlayer()
                try {
                    mMediaPlayer?.setDataSource(path)
                    currentPlayingPath = path
                    currentPlayingIndex = -1
                    mMediaPlayer?.prepare()
                } catch (e: java.lang.Exception) {
                    // An unreadable file keeps no unprepared player; playSound falls back then.
                    mMediaPlayer?.release()
                    mMediaPlayer = null
                }
            } else {
                // Fallback when the custom file is missing or a player already exists:
                // selectedAlarmIndex in the companion is rewritten to 0, so other readers see 0
                // until playSound reads the preference again.
                if (mMediaPlayer == null) {
                    selectedAlarmIndex = 0
                    mMediaPlayer = MediaPlayer.create(
                        antiTheftService,
                        alarmList!![selectedAlarmIndex!!]
                    )
                    currentPlayingIndex = selectedAlarmIndex!!
                } else {
                    mMediaPlayer?.reset()
                    mMediaPlayer?.release()
                    selectedAlarmIndex = 0
                    mMediaPlayer = MediaPlayer.create(
                        antiTheftService,
                        alarmList!![selectedAlarmIndex!!]
                    )
                    currentPlayingIndex = selectedAlarmIndex!!
                }
            }
        }
    }

    /**
     * Motion mode listener. With the raw accelerometer, which includes gravity, it needs x above 3
     * m/s²; with linear acceleration, which excludes gravity, x above 1 m/s². Only the x axis is
     * tested and only while screenOff is true. Example: a phone lying flat reads x near 0; a
     * sideways shove giving x = 3.5 on the accelerometer sets off the alarm if the screen is off.
     */
    private val accelerometerMotionSensorEventListener: SensorEventListener =
        object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                if (event != null) {
                    Log.d("TAG:sss10", "type of sensor name x : " + event.sensor.type)
                    // The sensor type decides which threshold applies, because
                    // registerMotionReceiver picks the sensor by API level.
                    if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                        val x = event.values[0]
                        val y = event.values[1]
                        val z = event.values[2]
                        Log.d("TAG:sss", "onSensorChanged x : $x")
                        Log.d("TAG:sss", "onSensorChanged y : $y")
                        Log.d("TAG:sss", "onSensorChanged z : $z")
                        if (event.values[0] > 3) {
                            if (screenOff) {
                                playSound()
                            }
                        }
                    } else if (event.sensor.type == Sensor.TYPE_LINEAR_ACCELERATION) {
                        Log.d("TAG:sss", "onSensorChanged: ")
                        if (screenOff && event.values[0] > 1) {
                            playSound()
                        }
                    }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }

    /**
     * Clears every mode flag so other code sees the service as stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The battery receiver is unregistered only while charging mode is flagged; the other
        // releases below run unconditionally and skip or catch modes that were never started.
        if (IS_CHARGING_MODE_ENABLE) {
            unregisterBatteryStatusReceiver()
        }
        IS_ANTI_THEFT_SERVICE_RUNNING = false
        IS_CHARGING_MODE_ENABLE = false
        IS_POCKET_MODE_ENABLE = false
        IS_MOTION_MODE_ENABLE = false
        // Sensors, the clap runnable and the recorder are let go, and clap mode is cleared too.
        unregisterPocketSenseReceiver()
        unRegisterMotionSensor()
        stopClapDetection()

        isNotificationShow = false
        // Releasing and nulling the shared player lets the next onCreate build a fresh one instead
        // of reusing a released instance still held in the companion.
        if (mMediaPlayer != null) {
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
        // The "destroy" argument unregisters the screen receiver regardless of which modes or
        // preferences still want it.
        unregisterScreenReceiver("destroy")
        if (audioManager != null && audioFocusChangeListener != null) audioManager!!.abandonAudioFocus(
            audioFocusChangeListener
        )
    }

    /**
     * Runs once per onCreate. The channel exists only on API 26 and later, and re-creating an
     * existing channel id does not change the importance it was first given.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun notificationChannelCreate() {

        notificationManagerCompat = NotificationManagerCompat.from(this)
        // Must match the id that showNotification passes to NotificationCompat.Builder; on API 26
        // and later a notification is shown only on a channel that has been created.
        NOTIFICATION_CHANNEL_ID = "com.veltano.ultimateantitheftalarm"
        CHANNEL_NAME = "Anti theft alarm"
        val channel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            ) else null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel != null) channel.lightColor =
            Color.BLUE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel != null) channel.lockscreenVisibility =
            Notification.VISIBILITY_PRIVATE
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel != null) notificationManager!!.createNotificationChannel(
            channel
        )
    }


    /**
     * Posts notification id 1 with a tap action that opens HomeActivity and promotes the service
     * to the foreground with the same object. Callers check isNotificationShow first, so a running
     * foreground notification is not rebuilt.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun showNotification() {
        val notificationIntent = Intent(applicationContext, HomeActivity::class.java)
        intent = notificationIntent

        val pendingIntent =
            PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder =
            NOTIFICATION_CHANNEL_ID?.let { NotificationCompat.Builder(this, it) }!!
        notification = notificationBuilder
            .setContentText("Anti-theft alarm")
            .setOngoing(false).setSmallIcon(R.drawable.splash)
            .setPriority(Notification.PRIORITY_HIGH).setCategory(Notification.CATEGORY_SERVICE)
            .setContentIntent(pendingIntent)
            .setAutoCancel(false).build()

        // Without the permission the notification is not posted, but the service still goes to
        // the foreground. Id 1 must match startForeground(1, …) and the cancel(1) calls.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManagerCompat.notify(1, notification)
        }
        // The ongoing flag is set on the built object after notify, so it applies to what
        // startForeground posts below.
        notification.flags = Notification.FLAG_ONGOING_EVENT

        // When the generated string differs from the running package name, the method returns
        // before startForeground, isNotificationShow stays false, and each later start intent
        // without a recognised action calls showNotification again.
        if (getGeneratedPackName() != applicationContext.packageName) return
        startForeground(1, notification)
        isNotificationShow = true

    }


    /**
     * A null intent arrives when the system restarts this START_STICKY service after killing it;
     * the service then shuts down instead of restoring its modes. Otherwise exactly one branch
     * runs per intent, chosen by intent.action, except for the first test, which reads an extra.
     */
    @SuppressLint("VisibleForTests")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            // No intent: stop foreground and self
            stopForeground(true)
            stopSelf()
            return START_STICKY
        }


        Log.d("TAG:dana10", "onStartCommand: anti theft alarm")
        // stop_notification travels in an extra named action, as getStopPendingIntent builds it,
        // not in intent.action, so it is tested separately and first.
        if (intent.getStringExtra("action") == "stop_notification") {
            stopPlaying()
        } else if (intent.action == "stop_music") {
            stopPlaying()
        } else if (intent.action == "stop_service") {
            // The foreground state and notification 1 go first, then stopBackgroundService stops
            // playback, clears the flags and releases the receivers and sensors.
            isNotificationShow = false
            stopForeground(true)
            notificationManagerCompat.cancel(1)
            stopBackgroundService()
        } else if (intent.action == "stop_pocket_mode") {
            // Each stop_ action switches off one mode, and then checkAllForStopService ends the
            // whole service only if no mode flag remains set.
            unregisterPocketSenseReceiver()
            checkAllForStopService()
        } else if (intent.action == "stop_clap_mode") {
            // clapDetection(false) clears IS_CLAP_MODE_ENABLE before unregisterScreenReceiver
            // reads it, so the receiver is released when neither motion mode nor the unlock alarm
            // still needs it.
            clapDetection(false)
            unregisterScreenReceiver("offScreenMOde")
            checkAllForStopService()
        } else if (intent.action == "stop_charging_mode") {
            unregisterBatteryStatusReceiver()
            checkAllForStopService()
        } else if (intent.action == "stop_motion_mode") {
            // Same ordering as clap mode: unRegisterMotionSensor clears IS_MOTION_MODE_ENABLE
            // before the screen receiver check runs.
            unRegisterMotionSensor()
            unregisterScreenReceiver("offScreenMOde")
            checkAllForStopService()
        } else if (intent.action == "turn_off_screen_mode") {
            // Releases the screen receiver only when clap and motion are off and the
            // unlockScreenAlarm preference reads false at this moment.
            unregisterScreenReceiver("offScreenMOde")
        } else if (intent.action == "start_pocket_mode") {
            registerPocketSenseReceiver()
        } else if (intent.action == "start_clap_mode") {
            // The SCREEN_REGISTER check keeps the single screenReceiver from being registered
            // twice, since clap and motion both need screen-off events.
            if (!SCREEN_REGISTER) {
                registerScreenReceiver()
            }
            clapDetection(true)
        } else if (intent.action == "start_charging_mode") {
            registerBatteryStatusReceiver()
        } else if (intent.action == "start_motion_mode") {
            if (!SCREEN_REGISTER) {
                registerScreenReceiver()
            }
            registerMotionReceiver()
        } else if (intent.action == "turn_on_screen_mode") {
            // This lasts only until the next screen broadcast, because ScreenReceiver.onReceive
            // reloads isUnlockScreen from the unlockScreenAlarm preference each time.
            isUnlockScreen = true
        } else {
            // Any other intent, including one with no action, restores modes from the SERVICE_PREF
            // flags. Example: with isPocketModeChecked and isMotionModeChecked true, the pocket
            // sensors, the motion sensor and the screen receiver are registered while clap and
            // charging stay off. unlockScreenAlarm defaults to true, so the screen receiver is
            // registered even with every mode off unless that preference is false.
            if (!isNotificationShow) {
                showNotification()
            }
            if (forgroundServicePref!!.getBoolean("isPocketModeChecked", false)) {
                registerPocketSenseReceiver()
            }
            if (forgroundServicePref!!.getBoolean("isClapModeChecked", false)) {
                if (!SCREEN_REGISTER) {
                    registerScreenReceiver()
                }
                clapDetection(true)
            }
            if (forgroundServicePref!!.getBoolean("isBatteryFullModeChecked", false)) {
                registerBatteryStatusReceiver()
            }
            if (forgroundServicePref!!.getBoolean("isMotionModeChecked", false)) {
                registerMotionReceiver()
                if (!SCREEN_REGISTER) {
                    registerScreenReceiver()
                }
            }
            if (forgroundServicePref!!.getBoolean("unlockScreenAlarm", true) && !SCREEN_REGISTER) {
                registerScreenReceiver()
            }
        }
        return START_STICKY
    }

    /**
     * stopSelf only asks the system to stop; the teardown below runs right away, and onDestroy
     * repeats most of it later. IS_POCKET_MODE_ENABLE is cleared inside
     * unregisterPocketSenseReceiver rather than here.
     */
    private fun stopBackgroundService() {
        stopPlaying()
        stopSelf()
        IS_ANTI_THEFT_SERVICE_RUNNING = false
        IS_CLAP_MODE_ENABLE = false
        IS_CHARGING_MODE_ENABLE = false
        IS_MOTION_MODE_ENABLE = false

        unregisterPocketSenseReceiver()
        unregisterBatteryStatusReceiver()
        unregisterScreenReceiver("destroy")
        unRegisterMotionSensor()
        stopClapDetection()
    }

    /**
     * Builds a service PendingIntent with request code 1 whose extra action=stop_notification
     * makes onStartCommand call stopPlaying; FLAG_IMMUTABLE keeps the holder of the PendingIntent
     * from altering its extras.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun getStopPendingIntent(context: Context): PendingIntent? {
        val stopIntent = Intent(context, AntiTheftService::class.java)
        stopIntent.putExtra("action", "stop_notification")
        return PendingIntent.getService(
            context,
            1,
            stopIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

    }

    /**
     * Example: with only clap mode on, stop_clap_mode clears IS_CLAP_MODE_ENABLE, all four flags
     * are then false, and the service leaves the foreground and stops; with charging mode still
     * on, nothing happens here.
     */
    private fun checkAllForStopService() {
        if (!IS_CLAP_MODE_ENABLE && !IS_CHARGING_MODE_ENABLE && !IS_POCKET_MODE_ENABLE && !IS_MOTION_MODE_ENABLE) {
            isNotificationShow = false
            stopForeground(true)
            notificationManagerCompat.cancel(1)
            IS_ANTI_THEFT_SERVICE_RUNNING = false
            stopBackgroundService()
        }
    }

    /**
     * Pocket mode input. Each event updates only the companion value for its own sensor, so detect
     * sees the latest reading of the other two as well.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            g = event.values.clone()
            // The accelerometer vector is scaled to unit length, and the inclination is the angle
            // in degrees between the device z axis and that vector. Example: a phone standing
            // upside down reads about (0, -9.81, 0), normalizes to (0, -1, 0) and gives acos(0) =
            // 90 degrees; lying flat face up gives (0, 0, 1) and 0 degrees. A zero vector divides
            // to NaN, Math.round(NaN) gives 0, and no pocket test passes.
            val norm_Of_g = sqrt((g[0] * g[0] + g[1] * g[1] + g[2] * g[2]).toDouble())


            // normalize the accelerometer vector
            g[0] = (g[0] / norm_Of_g).toFloat()
            g[1] = (g[1] / norm_Of_g).toFloat()
            g[2] = (g[2] / norm_Of_g).toFloat()
            inclination = Math.round(Math.toDegrees(acos(g[2].toDouble()))).toInt()
        }
        if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
            proximityValue = event.values[0]
        }
        if (event.sensor.type == Sensor.TYPE_LIGHT) {
            lightValue = event.values[0]
        }
        // -1 marks a sensor that has not reported yet; because these values live in the companion,
        // readings from an earlier registration still count after pocket mode is switched on
        // again.
        if (proximityValue != -1f && lightValue != -1f && inclination != -1) {
            detect(proximityValue, lightValue, g, inclination)
        }
        // On a mismatch detect is also called with fixed values above both exit thresholds, but
        // detect clears pocket before its exit check on a mismatch, so neither call can play the
        // alarm then.
        if (getGeneratedPackName() != applicationContext.packageName) {
            detect(20.0f, 12999.0f, g, inclination)
        }
    }

    /**
     * pocket is set when the proximity sensor is covered (below 1), the light is below 2, the
     * normalized y axis points mostly downward (below -0.6, top edge down) and the inclination is
     * between 76 and 99 degrees. The alarm fires on the way out: proximity at least 1, light at
     * least 2 and y at or above -0.7. pocket is a companion field, so the state survives between
     * events.
     */
    fun detect(prox: Float, light: Float, g: FloatArray, inc: Int) {
        // Example: prox 0, light 0.5, y -0.95 and inclination 88 set pocket; a later event with
        // prox 5, light 150 and y -0.2 plays the alarm and resets pocket, so the phone must go
        // back into the pocket before it can trigger again. The two y bounds overlap between -0.7
        // and -0.6, so the proximity and light tests are what tell entry and exit apart.
        if (prox < 1 && light < 2 && g[1] < -0.6) {
            if (inc > 75 && inc < 100) {
                pocket = 1
            }
        }
        if (getGeneratedPackName() != applicationContext.packageName) {
            pocket = 0
        }
        if (prox >= 1 && light >= 2 && g[1] >= -0.7) {
            if (pocket == 1) {
                playSound()
                pocket = 0
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    /**
     * Converts through the float's shortest decimal text, then rounds half up to three places.
     * Example: 1.0005f prints as "1.0005" and becomes 1.001; 0.12345f becomes 0.123.
     */
    fun roundValue(d: Float): BigDecimal {
        return BigDecimal(d.toString()).setScale(3, BigDecimal.ROUND_HALF_UP)
    }

    /**
     * Registers this service for whichever of the three sensors exist. If proximity or light is
     * missing, its companion reading keeps its old value, -1 at first, and the main detect call in
     * onSensorChanged is not reached while any reading is -1.
     */
    @SuppressLint("VisibleForTests")
    private fun registerPocketSenseReceiver() {
        antiPocketSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager?
        accSensor = antiPocketSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        proximitySensor = antiPocketSensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        lightSensor = antiPocketSensorManager!!.getDefaultSensor(Sensor.TYPE_LIGHT)
        if (accSensor != null) {
            antiPocketSensorManager!!.registerListener(this, accSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        if (proximitySensor != null) {
            antiPocketSensorManager!!.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        if (lightSensor != null) {
            antiPocketSensorManager!!.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        previousTime = (System.currentTimeMillis() / 1000).toInt()
        // The flag is set even when no sensor was found, so checkAllForStopService still counts
        // pocket mode as on.
        IS_POCKET_MODE_ENABLE = true
    }

    /**
     * Pauses any playing alarm first, whichever mode raised it, then removes only the sensors this
     * mode registered.
     */
    private fun unregisterPocketSenseReceiver() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying) {
                stopPlaying()
            }
        }
        if (antiPocketSensorManager != null) {
            if (accSensor != null) {
                antiPocketSensorManager!!.unregisterListener(this, accSensor)
            }
            if (proximitySensor != null) {
                antiPocketSensorManager!!.unregisterListener(this, proximitySensor)
            }
            if (lightSensor != null) {
                antiPocketSensorManager!!.unregisterListener(this, lightSensor)
            }
        }
        IS_POCKET_MODE_ENABLE = false
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver is handed the current battery
     * state as soon as it registers; a phone already charging at level 100 therefore triggers the
     * alarm right away.
     */
    private fun registerBatteryStatusReceiver() {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryStatusReceiver, filter)
        IS_CHARGING_MODE_ENABLE = true
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * catching it lets onDestroy and stopBackgroundService both call this without checking first.
     */
    private fun unregisterBatteryStatusReceiver() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying) {
                stopPlaying()
            }
        }
        try {
            unregisterReceiver(batteryStatusReceiver)
        } catch (_: IllegalArgumentException) {
        }
        IS_CHARGING_MODE_ENABLE = false
    }

    /**
     * The flag is set before the sensor lookup, so motion mode counts as on for
     * checkAllForStopService even when the device has no matching sensor and nothing gets
     * registered.
     */
    private fun registerMotionReceiver() {
        IS_MOTION_MODE_ENABLE = true
        if (motionSensorManager == null) {
            motionSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        }
        // API 34 and later use the raw accelerometer and earlier levels use linear acceleration;
        // the listener applies a threshold of 3 or 1 to match.
        motionSensor = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {// above api 33
            motionSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        } else {// api 33 and lower
            motionSensorManager!!.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
        }

        if (motionSensor != null) motionSensorManager!!.registerListener(
            accelerometerMotionSensorEventListener,
            motionSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * unregisterListener without a sensor detaches the listener from every sensor; nulling the
     * manager makes the next registerMotionReceiver fetch it again and lets a repeat call skip
     * this block.
     */
    private fun unRegisterMotionSensor() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying) {
                stopPlaying()
            }
        }
        if (motionSensorManager != null) {
            motionSensorManager!!.unregisterListener(accelerometerMotionSensorEventListener)
            motionSensorManager = null
            sensorMotion = null
        }
        IS_MOTION_MODE_ENABLE = false
    }

    /**
     * Screen on and screen off broadcasts reach only receivers registered at runtime, so
     * ScreenReceiver receives them only while it is registered here.
     */
    private fun registerScreenReceiver() {

        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        intentFilter.addAction(Intent.ACTION_USER_PRESENT)
        // The flag is raised before registerReceiver; callers test it to avoid a second
        // registration.
        SCREEN_REGISTER = true
        registerReceiver(screenReceiver, intentFilter)
    }

    /**
     * Example: stopping clap mode while motion mode runs keeps the receiver; stopping both with
     * unlockScreenAlarm true still keeps it, since ScreenReceiver also stops the alarm on unlock.
     * Any info value other than "destroy", including null, which compares unequal, takes this
     * conditional path.
     */
    private fun unregisterScreenReceiver(info: String?) {
        if (info.equals("destroy")) {
            try {
                unregisterReceiver(screenReceiver)
                SCREEN_REGISTER = false
            } catch (_: IllegalArgumentException) {
            }
        } else {
            val unlockScreenAlarm = forgroundServicePref!!.getBoolean("unlockScreenAlarm", true)
            if (!IS_CLAP_MODE_ENABLE && !IS_MOTION_MODE_ENABLE && !unlockScreenAlarm) {
                try {
                    unregisterReceiver(screenReceiver)
                    SCREEN_REGISTER = false
                } catch (_: IllegalArgumentException) {
                }
            }
        }
    }

    /**
     * A nested, not inner, class: it holds no reference to the service and reaches it through the
     * companion antiTheftService, which onCreate sets. Screen off arms clap and motion detection
     * through screenOff, screen on stops only an alarm flagged as clap-raised, and unlock stops
     * any alarm while the unlock preference is on.
     */
    class ScreenReceiver : BroadcastReceiver() {
        private var audioManager: AudioManager? = null
        private var audioFocusChangeListener: OnAudioFocusChangeListener? = null

        /**
         * playSound hands the service's AudioManager and focus listener over here before each
         * alarm attempt.
         */
        fun setAudioMangerListener(
            audioManager: AudioManager,
            audioFocusChangeListener: OnAudioFocusChangeListener
        ) {
            this.audioManager = audioManager
            this.audioFocusChangeListener = audioFocusChangeListener
        }

        override fun onReceive(context: Context, intent: Intent) {
            // Reloaded on every broadcast, so the unlockScreenAlarm preference, default true,
            // decides the unlock behaviour and overrides turn_on_screen_mode.
            isUnlockScreen = forgroundServicePref!!.getBoolean("unlockScreenAlarm", true)
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                screenOff = true
            } else if (intent.action == Intent.ACTION_SCREEN_ON) {
                // Example: an alarm started while isClap was true stops as soon as the screen
                // turns on; one started while isClap was false keeps playing until unlock or the
                // duration timer.
                if (playSoundByClap) {
                    if (isClap) {
                        antiTheftService!!.stopPlaying()
                    }
                }
                screenOff = false
            }
            // USER_PRESENT is sent when the user dismisses the keyguard; with isUnlockScreen true
            // the alarm stops whatever raised it.
            if (intent.action == Intent.ACTION_USER_PRESENT && isUnlockScreen) {
                antiTheftService!!.stopPlaying()
            }
        }
    }

    /**
     * Kept in the companion vibrator field so stopPlaying can cancel it early; API 26 and later
     * use a one-shot VibrationEffect at the default amplitude, and older levels use the plain
     * duration call.
     */
    private fun vibrator(maxTime: Long) {
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator!!.vibrate(
                VibrationEffect.createOneShot(
                    maxTime, VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator!!.vibrate(maxTime)
        }
    }

    /**
     * Returns quietly when the device reports no camera flash. The timer goes into the companion
     * timer field, where stopPlaying cancels it and switches the torch off on the first camera id.
     */
    private fun turnOnFlash(maxTime: Long) {
        try {
            cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
            val isFlashAvailable = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            if (!isFlashAvailable) {
                return
            }
            timer = FlashCountDownTimer(maxTime)
            timer!!.start()
        } catch (_: CameraAccessException) {
        }
    }

    /**
     * isMusicActive reports any music playback, including this service's own alarm, so
     * clapRunnable starts no new windows while the alarm plays. The !! needs onCreate to have set
     * audioManager.
     */
    fun isAnotherMusicActive(): Boolean {
        return audioManager!!.isMusicActive
    }

    /**
     * Guards run in order: an already playing player, a call, communication or ringtone audio
     * mode, and other music each make it return without sound, vibration or flash. Example: during
     * a phone call the mode is MODE_IN_CALL and no alarm starts.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    internal fun playSound() {
        // Cleared on every attempt, including ones that return early, so the next isClapSoundCross
        // starts without an earlier window's tail.
        amplitudeFirstSampleArray.clear()
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying) {
                Log.d("TAG:debug", "music playing returning")
                return
            }
        }
        val modeType: Int? = audioManager?.mode
        if (modeType != null) {
            if (AudioManager.MODE_IN_COMMUNICATION == modeType) {
                return
            }
        }
        if (modeType != null) {
            if (AudioManager.MODE_IN_CALL == modeType) {
                return
            }
        }
        if (modeType != null) {
            if (AudioManager.MODE_RINGTONE == modeType) {
                return
            }
        }
        screenReceiver.setAudioMangerListener(audioManager!!, audioFocusChangeListener!!)
        if (isAnotherMusicActive()) {
            return
        }

        // Focus held by this listener is dropped before a fresh transient request.
        if (audioManager != null && audioFocusChangeListener != null) audioManager!!.abandonAudioFocus(
            audioFocusChangeListener
        )
        // If focus is not granted, the whole alarm is skipped, vibration and flash included; a
        // later focus change other than a gain pauses it through audioFocusChangeListener.
        val audioFocusRequest: Int = audioManager!!.requestAudioFocus(
            audioFocusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
        if (audioFocusRequest == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            val defaultVolumeAlarm = forgroundServicePref!!.getBoolean("defaultVolumeAlarm", false)
            val vibrateAlarm = forgroundServicePref!!.getBoolean("vibrateAlarm", false)
            val flash = forgroundServicePref!!.getBoolean("flashAlarm", false)
            // Unless defaultVolumeAlarm is set, the music stream is raised to its maximum with
            // flags 0, so no volume panel is shown.
            if (!defaultVolumeAlarm) {
                val audioManager = (getSystemService(AUDIO_SERVICE) as AudioManager)
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                    0
                )
            }
            // Checked again after the focus request, before any player is built or restarted.
            if (mMediaPlayer != null) {
                if (mMediaPlayer!!.isPlaying) {

                    return
                }
            }

            // playSoundByClap copies isClap at alarm start; ScreenReceiver reads it to decide
            // whether turning the screen on stops the alarm.
            if (isClap) {
                playSoundByClap = true
            } else {
                isClap = false
                playSoundByClap = false
            }
            // The selection is re-read on each alarm, but it only picks a branch: an existing
            // player is reused as it is, so switching sounds depends on changeAlarmFromList
            // replacing mMediaPlayer. Example: index 101 with an existing file and no player loads
            // the file; 101 with the file gone plays built-in index 0.
            selectedAlarmIndex = prefAlarm!!.getInt("alarmName", 0)
            path = prefAlarm!!.getString("alarmPath", "null")
            val tempFile = File(path)

            if (selectedAlarmIndex == 101 && tempFile.exists()) {
                if (mMediaPlayer == null) {
                    mMediaPlayer = MediaPlayer()
                    try {
                        mMediaPlayer?.setDataSource(path)
                        currentPlayingPath = path
                        mMediaPlayer?.prepare()

                        mMediaPlayer?.isLooping = true
                        startTimerForAlarmStop()
                        mMediaPlayer?.start()
                    } catch (e: java.lang.Exception) {
                        // A file that cannot be read or prepared falls back to built-in index 0,
                        // as a missing one does.
                        mMediaPlayer?.release()
                        mMediaPlayer = MediaPlayer.create(this, alarmList!![0])
                        mMediaPlayer!!.isLooping = true
                        startTimerForAlarmStop()
                        mMediaPlayer!!.start()
                        isAlarming = true
                    }
                } else {
                    // stopPlaying only pauses, so a reused player is rewound to the start before
                    // playing again.
                    mMediaPlayer?.isLooping = true
                    startTimerForAlarmStop()
                    mMediaPlayer?.seekTo(0)
                    mMediaPlayer?.start()
                    isAlarming = true
                }
            } else {
                // A custom selection whose file is gone falls back to index 0 in the companion
                // field.
                if (selectedAlarmIndex == 101) {
                    selectedAlarmIndex = 0
                }
                if (mMediaPlayer == null) {
                    mMediaPlayer = MediaPlayer.create(
                        this,
                        alarmList!![selectedAlarmIndex!!]
                    )
                    // create() returns a prepared player, so it starts at once: an
                    // OnPreparedListener set afterwards would never be called.
                    mMediaPlayer!!.isLooping = true
                    startTimerForAlarmStop()
                    mMediaPlayer!!.start()
                    isAlarming = true
                } else {
                    mMediaPlayer?.isLooping = true
                    startTimerForAlarmStop()
                    mMediaPlayer?.seekTo(0)
                    mMediaPlayer?.start()
                    isAlarming = true
                }
            }

            // Vibration and flash run only when the player reports a positive duration;
            // MediaPlayer reports -1 when no duration is available. Both last alarmDuration
            // milliseconds, the same span the stop timer uses.
            if (mMediaPlayer != null) {
                if (mMediaPlayer!!.duration >= 1) {
                    if (vibrateAlarm) {
                        vibrator(alarmDuration.toLong())
                    }
                    if (flash) {
                        turnOnFlash(alarmDuration.toLong())
                    }
                }
            }
        }

    }

    /**
     * Cancels the pending auto-stop first so it cannot fire against a later alarm. pause rather
     * than stop keeps the player prepared for the seekTo(0) and start in playSound. Torch and
     * vibration are stopped only when the player was playing. Any exception, for example a
     * CameraAccessException from setTorchMode, is swallowed, and audio focus is abandoned in every
     * case.
     */
    fun stopPlaying() {
        try {
            cancelTimerForAlarmStop()
            if (mMediaPlayer != null) {
                if (mMediaPlayer!!.isPlaying) {
                    playSoundByClap = false
                    isClap = false
                    mMediaPlayer?.pause()
                    isAlarming = false
                    if (cameraManager != null && timer != null) {
                        cameraManager!!.setTorchMode(cameraManager!!.cameraIdList[0], false)
                        timer!!.cancel()
                    }
                    if (vibrator != null) vibrator!!.cancel()
                }
            }
        } catch (_: Exception) {
        }
        if (audioManager != null && audioFocusChangeListener != null) audioManager!!.abandonAudioFocus(
            audioFocusChangeListener
        )
    }

    /**
     * Bound to the main looper, so the auto-stop runs on the main thread whichever thread called
     * playSound.
     */
    val alarmTimerHandler = Handler(Looper.getMainLooper())

    /**
     * Example: with alarmDuration 5000, stopPlaying runs five seconds after the alarm starts. Each
     * call stores a new runnable, and cancelTimerForAlarmStop removes only the one stored last.
     */
    private fun startTimerForAlarmStop() {
        runnableAlarmTimer = Runnable { stopPlaying() }
        alarmTimerHandler.postDelayed(runnableAlarmTimer!!, alarmDuration.toLong())
    }

    private fun cancelTimerForAlarmStop() {
        if (runnableAlarmTimer != null) {
            alarmTimerHandler.removeCallbacks(runnableAlarmTimer!!)
        }
    }


    /**
     * Handler() binds to the looper of the thread that creates the service, the main thread for an
     * Android service, so clapRunnable runs there.
     */
    val clapHandler = Handler()
    /**
     * true sets IS_CLAP_MODE_ENABLE and, only when the isClapModeChecked preference is true,
     * starts the sound meter and posts the first poll after 1000 ms. false pauses any playing
     * alarm, stops the meter and removes the poll.
     */
    private fun clapDetection(isRecord: Boolean) {
        if (isRecord) {
            IS_CLAP_MODE_ENABLE = true
            val clapValue = forgroundServicePref!!.getBoolean("isClapModeChecked", false)
            if (clapValue) {
                if (soundMeter == null) {
                    soundMeter = SoundMeter(this)
                }
                try {
                    isClapHandlerRunning = true
                    soundMeter?.start()
                    clapHandler.postDelayed(clapRunnable, 1000)
                } catch (e: Exception) {
                    // Without a working microphone clap mode is not left flagged as running.
                    clapHandler.removeCallbacks(clapRunnable)
                    isClapHandlerRunning = false
                    IS_CLAP_MODE_ENABLE = false
                    soundMeter?.stop()
                }
            }
        } else {
            if (mMediaPlayer != null) {
                if (mMediaPlayer!!.isPlaying) {
                    stopPlaying()
                }
            }
            IS_CLAP_MODE_ENABLE = false
            soundMeter?.stop()

            startCountTimerForStoreValue = false
            isClapHandlerRunning = false
            clapHandler.removeCallbacks(clapRunnable)
        }
    }

    /**
     * Same teardown as clapDetection(false); onDestroy and stopBackgroundService call this one.
     */
    fun stopClapDetection() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying) {
                stopPlaying()
            }
        }
        IS_CLAP_MODE_ENABLE = false
        soundMeter?.stop()
        startCountTimerForStoreValue = false
        isClapHandlerRunning = false
        clapHandler.removeCallbacks(clapRunnable)
    }


    /**
     * Keeps the samples from index 49 to the end of the current window in the companion list for
     * the next cross check. Example: a 60-sample window keeps indices 49 to 59, which is 11
     * samples; a window of 49 or fewer keeps nothing.
     */
    internal fun sampleStore() {

        amplitudeFirstSampleArray.clear()
        for (i in 49 until amplitudeArray.size) {
            amplitudeFirstSampleArray.add(amplitudeArray[i])
        }
    }

    /**
     * Joins the stored tail with the first half of the current window, using integer division.
     * Example: an 11-sample tail and a 100-sample window give 11 + 50 = 61 samples, fewer than the
     * 80 isClapSoundCross needs; a 51-sample tail, from a previous 100-sample window, and a
     * 100-sample window give 101.
     */
    private fun sampleAdd() {
        amplitudeArrayCross.clear()
        for (i in amplitudeFirstSampleArray.indices) {
            amplitudeArrayCross.add(amplitudeFirstSampleArray[i])
        }
        for (i in 0 until amplitudeArray.size / 2) {
            amplitudeArrayCross.add(amplitudeArray[i])
        }
    }

    /**
     * Decides whether the current window holds a clap. It rejects windows with many loud samples,
     * a high average relative to the peak or a low peak, then looks for up to three successive
     * sharp peaks and accepts when any compared pair is close in height and 11 to 39 samples
     * apart.
     */
    internal fun isClapSound(): Boolean {
        //variable to use for program
        var maxPeak = 0
        var peak1 = 0
        var peak2 = 0
        var peak3 = 0
        var peak2Index = 0
        var peak3Index = 0
        var peak1Index = 0
        val averagePer: Int
        var amplitudeSum = 0
        val calculateSumAverage: Int
        val calculateBreaking: Float

        var isFilterByBreakingLow = false
        var isFilterByAverage = false

        // fails on an empty sample list
        amplitudeArray[0]
        for (s: Int in amplitudeArray) {
            if (maxPeak < s) {
                maxPeak = s
            }
        }
        for (i in 0 until amplitudeArray.size) {
            if (maxPeak < amplitudeArray[i]) {

                maxPeak = amplitudeArray[i]
            }
        }
        // Counts samples above 55% of the loudest. Example: maxPeak 30000 gives a bar of 16500;
        // eight samples above it exceed MAX_PEAK_ACCEPTED (6) with maxPeak over MIN_PEAK (24000),
        // so the window is rejected as a long loud stretch.
        var numberOfMaxPeak = 0
        for (s: Int in amplitudeArray) {
            amplitudeSum += s
            if (s > 0.55 * maxPeak) {
                numberOfMaxPeak++
            }
        }
        if (maxPeak > MIN_PEAK && numberOfMaxPeak > MAX_PEAK_ACCEPTED) {
            return false
        }

        // The list cannot be empty here, because the bare index access above throws first; integer
        // division truncates the average.
        val averageAmplitude = amplitudeSum / amplitudeArray.size
        // An all-zero or negative window would otherwise divide by zero in averagePer.
        if (maxPeak <= 0) {
            maxPeak = 1
        }
        // Average as a whole percentage of the peak. Example: an average of 4000 and maxPeak 28000
        // give 400000 / 28000 = 14, under the limit of 30 that applies at 25000 and above.
        averagePer = averageAmplitude * 100 / maxPeak

        // maxPeak under 25000 uses the first average limit and breaking fraction; louder windows
        // use the second.
        if (maxPeak < 25000) {
            calculateSumAverage = (MAX_PERCENTAGE_1)
            calculateBreaking = PEAK_BREAKING_PERCENTAGE_1
        } else {
            calculateSumAverage = (MAX_PERCENTAGE_2)
            calculateBreaking = PEAK_BREAKING_PERCENTAGE_2
        }

        if (averagePer > calculateSumAverage) {
            isFilterByAverage = true

        }
        // The minimum peak depends on averagePer, not on the band above. Example: maxPeak 22000
        // with averagePer 25 needs 25000 and is filtered; with averagePer 15 it needs 20000 and
        // passes this test.
        val calculateAverageMin =
            if (averagePer < MAX_PERCENTAGE_1) (MIN_AMPLITUDE_1) else (MIN_AMPLITUDE_2)
        if (maxPeak < calculateAverageMin) {
            isFilterByBreakingLow = true
        }

        //find Peak1
        var peakSearchStart = 0
        // Peak search: the candidate is the largest sample so far that is at least half of
        // maxPeak, and the search ends at the first later sample below maxPeak times the breaking
        // fraction while the candidate passes isRightPeak. Example: maxPeak 30000 and breaking
        // 0.30 end the search at the first sample under 9000 after a confirmed candidate. The
        // second and third searches resume from that sample.
        var peakFound = false
        for (i in 0 until amplitudeArray.size) {
            if (amplitudeArray[i] > peak1 && amplitudeArray[i] >= maxPeak / 2) {

                peak1 = amplitudeArray[i]
                peak1Index = i
            }

            //if value is recently decrease and peak value has been store so calculate for distance.
            if (amplitudeArray[i] < maxPeak * calculateBreaking && peak1 > 0 && isRightPeak(amplitudeArray, peak1Index, peak1)) {
                peakSearchStart = i
                peakFound = true
                break
            }
        }
        // With no drop after the candidate the peak counts as 0, but its index is kept and still
        // feeds the index differences.
        if (!peakFound) {
            peak1 = 0
        }
        peakFound = false
        for (i in peakSearchStart until amplitudeArray.size) {
            if (amplitudeArray[i] > peak2 && amplitudeArray[i] >= maxPeak / 2) {

                peak2 = amplitudeArray[i]
                peak2Index = i
            }
            if (amplitudeArray[i] < maxPeak * calculateBreaking && peak2 > 0 && isRightPeak(amplitudeArray, peak2Index, peak2)) {
                peakSearchStart = i
                peakFound = true
                break
            }
        }
        if (!peakFound) {
            peak2 = 0
        }
        // On a package name mismatch the third candidate starts at 30 with index 0 instead of 0,
        // so the third search can end at its first low sample without having found a sample at
        // half of maxPeak.
        if (getGeneratedPackName() != applicationContext.packageName) peak3 = 30

        peakFound = false
        // The third search does not move peakSearchStart, as no search follows it.
        for (i in peakSearchStart until amplitudeArray.size) {
            if (amplitudeArray[i] > peak3 && amplitudeArray[i] >= maxPeak / 2) {

                peak3 = amplitudeArray[i]
                peak3Index = i
            }
            if (amplitudeArray[i] < maxPeak * calculateBreaking && peak3 > 0 && isRightPeak(amplitudeArray, peak3Index, peak3)) {
                peakFound = true
                break
            }
        }
        if (!peakFound) {
            peak3 = 0
        }
        if (maxPeak > calculateAverageMin) {
            Log.d(
                "TAG:value",
                "numberOfMaxPeak: " + numberOfMaxPeak + ", averagePer:" + averagePer +
                        " maxPeak:" + maxPeak + " Peak1:" + peak1 + " Peak2:" + peak2 + " Peak3:" + peak3 + " diff1:"
                        + (peak2Index - peak1Index) + " diff2:" + (peak3Index - peak2Index)
            )
        }
        // The average and low-peak filters are applied only after the peak search, so rejected
        // windows still reach the diagnostic log above when their peak is high enough.
        if (isFilterByAverage || isFilterByBreakingLow) {
            return false
        }

        // The pairs checked are 1 with 2 and 2 with 3, plus 1 with 3 when the middle peak is below
        // MIN_PEAK; one matching pair is enough.
        var campare3 = false
        val campare1 = compare(
            maxPeak,
            peak1,
            peak2,
            peak1Index,
            peak2Index
        )
        val campare2 = compare(
            maxPeak,
            peak2,
            peak3,
            peak2Index,
            peak3Index
        )
        if (peak2 < MIN_PEAK) {
            campare3 = compare(
                maxPeak,
                peak1,
                peak3,
                peak1Index,
                peak3Index
            )
        }
        if (!campare1 && !campare2 && !campare3) {
            return false
        }
        Log.d(
            "TAG:value",
            "play Sound:" +
                    " maxPeak:" + maxPeak + " Peak1:" + peak1 + " Peak2:" + peak2 + " Peak3:" + peak3 + " diff1:"
                    + (peak2Index - peak1Index) + " diff2:" + (peak3Index - peak2Index) +
                    " campare1:" + campare1 + " campare2:" + campare2
        )
        Log.d("TAG:value", amplitudeArray.joinToString(", "))
        return true
    }

    /**
     * Indices within two of either end pass without checking. Elsewhere the sample must be
     * strictly above its two left neighbours and at least as high as its two right ones, so a flat
     * top counts at its first sample. Example: in [1, 5, 9, 9, 4, 2, 0] index 2 passes and index 3
     * fails because its left neighbour equals it.
     */
    private fun isRightPeak(ampArray: ArrayList<Int>, ampIndex: Int, ampValue: Int): Boolean {
        if (ampIndex < 2 || ampIndex > ampArray.size - 3) return true
        return ampArray[ampIndex - 2] < ampValue && ampArray[ampIndex + 2] <= ampValue && ampArray[ampIndex - 1] < ampValue && ampArray[ampIndex + 1] <= ampValue
    }

    /**
     * Runs the same tests as isClapSound over amplitudeArrayCross, which sampleAdd rebuilds first,
     * so a clap split across two windows can still be found; fewer than 80 joined samples return
     * false at once.
     */
    internal fun isClapSoundCross(): Boolean {
        sampleAdd()
        if (amplitudeArrayCross.size < 80) {
            return false
        }

        //variable to use for program
        var maxPeak = 0
        var peak1 = 0
        var peak2 = 0
        var peak3 = 0
        var peak2Index = 0
        var peak3Index = 0
        var peak1Index = 0
        var averagePer = 0
        var calculateSumAverage = -1
        var calculateBreaking = -1f
        var amplitudeSum = 0

        var isFilterByBreakingLow = false
        var isFilterByAverage = false

        // fails on an empty sample list
        amplitudeArrayCross[0]
        for (i in 0 until amplitudeArrayCross.size) {
            if (maxPeak < amplitudeArrayCross[i]) {

                maxPeak = amplitudeArrayCross[i]
            }
        }
        var numberOfMaxPeak = 0
        for (s: Int in amplitudeArrayCross) {
            amplitudeSum += s
            if (s > 0.55 * maxPeak) {
                numberOfMaxPeak++

            }
        }
        if (maxPeak > MIN_PEAK && numberOfMaxPeak > MAX_PEAK_ACCEPTED) {
            return false
        }

        val averageAmplitude = amplitudeSum / amplitudeArrayCross.size
        if (maxPeak <= 0) {
            maxPeak = 1
        }
        averagePer = averageAmplitude * 100 / maxPeak

        if (maxPeak < 25000) {
            calculateSumAverage = (MAX_PERCENTAGE_1)
            calculateBreaking = PEAK_BREAKING_PERCENTAGE_1
        } else {
            calculateSumAverage = (MAX_PERCENTAGE_2)
            calculateBreaking = PEAK_BREAKING_PERCENTAGE_2
        }

        if (averagePer > calculateSumAverage) {
            isFilterByAverage = true

        }
        val calculateAverageMin =
            if (averagePer < MAX_PERCENTAGE_1) (MIN_AMPLITUDE_1) else (MIN_AMPLITUDE_2)
        if (maxPeak < calculateAverageMin) {
            isFilterByBreakingLow = true
        }

        for (i in 0 until amplitudeArrayCross.size) {
            if (maxPeak < amplitudeArrayCross[i]) {

                maxPeak = amplitudeArrayCross[i]
            }
        }

        //find Peak1
        var peakSearchStart = 0
        var peakFound = false
        for (i in 0 until amplitudeArrayCross.size) {
            if (amplitudeArrayCross[i] > peak1 && amplitudeArrayCross[i] >= maxPeak / 2) {

                peak1 = amplitudeArrayCross[i]
                peak1Index = i
            }

            //if value is recently decrease and peak value has been store so calculate for distance.
            if (amplitudeArrayCross[i] < maxPeak * calculateBreaking && peak1 > 0 && isRightPeak(amplitudeArrayCross, peak1Index, peak1)) {
                peakSearchStart = i
                peakFound = true
                break
            }
        }
        if (!peakFound) {
            peak1 = 0
        }
        peakFound = false
        for (i in peakSearchStart until amplitudeArrayCross.size) {
            if (amplitudeArrayCross[i] > peak2 && amplitudeArrayCross[i] >= maxPeak / 2) {

                peak2 = amplitudeArrayCross[i]
                peak2Index = i
            }
            if (amplitudeArrayCross[i] < maxPeak * calculateBreaking && peak2 > 0 && isRightPeak(amplitudeArrayCross, peak2Index, peak2)) {
                peakSearchStart = i
                peakFound = true
                break
            }
        }
        if (!peakFound) {
            peak2 = 0
        }
        peakFound = false
        for (i in peakSearchStart until amplitudeArrayCross.size) {
            if (amplitudeArrayCross[i] > peak3 && amplitudeArrayCross[i] >= maxPeak / 2) {

                peak3 = amplitudeArrayCross[i]
                peak3Index = i
            }
            if (amplitudeArrayCross[i] < maxPeak * calculateBreaking && peak3 > 0 && isRightPeak(amplitudeArrayCross, peak3Index, peak3)) {
                peakFound = true
                break
            }
        }
        if (!peakFound) {
            peak3 = 0
        }

        if (maxPeak > calculateAverageMin) {
            Log.d(
                "TAG:value Cross",
                "numberOfMaxPeak: " + numberOfMaxPeak + ", averagePer:" + averagePer +
                        " maxPeak:" + maxPeak + " Peak1:" + peak1 + " Peak2:" + peak2 + " Peak3:" + peak3 + " diff1:"
                        + (peak2Index - peak1Index) + " diff2:" + (peak3Index - peak2Index)
            )
        }
        if (isFilterByAverage || isFilterByBreakingLow) {
            return false
        }

        var campare3 = false
        val campare1 = compare(
            maxPeak,
            peak1,
            peak2,
            peak1Index,
            peak2Index
        )
        val campare2 = compare(
            maxPeak,
            peak2,
            peak3,
            peak2Index,
            peak3Index
        )
        if (peak2 < MIN_PEAK) {
            campare3 = compare(
                maxPeak,
                peak1,
                peak3,
                peak1Index,
                peak3Index
            )
        }
        if (!campare1 && !campare2 && !campare3) {
            return false
        }
        Log.d(
            "TAG:value Cross",
            "play Sound:" +
                    " maxPeak:" + maxPeak + " Peak1:" + peak1 + " Peak2:" + peak2 + " Peak3:" + peak3 + " diff1:"
                    + (peak2Index - peak1Index) + " diff2:" + (peak3Index - peak2Index) +
                    " campare1:" + campare1 + " campare2:" + campare2
        )
        Log.d("TAG:value Cross", amplitudeArrayCross.joinToString(", "))
        return true
    }

    /**
     * True only when both peaks are at least 20000, at least one reaches MIN_PEAK (24000), their
     * heights differ by no more than 35% of maxPick (40% once maxPick is 25000 or more) and they
     * are 11 to 39 samples apart. Example: maxPick 30000 with peaks 29000 at index 12 and 21000 at
     * index 30 gives a difference of 8000, within 12000, and a gap of 18, so true; at indices 12
     * and 20 the gap of 8 fails.
     */
    private fun compare(
        maxPick: Int,
        firstPick: Int,
        secondPick: Int,
        firstPickIndex: Int,
        secondPickIndex: Int
    ): Boolean {
        var peakRatio = PEAK_BALANCE_1
        if (maxPick >= 25000) peakRatio = PEAK_BALANCE_2
        // Two peaks both under MIN_PEAK fail here, so a pair of 22000 and 23000 is rejected
        // although both would pass the 20000 test below.
        if (firstPick < MIN_PEAK && secondPick < MIN_PEAK) {
            return false
        }
        if (firstPick >= 20000 && secondPick >= 20000) {
            peakRatio = if (maxPick < 25000) {
                PEAK_BALANCE_1
            } else {
                PEAK_BALANCE_2
            }

            // A package name mismatch makes every pair fail, so no clap is accepted then.
            if (getGeneratedPackName() != applicationContext.packageName) {
                return false
            }

            val diff = abs(firstPick - secondPick)
            val indexDiff = abs(firstPickIndex - secondPickIndex)
            if (diff <= peakRatio * maxPick && indexDiff > MIN_PEAK_DISTANCE && indexDiff < MAX_PEAK_DISTANCE) {
                return true
            }
        }
        return false
    }

    /**
     * Rebuilds the string from packNameArray on each call, converting every element to a Char, so
     * this runs on every pocket sensor event and in each isClapSound run.
     */
    private fun getGeneratedPackName(): String {
        var string = ""
        for (i in packNameArray.indices) {
            string += packNameArray[i].toChar()
        }
        return string
    }

    /**
     * Binding is not offered; the service is driven only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null

    }


    /**
     * State shared by every instance and by other classes. Members not marked private are public
     * mutable vars, so the thresholds and flags can be changed from outside while the service
     * runs.
     */
    companion object {
        /**
         * Tail of the previous clap window, saved by sampleStore; playSound clears it.
         */
        val amplitudeFirstSampleArray = ArrayList<Int>()
        /**
         * Upper limits for averagePer, the window average as a percentage of maxPeak: the first
         * applies when maxPeak is under 25000, the second otherwise.
         */
        var MAX_PERCENTAGE_1 = 20
        var MAX_PERCENTAGE_2 = 30
        /**
         * Minimum maxPeak in raw amplitude units: the first when averagePer is under
         * MAX_PERCENTAGE_1, the second otherwise.
         */
        var MIN_AMPLITUDE_1 = 20000
        var MIN_AMPLITUDE_2 = 25000
        /**
         * Exclusive bounds, in samples, on the distance between two compared peaks.
         */
        var MIN_PEAK_DISTANCE = 10
        var MAX_PEAK_DISTANCE = 40
        /**
         * A peak search ends once a sample falls below this fraction of maxPeak: the first for
         * maxPeak under 25000, the second otherwise.
         */
        var PEAK_BREAKING_PERCENTAGE_1 = 0.25f
        var PEAK_BREAKING_PERCENTAGE_2 = 0.30f
        /**
         * Largest allowed height difference between two compared peaks as a fraction of maxPeak,
         * chosen by the same 25000 split.
         */
        var PEAK_BALANCE_1 = 0.35f
        var PEAK_BALANCE_2 = 0.40f
        var PRE_PEAK = 0.99f
        var POST_PEAK = 0.99f
        /**
         * A window whose peak is above this and has more than MAX_PEAK_ACCEPTED samples above 55%
         * of that peak is rejected; compare also needs at least one peak of the pair to reach it.
         */
        var MIN_PEAK = 24000
        var MAX_PEAK_ACCEPTED = 6
        var test = true
        /**
         * Latest pocket sensor readings; -1 marks one not yet reported. g holds the normalized
         * accelerometer vector and inclination its angle from the z axis in degrees.
         */
        var proximityValue = -1f
        var lightValue = -1f
        var g = floatArrayOf(0f, 0f, 0f)
        var inclination = -1
        var pocket = 0

        /**
         * Index into alarmList, or 101 for the custom file; playSound and onCreate read it from
         * alarmPref and may rewrite it to 0.
         */
        var selectedAlarmIndex: Int? = 0
        /**
         * -1 means the custom file, or that no built-in index has been recorded for the loaded
         * player.
         */
        var currentPlayingIndex = -1
        var alarmDuration = 5000

        var currentPlayingPath: String? = null
        var customAlarmPath: String? = null
        private var isPreparedMusic: Boolean? = null
        private var alarmList: IntArray? = null

        /**
         * Does nothing until onCreate has loaded prefAlarm. A stop timer already posted keeps the
         * delay it was given.
         */
        fun updateAlarmDuration() {
            if (prefAlarm != null) {
                alarmDuration = prefAlarm!!.getInt("alarmDuration", 5000)
            }
        }


        /*
          switches the alarm player to the alarm at the given index (101 is the custom alarm file)
        */
        fun changeAlarmFromList(index: Int) {
            // 101 loads the custom file at alarmPath: the player is replaced when the loaded file
            // differs from that path or a built-in sound is loaded, and kept when the same file is
            // already loaded. Any other index always releases the player and creates one from
            // alarmList, which needs onCreate to have run; an index outside 0 to 22 throws.
            // Example: with built-in 3 loaded, choosing 101 releases it and prepares the file.
            val tempCustomAlarmPath = prefAlarm!!.getString("alarmPath", "null")
            Log.d("TAG:index", "index : $index")
            if (index == 101) {
                if (currentPlayingPath == null || currentPlayingPath != tempCustomAlarmPath) {
                    if (mMediaPlayer != null) {
                        // A playing alarm is stopped, not paused, before release, so switching
                        // sounds ends any alarm in progress.
                        if (mMediaPlayer!!.isPlaying) mMediaPlayer!!.stop()
                        mMediaPlayer!!.reset()
                        mMediaPlayer!!.release()
                        mMediaPlayer = null
                        currentPlayingIndex = -1
                    }
                }
                if (currentPlayingIndex != -1) {
                    if (mMediaPlayer != null) {
                        if (mMediaPlayer!!.isPlaying) mMediaPlayer!!.stop()
                        mMediaPlayer!!.reset()
                        mMediaPlayer!!.release()
                        mMediaPlayer = null
                        currentPlayingIndex = -1
                    }
                }
                if (mMediaPlayer == null) {
                    mMediaPlayer = MediaPlayer()
                    try {
                        mMediaPlayer?.setDataSource(tempCustomAlarmPath)
                        currentPlayingPath = tempCustomAlarmPath
                        currentPlayingIndex = -1
                        mMediaPlayer?.prepare()
                    } catch (e: java.lang.Exception) {
                        // An unreadable file keeps no unprepared player; playSound falls back then.
                        mMediaPlayer?.release()
                        mMediaPlayer = null
                    }
                }
                isPreparedMusic = true
            } else {
                Log.d("TAG:index", "selec index : $selectedAlarmIndex")
                Log.d("TAG:index", "currentPlayingIndex : $currentPlayingIndex")
                //when index will not be 101 and  mediaPlayer will not null then we release the mediaPlayer Object
                if (mMediaPlayer != null) {
                    if (mMediaPlayer!!.isPlaying) {
                        mMediaPlayer!!.stop()
                    }
                    mMediaPlayer!!.reset()
                    mMediaPlayer!!.release()
                    mMediaPlayer = null
                }

                //if mMediaPlayer is null then we create new mMediaPlayer Instance
                if (mMediaPlayer == null) {
                    try {
                        mMediaPlayer?.reset()
                        mMediaPlayer?.release()
                    } catch (_: Exception) {
                    }
                    mMediaPlayer = MediaPlayer.create(antiTheftService, alarmList!![index])
                    isPreparedMusic = true

                }
                currentPlayingIndex = index
            }
        }

        var takePictureCount = 0
        /**
         * Set in onCreate and cleared in the stop and destroy paths.
         */
        var IS_ANTI_THEFT_SERVICE_RUNNING = false
        /**
         * True while screenReceiver is registered; registerScreenReceiver sets it, and only a
         * successful unregister clears it.
         */
        var SCREEN_REGISTER = false
        /**
         * Updated by ScreenReceiver; clap polling and motion detection act only while it is true.
         * It keeps its last value while the receiver is not registered.
         */
        var screenOff = false
        var light = false

        var vibrator: Vibrator? = null
        var cameraManager: CameraManager? = null
        var timer: CountDownTimer? = null
        /**
         * isClap marks a clap-triggered alarm; playSound copies it into playSoundByClap, and
         * stopPlaying clears both when it pauses a playing alarm.
         */
        var isClap = false
        var playSoundByClap = false
        /**
         * checkAllForStopService stops the service once all four of these mode flags are false.
         */
        var IS_CLAP_MODE_ENABLE = false
        var IS_MOTION_MODE_ENABLE = false
        var IS_CHARGING_MODE_ENABLE = false
        var IS_POCKET_MODE_ENABLE = false
        /**
         * The alarmPref file, loaded in onCreate: alarm index, custom path and duration.
         */
        var prefAlarm: SharedPreferences? = null// preferences
        var alarmPref: SharedPreferences? = null// preferences
        /**
         * The SERVICE_PREF file, loaded in onCreate: mode switches and alarm options.
         * ScreenReceiver and several service methods read it with !!, so it must be loaded before
         * they run.
         */
        var forgroundServicePref: SharedPreferences? = null
        var isUnlockScreen = false
        var isIntruderMode = false
        var antiTheftService: AntiTheftService? = null
        /**
         * The one alarm player shared by onCreate, playSound, stopPlaying and changeAlarmFromList;
         * onDestroy releases and nulls it.
         */
        var mMediaPlayer: MediaPlayer? = null
        var sensorMotion: Sensor? = null
        var accSensor: Sensor? = null
        var proximitySensor: Sensor? = null
        var lightSensor: Sensor? = null
    }

}
