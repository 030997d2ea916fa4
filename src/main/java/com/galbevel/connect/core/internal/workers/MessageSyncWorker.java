/*
 * Schedules, cancels and runs a periodic WorkManager job that pushes locally stored messages
 * through a MessageSynchronizer. schedule builds a connected-network constraint and a 15-minute
 * periodic request, tags it and enqueues it under a unique name with REPLACE, while cancel removes
 * work by tag; both get those strings from decode. When the job runs, doSync starts the
 * synchronizer on a pool thread and blocks on a latch that a SyncCallback releases. onStateChanged
 * stores in a static flag whether the reported state is not IDLE, and isSyncRequested returns that
 * flag. The static initializer runs initCipher before any decode call.
 */
package com.galbevel.connect.core.internal.workers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.cipher.state.XorDecoderState;
import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.sync.messages.MessageSynchronizer;
import com.galbevel.connect.core.internal.util.SdkPreferences;
import com.galbevel.connect.core.messaging.ICMessaging;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * An interruptible worker that synchronises the messages kept in the local message store.
 */
public class MessageSyncWorker extends InterruptibleSyncWorker {

    /**
     * Character table that decode reads from offset up to offset + length - 1; only initCipher
     * assigns it.
     */
    private static char[] cipherData;
    // Counters that drive the opaque branch checks.
    private static int flowCounter = 1;
    /**
     * Multiplied by each character's index and XORed into it in decode, so the same table
     * character decodes differently at each position.
     */
    private static long cipherKey;
    /**
     * Static, so every worker instance in the process shares it; onStateChanged writes it and
     * isSyncRequested reads it.
     */
    private static boolean syncRequested;
    /**
     * Paired with flowCounter: methods set each one from the other plus a constant, modulo 128, so
     * both stay in the range 0 to 127.
     */
    private static int flowState;

    static {
        // initCipher must run first so that cipherData and cipherKey are set before decodeName or
        // any other decode call reads them.
        initCipher();
        // The results of these framework calls are discarded.
        View.getDefaultSize(0, 0);
        ExpandableListView.getPackedPositionGroup(0L);
        Gravity.getAbsoluteGravity(0, 0);
        KeyEvent.getModifierMetaStateMask();
        KeyEvent.getDeadChar(0, 0);
        TextUtils.getOffsetBefore("", 0);
        syncRequested = false;
        // With flowCounter starting at 1, flowState starts at (1 + 93) % 128 = 94.
        flowState = (flowCounter + 93) % 128;
    }

    /**
     * Creates an instance of {@link MessageSyncWorker}.
     */
    public MessageSyncWorker(Context context, WorkerParameters workerParameters) {
        // decodeName is static, so it can run before the superclass constructor; its result is the
        // third superclass argument.
        super(context, workerParameters, decodeName());
    }

    /**
     * Builds decode's arguments from framework calls with fixed results: lastIndexOf on an empty
     * string gives -1, so the length is -1 + 18 = 17; elapsed time since boot is positive, so the
     * key is 1 - 1 = 0; and the packed type of 0L is the group type 0, which becomes the offset.
     */
    private static String decodeName() {
        int lastIndexOf = TextUtils.lastIndexOf("", '0');
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char c = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        Object[] objArr = new Object[1];
        decode(lastIndexOf + 18, c, packedPositionType, objArr);
        // intern returns the canonical String instance for the decoded text.
        return ((String) objArr[0]).intern();
    }

    /**
     * Indicates if {@link MessageSyncWorker} has requested to perform a synchronization.
     *
     * @return True if the last state reported to this worker was not {@link SyncState#IDLE},
     * false otherwise.
     */
    public static boolean isSyncRequested() {
        // Reading flowState once into a local bases both counter updates on the same value.
        int state = flowState;
        flowCounter = (state + 39) % 128;
        boolean z = syncRequested;
        flowCounter = (state + 115) % 128;
        return z;
    }

