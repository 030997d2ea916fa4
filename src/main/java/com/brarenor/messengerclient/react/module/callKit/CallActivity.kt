/*
 * Full-screen incoming-call screen that can show over the lock screen. It loops a ringtone, wakes
 * the screen and keeps it on, and fills in the caller name, call type and avatar from the "bundle"
 * extra. A once-per-second countdown animates two rings and finishes the activity when the pickup
 * window runs out. Reject may send a reject event and then finishes; accept marks the payload with
 * callPicked, waits for unlock if needed, then finishes and launches SPRMessengerActivity. Later
 * intents can close the screen, and onStop and onDestroy silence it and cancel the countdown.
 */
package com.brarenor.messengerclient.react.module.callKit

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.app.KeyguardManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import com.google.android.flexbox.FlexboxLayout
import com.brarenor.messengerclient.R
import com.brarenor.messengerclient.SPRMessengerActivity
import com.brarenor.messengerclient.config.SPRMessenger
import com.brarenor.messengerclient.utils.SPRUtils
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallActivity : AppCompatActivity() {
    /**
     * Pickup window in seconds. It starts at 60, and startTimer replaces it with the
     * notification's wait time minus the seconds already elapsed since the notification arrived.
     */
    private var totalTimeToPickUpCall = 60
    /**
     * Seconds left, decremented once per tick; it is saved on state save so a recreated screen
     * continues the countdown instead of restarting it.
     */
    private var totalTime: Int = totalTimeToPickUpCall
    /**
     * Replaced by playSound; this first instance is never started.
     */
    private var mMediaPlayer = MediaPlayer()
    /**
     * Runs its task on a background thread, and each tick is posted to the UI thread; once
     * cancelled, a Timer cannot schedule tasks again.
     */
    private var countdownTimer = Timer()
    /**
     * Kept so onDestroy can release the lock acquired in onCreate.
     */
    private var callWakeLock: PowerManager.WakeLock? = null
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("totalTime", totalTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.call_activity)

        val primaryThemeColor = SPRUtils.getPrimaryThemeColor(this)

        if (resources.getBoolean(R.bool.portrait_only)) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        playSound()
        // Must come after setContentView, because startTimer looks up the ring views.
        startTimer(savedInstanceState)

        // May be null; then the name, call type and avatar keep their layout defaults, and
        // startTimer returns without starting the countdown.
        val notification = intent.getBundleExtra("bundle")

        notification?.getString("participantName")?.let {
            val participantName: TextView = findViewById(R.id.customerName)!!
            participantName.text = it
        }

        val callCtaRight: CardView = findViewById(R.id.callCtaRight)!!
        val callCtaRightView: FlexboxLayout = findViewById(R.id.callCtaRightView)!!
        callCtaRightView.setBackgroundColor(primaryThemeColor)
        val callCtaRightIcon: ImageView = findViewById(R.id.callCtaRightIcon)!!
        callCtaRightIcon.setColorFilter(SPRUtils.getSecondaryThemeColor(this))
        var callType: TextView = findViewById(R.id.callType)!!
        // Only the exact string "true" switches the label and icon to an audio call; a missing key
        // or any other value keeps the layout's defaults.
        if (notification?.getString("audioOnly", "false") == "true"){
            callType.text = getString(R.string.spr_incoming_audio_call)
            callCtaRightIcon.setImageResource(R.drawable.ic_baseline_call_24)
        }

        window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )

        val powerManager = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired; it is taken with no
        // timeout and held until onDestroy.
        val wakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "TAG"
        )
        wakeLock.acquire()
        callWakeLock = wakeLock

        val keyguardManager = applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // API 26 and later ask the system to dismiss the keyguard; older versions use the window
        // flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }

        val activity = this
        findViewById<CardView>(R.id.callCtaLeft)!!.setOnClickListener {
            // The reject event is sent only when the payload yields a conversation id; the screen
            // closes either way.
            if (notification != null && notification.getConversationId() != null) {
                sendRejectCallEvent(application, notification)
            }
            activity.closeActivity()
        }

        callCtaRight.setOnClickListener {
            Log.d("CallActivity", intent.getBundleExtra("bundle").toString())
            val conditionsBundle = intent.getBundleExtra("bundle")
            // Marks the payload as accepted before it is passed on to startMessenger.
            conditionsBundle?.putBoolean("callPicked", true)

            // An unlocked device accepts at once; on a locked device running API 26 or later, the
            // call is accepted only after the user dismisses the keyguard, and cancel or error
            // closes the screen without accepting.
            if (!keyguardManager.isDeviceLocked) {
                activity.handleAcceptCallAction(conditionsBundle)
                return@setOnClickListener
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                keyguardManager.requestDismissKeyguard(activity, object : KeyguardManager.KeyguardDismissCallback() {
                    override fun onDismissSucceeded() {
                        activity.handleAcceptCallAction(conditionsBundle)
                    }

                    override fun onDismissCancelled() {
                        activity.closeActivity()
                    }

                    override fun onDismissError() {
                        activity.closeActivity()
                    }
                })
            } else {
                // Below API 26 the flag is set and the call is accepted at once, without waiting
                // for the unlock.
                window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
                activity.handleAcceptCallAction(conditionsBundle)
            }
        }
        //Set participant's image to the avatar view
        val customerPhoto = findViewById<ImageView>(R.id.customer_photo)!!
        val user_image_uri = notification?.getString("participantImageUrl")
        if(user_image_uri != null){
            // Launched on Main; fetchImage switches to IO for the download, so the bitmap is set
            // back on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                    fetchImage(user_image_uri)?.let {
                        customerPhoto.setImageBitmap(it)
                    }

            }
        }
    }

    /**
     * Returns null for a null URL, and prints and swallows any exception from opening, connecting
     * or reading; decodeStream also returns null for data it cannot decode.
     */
    internal suspend fun fetchImage(imageUrl: String?): Bitmap? {
        if (imageUrl == null) return null
        return try {
            withContext(Dispatchers.IO) {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val inputStream: InputStream = connection.inputStream
                BitmapFactory.decodeStream(inputStream)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun handleAcceptCallAction(conditionsBundle: Bundle?) {
        // finish() does not return early, so the messenger is still started after the screen
        // begins closing.
        closeActivity()
        startMessenger(conditionsBundle)
    }

    /**
     * The payload goes under "data" in the launch options and also as the "notification" extra;
     * with SINGLE_TOP, a messenger activity already at the top receives the intent instead of a
     * new instance being created.
     */
    private fun startMessenger(conditionsBundle: Bundle?) {
        val launchOptions = Bundle()
        launchOptions.putBundle("data", conditionsBundle)
        launchOptions.putString("type", SPRMessenger.LaunchType.NOTIFICATION.name)
        val intentUI = Intent(this, SPRMessengerActivity::class.java)
        intentUI.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentUI.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intentUI.putExtra("notification", conditionsBundle)
        intentUI.putExtra("launchOptions", launchOptions)
        startActivity(intentUI)
    }

    override fun onResume() {
        // Runs on every resume. A missing tag becomes the text "null", which is not empty, so
        // cancel still runs, and a missing id is -1.
        val notificationId = intent.getIntExtra("notificationId", -1)
        val notificationTag = intent.getStringExtra("notificationTag").toString()
        if (notificationTag.isNotEmpty()) {
            val notificationManager = NotificationManagerCompat.from(this)
            notificationManager.cancel(notificationTag, notificationId)
        }
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // "closeCallActivity" always closes the screen; "onEndCall" closes it only for a matching
        // conversation id.
        val intentAction = intent.getStringExtra("intentAction")
        if (intentAction == "closeCallActivity") {
            closeActivity()
        }
        if (intentAction == "onEndCall") {
            closeCallActivity(intent.getStringExtra("conversationId"))
        }
    }

    /**
     * super is not called, so the caller must reject, accept or wait for the countdown to end.
     */
    override fun onBackPressed() {
        // Disabled Back Btn action
        Log.d("CallActivity", "Back Pressed Blocked")
    }

    /**
     * Sound, timer and wake lock cleanup happen in onStop and onDestroy, which finish() triggers.
     */
    internal fun closeActivity() {
        finish()
    }

    private fun playSound() {
        // Loops until stopSound runs from onStop or onDestroy.
        mMediaPlayer = MediaPlayer.create(this, R.raw.call_sound)
        mMediaPlayer.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
        mMediaPlayer.isLooping = true
        mMediaPlayer.start()
    }

    private fun stopSound() {
        mMediaPlayer.stop()
    }

    private fun clearTimer() {
        countdownTimer.cancel()
    }

    private fun startTimer(savedInstanceState: Bundle?) {
        val ring2: RelativeLayout = findViewById(R.id.ring2)!!
        val ring3: RelativeLayout = findViewById(R.id.ring3)!!

        val notification: Bundle = intent.getBundleExtra("bundle") ?: return

        // The wait time defaults to "60" SECONDS, and non-numeric text also falls back to 60. For
        // example, "2" with MINUTES gives 120, and an unknown unit keeps the current window of 60.
        val agentWaitTime = notification.getString("agentWaitTime", "60")
        val agentWaitTimeUnit = notification.getString("agentWaitTimeUnit", "SECONDS")

        var waitTimeSeconds = 60
        try {
            waitTimeSeconds = Integer.parseInt(agentWaitTime)
        } catch (e: NumberFormatException) { }

        val waitTimeInSeconds = when (agentWaitTimeUnit) {
            "SECONDS" -> waitTimeSeconds
            "MINUTES" -> waitTimeSeconds * 60
            else -> totalTimeToPickUpCall
        }

        totalTimeToPickUpCall = waitTimeInSeconds
        // A zero wait time becomes the default 60 seconds.
        if (totalTimeToPickUpCall == 0) {
            totalTimeToPickUpCall = 60
        }

        val notificationReceivedTime = notification.getLong("notificationReceivedTime")
        // Example: a 120-second window for a notification received 15 seconds ago leaves 105. If
        // the received time is missing, getLong gives 0, so the result is far below zero and the
        // first tick closes the screen.
        totalTimeToPickUpCall -= ((System.currentTimeMillis() - notificationReceivedTime) / 1000).toInt()

        // A saved value from a recreated activity takes precedence over the freshly computed
        // window.
        totalTime = savedInstanceState?.getInt("totalTime") ?: totalTimeToPickUpCall

        // The first tick runs immediately and then every 1000 ms.
        countdownTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // The screen closes on the first tick at which the count drops below zero;
                    // starting at 105, that is the 106th tick.
                    totalTime--
                    if (totalTime < 0) {
                        closeActivity()
                        return@runOnUiThread
                    }

                    // Elapsed ticks are counted as window minus time left after the decrement,
                    // giving a three-step cycle. With 1 elapsed only ring2 is filled, with 2 both
                    // rings are filled, and with 3 both are transparent, and then the cycle
                    // repeats.
                    val taskDone = (totalTimeToPickUpCall - totalTime + 1) % 3 == 0

                    if ((totalTimeToPickUpCall - totalTime + 2) % 3 == 0 || taskDone) {
                        ring2.setBackgroundResource(R.drawable.circular_bordershape)
                    } else {
                        ring2.setBackgroundResource(R.drawable.circular_bordershape_transparent)
                    }


                    if (taskDone) {
                        ring3.setBackgroundResource(R.drawable.circular_bordershape)
                    } else {
                        ring3.setBackgroundResource(R.drawable.circular_bordershape_transparent)
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * Compares against the payload of the intent that started this screen, since onNewIntent never
     * replaces it. If both values are null, that also counts as a match.
     */
    private fun closeCallActivity(conversationId: String?) {
        val notification = intent.getBundleExtra("bundle")
        if (conversationId == notification?.getString("videoConversationId")) {
            closeActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The lock is released only while it is still held, then dropped.
        callWakeLock?.let { if (it.isHeld) it.release() }
        callWakeLock = null
        stopSound()
        clearTimer()
    }

    override fun onStop() {
        // The ringtone and countdown stop as soon as the screen leaves view; onDestroy repeats
        // both calls.
        super.onStop()
        stopSound()
        clearTimer()
    }
}
