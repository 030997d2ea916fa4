/*
 * Builds Android notifications for ICMessage objects. The four-argument createNotification
 * delegates to the five-argument form. That form returns null without a context or message;
 * otherwise it fills a NotificationCompat builder through populateBuilder and builds it.
 * populateBuilder sets up the tap intent, title, text, style, extender, large icon and channel,
 * then calls the protected onBuildNotification hook last. Subclasses customise the result through
 * that hook and through getActionIconId, which the extender consults. Constant strings come from
 * decode, which reads the shared table under BitCipher's lock.
 */
package com.galbevel.connect.core.messaging;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.cipher.runtime.BitCipher;
import com.galbevel.connect.core.internal.util.ICLogger;
import com.galbevel.connect.core.internal.notification.NotificationHelper;

public class ICNotificationFactory {
    // Rolling counters; some parity checks on them throw.
    private static int index = 1;
    /**
     * Shared character source from which decode copies substrings. The static initializer fills it
     * once, before any decode call can read it.
     */
    private static char[] table;
    private static int sequence;

    static {
        initTable();
        sequence = (index + 45) % 128;
    }

    public Notification createNotification(Context context, ICMessage message, int notificationId, Bitmap bigImage) {
        int i2 = sequence + 71;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            createNotification(context, message, notificationId, bigImage, (Bitmap) null);
            throw new NullPointerException();
        }
        // Passes a null large icon, so this form never sets one.
        Notification notification = createNotification(context, message, notificationId, bigImage, (Bitmap) null);
        int i3 = sequence + 53;
        index = i3 % 128;
        if (i3 % 2 == 0) {
            throw new ArithmeticException();
        }
        return notification;
    }

    public Notification createNotification(Context context, ICMessage message, int notificationId, Bitmap bigPicture, Bitmap icon) {
        int i = (sequence + 85) % 128;
        index = i;
        Notification n = null;
        // A null context or null message yields a null Notification instead of an exception, so
        // callers must check the result.
        if (context != null) {
            index = i;
            if (message != null) {
                // The builder starts without a channel; populateBuilder assigns one on API 26 and
                // later.
                NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context);
                populateBuilder(context, nBuilder, message, notificationId, bigPicture, icon);
                n = nBuilder.build();
            }
        }
        return n;
    }

    /**
     * Called by the extender for each notification action. Subclasses override it to map an action
     * and icon name to an icon id.
     */
    protected int getActionIconId(String action, String icon, ICMessage message) {
        sequence = (index + 41) % 128;
        int x = sequence + 85;
        index = x % 128;
        if (x % 2 == 0) {
            throw new NullPointerException();
        }
        return 0;
    }

    private void populateBuilder(Context context, NotificationCompat.Builder builder, ICMessage message, int notificationId, Bitmap bigImage, Bitmap icon) {
        int i = sequence + 111;
        index = i % 128;
        Intent openAppIntent = NotificationHelper.createIntent(message);
        Object[] categoryOut = new Object[1];
        decode(true, "", new int[0], categoryOut);
        openAppIntent.addCategory(((String) categoryOut[0]).intern());
        // Pinning the package means only activities in this app can resolve the tap intent.
        openAppIntent.setPackage(context.getPackageName());
        // NEW_TASK is needed because the activity is launched from a notification, outside any
        // existing activity task.
        openAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // ONE_SHOT lets the PendingIntent fire once. UPDATE_CURRENT replaces the extras of a
        // matching existing PendingIntent.
        int flag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
        // From API 31 the system rejects a PendingIntent that declares no mutability, so that
        // branch adds FLAG_IMMUTABLE.
        if (Build.VERSION.SDK_INT >= (i % 2 == 0 ? 109 : 31)) {
            int i2 = sequence + 105;
            index = i2 % 128;
            if (i2 % 2 == 0) {
                throw new NullPointerException();
            }
            // same flags plus FLAG_IMMUTABLE
            flag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        // Request code 0 is used for every notification, so notifications whose intents compare
        // equal share one PendingIntent. UPDATE_CURRENT then gives all of them the latest extras.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, openAppIntent, flag);
        // The same plain text serves as the collapsed content text and the expanded BigTextStyle
        // body.
        String text = ICLogger.toPlainText(message.getMessage());
        String title = NotificationHelper.getAppName(context, message.getTitle());
        // Auto-cancel removes the notification when the user taps it.
        builder.setSmallIcon(NotificationHelper.getNotificationIcon()).setContentTitle(title).setContentText(text).setStyle(new NotificationCompat.BigTextStyle().bigText(text)).setAutoCancel(true).setContentIntent(pIntent);
        String channelId = message.getChannelId();
        builder.extend(new ICNotificationFactory$5(context, notificationId, message, this));
        // A builder holds one style, so BigPictureStyle replaces the BigTextStyle set above. The
        // text moves into the summary so it still shows when the notification is expanded.
        if (bigImage != null) {
            NotificationCompat.BigPictureStyle bpStyle = new NotificationCompat.BigPictureStyle().bigPicture(bigImage);
            bpStyle.setSummaryText(text);
            builder.setStyle(bpStyle);
        }
        if (icon != null) {
            int i3 = index + 79;
            sequence = i3 % 128;
            if (i3 % 2 != 0) {
                builder.setLargeIcon(icon);
                throw new NullPointerException();
            }
            builder.setLargeIcon(icon);
        }
        // From API 26 a notification needs a channel, so a message without a channel id falls back
        // to a decoded default id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (TextUtils.isEmpty(channelId)) {
                Object[] channelOut = new Object[1];
                decode(false, "", new int[0], channelOut);
                channelId = ((String) channelOut[0]).intern();
            } else {
                int current = sequence;
                index = (current + 11) % 128;
                index = (current + 101) % 128;
            }
            builder.setChannelId(channelId);
            index = (sequence + 37) % 128;
        }
        // Called last so a subclass sees the fully populated builder and can override any earlier
        // setting before build().
        onBuildNotification(context, builder, message, notificationId);
    }

    static void initTable() {
        table = new char[]{};
    }

    /**
     * Hook for subclasses to adjust the builder before the notification is built.
     */
    protected void onBuildNotification(Context context, NotificationCompat.Builder builder, ICMessage message, int notificationId) {
        int i = index + 97;
        sequence = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    // Decodes a string from the character table; params hold offset, length, shift and rotation.
    private static void decode(boolean reverse, String bits, int[] params, Object[] out) {
        if (params.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String result;
            // BitCipher.index is a shared static loop counter, so the lock keeps concurrent
            // decodes from interfering with each other.
            synchronized (BitCipher.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] chars = new char[length];
                // offset plus length must lie within table, or arraycopy throws.
                System.arraycopy(source, offset, chars, 0, length);
                if (bitBytes != null) {
                    char[] unpacked = new char[length];
                    BitCipher.index = 0;
                    char previous = '\0';
                    while (BitCipher.index < length) {
                        // Each character is doubled, a set bit adds one, and the previous output
                        // is subtracted, so each output depends on the one before. Characters 3
                        // and 4 with bits 1 and 0 give 7, then 8 minus 7 equals 1.
                        if (bitBytes[BitCipher.index] == 1) {
                            unpacked[BitCipher.index] = (char) ((chars[BitCipher.index] << 1) + 1 - previous);
                        } else {
                            unpacked[BitCipher.index] = (char) ((chars[BitCipher.index] << 1) - previous);
                        }
                        previous = unpacked[BitCipher.index];
                        BitCipher.index++;
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab. rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal is applied after the rotation, so the two steps do not commute.
                if (reverse) {
                    char[] reversed = new char[length];
                    BitCipher.index = 0;
                    while (BitCipher.index < length) {
                        reversed[BitCipher.index] = chars[length - BitCipher.index - 1];
                        BitCipher.index++;
                    }
                    chars = reversed;
                }
                // A shift of zero or less leaves the characters unchanged; otherwise the shift is
                // subtracted from every character.
                if (shift > 0) {
                    BitCipher.index = 0;
                    while (BitCipher.index < length) {
                        chars[BitCipher.index] = (char) (chars[BitCipher.index] - params[2]);
                        BitCipher.index++;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including checked exceptions such as an encoding
            // error from getBytes, without declaring them. The throw keyword satisfies the
            // compiler, since sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