    /**
     * Schedules to operate {@link MessageSyncWorker} using a {@link WorkManager} all
     * operations regarding to this worker is done asynchronously.
     *
     * @param context A valid Android context.
     */
    public static void schedule(Context context) {
        Constraints.Builder builder = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED);
        // setTriggerContentMaxDelay exists only on API 24 (N) and later, so older devices get no
        // cap on the content-trigger delay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int i = flowCounter + 55;
            flowState = i % 128;
            if (i % 2 != 0) {
                builder.setTriggerContentMaxDelay(20L, TimeUnit.MINUTES);
                throw new NullPointerException();
            }
            builder.setTriggerContentMaxDelay(20L, TimeUnit.MINUTES);
        }
        Constraints constraints = builder.build();
        // WorkManager's minimum periodic interval is 15 minutes, so this is the shortest repeat it
        // allows.
        PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(MessageSyncWorker.class,
                15L, TimeUnit.MINUTES).setConstraints(constraints);
        float length = PointF.length(0.0F, 0.0F);
        char c = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
        Object[] tagOut = new Object[1];
        // PointF.length(0, 0) is 0, so the sign term is 0 and 17 characters are decoded.
        decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 17, c, resolveSizeAndState, tagOut);
        // cancel removes work by tag, so it must decode the same text as this tag to find this
        // request.
        PeriodicWorkRequest request = requestBuilder.addTag(((String) tagOut[0]).intern()).build();
        WorkManager instance = WorkManager.getInstance(context);
        float maxVolume = AudioTrack.getMaxVolume();
        char nameKey = (char) Drawable.resolveOpacity(0, 0);
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        Object[] nameOut = new Object[1];
        // getMaxVolume is 1.0 and resolveOpacity(0, 0) is 0, giving length 17, key 0 and offset 0,
        // the same arguments decodeName uses, so the unique work name matches the name given to
        // the superclass.
        decode((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16, nameKey, resolveOpacity, nameOut);
        // REPLACE cancels any existing periodic work with this name before enqueuing the new
        // request, so repeated calls leave one job.
        instance.enqueueUniquePeriodicWork(((String) nameOut[0]).intern(), ExistingPeriodicWorkPolicy.REPLACE, request);
        int i = flowCounter + 49;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Cancels the enqueued schedule operation if any.
     *
     * @param context A valid Android context.
     */
    public static void cancel(Context context) {
        int i = flowState + 9;
        flowCounter = i % 128;
        int even = i % 2 == 0 ? 1 : 0;
        WorkManager instance = WorkManager.getInstance(context);
        Object tag;
        // Color.green of 0 or 1 is 0, so this branch decodes 41 characters and the other decodes
        // 17; the CDMA conversion of 0 is 0.0, so the offset is 0 in both.
        if (even != 0) {
            int green = Color.green(1);
            char c = (char) (ViewConfiguration.getKeyRepeatTimeout() - 44);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] objArr = new Object[1];
            decode(41 << green, c,
                    convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1, objArr);
            tag = objArr[0];
        } else {
            int green = Color.green(0);
            char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] objArr = new Object[1];
            decode(17 - green, c,
                    convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1, objArr);
            tag = objArr[0];
        }
        // cancelAllWorkByTag cancels every request carrying this tag, not only the unique periodic
        // one.
        instance.cancelAllWorkByTag(((String) tag).intern());
        flowCounter = (flowState + 101) % 128;
    }

    /**
     * Records whether a synchronization is requested from the current state of this worker.
     *
     * @param state Current {@link SyncState}.
     */
    @Override
    protected final void onStateChanged(SyncState state) {
        int i = flowCounter + 83;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        boolean z;
        // Any state other than IDLE counts as a requested sync.
        if (state != SyncState.IDLE) {
            z = true;
        } else {
            flowCounter = (flowState + 51) % 128;
            z = false;
        }
        syncRequested = z;
    }

    /**
     * Sends the stored messages through a {@link MessageSyncTask} and waits for it to complete,
     * provided the SDK is registered and a message store is available.
     */
    @Override
    protected final void doSync() {
        int i = flowState + 5;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            IMIconnect.isRegistered();
            throw new ArithmeticException();
        }
        // Unless the SDK is registered, nothing is done and doSync returns normally.
        if (IMIconnect.isRegistered()) {
            int i2 = flowState + 119;
            flowCounter = i2 % 128;
            if (i2 % 2 == 0) {
                SdkPreferences.isMessageSyncCompleted();
                throw new ArithmeticException();
            }
            // Skipped when completion is already recorded (SyncCallback stores true on success and
            // false on failure) or when there is no message store.
            if (!SdkPreferences.isMessageSyncCompleted() && ICMessaging.getMessageStore() != null) {
                try {
                    // A count of 1 lets the single countDown in SyncCallback, made on both success
                    // and failure, release the wait.
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    // The synchronizer runs on a pool thread while this worker thread waits below.
                    Executors.newFixedThreadPool(5).execute(new MessageSynchronizer(new SyncCallback(countDownLatch)));
                    // await has no timeout, so the worker stays blocked until the callback counts
                    // down; an interrupt raises InterruptedException, which the catch below
                    // handles.
                    countDownLatch.await();
                } catch (Exception e) {
                    // Logged only when debug logging is enabled; in every case the exception goes
                    // no further and doSync returns normally.
                    if (Logger.isEnabled(ErrorLevel.DEBUG, true)) {
                        ErrorLevel level = ErrorLevel.DEBUG;
                        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                        char c = (char) (TextUtils.lastIndexOf("", '0') + 1);
                        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        Object[] tagOut = new Object[1];
                        decode((pressedStateDuration >> 16) + 17, c, makeMeasureSpec, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char messageKey = (char) (41868
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                        Object[] messageOut = new Object[1];
                        // getPackedPositionChild of 0L is -1 because 0L packs a group, so the
                        // message is read from offset 17 for 27 characters, just after the
                        // 17-character tag at offsets 0 to 16.
                        decode((jumpTapTimeout >> 16) + 27, messageKey, packedPositionChild + 18, messageOut);
                        Logger.logError(level, tag, ((String) messageOut[0]).intern(), e);
                    }
                }
            }
        }
    }

    /**
     * Decodes {@code length} characters of the cipher table starting at {@code offset} into
     * {@code out[0]}.
     */
    private static void decode(int length, char key, int offset, Object[] out) {
        if (cipherData.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        String str;
        // The lock guards XorDecoderState.index, a static loop counter, so concurrent decode calls
        // that use that state cannot interleave.
        synchronized (XorDecoderState.lock) {
            char[] chars = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                // Character i is table[offset + i] XOR (i * cipherKey) XOR key, narrowed to char,
                // so only the low 16 bits count; offset + length beyond the table length throws
                // ArrayIndexOutOfBoundsException.
                chars[XorDecoderState.index] = (char) (cipherData[XorDecoderState.index + offset]
                        ^ XorDecoderState.index * cipherKey ^ key);
                XorDecoderState.index++;
            }
            str = new String(chars);
        }
        out[0] = str;
    }

    /**
     * Package-private and called from the static initializer; a second call resets both fields to
     * the same values.
     */
    static void initCipher() {
        cipherKey = 4057910182716123407L;
        cipherData = new char[]{};
    }
}
