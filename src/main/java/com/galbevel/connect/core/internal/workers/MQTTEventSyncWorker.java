package com.galbevel.connect.core.internal.workers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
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

import com.strings.cipher.StreamCipherState;
import com.strings.cipher.crypto;
import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.callbacks.ICPublishMessageCallback;
import com.galbevel.connect.core.callbacks.ICSubscribeTopicCallback;
import com.galbevel.connect.core.callbacks.ICUnsubscribeTopicCallback;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.common.JsonConverter;
import com.galbevel.connect.core.internal.common.Startup;
import com.galbevel.connect.core.internal.common.SyncStore;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICMessaging;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MQTTEventSyncWorker extends InterruptibleSyncWorker {
    private static char[] cipherTable;
    private static int stateCounter = 1;
    private static char cipherWidth;
    private static boolean notRunning;
    private static int flowCounter;

    static {
        initCipherTable();
        android.os.Process.myTid();
        Drawable.resolveOpacity(0, 0);
        View.getDefaultSize(0, 0);
        KeyEvent.getMaxKeyCode();
        notRunning = false;
        flowCounter = (stateCounter + 39) % 128;
    }

    public MQTTEventSyncWorker(Context context, WorkerParameters parameters) {
        super(context, parameters, decodeWorkerName());
    }

    // The worker name has to be decoded before the superclass constructor runs.
    private static String decodeWorkerName() {
        byte nameKey = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 26);
        int indexOf = TextUtils.indexOf("", '0', 0);
        Object[] nameResult = new Object[1];
        decodeString(nameKey, indexOf + 20,
                "",
                nameResult);
        return ((String) nameResult[0]).intern();
    }

    public static boolean isNotRunning() {
        int i = flowCounter + 105;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return notRunning;
    }

    public static void schedulePeriodicSync(Context context) {
        Constraints.Builder builder = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stateCounter = (flowCounter + 125) % 128;
            builder.setTriggerContentMaxDelay(20L, TimeUnit.MINUTES);
        }
        Constraints constraints = builder.build();
        PeriodicWorkRequest.Builder requestBuilder =
                new PeriodicWorkRequest.Builder(MQTTEventSyncWorker.class, 15L, TimeUnit.MINUTES)
                        .setConstraints(constraints);
        byte tagKey = (byte) (54 - TextUtils.lastIndexOf("", '0', 0, 0));
        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        Object[] tagResult = new Object[1];
        decodeString(tagKey, absoluteGravity + 15,
                "", tagResult);
        PeriodicWorkRequest periodicWorkRequest = requestBuilder.addTag(((String) tagResult[0]).intern()).build();
        WorkManager workManager = WorkManager.getInstance(context);
        byte workNameKey = (byte) (55 - (ViewConfiguration.getPressedStateDuration() >> 16));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] workNameResult = new Object[1];
        decodeString(workNameKey, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15,
                "", workNameResult);
        workManager.enqueueUniquePeriodicWork(((String) workNameResult[0]).intern(),
                ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
        flowCounter = (stateCounter + 63) % 128;
    }

    public static void cancelPeriodicSync(Context context) {
        flowCounter = (stateCounter + 95) % 128;
        WorkManager workManager = WorkManager.getInstance(context);
        byte tagKey = (byte) (54 - ExpandableListView.getPackedPositionChild(0L));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] tagResult = new Object[1];
        decodeString(tagKey, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15,
                "", tagResult);
        workManager.cancelAllWorkByTag(((String) tagResult[0]).intern());
        stateCounter = (flowCounter + 111) % 128;
    }

    @Override
    protected final void onStateChanged(SyncState state) {
        int i = flowCounter + 5;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            SyncState running = SyncState.RUNNING;
            throw new ArithmeticException();
        }
        notRunning = state != SyncState.RUNNING;
        int i1 = stateCounter + 93;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    @Override
    protected final void doSync() {
        if (!IMIconnect.isRegistered() || Startup.isSuppressed()) {
            return;
        }

        if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
            stateCounter = (flowCounter + 69) % 128;
            ErrorLevel level = ErrorLevel.DEBUG;
            byte tagKey = (byte) (26 - Gravity.getAbsoluteGravity(0, 0));
            int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
            Object[] tagResult = new Object[1];
            decodeString(tagKey, 19 - (scrollDefaultDelay >> 16),
                    "",
                    tagResult);
            String tag = ((String) tagResult[0]).intern();
            byte messageKey = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 118);
            int indexOf = TextUtils.indexOf("", '0', 0, 0);
            Object[] messageResult = new Object[1];
            decodeString(messageKey, 15 - indexOf,
                    "",
                    messageResult);
            Logger.log(level, tag, ((String) messageResult[0]).intern());
        }

        Map<String, String> requiredSyncStack = SyncStore.getInstance(context).getSubscribed(Startup.getConstants());
        for (Map.Entry<String, String> subscriptionSyncEntry : requiredSyncStack.entrySet()) {
            if (getState() == SyncState.STOPPED) {
                break;
            }
            int i = stateCounter + 87;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                Startup.isSuppressed();
                throw new ArithmeticException();
            }
            if (Startup.isSuppressed()) {
                return;
            }
            Object value = subscriptionSyncEntry.getValue();
            byte actionKey = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 47);
            int indexOf = TextUtils.indexOf("", "", 0);
            Object[] actionResult = new Object[1];
            decodeString(actionKey, 4 - indexOf, "", actionResult);
            if (value.equals(((String) actionResult[0]).intern())) {
                subscribe(subscriptionSyncEntry.getKey());
            } else {
                unsubscribe(subscriptionSyncEntry.getKey());
            }
        }
        requiredSyncStack = SyncStore.getInstance(context).getPending(Startup.getConstants());
        for (Map.Entry<String, String> publishEntry : requiredSyncStack.entrySet()) {
            if (Startup.isSuppressed()) {
                return;
            }
            if (getState() == SyncState.STOPPED) {
                return;
            }
            String topic = publishEntry.getKey();
            String payload = publishEntry.getValue();
            ICMessage message = ICMessage.fromJSON(JsonConverter.parse(payload));
            MQTTEventSyncWorker worker = this;
            ICMessaging.getInstance().publishMessage(message, new ICPublishMessageCallback() {
                private static int callbackCounter;
                private static int charOffset = -355716706;
                private static short[] shortTable;
                private static int callbackFlow = 1;
                private static byte[] byteTable = {};
                private static int indexOffset = -431665543;
                private static int lengthOffset = 66;

                @Override
                public final void onPublishMessageComplete(ICMessage publishedMessage, ICException exception) {
                    callbackCounter = (callbackFlow + 91) % 128;
                    if (exception == null) {
                        SyncStore.getInstance(worker.context).saveMessage(topic, payload);
                        return;
                    }
                    if (Logger.isLoggable(ErrorLevel.ERROR, true)) {
                        callbackCounter = (callbackFlow + 113) % 128;
                        ErrorLevel level = ErrorLevel.ERROR;
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        short tagShift = (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                        byte tagKey = (byte) View.combineMeasuredStates(0, 0);
                        int indexOf = TextUtils.indexOf("", "");
                        int myTid = android.os.Process.myTid();
                        Object[] tagResult = new Object[1];
                        decodeDeltaString(355716783 - (decDegrees > 0.0 ? 1
                                : decDegrees == 0.0 ? 0 : -1), tagShift, tagKey, 431665543 - indexOf,
                                -47 - (myTid >> 22), tagResult);
                        Logger.log(level, ((String) tagResult[0]).intern(), exception.toString());
                    }
                }

                // Decodes an obfuscated string whose characters are stored as running deltas.
                private static void decodeDeltaString(int base, short shift, byte key, int start, int lengthBias,
                                                      Object[] result) {
                    if (byteTable.length == 0) {
                        // The payload is stripped from this build: hand back an empty string, undecoded.
                        result[0] = "";
                        return;
                    }
                    String decoded;
                    synchronized (StreamCipherState.lock) {
                        StringBuilder builder = new StringBuilder();
                        int offset = lengthOffset;
                        int length = lengthBias + offset;
                        int fromTable;
                        if (length == -1) {
                            fromTable = 1;
                        } else {
                            fromTable = 0;
                        }
                        if (fromTable != 0) {
                            byte[] bytes = byteTable;
                            if (bytes != null) {
                                length = (byte) (bytes[indexOffset + start] + offset);
                            } else {
                                length = (short) (shortTable[indexOffset + start] + offset);
                            }
                        }
                        if (length > 0) {
                            StreamCipherState.position = start + length - 2 + indexOffset + fromTable;
                            StreamCipherState.current = (char) (base + charOffset);
                            builder.append(StreamCipherState.current);
                            StreamCipherState.previous = StreamCipherState.current;
                            StreamCipherState.count = 1;
                            while (StreamCipherState.count < length) {
                                byte[] bytes = byteTable;
                                if (bytes != null) {
                                    byte delta = bytes[StreamCipherState.position--];
                                    StreamCipherState.current = (char) (StreamCipherState.previous
                                            + ((byte) (delta + shift) ^ key));
                                } else {
                                    short delta = shortTable[StreamCipherState.position--];
                                    StreamCipherState.current = (char) (StreamCipherState.previous
                                            + ((short) (delta + shift) ^ key));
                                }
                                builder.append(StreamCipherState.current);
                                StreamCipherState.previous = StreamCipherState.current;
                                StreamCipherState.count++;
                            }
                        }
                        decoded = builder.toString();
                    }
                    result[0] = decoded;
                }
            });
            flowCounter = (stateCounter + 55) % 128;
        }
    }

    private void subscribe(String topic) {
        MQTTEventSyncWorker worker = this;
        ICMessaging.getInstance().subscribeTopic(topic, new ICSubscribeTopicCallback() {
            @Override
            public final void onSubscribeTopicComplete(String topic, ICException exception) {
                if (exception != null) {
                    exception.printStackTrace();
                } else {
                    SyncStore.getInstance(worker.context).removeTopic(topic);
                }
            }
        });
        flowCounter = (stateCounter + 37) % 128;
    }

    private void unsubscribe(String topic) {
        MQTTEventSyncWorker worker = this;
        ICMessaging.getInstance().unsubscribeTopic(topic, new ICUnsubscribeTopicCallback() {
            @Override
            public final void onUnsubscribeTopicComplete(String topic, ICException exception) {
                if (exception != null) {
                    exception.printStackTrace();
                } else {
                    SyncStore.getInstance(worker.context).removeTopic(topic);
                }
            }
        });
        int i = stateCounter + 9;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    // Decodes an obfuscated string literal by pair substitution over the cipher table.
    private static void decodeString(byte key, int length, String encoded, Object[] result) {
        if (cipherTable.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            result[0] = "";
            return;
        }
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (crypto.lock) {
            char[] table = MQTTEventSyncWorker.cipherTable;
            char width = MQTTEventSyncWorker.cipherWidth;
            char[] output = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                output[pairedLength] = (char) (input[pairedLength] - key);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                crypto.index = 0;
                while (crypto.index < pairedLength) {
                    crypto.first = input[crypto.index];
                    crypto.second = input[crypto.index + 1];
                    if (crypto.first == crypto.second) {
                        output[crypto.index] = (char) (crypto.first - key);
                        output[crypto.index + 1] = (char) (crypto.second - key);
                    } else {
                        crypto.firstRow = crypto.first / width;
                        crypto.firstColumn = crypto.first % width;
                        crypto.secondRow = crypto.second / width;
                        crypto.secondColumn = crypto.second % width;
                        if (crypto.firstColumn == crypto.secondColumn) {
                            crypto.firstRow = (crypto.firstRow + width - 1) % width;
                            crypto.secondRow = (crypto.secondRow + width - 1) % width;
                            int firstRow = crypto.firstRow;
                            int firstColumn = crypto.firstColumn;
                            int secondRow = crypto.secondRow;
                            int secondColumn = crypto.secondColumn;
                            output[crypto.index] = table[firstRow * width + firstColumn];
                            output[crypto.index + 1] = table[secondRow * width + secondColumn];
                        } else if (crypto.firstRow == crypto.secondRow) {
                            crypto.firstColumn = (crypto.firstColumn + width - 1) % width;
                            crypto.secondColumn = (crypto.secondColumn + width - 1) % width;
                            int firstRow = crypto.firstRow;
                            int firstColumn = crypto.firstColumn;
                            int secondRow = crypto.secondRow;
                            int secondColumn = crypto.secondColumn;
                            output[crypto.index] = table[firstRow * width + firstColumn];
                            output[crypto.index + 1] = table[secondRow * width + secondColumn];
                        } else {
                            int firstRow = crypto.firstRow;
                            int secondColumn = crypto.secondColumn;
                            int secondRow = crypto.secondRow;
                            int firstColumn = crypto.firstColumn;
                            output[crypto.index] = table[firstRow * width + secondColumn];
                            output[crypto.index + 1] = table[secondRow * width + firstColumn];
                        }
                    }
                    crypto.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }

    static void initCipherTable() {
        cipherWidth = '\u0005';
        cipherTable = new char[]{};
    }
}
