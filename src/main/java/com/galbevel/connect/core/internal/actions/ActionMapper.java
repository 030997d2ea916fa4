package com.galbevel.connect.core.internal.actions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.app.RemoteInput;

import com.decoder.state.PairDecoderState;
import com.decoder.state.ShiftDecoderState;
import com.decoder.state.XorDecoderState;
import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.callbacks.ICSubscribeTopicCallback;
import com.galbevel.connect.core.callbacks.ICUnsubscribeTopicCallback;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.activities.ReplyActivity;
import com.galbevel.connect.core.internal.activities.WebViewActivity;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.util.ClickReporter;
import com.galbevel.connect.core.internal.notification.NotificationHelper;
import com.galbevel.connect.core.internal.util.Session;
import com.galbevel.connect.core.internal.util.ReplySender;
import com.galbevel.connect.core.internal.util.TextChecks;
import com.galbevel.connect.core.internal.util.TopicRetryQueue;
import com.galbevel.connect.core.messaging.ICMessaging;

public class ActionMapper {

    public static void mapAction(Context context, String action, Intent intent) {
        counterA = (counterB + 41) % 128;
        int hashCode = action.hashCode();
        int actionIndex = 4;
        boolean shouldReportClick = false;
        // Each known action is matched by its hash first and then by its decoded name.
        switch (hashCode) {
            case -1905312150: {
                Object[] decoded = new Object[1];
                decryptString(false, "", new int[]{}, decoded);
                if (action.equals(((String) decoded[0]).intern())) {
                    actionIndex = 11;
                    break;
                }
                actionIndex = -1;
                break;
            }
            case -1558724943: {
                Object[] decoded = new Object[1];
                decryptString(true, "", new int[]{}, decoded);
                if (!action.equals(((String) decoded[0]).intern())) {
                    actionIndex = -1;
                    break;
                }
                actionIndex = 5;
                break;
            }
            case -993530582: {
                Object[] decoded = new Object[1];
                decryptString(true, "", new int[]{}, decoded);
                if (action.equals(((String) decoded[0]).intern())) {
                    break;
                }
                actionIndex = -1;
                break;
            }
            case -421952302: {
                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                byte shift = (byte) (94 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                Object[] decoded = new Object[1];
                decodeChars(15 - absoluteGravity, "", shift, decoded);
                if (action.equals(((String) decoded[0]).intern())) {
                    int round = counterB + 63;
                    counterA = round % 128;
                    actionIndex = round % 2 != 0 ? 12 : 7;
                    break;
                }
                actionIndex = -1;
                break;
            }
            case -115936743: {
                Object[] decoded = new Object[1];
                decryptString(true, "", new int[]{}, decoded);
                if (!action.equals(((String) decoded[0]).intern())) {
                    actionIndex = -1;
                    break;
                }
                actionIndex = 6;
                break;
            }
            case 67005413: {
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                byte shift = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 113);
                Object[] decoded = new Object[1];
                decodeChars(8 - lastIndexOf, "", shift, decoded);
                if (action.equals(((String) decoded[0]).intern())) {
                    actionIndex = 10;
                    break;
                }
                actionIndex = -1;
                break;
            }
            case 67172480: {
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                byte shift = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 83);
                Object[] decoded = new Object[1];
                decodeChars(packedPositionGroup + 9, "", shift, decoded);
                if (action.equals(((String) decoded[0]).intern())) {
                    counterB = (counterA + 71) % 128;
                    actionIndex = 9;
                    break;
                }
                actionIndex = -1;
                break;
            }
            case 78862271: {
                int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                byte shift = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 77);
                Object[] decoded = new Object[1];
                decodeChars(4 - bitsPerPixel, "", shift, decoded);
                if (action.equals(((String) decoded[0]).intern())) {
                    int round = counterB + 91;
                    counterA = round % 128;
                    if (round % 2 == 0) {
                        actionIndex = 2;
                        break;
                    }
                    actionIndex = 5;
                    break;
                }
                actionIndex = -1;
                break;
            }
            case 279254668: {
                Object[] decoded = new Object[1];
                decryptString(true, null, new int[]{}, decoded);
                if (action.equals(((String) decoded[0]).intern())) {
                    actionIndex = 3;
                    break;
                }
                actionIndex = -1;
                break;
            }
            case 279273946: {
                int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                byte shift = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 98);
                Object[] decoded = new Object[1];
                decodeChars((doubleTapTimeout >> 16) + 8, "", shift, decoded);
                if (action.equals(((String) decoded[0]).intern())) {
                    actionIndex = 0;
                    break;
                }
                actionIndex = -1;
                break;
            }
            case 1411860198: {
                Object[] decoded = new Object[1];
                decryptString(false, "", new int[]{}, decoded);
                if (action.equals(((String) decoded[0]).intern())) {
                    counterA = (counterB + 39) % 128;
                    actionIndex = 1;
                    break;
                }
                actionIndex = -1;
                break;
            }
            case 1515905615: {
                Object[] decoded = new Object[1];
                decryptString(true, "", new int[]{}, decoded);
                if (action.equals(((String) decoded[0]).intern())) {
                    actionIndex = 8;
                    break;
                }
                actionIndex = -1;
                break;
            }
            default:
                actionIndex = -1;
                break;
        }
        switch (actionIndex) {
            case 0:
                startUriActivity(context, intent);
                break;
            case 1:
                openUriOrRestart(context, intent);
                counterA = (counterB + 27) % 128;
                break;
            case 2:
                shareIntent(context, intent);
                break;
            case 3:
                launchApp(context, intent);
                break;
            case 4:
                subscribeTopic(context, intent);
                break;
            case 5:
                unsubscribeTopic(context, intent);
                break;
            case 6:
                openReply(context, intent);
                break;
            case 7:
                openReplyLegacy(context, intent);
                break;
            case 8:
                openWebView(context, intent, true);
                break;
            case 9:
                openWebView(context, intent, false);
                break;
            case 10:
                openExternalAction(context, intent);
                break;
            case 11:
                shouldReportClick = true;
                break;
            default:
                // no op
                break;
        }
        finishAction(context, intent, shouldReportClick);
    }

    private static void startUriActivity(Context context, Intent intent) {
        int round = counterB + 23;
        counterA = round % 128;
        int parity = round % 2;
        try {
            String uri;
            if (parity != 0) {
                Object[] decoded = new Object[1];
                decryptString(false, "", new int[]{}, decoded);
                uri = intent.getStringExtra(((String) decoded[0]).intern());
                if (!TextChecks.hasText(uri))
                    return;
            } else {
                Object[] decoded = new Object[1];
                decryptString(true, "", new int[]{}, decoded);
                uri = intent.getStringExtra(((String) decoded[0]).intern());
                if (!TextChecks.hasText(uri))
                    return;
            }
            Intent uriIntent = createBaseIntent(intent);
            uriIntent.setData(Uri.parse(uri.trim()));
            context.startActivity(uriIntent);
            if (!IMIconnect.isStarted()) return;
            ClickReporter.reportClick(context, intent);
        } catch (Exception ex){
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                Object[] decodedTag = new Object[1];
                decryptString(false, "", new int[]{}, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                Object[] decodedPrefix = new Object[1];
                decryptString(true, "", new int[]{}, decodedPrefix);
                Logger.log(ErrorLevel.ERROR, tag, new StringBuilder().append(((String) decodedPrefix[0]).intern()).append(ex.getLocalizedMessage()).toString());
            }
            return;
        }
        counterA = (counterB + 81) % 128;
    }

    private static void openUriOrRestart(Context context, Intent intent) {
        int round = counterA + 71;
        counterB = round % 128;
        try {
            Object[] decoded = new Object[1];
            decryptString(true, "", new int[]{}, decoded);
            String uriText = intent.getStringExtra(((String) decoded[0]).intern());
            if (!TextChecks.hasText(uriText))
                return;

            Intent intentToOpen = createBaseIntent(intent);
            intentToOpen.setData(Uri.parse(uriText));
            context.startActivity(intentToOpen);
            if (!IMIconnect.isStarted())
                return;

            int reportRound = counterA + 51;
            counterB = reportRound % 128;
            ClickReporter.reportClick(context, intent);
            if (reportRound % 2 != 0)
                return;
            throw new ArithmeticException();
        } catch (Exception ex){
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                Object[] decodedTag = new Object[1];
                decryptString(false, "", new int[]{}, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                Object[] decodedPrefix = new Object[1];
                decryptString(true, null, new int[]{}, decodedPrefix);
                Logger.log(ErrorLevel.ERROR, tag, new StringBuilder().append(((String) decodedPrefix[0]).intern()).append(ex.getLocalizedMessage()).toString());
            }
        }
        counterA = (counterB + 73) % 128;
    }

    private static void shareIntent(Context context, Intent intent) {
        try {
            Object[] decoded = new Object[1];
            decryptString(true, "", new int[]{}, decoded);
            String messageBody = intent.getStringExtra(((String) decoded[0]).intern());
            if (TextChecks.hasText(messageBody)) {
                final Intent shareIntent = new Intent();
                char mirror = AndroidCharacter.getMirror('0');
                byte actionShift = (byte) (31 - (KeyEvent.getMaxKeyCode() >> 16));
                Object[] decodedAction = new Object[1];
                decodeChars(mirror - 22, "", actionShift, decodedAction);
                shareIntent.setAction(((String) decodedAction[0]).intern());
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                int touchSlop = ViewConfiguration.getTouchSlop();
                byte extraShift = (byte) (26 - MotionEvent.axisFromString(""));
                Object[] decodedExtra = new Object[1];
                decodeChars((touchSlop >> 8) + 25, "", extraShift, decodedExtra);
                shareIntent.putExtra(((String) decodedExtra[0]).intern(), messageBody.trim());
                Object[] decodedType = new Object[1];
                decryptString(true, "", new int[]{}, decodedType);
                shareIntent.setType(((String) decodedType[0]).intern());
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                byte titleShift = (byte) (77 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                Object[] decodedTitle = new Object[1];
                decodeChars(5 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), "", titleShift, decodedTitle);
                Intent intent1 = Intent.createChooser(shareIntent, ((String) decodedTitle[0]).intern());
                context.startActivity(createBaseIntent(intent, intent1));
                if (IMIconnect.isStarted()) {
                    counterB = (counterA + 121) % 128;
                    ClickReporter.reportClick(context, intent);
                }
            }
        } catch (Exception ex){
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                Object[] decodedTag = new Object[1];
                decryptString(false, "", new int[]{}, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                Object[] decodedPrefix = new Object[1];
                decryptString(false, "", new int[]{}, decodedPrefix);
                Logger.log(ErrorLevel.ERROR, tag, new StringBuilder().append(((String) decodedPrefix[0]).intern()).append(ex.getLocalizedMessage()).toString());
            }
            return;
        }
        counterA = (counterB + 21) % 128;
    }

    private static void launchApp(Context context, Intent intent) {
        int round = counterB + 57;
        counterA = round % 128;
        int parity = round % 2;
        try {
            if (parity != 0) {
                IMIconnect.isStarted();
                throw new NullPointerException();
            }
            if (IMIconnect.isStarted()) {
                ClickReporter.reportClick(context, intent);
                counterA = (counterB + 119) % 128;
            }

            Context appContext = context.getApplicationContext();
            String packageName = appContext.getPackageName();
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                context.startActivity(createBaseIntent(intent, launchIntent));
            }
        } catch (Exception ex){
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                Object[] decodedTag = new Object[1];
                decryptString(false, "", new int[]{}, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                byte shift = (byte) (118 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                Object[] decodedPrefix = new Object[1];
                decodeChars(offsetAfter + 38, "", shift, decodedPrefix);
                Logger.log(ErrorLevel.ERROR, tag, new StringBuilder().append(((String) decodedPrefix[0]).intern()).append(ex.getLocalizedMessage()).toString());
            }
        }
    }

    private static void subscribeTopic(final Context context, Intent intent) {
        if (!IMIconnect.isStarted()) {
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                int round = counterB + 21;
                counterA = round % 128;
                String tag;
                Object message;
                if (round % 2 != 0) {
                    Object[] decodedTag = new Object[1];
                    decryptString(false, "", new int[]{}, decodedTag);
                    tag = ((String) decodedTag[0]).intern();
                    Object[] decodedMessage = new Object[1];
                    decryptString(false, "", new int[]{}, decodedMessage);
                    message = decodedMessage[0];
                } else {
                    Object[] decodedTag = new Object[1];
                    decryptString(false, "", new int[]{}, decodedTag);
                    tag = ((String) decodedTag[0]).intern();
                    Object[] decodedMessage = new Object[1];
                    decryptString(true, "", new int[]{}, decodedMessage);
                    message = decodedMessage[0];
                }
                Logger.log(ErrorLevel.ERROR, tag, ((String) message).intern());
            }
            return;
        }

        try {
            ICMessaging messaging = ICMessaging.getInstance();
            Object[] decoded = new Object[1];
            decryptString(true, "", new int[]{}, decoded);
            final String topic = intent.getStringExtra(((String) decoded[0]).intern());

            if (messaging != null && TextChecks.hasText(topic)) {
                final String clientId = Session.getClientKey();
                messaging.subscribeTopic(topic, new ICSubscribeTopicCallback() {
                    private static long xorKey = -7791876114754290926L;
                    private static int subscribeCounterA;
                    private static int subscribeCounterB = 1;
                    private static char[] subscribeKey = {};

                    @Override
                    public final void onSubscribeTopicComplete(String s, ICException e) {
                        if (e != null) {
                            int round = subscribeCounterB + 23;
                            subscribeCounterA = round % 128;
                            TopicRetryQueue queue;
                            String pendingTopic;
                            Object operation;
                            if (round % 2 != 0) {
                                queue = TopicRetryQueue.getInstance(context);
                                pendingTopic = topic;
                                int capsMode = TextUtils.getCapsMode("", 1, 0);
                                char key = (char) Color.red(1);
                                int metaState = KeyEvent.normalizeMetaState(1);
                                Object[] decodedOperation = new Object[1];
                                xorDecode(capsMode + 4, key, metaState, decodedOperation);
                                operation = decodedOperation[0];
                            } else {
                                queue = TopicRetryQueue.getInstance(context);
                                pendingTopic = topic;
                                int capsMode = TextUtils.getCapsMode("", 0, 0);
                                char key = (char) Color.red(0);
                                int metaState = KeyEvent.normalizeMetaState(0);
                                Object[] decodedOperation = new Object[1];
                                xorDecode(capsMode + 4, key, metaState, decodedOperation);
                                operation = decodedOperation[0];
                            }
                            queue.enqueue(pendingTopic, ((String) operation).intern(), clientId);
                        }
                        subscribeCounterB = (subscribeCounterA + 31) % 128;
                    }

                    private static void xorDecode(int length, char key, int offset, Object[] out) {
                        String str;
                        synchronized (XorDecoderState.lock) {
                            char[] charArray = new char[length];
                            XorDecoderState.index = 0;
                            while (XorDecoderState.index < length) {
                                charArray[XorDecoderState.index] = (char) (int) (subscribeKey[XorDecoderState.index + offset] ^ XorDecoderState.index * xorKey ^ key);
                                XorDecoderState.index++;
                            }
                            str = new String(charArray);
                        }
                        out[0] = str;
                    }
                });
                ClickReporter.reportClick(context, intent);
            }
        } catch (Exception ex){
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                Object[] decodedTag = new Object[1];
                decryptString(false, "", new int[]{}, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                Object[] decodedPrefix = new Object[1];
                decryptString(false, "", new int[]{}, decodedPrefix);
                Logger.log(ErrorLevel.ERROR, tag, new StringBuilder().append(((String) decodedPrefix[0]).intern()).append(ex.getLocalizedMessage()).toString());
            }
            counterA = (counterB + 11) % 128;
        }
    }

    private static void unsubscribeTopic(final Context context, Intent intent) {
        if (!IMIconnect.isStarted()) {
            int round = counterB + 97;
            counterA = round % 128;
            if (round % 2 != 0) {
                Logger.isEnabled(ErrorLevel.ERROR);
                throw new NullPointerException();
            }
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                Object[] decodedTag = new Object[1];
                decryptString(false, "", new int[]{}, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                Object[] decodedMessage = new Object[1];
                decryptString(true, "", new int[]{}, decodedMessage);
                Logger.log(ErrorLevel.ERROR, tag, ((String) decodedMessage[0]).intern());
            }
            return;
        }

        try {
            ICMessaging messaging = ICMessaging.getInstance();
            Object[] decoded = new Object[1];
            decryptString(true, "", new int[]{}, decoded);
            final String topic = intent.getStringExtra(((String) decoded[0]).intern());

            if (messaging != null && TextChecks.hasText(topic)) {
                final String clientId = Session.getClientKey();
                messaging.unsubscribeTopic(topic, new ICUnsubscribeTopicCallback() {
                    private static long xorKey = 6966563970022936200L;
                    private static int unsubscribeCounterA;
                    private static int unsubscribeCounterB = 1;
                    private static char[] unsubscribeKey = {};

                    @Override
                    public final void onUnsubscribeTopicComplete(String s, ICException e) {
                        if (e != null) {
                            int round = unsubscribeCounterB + 7;
                            unsubscribeCounterA = round % 128;
                            TopicRetryQueue queue;
                            String pendingTopic;
                            Object operation;
                            if (round % 2 != 0) {
                                queue = TopicRetryQueue.getInstance(context);
                                pendingTopic = topic;
                                int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                                char key = (char) (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1);
                                int offset = ViewConfiguration.getJumpTapTimeout() / 91;
                                Object[] decodedOperation = new Object[1];
                                xorDecode(3 - (scrollDefaultDelay >>> 50), key, offset, decodedOperation);
                                operation = decodedOperation[0];
                            } else {
                                queue = TopicRetryQueue.getInstance(context);
                                pendingTopic = topic;
                                int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char key = (char) (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1);
                                int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                                Object[] decodedOperation = new Object[1];
                                xorDecode((scrollDefaultDelay >> 16) + 5, key, jumpTapTimeout >> 16, decodedOperation);
                                operation = decodedOperation[0];
                            }
                            queue.enqueue(pendingTopic, ((String) operation).intern(), clientId);
                        }
                        unsubscribeCounterA = (unsubscribeCounterB + 3) % 128;
                    }

                    private static void xorDecode(int length, char key, int offset, Object[] out) {
                        String str;
                        synchronized (XorDecoderState.lock) {
                            char[] charArray = new char[length];
                            XorDecoderState.index = 0;
                            while (XorDecoderState.index < length) {
                                charArray[XorDecoderState.index] = (char) (int) (unsubscribeKey[XorDecoderState.index + offset] ^ XorDecoderState.index * xorKey ^ key);
                                XorDecoderState.index++;
                            }
                            str = new String(charArray);
                        }
                        out[0] = str;
                    }
                });
                ClickReporter.reportClick(context, intent);
            }
        } catch (Exception ex){
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                Object[] decodedTag = new Object[1];
                decryptString(false, "", new int[]{}, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                Object[] decodedPrefix = new Object[1];
                decryptString(false, "", new int[]{}, decodedPrefix);
                Logger.log(ErrorLevel.ERROR, tag, new StringBuilder().append(((String) decodedPrefix[0]).intern()).append(ex.getLocalizedMessage()).toString());
            }
            counterA = (counterB + 7) % 128;
        }
    }

    /**
     * Sends the inline reply, or opens the reply screen below API 24.
     */
    private static void openReply(Context context, Intent intent) {
        if (!IMIconnect.isStarted()) {
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                Object[] decodedTag = new Object[1];
                decryptString(false, "", new int[]{}, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                int axisFromString = MotionEvent.axisFromString("");
                byte shift = (byte) (TextUtils.getOffsetBefore("", 0) + 113);
                Object[] decodedMessage = new Object[1];
                decodeChars(56 - axisFromString, "", shift, decodedMessage);
                Logger.log(ErrorLevel.ERROR, tag, ((String) decodedMessage[0]).intern());
            }
            return;
        }

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setClass(context, ReplyActivity.class);
                intent.setPackage(ReplyActivity.class.getPackage().getName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                CharSequence reply = getReplyText(intent);
                if (reply != null) {
                    counterA = (counterB + 111) % 128;
                    final String pushId = ReplySender.getPushId(intent);
                    if (!TextChecks.hasText(pushId)){
                        if (Logger.isEnabled(ErrorLevel.ERROR)) {
                            Object[] decodedTag = new Object[1];
                            decryptString(false, "", new int[]{}, decodedTag);
                            String tag = ((String) decodedTag[0]).intern();
                            int offsetAfter = TextUtils.getOffsetAfter("", 0);
                            byte shift = (byte) (66 - TextUtils.getOffsetBefore("", 0));
                            Object[] decodedPrefix = new Object[1];
                            decodeChars(offsetAfter + 35, "", shift, decodedPrefix);
                            Logger.log(ErrorLevel.ERROR, tag, new StringBuilder().append(((String) decodedPrefix[0]).intern()).append(pushId).toString());
                        }
                    }else {
                        counterA = (counterB + 117) % 128;
                        ReplySender.sendReply(context, pushId, reply.toString());
                    }
                }
            }

            ClickReporter.reportClick(context, intent);
        }
        catch (Exception ex){
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                Object[] decodedTag = new Object[1];
                decryptString(false, "", new int[]{}, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                byte shift = (byte) (Drawable.resolveOpacity(0, 0) + 101);
                Object[] decodedPrefix = new Object[1];
                decodeChars(offsetAfter + 26, "", shift, decodedPrefix);
                Logger.log(ErrorLevel.ERROR, tag, new StringBuilder().append(((String) decodedPrefix[0]).intern()).append(ex.getLocalizedMessage()).toString());
            }
            return;
        }
        int round = counterA + 11;
        counterB = round % 128;
        if (round % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Opens the reply screen with an extra set on the intent.
     */
    private static void openReplyLegacy(Context context, Intent intent) {
        int round = counterB + 39;
        counterA = round % 128;
        if (round % 2 != 0) {
            IMIconnect.isStarted();
            throw new NullPointerException();
        }
        if (!IMIconnect.isStarted()) {
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                int logRound = counterA + 73;
                counterB = logRound % 128;
                String tag;
                Object message;
                if (logRound % 2 == 0) {
                    Object[] decodedTag = new Object[1];
                    decryptString(false, "", new int[]{}, decodedTag);
                    tag = ((String) decodedTag[0]).intern();
                    Object[] decodedMessage = new Object[1];
                    decryptString(true, "", new int[]{}, decodedMessage);
                    message = decodedMessage[0];
                } else {
                    Object[] decodedTag = new Object[1];
                    decryptString(false, "", new int[]{}, decodedTag);
                    tag = ((String) decodedTag[0]).intern();
                    Object[] decodedMessage = new Object[1];
                    decryptString(false, "", new int[]{}, decodedMessage);
                    message = decodedMessage[0];
                }
                Logger.log(ErrorLevel.ERROR, tag, ((String) message).intern());
            }
            return;
        }

        try {
            intent.setClass(context, ReplyActivity.class);
            intent.setPackage(ReplyActivity.class.getPackage().getName());
            Object[] decodedKey = new Object[1];
            decryptString(false, "", new int[]{}, decodedKey);
            String key = ((String) decodedKey[0]).intern();
            Object[] decodedValue = new Object[1];
            decryptString(true, "", new int[]{}, decodedValue);
            intent.putExtra(key, ((String) decodedValue[0]).intern());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            ClickReporter.reportClick(context, intent);
        } catch (Exception ex){
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                Object[] decodedTag = new Object[1];
                decryptString(false, "", new int[]{}, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                float length = PointF.length(0.0F, 0.0F);
                byte shift = (byte) (TextUtils.indexOf("", '0', 0, 0) + 84);
                Object[] decodedPrefix = new Object[1];
                decodeChars(26 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "", shift, decodedPrefix);
                Logger.log(ErrorLevel.ERROR, tag, new StringBuilder().append(((String) decodedPrefix[0]).intern()).append(ex.getLocalizedMessage()).toString());
            }
        }
    }

    private static void openWebView(Context context, Intent intent, boolean showEmbedded) {
        intent.setClass(context, WebViewActivity.class);
        Object[] decoded = new Object[1];
        decryptString(true, null, new int[]{}, decoded);
        intent.putExtra(((String) decoded[0]).intern(), showEmbedded);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (IMIconnect.isStarted()) {
            counterA = (counterB + 61) % 128;
            ClickReporter.reportClick(context, intent);
            counterA = (counterB + 47) % 128;
        }
    }

    private static void openExternalAction(Context context, Intent intent) {
        int round = counterA + 19;
        counterB = round % 128;
        try {
            Object[] decoded = new Object[1];
            decryptString(true, "", new int[]{}, decoded);
            String extraAction = intent.getStringExtra(((String) decoded[0]).intern());
            if (extraAction == null)
                return;

            counterB = (counterA + 41) % 128;
            if (!(extraAction.length() > 0)) {
                return;
            }

            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte shift = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22);
            Object[] decodedAction = new Object[1];
            decodeChars((doubleTapTimeout >> 16) + 18, "", shift, decodedAction);
            String actionBase = ((String) decodedAction[0]).intern();
            Intent externalIntent = new Intent(actionBase);
            Intent baseIntent = createBaseIntent(intent, externalIntent);
            Object[] decodedKey = new Object[1];
            decryptString(true, "", new int[]{}, decodedKey);
            baseIntent.putExtra(((String) decodedKey[0]).intern(), extraAction);
            context.startActivity(baseIntent);
        } catch (Exception ex){
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                Object[] decodedTag = new Object[1];
                decryptString(false, "", new int[]{}, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                Object[] decodedPrefix = new Object[1];
                decryptString(true, "", new int[]{}, decodedPrefix);
                Logger.log(ErrorLevel.ERROR, tag, new StringBuilder().append(((String) decodedPrefix[0]).intern()).append(ex.getLocalizedMessage()).toString());
            }
            return;
        }
        counterB = (counterA + 61) % 128;
    }

    private static void finishAction(Context context, Intent intent, boolean reportClick) {
        if (reportClick) {
            counterB = (counterA + 5) % 128;
            if (IMIconnect.isStarted()) {
                int round = counterB + 47;
                counterA = round % 128;
                int marker = round % 2 != 0 ? 70 : 89;
                ClickReporter.reportClick(context, intent);
                if (marker == 70) {
                    throw new ArithmeticException();
                }
                counterA = (counterB + 7) % 128;
            }
        }

        Object[] decoded = new Object[1];
        decryptString(true, null, new int[]{}, decoded);
        NotificationHelper.cancelNotification(context, intent.getIntExtra(((String) decoded[0]).intern(), 0));
    }

    private static CharSequence getReplyText(Intent intent) {
        Bundle bundle = RemoteInput.getResultsFromIntent(intent);
        if (bundle != null) {
            int round = counterB + 87;
            counterA = round % 128;
            Object key;
            if (round % 2 != 0) {
                int lastIndexOf = TextUtils.lastIndexOf("", 'J', 1);
                byte shift = (byte) (65 / ExpandableListView.getPackedPositionGroup(0L));
                Object[] decoded = new Object[1];
                decodeChars(lastIndexOf + 26, "", shift, decoded);
                key = decoded[0];
            } else {
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                byte shift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 22);
                Object[] decoded = new Object[1];
                decodeChars(21 - lastIndexOf, "", shift, decoded);
                key = decoded[0];
            }
            CharSequence reply = bundle.getCharSequence(((String) key).intern());
            int returnRound = counterB + 63;
            counterA = returnRound % 128;
            if (returnRound % 2 != 0) {
                throw new NullPointerException();
            }
            return reply;
        }

        return null;
    }

    private static Intent createBaseIntent(Intent intent) {
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        byte shift = (byte) (94 - (android.os.Process.myTid() >> 22));
        Object[] decoded = new Object[1];
        decodeChars(resolveOpacity + 26, "", shift, decoded);
        Intent baseIntent = createBaseIntent(intent, new Intent(((String) decoded[0]).intern()));
        counterA = (counterB + 83) % 128;
        return baseIntent;
    }

    private static Intent createBaseIntent(Intent intent, Intent base){
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        base.addFlags(flags);

        try {
            Bundle extras = intent.getExtras();
            if (extras ==  null)
                return base;

            counterB = (counterA + 65) % 128;
            int tapTimeout = ViewConfiguration.getTapTimeout();
            byte keyShift = (byte) (97 - Color.alpha(0));
            Object[] decodedKey = new Object[1];
            decodeChars((tapTimeout >> 16) + 3, "", keyShift, decodedKey);
            String key = ((String) decodedKey[0]).intern();
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            byte actionShift = (byte) (KeyEvent.getDeadChar(0, 0) + 97);
            Object[] decodedActionKey = new Object[1];
            decodeChars((doubleTapTimeout >> 16) + 3, "", actionShift, decodedActionKey);
            String actionKey = ((String) decodedActionKey[0]).intern();
            base.putExtra(key, intent.getStringExtra(actionKey));

            int bundleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            byte imiShift = (byte) (KeyEvent.getDeadChar(0, 0) + 82);
            Object[] decodedImiKey = new Object[1];
            decodeChars((bundleTapTimeout >> 16) + 10, "", imiShift, decodedImiKey);
            String imiKey = ((String) decodedImiKey[0]).intern();
            Bundle imiBundle = extras.getBundle(imiKey);
            if (imiBundle == null)
                return base;

            counterA = (counterB + 87) % 128;
            int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
            byte kvpShift = (byte) (82 - KeyEvent.normalizeMetaState(0));
            Object[] decodedKvpKey = new Object[1];
            decodeChars((keyRepeatDelay >> 16) + 10, "", kvpShift, decodedKvpKey);
            String kvpKey = ((String) decodedKvpKey[0]).intern();
            base.putExtra(kvpKey, imiBundle);
            return base;
        } catch (Exception ex){
            if (Logger.isLoggable(ErrorLevel.ERROR, true)) {
                Object[] decodedTag = new Object[1];
                decryptString(false, "", new int[]{}, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                Object[] decodedPrefix = new Object[1];
                decryptString(true, null, new int[]{}, decodedPrefix);
                Logger.log(ErrorLevel.ERROR, tag, new StringBuilder().append(((String) decodedPrefix[0]).intern()).append(ex.getLocalizedMessage()).toString());
            }
        }

        return base;
    }

    public static boolean shouldInvokeActivity(String attch) {
        counterB = (counterA + 101) % 128;
        Object[] first = new Object[1];
        decryptString(true, "", new int[]{}, first);
        if (!((String) first[0]).intern().equalsIgnoreCase(attch)) {
            Object[] second = new Object[1];
            decryptString(true, "", new int[]{}, second);
            if (!((String) second[0]).intern().equalsIgnoreCase(attch)) {
                Object[] third = new Object[1];
                decryptString(true, "", new int[]{}, third);
                if (!((String) third[0]).intern().equalsIgnoreCase(attch) || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    int round = counterB + 39;
                    counterA = round % 128;
                    if (round % 2 != 0) {
                        throw new NullPointerException();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private static char[] alphabet;
    private static char modulus;
    private static char[] keyChars;
    // Round counters whose parity selects the branches above.
    private static int counterA;
    private static int counterB;

    static {
        counterB = 1;
        initTables();
        SystemClock.elapsedRealtimeNanos();
        ImageFormat.getBitsPerPixel(0);
        TextUtils.lastIndexOf("", '0');
        View.combineMeasuredStates(0, 0);
        TextUtils.getOffsetAfter("", 0);
        View.resolveSize(0, 0);
        android.os.Process.getThreadPriority(0);
        TextUtils.indexOf("", "", 0, 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ExpandableListView.getPackedPositionGroup(0L);
        counterB = (counterA + 125) % 128;
    }

    // Decodes a string pair by pair through the alphabet table, then XORs every char.
    private static void decodeChars(int length, String k, byte shift, Object[] obj) {
        if (k == null || k.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            obj[0] = "";
            return;
        }
        char[] charArray = (char[]) (k != null ? k.toCharArray() : k);
        String result;
        synchronized (PairDecoderState.lock) {
            char[] mAlphabet = alphabet;
            char mModulus = modulus;
            char[] mkeyChars = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                mkeyChars[pairLength] = (char) (charArray[pairLength] - shift);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < pairLength) {
                    PairDecoderState.first = charArray[PairDecoderState.index];
                    PairDecoderState.second = charArray[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        mkeyChars[PairDecoderState.index] = (char) (PairDecoderState.first - shift);
                        mkeyChars[PairDecoderState.index + 1] = (char) (PairDecoderState.second - shift);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / mModulus;
                        PairDecoderState.firstColumn = PairDecoderState.first % mModulus;
                        PairDecoderState.secondRow = PairDecoderState.second / mModulus;
                        PairDecoderState.secondColumn = PairDecoderState.second % mModulus;
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            PairDecoderState.firstRow = (PairDecoderState.firstRow + mModulus - 1) % mModulus;
                            PairDecoderState.secondRow = (PairDecoderState.secondRow + mModulus - 1) % mModulus;
                            mkeyChars[PairDecoderState.index] = mAlphabet[PairDecoderState.firstRow * mModulus + PairDecoderState.firstColumn];
                            mkeyChars[PairDecoderState.index + 1] = mAlphabet[PairDecoderState.secondRow * mModulus + PairDecoderState.secondColumn];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = (PairDecoderState.firstColumn + mModulus - 1) % mModulus;
                            PairDecoderState.secondColumn = (PairDecoderState.secondColumn + mModulus - 1) % mModulus;
                            mkeyChars[PairDecoderState.index] = mAlphabet[PairDecoderState.firstRow * mModulus + PairDecoderState.firstColumn];
                            mkeyChars[PairDecoderState.index + 1] = mAlphabet[PairDecoderState.secondRow * mModulus + PairDecoderState.secondColumn];
                        } else {
                            mkeyChars[PairDecoderState.index] = mAlphabet[PairDecoderState.firstRow * mModulus + PairDecoderState.secondColumn];
                            mkeyChars[PairDecoderState.index + 1] = mAlphabet[PairDecoderState.secondRow * mModulus + PairDecoderState.firstColumn];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                mkeyChars[i] ^= 0x359a;
            }
            result = new String(mkeyChars);
        }
        obj[0] = result;
    }

    // Decodes a slice of the key table; params holds offset, length, shift and rotation.
    private static void decryptString(boolean ordinalIndicator, String str, int[] params, Object[] out) {
        if (params.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        try {
            byte[] bits = (byte[]) (str != null ? str.getBytes("") : str);
            String result;
            synchronized (ShiftDecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = keyChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    ShiftDecoderState.index = 0;
                    char previous = '\0';
                    while (ShiftDecoderState.index < length) {
                        if (bits[ShiftDecoderState.index] == 1) {
                            decoded[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) - previous);
                        }
                        previous = decoded[ShiftDecoderState.index];
                        ShiftDecoderState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (ordinalIndicator) {
                    char[] reversed = new char[length];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                        ShiftDecoderState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        chars[ShiftDecoderState.index] = (char) (chars[ShiftDecoderState.index] - params[2]);
                        ShiftDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initTables() {
        modulus = '\u0007';
        alphabet = new char[]{};
        keyChars = new char[]{};
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

}
