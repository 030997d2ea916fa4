/*
 * Periodically enqueues PolicyWorker on a java.util.Timer, using a period in minutes read from
 * PreferenceStore. applyPolicy starts the timer when the holder's ConfigPolicy matches neither
 * matchesSecondary nor matchesPrimary, and otherwise stops a timer that is running. setInterval
 * saves a new period and restarts a running timer so the period takes effect. The preference key
 * and the timer thread name both come from decryptString. The one timer field is the shared state:
 * startTimer does nothing while it is set, and stopTimer cancels it and clears it.
 */
package com.galbevel.connect.core.internal.policy;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.state.TeaDecoderState;
import com.galbevel.connect.core.internal.policy.parser.model.ConfigPolicy;
import com.galbevel.connect.core.internal.util.PreferenceStore;
import com.galbevel.connect.core.internal.workers.PolicyWorker;

import java.util.Timer;
import java.util.TimerTask;

public final class PolicyTimer {

    /**
     * key0 to key3 are the four 16-bit key chars set by initKeys and read in every round of
     * decryptString.
     */
    private static char key3;
    private static int index = 1;
    private static char key2;
    private static char key1;
    private static char key0;
    private static int lastIndex;

    /**
     * Null while no schedule is active; startTimer only creates a Timer when this is null, so
     * repeated starts do not add a second schedule.
     */
    private Timer timer;

    static {
        // Runs before any decryptString call can happen, because the cipher rounds read the key
        // fields set here.
        initKeys();
        TextUtils.indexOf("", '0');
        ViewConfiguration.getGlobalActionKeyTimeout();
        int i = index + 3;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * The interval is in the minutes that loadInterval reads. It is saved first, and only then is
     * a running timer stopped and started again, because a task already scheduled on a
     * java.util.Timer keeps its original period. A stopped timer is not started by this method.
     */
    public final void setInterval(long interval) {
        int i = index + 17;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            int deadChar = KeyEvent.getDeadChar(1, 0);
            Object[] result = new Object[1];
            decryptString("", deadChar + 91, result);
            // result[0] is used as the preference key under which the interval is saved.
            PreferenceStore.putLong(((String) result[0]).intern(), interval);
            if (isRunning()) {
                stopTimer();
                startTimer();
            }
        } else {
            int deadChar = KeyEvent.getDeadChar(0, 0);
            Object[] result = new Object[1];
            decryptString("", deadChar + 18, result);
            PreferenceStore.putLong(((String) result[0]).intern(), interval);
            if (isRunning()) {
                stopTimer();
                startTimer();
            }
        }
        int i2 = lastIndex + 5;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    public static long loadInterval() {
        index = (lastIndex + 97) % 128;
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
        Object[] result = new Object[1];
        decryptString("", 18 - (windowTouchSlop >> 8), result);
        long interval = PreferenceStore.getLong(((String) result[0]).intern());
        // A stored 0 means no schedule; it is returned unchanged, and startTimer then creates no
        // Timer.
        if (interval == 0L) {
            index = ((lastIndex = (index + 81) % 128) + 119) % 128;
            return 0L;
        }
        // The interval is in minutes and never shorter than 30
        if (interval < 30L) {
            lastIndex = (index + 115) % 128;
            // For example, a stored 10 or a negative value becomes 30, while 45 is returned as 45.
            interval = 30L;
        }
        return interval;
    }

    /**
     * When neither match holds, startTimer is called; it does nothing if a timer already exists or
     * the interval is 0. When either match holds, the timer is stopped only if it is running.
     */
    public final void applyPolicy(PolicyHolder holder) {
        lastIndex = (index + 123) % 128;
        ConfigPolicy policy = holder.getConfigPolicy();
        if (!policy.matchesSecondary() && !policy.matchesPrimary()) {
            startTimer();
            return;
        }
        if (!isRunning()) {
            return;
        }
        int i = index + 107;
        lastIndex = i % 128;
        int marker = i % 2 != 0 ? 82 : 68;
        stopTimer();
        if (marker != 68) {
            throw new NullPointerException();
        }
    }

    /**
     * The task runs once right away (delay 0) and then every interval × 60000 ms; for example, 30
     * minutes gives a period of 1,800,000 ms.
     */
    private void startTimer() {
        int i = index + 29;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        if (this.timer == null) {
            long intervalInMinutes = loadInterval();
            if (intervalInMinutes == 0L) {
                return;
            }
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] result = new Object[1];
            decryptString("", makeMeasureSpec + 17, result);
            // result[0] becomes the name of the Timer's background thread.
            this.timer = new Timer(((String) result[0]).intern());
            this.timer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    // Each tick only calls PolicyWorker.enqueue.
                    PolicyWorker.enqueue();
                }
            }, 0L, intervalInMinutes * 60000L);
            lastIndex = (index + 9) % 128;
        }
    }

    /**
     * The field is cleared after cancel because a cancelled java.util.Timer throws
     * IllegalStateException on any later schedule, so startTimer needs a null field to build a
     * fresh one.
     */
    final void stopTimer() {
        int i = (lastIndex + 9) % 128;
        index = i;
        Timer current = this.timer;
        if (current != null) {
            i += 19;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                current.cancel();
                this.timer = null;
                throw new NullPointerException();
            }
            current.cancel();
            this.timer = null;
        }
    }

    /**
     * setInterval uses the answer to decide on a restart, and applyPolicy uses it to decide on a
     * stop.
     */
    private boolean isRunning() {
        int i = lastIndex + 119;
        int i2 = i % 128;
        index = i2;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        int marker = this.timer != null ? 36 : 7;
        boolean running = false;
        if (marker != 7) {
            i2 += 79;
            lastIndex = i2 % 128;
            if (i2 % 2 == 0) {
                running = true;
            }
        }
        return running;
    }

    // Decodes an obfuscated string pairwise with a 16-round TEA-style cipher into result[0]
    private static void decryptString(String str, int length, Object[] result) {
        char[] chars = str != null ? str.toCharArray() : null;
        String decoded;
        // TeaDecoderState.index is a shared static loop counter, so the whole decode holds its
        // lock to keep concurrent callers from moving each other's position.
        synchronized (TeaDecoderState.lock) {
            char[] output = new char[chars.length];
            TeaDecoderState.index = 0;
            char[] pair = new char[2];
            // The input is read two chars at a time, and each pair is decoded on its own into the
            // same two output positions.
            while (TeaDecoderState.index < chars.length) {
                pair[0] = chars[TeaDecoderState.index];
                pair[1] = chars[TeaDecoderState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // Each round first changes pair[1] using pair[0], and then changes pair[0]
                    // using the new pair[1]; the (char) casts keep every value to 16 bits, so sums
                    // wrap modulo 65536.
                    char updated = (char) (second - (first + sum ^ (first << 4) + key0 ^ (first >>> 5) + key1));
                    pair[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + key2;
                    pair[0] = (char) (first - ((updated >>> 5) + key3 ^ mixed));
                    sum -= 40503;
                }
                output[TeaDecoderState.index] = pair[0];
                output[TeaDecoderState.index + 1] = pair[1];
                TeaDecoderState.index += 2;
            }
            // Only the first length chars of the decoded buffer make up the returned string.
            decoded = new String(output, 0, length);
        }
        result[0] = decoded;
    }

    /**
     * Called from the static initializer to set the four chars that decryptString uses.
     */
    static void initKeys() {
        key2 = '\uc3f3';
        key1 = '\uab9c';
        key3 = '\u260f';
        key0 = '\ud23e';
    }
}
