package com.galbevel.connect.core.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.a.b.ICDeviceProfile;
import com.decoder.state.PairCipherState;
import com.galbevel.connect.core.R;
import com.galbevel.connect.core.internal.actions.ActionMapper;
import com.galbevel.connect.core.internal.activities.NotificationActionProxyActivity;
import com.galbevel.connect.core.internal.util.ICLogger;
import com.galbevel.connect.core.internal.notification.NotificationHelper;
import com.galbevel.connect.core.internal.util.IntentFactory;
import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICThread;

import org.json.JSONException;

/**
 * This extender populates a notification's intents, actions, etc, and can be extended
 * {@link #getActionIconId(String, String, ICMessage)} to provide custom icons for notification actions
 */
public abstract class MessageNotificationExtender implements NotificationCompat.Extender {
    // Control flow counters, updated along the code paths
    private static int opaqueCounter;
    private static int opaqueState = 1;

    // Parameters of the string decoders
    private static char gridSize = '\u0006';
    private static char[] cipherTable = {};
    private static int keyMaskInt = 0;
    private static long keyMaskLong = 0L;
    private static char keyMaskChar = '\u41ce';

    private Context context;
    private int notificationId;
    private ICMessage message;

    public MessageNotificationExtender(Context context, int notificationId, ICMessage message) {
        this.context = context;
        this.notificationId = notificationId;
        this.message = message;
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        applyPriority(message.getPriority(), builder);

        Bundle local = message.getExtras();

        if (local != null) {
            opaqueCounter = (opaqueState + 119) % 128;
            Object[] actionsKey = new Object[1];
            decodePairs(KeyEvent.keyCodeFromString("") + 7, "", (byte) (-16777158 - Color.rgb(0, 0, 0)), actionsKey);
            Bundle[] notificationActionBundles = (Bundle[]) local.getParcelableArray(((String) actionsKey[0]).intern());

            if (notificationActionBundles != null) {
                for (int index = 0; index < notificationActionBundles.length; ++index) {
                    Bundle notificationActionBundle = notificationActionBundles[index];

                    Object[] labelKey = new Object[1];
                    decodeWithKey(Long.signum(SystemClock.elapsedRealtime()) - 1,
                            (char) (android.os.Process.myTid() >> 22), "", "", "\0\0\0\0", labelKey);
                    String label = notificationActionBundle.getString(((String) labelKey[0]).intern());

                    Object[] nameKey = new Object[1];
                    decodeWithKey(android.os.Process.getThreadPriority(0) + 20 >> 6,
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 55233), "", "", "\0\0\0\0", nameKey);
                    String name = notificationActionBundle.getString(((String) nameKey[0]).intern());

                    Object[] valueKey = new Object[1];
                    decodePairs(4 - ImageFormat.getBitsPerPixel(0), "",
                            (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30), valueKey);
                    String value = notificationActionBundle.getString(((String) valueKey[0]).intern());

                    PendingIntent pendingIntent = createPendingIntent(label, name, value);

                    builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

                    int actionIconId = getActionIconId(name, label, message);

                    Object[] replyAction = new Object[1];
                    decodeWithKey(1877846052 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
                            (char) (Long.signum(SystemClock.elapsedRealtime()) + 4738), "", "", "\0\0\0\0", replyAction);

                    // Text input actions (reply) need to be added as such
                    if (((String) replyAction[0]).intern().equalsIgnoreCase(name)) {
                        int check = opaqueCounter + 19;
                        opaqueState = check % 128;
                        if (check % 2 == 0 ? Build.VERSION.SDK_INT >= 81 : Build.VERSION.SDK_INT >= 24) {
                            Object[] replyKey = new Object[1];
                            decodePairs(22 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), "",
                                    (byte) (83 - View.resolveSize(0, 0)), replyKey);
                            RemoteInput remoteInput = new RemoteInput.Builder(((String) replyKey[0]).intern())
                                    .setLabel(context.getString(R.string.inline_reply_label))
                                    .build();
                            builder.addAction(new NotificationCompat.Action.Builder(actionIconId, label, pendingIntent)
                                    .addRemoteInput(remoteInput)
                                    .build());
                            continue;
                        }
                    }

                    // Not a reply, just add the action
                    builder.addAction(actionIconId, label, pendingIntent);

                }
            }

