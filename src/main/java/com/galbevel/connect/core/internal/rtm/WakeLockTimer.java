/*
 * Holds a wake lock for a bounded window and runs a main-thread timer over the same window,
 * telling a listener when it starts and ends. create builds an instance and calls acquire, which
 * looks up the power service by a decoded name, builds the wake lock once, acquires it with a
 * timeout and then hands off to startTimer. startTimer stores the listener weakly, fires onStart,
 * clears any pending timeout and posts timeoutRunnable. When that runnable fires while timerActive
 * is set, it notifies the listener and releases the lock if it is still held.
 */
package com.galbevel.connect.core.internal.rtm;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.cipher.state.CipherState;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WakeLockTimer {

    /**
     * Callbacks reached through notifyListener: a true flag leads to onStart and a false flag to
     * onEnd.
     */
    public interface Listener {
        void onStart();

        void onEnd();
    }

    // Control-flow counters; several parity checks on them throw.
    private static int counter = 1;
    private static int shadowCounter;

    // Keys mixed into every decoded string.
    private static long xorKeyLong;
    private static int xorKeyA;
    private static char xorKeyChar;

    private static final String TAG;

    /**
     * Milliseconds; create passes it both to the wake lock's timed acquire and to the posted
     * runnable, so the lock's own expiry and the timer share one ten-second window.
     */
    private static final long DEFAULT_TIMEOUT = 10000L;

    static {
        initKeys();
        TAG = WakeLockTimer.class.getName();
        int next = counter + 83;
        shadowCounter = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Set just before timeoutRunnable is posted and cleared by cancelTimer; the runnable checks
     * it, so a timeout that was cancelled does nothing.
     */
    private boolean timerActive;

    /**
     * Bound to the main looper, so timeoutRunnable runs on the main thread whatever thread called
     * create.
     */
    private Handler handler;
    /**
     * Weak so the timer does not keep the listener alive; once the referent is collected,
     * notifyListener skips the callback without error.
     */
    private WeakReference<Listener> listenerRef = null;
    /**
     * Built once in acquire and reused; stays null when no power service is returned.
     */
    private PowerManager.WakeLock wakeLock = null;

    /**
     * Instances come only from create, which starts the lock and timer at once.
     */
    private WakeLockTimer() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns a timer that is already running; the timeout cannot be chosen and is always
     * DEFAULT_TIMEOUT.
     */
    public static WakeLockTimer create(final Context context, Listener listener) {
        WakeLockTimer timer = new WakeLockTimer();
        timer.acquire(context, DEFAULT_TIMEOUT, listener);
        counter = (shadowCounter + 1) % 128;
        return timer;
    }

    private void acquire(final Context context, long timeout, Listener listener) {
        shadowCounter = (counter + 61) % 128;
        char seed = (char) (TextUtils.indexOf("", '0', 0) + 34266);
        int black = Color.rgb(0, 0, 0);
        Object[] serviceName = new Object[1];
        decode("", seed, -2103887827 - black, "", "", serviceName);

        // The cast yields null if no service is found, and then no lock is taken; the timer and
        // callbacks below still start.
        PowerManager pm = (PowerManager) context.getSystemService(((String) serviceName[0]).intern());
        if (pm != null) {
            int state = shadowCounter;
            counter = (state + 103) % 128;
            if (wakeLock == null) {
                state += 83;
                counter = state % 128;
                Object[] lockTag = new Object[1];
                // The parity of the counter picks the lock level: 0 in this branch and
                // PARTIAL_WAKE_LOCK in the other; both use a decoded tag.
                if (state % 2 == 0) {
                    float scale = TypedValue.complexToFloat(1);
                    char tagSeed = (char) ((scale > 2.0F ? 1 : scale == 2.0F ? 0 : -1) + 9414);
                    int lastIndex = TextUtils.lastIndexOf("", '\0', 0, 0);
                    decode("", tagSeed, 0 - lastIndex, "", "", lockTag);
                    wakeLock = pm.newWakeLock(
                            0,
                            ((String) lockTag[0]).intern());
                } else {
                    float scale = TypedValue.complexToFloat(0);
                    char tagSeed = (char) (30268 - (scale > 0.0F ? 1 : scale == 0.0F ? 0 : -1));
                    int lastIndex = TextUtils.lastIndexOf("", '0', 0, 0);
                    decode("", tagSeed, lastIndex + 1, "", "", lockTag);
                    wakeLock = pm.newWakeLock(
                            PowerManager.PARTIAL_WAKE_LOCK,
                            ((String) lockTag[0]).intern());
                }
            }
            if (wakeLock != null) {
                shadowCounter = (counter + 99) % 128;
                // The timed acquire lets the system drop the lock after timeout even if
                // timeoutRunnable never runs.
                wakeLock.acquire(timeout);
            }
        }

        // Runs whether or not a lock was obtained, so listeners get onStart even without a power
        // service.
        startTimer(timeout, listener);
    }

    private void startTimer(long timeout, Listener listener) {
        int next = counter + 115;
        shadowCounter = next % 128;
        if (next % 2 != 0 ? Logger.isLoggable(ErrorLevel.DEBUG, false)
                : Logger.isLoggable(ErrorLevel.DEBUG, true)) {
            ErrorLevel level = ErrorLevel.DEBUG;
            String str = TAG;
            StringBuilder sb = new StringBuilder();
            char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            Object[] prefix = new Object[1];
            decode("", seed, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 605600024,
                    "", "", prefix);
            Logger.log(
                    level,
                    str,
                    sb.append(((String) prefix[0]).intern())
                            .append(timeout).toString());
        }
        listenerRef = new WeakReference<>(listener);
        // onStart fires before any earlier pending timeout is cancelled, so a restart reports a
        // new start without a matching end for the old window.
        notifyListener(true);
        // Removes a previously posted runnable so that at most one timeout is pending per
        // instance.
        cancelTimer();
        timerActive = true;
        handler.postDelayed(timeoutRunnable, timeout);
        shadowCounter = (counter + 79) % 128;
    }

    /**
     * Idempotent: when no timeout is pending it changes no timer state.
     */
    private void cancelTimer() {
        shadowCounter = (counter + 69) % 128;
        if (timerActive) {
            timerActive = false;
            handler.removeCallbacks(timeoutRunnable);
        }
        int next = counter + 3;
        shadowCounter = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }

    private void notifyListener(boolean z) {
        if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
            ErrorLevel level = ErrorLevel.DEBUG;
            String str = TAG;
            StringBuilder sb = new StringBuilder();
            char seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            long uptime = SystemClock.uptimeMillis();
            Object[] prefix = new Object[1];
            // The log line is a decoded prefix followed by the flag value.
            decode("", seed, 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), "", "", prefix);
            Logger.log(
                    level,
                    str,
                    sb.append(((String) prefix[0]).intern()).append(z).toString());
        }

        // The referent is read once into a local so that collection between the null check and the
        // call cannot clear it.
        Reference ref = listenerRef;
        Listener listener = null;
        if (ref != null) {
            listener = (Listener) ref.get();
            shadowCounter = (counter + 67) % 128;
        }

        if (listener != null) {
            int next = counter + 35;
            shadowCounter = next % 128;
            if (next % 2 != 0) {
                throw new NullPointerException();
            }
            if (z) {
                listener.onStart();
            } else {
                listener.onEnd();
                counter = (shadowCounter + 83) % 128;
            }
        }
    }

    /**
     * Static accessor used by timeoutRunnable to read the outer instance's flag.
     */
    private static boolean isTimerActive(WakeLockTimer timer) {
        int next = counter + 85;
        int state = next % 128;
        shadowCounter = state;
        boolean fail = next % 2 != 0;
        boolean active = timer.timerActive;
        if (fail) {
            throw new ArithmeticException();
        }
        state += 85;
        counter = state % 128;
        if (state % 2 == 0) {
            throw new ArithmeticException();
        }
        return active;
    }

    /**
     * Passes a flag derived from the counter parity to notifyListener, which picks onStart or
     * onEnd from it.
     */
    private static void notifyTimeout(WakeLockTimer timer) {
        int next = counter + 39;
        shadowCounter = next % 128;
        timer.notifyListener(next % 2 != 0);
    }

    /**
     * Static accessor for the lock field; timeoutRunnable calls it up to three times, and each
     * call reads the same field.
     */
    private static PowerManager.WakeLock wakeLockOf(WakeLockTimer timer) {
        int base = counter;
        int next = base + 53;
        shadowCounter = next % 128;
        boolean fail = next % 2 != 0;
        PowerManager.WakeLock lock = timer.wakeLock;
        if (fail) {
            throw new NullPointerException();
        }
        base += 13;
        shadowCounter = base % 128;
        if (base % 2 != 0) {
            throw new NullPointerException();
        }
        return lock;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(String stateSource, char seed, int shift, String encoded, String keySource,
                               Object[] out) {
        if (keySource == null || keySource.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        char[] keyChars = keySource != null ? keySource.toCharArray() : null;
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] stateChars = stateSource != null ? stateSource.toCharArray() : null;
        String str;
        // The loop index and value live in shared static fields of CipherState, so concurrent
        // decodes must hold its lock.
        synchronized (CipherState.lock) {
            char[] key = keyChars.clone();
            char[] state = stateChars.clone();
            key[0] = (char) (seed ^ key[0]);
            state[2] += (char) shift;
            int length = data.length;
            char[] result = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                int first = (CipherState.index + 2) % 4;
                int second = (CipherState.index + 3) % 4;
                CipherState.value = (char) ((key[CipherState.index % 4] * 32718 + state[first]) % 65535);
                state[second] = (char) ((key[second] * 32718 + state[first]) / 65535);
                key[second] = CipherState.value;
                int position = CipherState.index;
                char ch = data[CipherState.index];
                result[position] = (char) (int) (key[second] ^ ch ^ xorKeyLong ^ xorKeyA
                        ^ xorKeyChar);
                CipherState.index++;
            }
            str = new String(result);
        }
        out[0] = str;
    }

    /**
     * Called from the static initializer before TAG is set; the three values are XORed into every
     * char that decode produces.
     */
    static void initKeys() {
        xorKeyA = -1656686900;
        xorKeyLong = 0L;
        xorKeyChar = '\0';
    }

    /**
     * Posted by startTimer and removed by cancelTimer, so it runs on the main looper once the
     * delay passes.
     */
    private final Runnable timeoutRunnable = new Runnable() {

        @Override
        public final void run() {
            WakeLockTimer timer = WakeLockTimer.this;
            if (isTimerActive(timer)) {
                notifyTimeout(timer);
                // isHeld is checked first because the timed acquire may already have let the lock
                // lapse before this runs.
                if (wakeLockOf(timer) != null && wakeLockOf(timer).isHeld()) {
                    wakeLockOf(timer).release();
                }
            }
        }
    };
}
