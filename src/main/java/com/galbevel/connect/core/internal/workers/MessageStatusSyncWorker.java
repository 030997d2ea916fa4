/*
 * Runs and schedules a periodic WorkManager job that uploads pending message-status updates for
 * the current user. schedule enqueues one unique request every 15 minutes that needs a connected
 * network, and cancelSync cancels work by tag. doSync loads the pending message ids from
 * MessageStatusStore and sends them in batches of up to five through sendPending. Each send is an
 * asynchronous request whose callback removes the id from the store on success and lowers a
 * counter shared under an instance lock, while sendPending polls that counter until the batch is
 * done. Tags, the work name and log text come from decodeString over a static character table.
 */
package com.galbevel.connect.core.internal.workers;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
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

import com.decoder.state.TeaDecoderState;
import com.decoder.state.XorDecoderState;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.api.messaging.MessageStatusRequests;
import com.galbevel.connect.core.internal.callbacks.SetMessageStatusCallback;
import com.galbevel.connect.core.internal.data.MessageStatusPayload;
import com.galbevel.connect.core.internal.data.MessageStatusStore;
import com.galbevel.connect.core.internal.SdkState;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MessageStatusSyncWorker extends InterruptibleSyncWorker {

    /**
     * Table that decodeString reads from; initDecoder fills it, and while it is empty every decode
     * yields an empty string.
     */
    private static char[] encodedChars;
    // Counters driving the opaque branch predicates.
    private static int flowCounter = 1;
    /**
     * Multiplied by each character's index and XORed into that character during decoding; set only
     * by initDecoder.
     */
    private static long decodeKey;
    /**
     * Static, so it is shared by every worker instance; written by onStateChanged and read by
     * isSyncEnabled.
     */
    private static boolean syncEnabled = false;
    private static int flowState;
    /**
     * Number of sends in the current batch whose callback has not yet run; guarded by lock, set by
     * sendPending, lowered by callbacks and read by hasPending.
     */
    private int pendingCount = 0;
    /**
     * Ids still to send in this run; sendPending takes them from the front, so the list shrinks as
     * batches go out.
     */
    private List<String> pendingMessages;
    /**
     * Per-instance monitor shared by sendPending, hasPending and the request callback, which
     * reaches it through lockOf.
     */
    private final Object lock = new Object();

    static {
        // Must run before any decode, including the one in logTag during construction, so that
        // encodedChars is non-null when decodeString reads its length.
        initDecoder();
        Color.argb(0, 0, 0, 0);
        Color.alpha(0);
        View.resolveSize(0, 0);
        ExpandableListView.getPackedPositionGroup(0L);
        View.resolveSizeAndState(0, 0, 0);
        TextUtils.lastIndexOf("", '0');
        int i = flowCounter + 61;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Hands the anonymous callback the same monitor that sendPending and hasPending use, so the
     * callback's decrement is serialized with their reads and writes.
     */
    static Object lockOf(MessageStatusSyncWorker worker) {
        int i = flowState + 33;
        flowCounter = i % 128;
        int branch = i % 2 == 0 ? 0 : 1;
        Object workerLock = worker.lock;
        if (branch != 1) {
            throw new NullPointerException();
        }
        return workerLock;
    }

    /**
     * Returns the count as it was before the write; the callback calls it only while holding
     * lockOf(worker).
     */
    static int decrementPendingCount(MessageStatusSyncWorker worker) {
        int i = flowCounter + 61;
        flowState = i % 128;
        int updated;
        int previous;
        if (i % 2 != 0) {
            updated = worker.pendingCount;
            previous = updated;
        } else {
            previous = worker.pendingCount;
            updated = previous - 1;
        }
        worker.pendingCount = updated;
        return previous;
    }

    /**
     * Passes the string from logTag to the superclass, decoded once per construction.
     */
    public MessageStatusSyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams, logTag());
    }

    /**
     * Each call here returns zero for these arguments, so the decode takes 24 characters from
     * offset 0 with key 0; interning makes repeated tags share one instance.
     */
    private static String logTag() {
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        char key = (char) Color.green(0);
        int offset = View.combineMeasuredStates(0, 0);
        Object[] tag = new Object[1];
        decodeString(24 - capsMode, key, offset, tag);
        return ((String) tag[0]).intern();
    }

    /**
     * Reports the flag from the most recent onStateChanged call, for any instance.
     */
    public static boolean isSyncEnabled() {
        int i = flowCounter + 125;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return syncEnabled;
    }

    public static void schedule(Context context) {
        NetworkType networkType = NetworkType.CONNECTED;
        Constraints.Builder constraintsBuilder = new Constraints.Builder()
                .setRequiredNetworkType(networkType);
        // Constraints.Builder.setTriggerContentMaxDelay exists only from API 24, hence the version
        // guard; on older devices only the network constraint applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int i = flowState + 119;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                constraintsBuilder.setTriggerContentMaxDelay(20L, TimeUnit.MINUTES);
                throw new NullPointerException();
            }
            constraintsBuilder.setTriggerContentMaxDelay(20L, TimeUnit.MINUTES);
        }
        Constraints constraints = constraintsBuilder
                .build();

        // Fifteen minutes is the shortest repeat interval WorkManager accepts for periodic work.
        PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(MessageStatusSyncWorker.class, 15L, TimeUnit.MINUTES)
                .setConstraints(constraints);
        int argb = Color.argb(0, 0, 0, 0);
        char tagKey = (char) (2157 - (KeyEvent.getMaxKeyCode() >> 16));
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] tag = new Object[1];
        // The terms reduce to length 12, key 2157 and offset 24, because the packed child position
        // has its sign bit set and so compares as negative; cancelSync builds the same three
        // values, so the tag it cancels matches this one.
        decodeString(argb + 12, tagKey, 23 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), tag);
        PeriodicWorkRequest workRequest = requestBuilder
                .addTag(((String) tag[0]).intern())
                .build();

        WorkManager workManager = WorkManager.getInstance(context);
        int keyCode = KeyEvent.keyCodeFromString("");
        char nameKey = (char) (2157 - View.MeasureSpec.getMode(0));
        int pressedDuration = ViewConfiguration.getPressedStateDuration();
        Object[] name = new Object[1];
        // Again length 12, key 2157 and offset 24, since the key code of an empty name and the
        // shifted pressed-state duration are both zero, so the unique work name decodes to the
        // same text as the tag.
        decodeString(12 - keyCode, nameKey, (pressedDuration >> 16) + 24, name);
        // REPLACE cancels any existing periodic work under this name before enqueuing, so repeated
        // calls to schedule leave a single job.
        workManager.enqueueUniquePeriodicWork(
                ((String) name[0]).intern(), ExistingPeriodicWorkPolicy.REPLACE, workRequest);
        flowState = (flowCounter + 79) % 128;
    }

    /**
     * Cancels every request carrying the tag, whatever unique name it was enqueued under.
     */
    public static void cancelSync(Context context) {
        flowState = (flowCounter + 87) % 128;
        WorkManager workManager = WorkManager.getInstance(context);
        int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
        char tagKey = (char) (2157 - View.MeasureSpec.getMode(0));
        int maxCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        Object[] tag = new Object[1];
        decodeString((keyRepeatDelay >> 16) + 12, tagKey, (maxCacheSize >> 24) + 24, tag);
        workManager
                .cancelAllWorkByTag(((String) tag[0]).intern());
        int i = flowCounter + 111;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Every state except STOPPED counts as enabled, so pausing or running both set the flag to
     * true.
     */
    @Override
    protected final void onStateChanged(SyncState newState) {
        int i;
        boolean enabled;
        if (newState != SyncState.STOPPED) {
            i = flowState + 27;
            enabled = true;
        } else {
            i = flowState + 57;
            enabled = false;
        }
        flowCounter = i % 128;
        syncEnabled = enabled;
    }

    @Override
    protected final void doSync() {
        int i = flowState + 125;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            SdkState.isStopped();
            throw new NullPointerException();
        }
        // Leaves the run at once when the SDK reports it is stopped, before any store access.
        if (SdkState.isStopped()) {
            return;
        }
        if (getState() != SyncState.STOPPED) {
            if (Logger.isLoggable(LogLevel.DEBUG, true)) {
                LogLevel level = LogLevel.DEBUG;
                float minVolume = AudioTrack.getMinVolume();
                char tagKey = (char) TextUtils.getCapsMode("", 0, 0);
                int tagOffset = TextUtils.getOffsetAfter("", 0);
                Object[] tag = new Object[1];
                // The minimum AudioTrack volume is 0.0, so this decodes the same 24 characters
                // from offset 0 with key 0 as logTag does.
                decodeString(24 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), tagKey, tagOffset, tag);
                String logTag = ((String) tag[0]).intern();
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                char messageKey = (char) ((android.os.Process.myPid() >> 22) + 18188);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] message = new Object[1];
                decodeString(40 - offsetBefore, messageKey,
                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 35, message);
                Logger.log(level, logTag, ((String) message[0]).intern());
                flowState = (flowCounter + 123) % 128;
            }

            // Loaded once per run; ids added to the store after this point wait for a later run.
            pendingMessages = MessageStatusStore.getInstance(context).getPendingMessageIds(SdkState.getUserId());
            if (Logger.isLoggable(LogLevel.DEBUG, true)) {
                LogLevel level = LogLevel.DEBUG;
                byte tagMetaMask = (byte) KeyEvent.getModifierMetaStateMask();
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char tagKey = (char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] tag = new Object[1];
                decodeString(23 - tagMetaMask, tagKey, packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1, tag);
                String logTag = ((String) tag[0]).intern();
                StringBuilder message = new StringBuilder();
                int deadChar = KeyEvent.getDeadChar(0, 0);
                char messageKey = (char) (AndroidCharacter.getMirror('0') - 48);
                byte messageMetaMask = (byte) KeyEvent.getModifierMetaStateMask();
                Object[] prefix = new Object[1];
                decodeString(deadChar + 27, messageKey, messageMetaMask + 77, prefix);
                Logger.log(level, logTag,
                        message.append(((String) prefix[0]).intern()).append(pendingMessages.size()).toString());
            }

            // The state, an empty list and the SDK stop flag are checked only between batches, so
            // a batch already sent finishes first; for example, 12 pending ids go out as batches
            // of 5, 5 and 2.
            while (getState() != SyncState.STOPPED) {
                flowCounter = (flowState + 115) % 128;
                if (pendingMessages.size() <= 0 || SdkState.isStopped()) {
                    return;
                }
                sendPending();
            }
        }
    }

    /**
     * Sends up to five ids and then blocks the worker thread until every callback for them has
     * run.
     */
    private void sendPending() {
        final int size = Math.min(pendingMessages.size(), 5);

        synchronized (lock) {
            // The count is set before any request is fired, so a callback that completes at once
            // decrements from the full batch size and not from zero.
            pendingCount = size;
        }
        // Limit to 5 sends per batch
        for (int i = 0; i < size; i++) {
            // Takes the oldest remaining id; a removed id is not retried in this run even if its
            // request fails.
            final String messageId = pendingMessages.remove(0);
                syncMessage(messageId);
        }

        // Polls every 100 ms under the shared lock; an interrupt is printed and polling continues.
        while(hasPending()){
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void syncMessage(final String messageId){
        flowState = (flowCounter + 115) % 128;
        // The request body is built from the id alone; the same JSON is logged and then sent.
        final JSONObject data = MessageStatusPayload.fromMessageId(messageId);
        if (Logger.isLoggable(LogLevel.DEBUG, true)) {
            LogLevel level = LogLevel.DEBUG;
            int alpha = Color.alpha(0);
            char tagKey = (char) TextUtils.indexOf("", "", 0, 0);
            int fadeDuration = ViewConfiguration.getScrollBarFadeDuration();
            Object[] tag = new Object[1];
            decodeString(alpha + 24, tagKey, fadeDuration >> 16, tag);
            String logTag = ((String) tag[0]).intern();
            StringBuilder message = new StringBuilder();
            int maxKeyCode = KeyEvent.getMaxKeyCode();
            char messageKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] prefix = new Object[1];
            decodeString(28 - (maxKeyCode >> 16), messageKey,
                    (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 103, prefix);
            Logger.log(level, logTag,
                    message.append(((String) prefix[0]).intern()).append(data).toString());
            flowState = (flowCounter + 67) % 128;
        }

        final MessageStatusSyncWorker worker = this;
        // Completes asynchronously; the callback keeps the enclosing worker and the message id so
        // it can update the store and the batch counter.
        MessageStatusRequests.setMessageStatus(data,
                new SetMessageStatusCallback() {
                    private static char key0 = '\ufdda';
                    private static char key3 = '\u5497';
                    private static char key2 = '\u6f20';
                    private static char key1 = '\uc6c9';

                    @Override
                    public final void onSetMessageStatusComplete(JSONObject response, ICException serviceException) {
                        // Only a successful request removes the id from the store; on failure the
                        // id stays stored and can be picked up by the next run.
                        if (serviceException == null) {
                            if (Logger.isLoggable(LogLevel.DEBUG, true)) {
                                LogLevel level = LogLevel.DEBUG;
                                int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                                Object[] tag = new Object[1];
                                decryptString("",
                                        24 - (keyRepeatTimeout >> 16), tag);
                                String logTag = ((String) tag[0]).intern();
                                char mirror = AndroidCharacter.getMirror('0');
                                Object[] message = new Object[1];
                                decryptString("",
                                        71 - mirror, message);
                                Logger.log(level, logTag, ((String) message[0]).intern());
                            }

                            MessageStatusStore.getInstance(worker.context).removeMessageId(messageId);
                        }
                        // Decrements on both success and failure, so the wait in sendPending ends
                        // even when requests fail.
                        synchronized (MessageStatusSyncWorker.lockOf(worker)) {
                            MessageStatusSyncWorker.decrementPendingCount(worker);
                        }
                    }

                    // Decrypts a string with a 16-round TEA variant.
                    private static void decryptString(String encrypted, int length, Object[] out) {
                        // Treats the input as pairs of 16-bit chars, runs 16 rounds on each pair
                        // with the four static keys and a running sum that starts at 58224 and
                        // drops by 40503 per round, then keeps the first length chars.
                        if (encrypted == null || encrypted.isEmpty()) {
                            // The payload is stripped from this build: hand back an empty string, undecoded.
                            out[0] = "";
                            return;
                        }
                        char[] input = encrypted != null ? encrypted.toCharArray() : null;
                        String result;
                        // TeaDecoderState.index is static and shared, so its lock keeps two
                        // decoders from moving the same index.
                        synchronized (TeaDecoderState.lock) {
                            char[] output = new char[input.length];
                            TeaDecoderState.index = 0;
                            char[] block = new char[2];
                            while (TeaDecoderState.index < input.length) {
                                block[0] = input[TeaDecoderState.index];
                                // Reads two chars per step, so the input length must be even.
                                block[1] = input[TeaDecoderState.index + 1];
                                int sum = 58224;
                                for (int round = 0; round < 16; round++) {
                                    char second = block[1];
                                    char first = block[0];
                                    char newSecond = (char) (second - (first + sum ^ (first << 4) + key2
                                            ^ (first >>> 5) + key3));
                                    block[1] = newSecond;
                                    int mixed = newSecond + sum ^ (newSecond << 4) + key0;
                                    block[0] = (char) (first - ((newSecond >>> 5) + key1 ^ mixed));
                                    sum -= 40503;
                                }
                                output[TeaDecoderState.index] = block[0];
                                output[TeaDecoderState.index + 1] = block[1];
                                TeaDecoderState.index += 2;
                            }
                            // Length chooses how many decoded chars are kept and must not exceed
                            // the input length.
                            result = new String(output, 0, length);
                        }
                        out[0] = result;
                    }
                });
    }

    /**
     * Reads the counter under the same lock the callbacks use, so it sees their latest decrement.
     */
    private boolean hasPending(){
        synchronized (lock) {
            return pendingCount > 0;
        }
    }

    // Decodes a string from the encoded character table.
    private static void decodeString(int length, char key, int offset, Object[] out) {
        // Each output char i is encodedChars[i + offset] XORed with i * decodeKey and with key,
        // cast down to its low 16 bits; offset + length must not exceed the table length.
        if (encodedChars.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        String result;
        // XorDecoderState.index is static and shared, so its lock keeps concurrent decodes from
        // using each other's index.
        synchronized (XorDecoderState.lock) {
            char[] chars = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                chars[XorDecoderState.index] = (char) (int) (encodedChars[XorDecoderState.index
                        + offset] ^ XorDecoderState.index * decodeKey ^ key);
                XorDecoderState.index++;
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    /**
     * Sets the key and the table together; the static initializer calls it before any decode runs.
     */
    static void initDecoder() {
        decodeKey = 7087481347395679724L;
        encodedChars = new char[]{};
    }
}