            int tapKeyLength = ExpandableListView.getPackedPositionGroup(0L) + 18;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] tapKey = new Object[1];
            decodePairs(tapKeyLength, "", (byte) (100 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), tapKey);
            Bundle tap = local.getBundle(((String) tapKey[0]).intern());

            if (tap != null) {
                opaqueState = (opaqueCounter + 99) % 128;

                Object[] nameKey = new Object[1];
                decodeWithKey(TextUtils.lastIndexOf("", '0') + 1, (char) (55232 - View.MeasureSpec.getSize(0)),
                        "", "", "\0\0\0\0", nameKey);
                String name = tap.getString(((String) nameKey[0]).intern());

                Object[] valueKey = new Object[1];
                decodePairs((ViewConfiguration.getJumpTapTimeout() >> 16) + 5, "",
                        (byte) (29 - MotionEvent.axisFromString("")), valueKey);
                String value = tap.getString(((String) valueKey[0]).intern());

                PendingIntent pendingIntent = createPendingIntent(null, name, value);

                builder.setContentIntent(pendingIntent);
            }
        }

        return builder;
    }

    /**
     * Set the priority level for the message notification
     *
     * @param priority The priority of the message, from 1 (lowest) to 5 (highest)
     * @param builder The notification builder
     */
    private static void applyPriority(int priority, NotificationCompat.Builder builder) {
        opaqueCounter = (opaqueState + 51) % 128;
        switch (priority) {

            case 1: {
                builder.setPriority(NotificationCompat.PRIORITY_MIN);
                int check = opaqueCounter + 111;
                opaqueState = check % 128;
                if (check % 2 == 0) {
                    throw new ArithmeticException();
                }
                break;
            }

            case 2: {
                builder.setPriority(NotificationCompat.PRIORITY_LOW);
                break;
            }

            case 3: {
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                break;
            }

            case 4: {
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                break;
            }

            case 5: {
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                break;
            }

            default: {
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                opaqueCounter = (opaqueState + 27) % 128;
                break;
            }
        }
    }

    /**
     * Create a pending intent to handle message notification user interactions
     *
     * @param label The notification button's text
     * @param name The notification button's action name
     * @param value The value associated with the action
     * @return A {@link PendingIntent}
     */
    @SuppressWarnings("WrongConstant")
    private PendingIntent createPendingIntent(String label, String name, String value) {
        opaqueState = (opaqueCounter + 25) % 128;
        Intent clickIntent = NotificationHelper.createIntent(message);

        if (name != null) {
            float floatValue = TypedValue.complexToFloat(0);
            Object[] actionKey = new Object[1];
            decodeWithKey(floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1,
                    (char) (55232 - TextUtils.getCapsMode("", 0, 0)), "", "", "\0\0\0\0", actionKey);
            clickIntent.putExtra(((String) actionKey[0]).intern(), name);
        }

        if (label != null) {
            Object[] labelKey = new Object[1];
            decodeWithKey(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), "", "", "\0\0\0\0", labelKey);
            clickIntent.putExtra(((String) labelKey[0]).intern(), label);
        }

        if (value != null) {
            Object[] valueKey = new Object[1];
            decodePairs(Color.rgb(0, 0, 0) + 16777221, "", (byte) (30 - KeyEvent.getDeadChar(0, 0)), valueKey);
            clickIntent.putExtra(((String) valueKey[0]).intern(), value);
            opaqueCounter = (opaqueState + 33) % 128;
        }

        String category = message.getCategory();

        if (category != null) {
            opaqueCounter = (opaqueState + 45) % 128;
            Object[] categoryKey = new Object[1];
            decodeWithKey(-1 - ImageFormat.getBitsPerPixel(0), (char) Color.red(0), "", "", "\0\0\0\0", categoryKey);
            clickIntent.putExtra(((String) categoryKey[0]).intern(), category);
        }

        clickIntent.setPackage(context.getPackageName());

        ICThread thread = message.getThread();

        if (thread != null) {
            try {
                String json = thread.toJSON().toString();

                if (!TextUtils.isEmpty(json)) {
                    int threadKeyLength = 6 - TextUtils.getTrimmedLength("");
                    Object[] threadKey = new Object[1];
                    decodePairs(threadKeyLength, "",
                            (byte) (Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 6), threadKey);
                    clickIntent.putExtra(((String) threadKey[0]).intern(), json);
                }
                opaqueCounter = (opaqueState + 37) % 128;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        Object[] notificationIdKey = new Object[1];
        decodeWithKey(225325524 - TextUtils.indexOf("", '0', 0),
                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 16699), "", "", "\0\0\0\0", notificationIdKey);
        clickIntent.putExtra(((String) notificationIdKey[0]).intern(), notificationId);

        Object[] messageBodyKey = new Object[1];
        decodeWithKey(174591523 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (char) (Long.signum(SystemClock.elapsedRealtime()) - 1), "", "", "\0\0\0\0", messageBodyKey);
        clickIntent.putExtra(((String) messageBodyKey[0]).intern(), ICLogger.toPlainText(message.getMessage()));

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Object[] firstMutableAction = new Object[1];
            decodeWithKey(Color.blue(0) + 1877846052,
                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4739), "", "", "\0\0\0\0",
                    firstMutableAction);
            if (((String) firstMutableAction[0]).intern().equalsIgnoreCase(name)) {
                flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            } else {
                float friction = ViewConfiguration.getScrollFriction();
                Object[] secondMutableAction = new Object[1];
                decodePairs((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 14, "",
                        (byte) (Drawable.resolveOpacity(0, 0) + 52), secondMutableAction);
                if (((String) secondMutableAction[0]).intern().equalsIgnoreCase(name)) {
                    flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
                } else {
                    flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                }
            }
        }

        if (ActionMapper.shouldInvokeActivity(name)) {
            opaqueState = (opaqueCounter + 57) % 128;
            clickIntent.setClass(context, NotificationActionProxyActivity.class);
            return PendingIntent.getActivity(
                    context,
                    IntentFactory.createRequestCode(),
                    clickIntent,
                    flags
            );
        } else {
            return PendingIntent.getBroadcast(
                    context,
                    IntentFactory.createRequestCode(),
                    clickIntent,
                    flags
            );
        }
    }

    /**
     * Decodes a string by substituting character pairs through the cipher table,
     * then masking every character.
     */
    private static void decodePairs(int length, String data, byte offset, Object[] out) {
        if (data == null || data.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        char[] source = data != null ? data.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = cipherTable;
            char size = gridSize;
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (source[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < pairedLength) {
                    PairCipherState.first = source[PairCipherState.index];
                    PairCipherState.second = source[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - offset);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - offset);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            // Same column: shift both rows back by one
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            decoded[PairCipherState.index] =
                                    table[PairCipherState.firstRow * size + PairCipherState.firstColumn];
                            decoded[PairCipherState.index + 1] =
                                    table[PairCipherState.secondRow * size + PairCipherState.secondColumn];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            // Same row: shift both columns back by one
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            decoded[PairCipherState.index] =
                                    table[PairCipherState.firstRow * size + PairCipherState.firstColumn];
                            decoded[PairCipherState.index + 1] =
                                    table[PairCipherState.secondRow * size + PairCipherState.secondColumn];
                        } else {
                            // Rectangle: swap the columns
                            decoded[PairCipherState.index] =
                                    table[PairCipherState.firstRow * size + PairCipherState.secondColumn];
                            decoded[PairCipherState.index + 1] =
                                    table[PairCipherState.secondRow * size + PairCipherState.firstColumn];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                decoded[i] ^= 0x359a;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    /**
     * Decodes a string by XOR-ing it with a key stream generated from the given key and state.
     */
    private static void decodeWithKey(int seed, char keyChar, String data, String key, String state, Object[] out) {
        if (key == null || key.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] source = data != null ? data.toCharArray() : null;
        String result;
        synchronized (ICDeviceProfile.lock) {
            char[] keyStream = keyChars.clone();
            char[] carry = stateChars.clone();
            keyStream[0] = (char) (keyChar ^ keyStream[0]);
            carry[2] += (char) seed;
            int length = source.length;
            char[] decoded = new char[length];
            ICDeviceProfile.index = 0;
            while (ICDeviceProfile.index < length) {
                int carryIndex = (ICDeviceProfile.index + 2) % 4;
                int slot = (ICDeviceProfile.index + 3) % 4;
                ICDeviceProfile.nextValue =
                        (char) ((keyStream[ICDeviceProfile.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[slot] = (char) ((keyStream[slot] * 32718 + carry[carryIndex]) / 65535);
                keyStream[slot] = ICDeviceProfile.nextValue;
                decoded[ICDeviceProfile.index] = (char) (keyStream[slot] ^ source[ICDeviceProfile.index]
                        ^ keyMaskLong ^ keyMaskInt ^ keyMaskChar);
                ICDeviceProfile.index++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    public abstract int getActionIconId(String name, String label, ICMessage message);
}
