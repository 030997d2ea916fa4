/*
 * Runs as a periodic WorkManager job that pushes stored key/value events to the profile service
 * once the SDK is registered and startup is not suppressed. doSync may first start a registration,
 * log a release-change option and send a device identity, then loads the event map and passes it
 * to processBatch in groups of at most five. A pending counter guarded by lock is raised by
 * processBatch and by each request, and lowered by each callback. processBatch sleeps in 100 ms
 * steps while that counter is above zero. The static lastFlag records whether the latest state
 * change was anything other than COMPLETED.
 */
package com.galbevel.connect.core.internal.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.cipher.runtime.BlockCipher;
import com.cipher.runtime.DecodeState;
import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.callbacks.ICUpdateProfileDataCallback;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.common.DeviceIdentity;
import com.galbevel.connect.core.internal.common.EventStore;
import com.galbevel.connect.core.internal.m.ICConstants;
import com.galbevel.connect.core.internal.common.LogOptions;
import com.galbevel.connect.core.internal.common.Startup;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.policy.PolicyManager;
import com.galbevel.connect.core.internal.profile.update.ProfileManager;
import com.galbevel.connect.core.internal.registration.Listener;
import com.galbevel.connect.core.internal.registration.Registry;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EventsSyncWorker extends InterruptibleSyncWorker {
    /**
     * Key words for decryptIntern. That method works on a clone of this array, so
     * BlockCipher.reverseKey never receives the shared array.
     */
    private static int[] cipherKey;
    /**
     * Static, so it is shared by every worker instance; the last onStateChanged call wins. It is
     * read through getFlag.
     */
    private static boolean lastFlag;
    /**
     * Source characters that decodeCharsIntern copies from, at the offset and length given in its
     * params.
     */
    private static char[] profileCharTable = {};
    /**
     * Outstanding requests awaiting a callback; it is read and written only while holding lock.
     */
    private int pending;
    private final Object lock = new Object();

    static {
        // Runs before any constructor or static method, so cipherKey is set before decryptIntern
        // first reads it.
        initCipherKey();
        lastFlag = false;
    }

    public EventsSyncWorker(Context context, WorkerParameters workerParams) {
        // Long.signum of a positive uptime is 1, so the length argument is 17 once the clock has
        // advanced.
        super(context, workerParams, decryptIntern(new int[]{}, 18 - Long.signum(SystemClock.uptimeMillis())));
    }

    /**
     * Schedules the periodic events sync, replacing any existing one.
     */
    public static void schedule(Context context) {

        // Each run waits for a connected network.
        Constraints.Builder cBuilder = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED);

        // setTriggerContentMaxDelay exists only from API 24, so older devices build the
        // constraints without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            cBuilder.setTriggerContentMaxDelay(20, TimeUnit.MINUTES);

        Constraints constraints = cBuilder.build();
        // Fifteen minutes is the shortest period WorkManager accepts for periodic work.
        // lastIndexOf on an empty string returns -1, giving a tag length of 11.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest
                .Builder(EventsSyncWorker.class, 15, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .addTag(decryptIntern(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 12));

        PeriodicWorkRequest workPeriodic = builder.build();
        WorkManager workManager = WorkManager.getInstance(context);
        // REPLACE swaps out any periodic work already enqueued under this unique name.
        workManager.enqueueUniquePeriodicWork(decryptIntern(new int[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11), ExistingPeriodicWorkPolicy.REPLACE, workPeriodic);
    }

    public static void cancelAllWork(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        // makeMeasureSpec(0, 0) is 0, so this tag is built with the same length, 11, as the one
        // added in schedule.
        workManager.cancelAllWorkByTag(decryptIntern(new int[]{}, 11 - View.MeasureSpec.makeMeasureSpec(0, 0)));
    }

    /**
     * Pass a negative value to decrement.
     */
    private void addPending(int toAdd) {
        synchronized (lock) {
            pending += toAdd;
        }
    }

    private boolean hasPending() {

        synchronized (lock) {
            return pending > 0;
        }
    }

    @Override
    protected final void onStateChanged(SyncState state) {
        // Any state other than COMPLETED sets the flag, including STOPPED.
        lastFlag = state != SyncState.COMPLETED;
    }

    @Override
    protected final void doSync() {

        // There is very little we can do if IMIconnect is not registered
        if (!IMIconnect.isRegistered() || Startup.isSuppressed())
            return;

        // The log call is guarded, so neither string is built unless DEBUG logging is on.
        if (Logger.isEnabled(ErrorLevel.DEBUG, true))
            Logger.log(ErrorLevel.DEBUG, decryptIntern(new int[]{}, 16 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))), decryptIntern(new int[]{}, 16 - Color.blue(0)));

        // We shouldn't be having anything pending at this moment
        synchronized (lock) {
            // Without this reset, a count left over from an earlier run would shrink the first
            // batch and keep hasPending true.
            pending = 0;
        }

        // The state is checked before each stage, so a stop requested mid-run skips the remaining
        // stages.
        if (getState() != SyncState.STOPPED) {

            checkPreferenceAndRegister();
        }

        if (getState() != SyncState.STOPPED) {
            // checkRelease runs before sendIdentity, so a release mismatch is logged before the
            // identity check reads LogOptions.
            checkRelease();
            sendIdentity();
        }

        // The map is loaded only after the setup steps, which may already have raised pending.
        final Map<String, String> events = EventStore.forContext(context).load(Startup.getConstants());

        // We will copy the map into a LinkedList so that we can remove items from it to send to service
        LinkedList<Map.Entry<String, String>> list = new LinkedList<>(events.entrySet());

        // The packets are sent out and then the thread is suspended until something calls back from the service
        // indicating that the state was saved
        while (getState() != SyncState.STOPPED && list.size() > 0 && !(Startup.isSuppressed())) {
            // Suppression and stop are checked only between batches, never while one is in flight.
            processBatch(list);
        }
    }

    private void processBatch(LinkedList<Map.Entry<String, String>> list) {

        int total;

        // We will send no more than five messages in a single batch but perhaps fewer if some
        // are still pending
        synchronized (lock) {
            // Free slots are five minus pending. For example, with 12 entries and pending 0 the
            // batch is 5; if sendIdentity left pending at 1 it is 4; with 2 entries left it is 2.
            total = Math.min(list.size(), 5 - pending);
            // The batch is reserved before any request goes out, on top of the increment each
            // updateProfile call makes.
            pending += total;
        }

        for (int i = 0; i < total; i++) {

            Map.Entry<String, String> buffer;

            // Taking from the head drops each entry from the list as it is sent, which is what
            // lets doSync's loop end.
            buffer = list.remove(0);
            updateProfile(buffer.getKey(), buffer.getValue());
        }

        // We are now going to wait until the pending count goes to zero since we are going to get a call back
        // for every event that is sent to the service.  We will ask the thread to sleep for
        // 100 ms.
        while (hasPending()) {

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {

                // An interrupt is only printed. The loop keeps polling, so it exits only once
                // hasPending returns false.
                e.printStackTrace();
            }
        }
    }

    private void updateProfile(final String key, String value) {

        // Monitors this instance, which is separate from lock, so the counter methods inside do
        // not deadlock with it.
        synchronized (EventsSyncWorker.this) {
            // The increment happens before the request is issued, so a callback that arrives at
            // once cannot decrement before the increment.
            addPending(1);
            ProfileManager.updateProfile(ICConstants.valueOf(value), new ICUpdateProfileDataCallback() {
                @Override
                public void onUpdateComplete(Bundle bundle, ICException e) {

                    // Only a successful update is logged, can reset the option and is written back
                    // to the event store.
                    if (e == null) {

                        if (Logger.isEnabled(ErrorLevel.DEBUG, true))
                            Logger.log(ErrorLevel.DEBUG, decodeCharsIntern(true, "", new int[]{}), decodeCharsIntern(true, "", new int[]{}));

                        // An update for one particular key also logs the option with false.
                        if (key.equalsIgnoreCase(decodeCharsIntern(false, "", new int[]{})))
                            logOption(false);


                        EventStore.forContext(context).store(key, value);
                    }

                    // Runs on success and failure alike, so a failed update still releases its
                    // slot.
                    addPending(-1);
                }
            });
        }
    }

    /**
     * Sends the device identity as a profile update when it is enabled.
     */
    private void sendIdentity() {

        // Nothing is sent unless the stored option matches the expected value.
        if (!isDeviceIdValid())
            return;

        final DeviceIdentity identity = new DeviceIdentity();
        String id = identity.getId().toString();

        if (id != null && !id.isEmpty())
            updateProfile(decryptIntern(new int[]{}, 18 - View.resolveSize(0, 0)), id);
    }

    /**
     * Registers when the policy allows it and the stored preference is present but not set.
     */

    private void checkPreferenceAndRegister() {

        // The policy gate is checked first, so preferences are not read when registration is
        // disabled.
        if (!PolicyManager.getInstance().getSettings().getRegistrationSettings().isEnabled())
            return;

        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        // Proceeds only when the key exists and its boolean is false; a missing key returns early.
        if (!settings.contains(decryptIntern(new int[]{}, 16 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)))) ||
                settings.getBoolean(decryptIntern(new int[]{}, 17 - View.MeasureSpec.makeMeasureSpec(0, 0)), false)
                )
            return;

        // The count is raised before register is called, so onReady's decrement balances it and
        // processBatch's wait also covers the registration.
        addPending(1);

        Registry.register("", new Listener() {
            @Override
            public void onReady() {
                addPending(-1);
            }
        }, false);
    }

    /**
     * True after any state change other than COMPLETED, until a COMPLETED change resets it.
     */
    public static boolean getFlag() {
        return lastFlag;
    }

    /**
     * Logs a flag when the Android release differs from the stored one.
     */

    public static void checkRelease() {

        // Compares the device's Android release string with Startup.releaseName(); on a mismatch
        // the option is logged with true.
        if (!Build.VERSION.RELEASE.equals(Startup.releaseName())) {
            logOption(true);
        }
    }

    private static void logOption(boolean toLog) {

        String toSave;
        // The same key is used for both values.
        String key = decryptIntern(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 18);

        // getSize(0) is 0, so the true branch builds a value of length 4.
        if (toLog)
            toSave = decryptIntern(new int[]{}, 4 - View.MeasureSpec.getSize(0));
        else
            toSave = decryptIntern(new int[]{}, KeyEvent.getDeadChar(0, 0) + 5);

        LogOptions.log(key, toSave);
    }

    private static boolean isDeviceIdValid() {
        // The stored option is read under a normalized key and compared case-insensitively.
        // resolveSizeAndState(0, 0, 0) is 0, so the compared value has length 4.
        return LogOptions.read(LogOptions.normalize(decryptIntern(new int[]{}, 18 - (ViewConfiguration.getScrollBarSize() >> 8)))).equalsIgnoreCase(decryptIntern(new int[]{}, 4 - View.resolveSizeAndState(0, 0, 0)));
    }

    /**
     * Decrypts an embedded string with the block cipher key and returns it interned.
     */
    private static String decryptIntern(int[] data, int length) {
        if (cipherKey.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            return "";
        }
        String result;
        // BlockCipher.index, left and right are static fields, so every use of them must hold this
        // lock.
        synchronized (BlockCipher.LOCK) {
            char[] block = new char[4];
            // Each int carries two 16-bit chars. data is read two ints at a time, so its length
            // must be even.
            char[] chars = new char[data.length << 1];
            int[] key = (int[]) cipherKey.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                // Rebuilds the two 32-bit halves of a 64-bit block from the four chars.
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // reverseKey runs on the clone before the rounds and again after each block.
                BlockCipher.reverseKey(key);
                // Each round XORs a round key into left, XORs feistel of left into right, then
                // swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= key[round])
                            ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the last swap, then applies key[16] and key[17], so the key needs at
                // least 18 entries.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ key[16];
                BlockCipher.left ^= key[17];
                // The unsigned shift keeps each high half free of sign bits before it is cut back
                // to chars.
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverseKey(key);
                chars[BlockCipher.index << 1] = block[0];
                chars[(BlockCipher.index << 1) + 1] = block[1];
                chars[(BlockCipher.index << 1) + 2] = block[2];
                chars[(BlockCipher.index << 1) + 3] = block[3];
                // Advances by one block of two ints, which fills four output chars at index << 1.
                BlockCipher.index += 2;
            }
            // length trims the output to the real string. It must not exceed twice data.length.
            result = new String(chars, 0, length);
        }
        // Interning makes equal results share one String instance.
        return result.intern();
    }

    /**
     * Decodes an embedded string from the profile character table and returns it interned.
     */
    private static String decodeCharsIntern(boolean reverse, String mask, int[] params) {
        if (profileCharTable.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            return "";
        }
        byte[] maskBytes;
        try {
            maskBytes = mask != null ? mask.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        String result;
        // DecodeState.index is static and shared, so decoding holds DecodeState.LOCK.
        synchronized (DecodeState.LOCK) {
            // params needs four entries: offset, length, shift and rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(profileCharTable, offset, chars, 0, length);
            // Each output char is twice the input minus the previous output, plus 1 where the mask
            // byte is 1. For example, chars {3, 5} with mask {1, 0} give 6+1-0=7, then 10-7=3.
            if (maskBytes != null) {
                char[] decoded = new char[length];
                DecodeState.index = 0;
                char previous = '\0';
                while (DecodeState.index < length) {
                    if (maskBytes[DecodeState.index] == 1) {
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                    }
                    previous = decoded[DecodeState.index];
                    DecodeState.index++;
                }
                chars = decoded;
            }
            // Rotates left by rotation. For example, "abcde" with rotation 2 has rest 3, so
            // copy[0..2) moves to the end and copy[2..5) to the front, giving "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal runs after rotation, so the order of these steps matters.
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            // Subtracts shift (params[2]) from every char.
            if (shift > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                    DecodeState.index++;
                }
            }
            result = new String(chars);
        }
        return result.intern();
    }

    /**
     * Package-private and static; the static initializer calls it, and calling it again replaces
     * the key for every instance.
     */
    static void initCipherKey() {
        cipherKey = new int[]{};
    }
}
