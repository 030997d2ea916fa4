/*
 * Receives broadcasts and handles them on a shared background executor, keeping each broadcast
 * alive with goAsync until handling ends. The intent action is compared in a fixed order against
 * constants produced by decodeRotated. The first match routes an app action, and this route is the
 * only one taken before IMIconnect has started. The others log a transaction notice, process a
 * push message, or read a notification type that selects a connection-status update or a real-time
 * message. Push and real-time messages are parsed into ICMessage, deduplicated or acknowledged,
 * stored, and then shown as a notification or passed to ICMessaging on the main looper and to the
 * overridable hooks. Every decoded extra key and log text goes through decodeRotated or decodeXor,
 * which serialize on shared lock objects; the static counters are rewritten throughout.
 */
package com.galbevel.connect.core.messaging;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import com.decoder.state.DecodeState;
import com.decoder.state.XorState;
import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.enums.ICConnectionStatus;
import com.galbevel.connect.core.enums.ICInAppNotificationType;
import com.galbevel.connect.core.enums.ICMessageChannel;
import com.galbevel.connect.core.enums.ICMessageStatus;
import com.galbevel.connect.core.enums.ICMessageType;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Feature;
import com.galbevel.connect.core.internal.FeatureFlags;
import com.galbevel.connect.core.internal.Listeners;
import com.galbevel.connect.core.internal.actions.ActionMapper;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.policy.PolicyManager;
import com.galbevel.connect.core.internal.rtm.WakeLockTimer;
import com.galbevel.connect.core.internal.util.AppState;
import com.galbevel.connect.core.internal.util.DeliveryReporter;
import com.galbevel.connect.core.internal.util.ICLogger;
import com.galbevel.connect.core.internal.util.JsonUtils;
import com.galbevel.connect.core.internal.util.TextChecks;
import com.galbevel.connect.core.internal.notification.BitmapLoader;
import com.galbevel.connect.core.internal.notification.NotificationHelper;
import com.galbevel.connect.core.internal.tasks.TaskExecutors;
import com.galbevel.connect.core.internal.util.MessageHistory;
import com.galbevel.connect.core.internal.util.MessageParser;
import com.galbevel.connect.core.internal.util.Session;
import com.galbevel.connect.core.internal.util.UrlValidator;
import com.galbevel.connect.core.messaging.store.ICMessageStore;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses can replace the notification factory through getNotificationFactory, receive each
 * dispatched message in onMessageReceived and observe connection changes in
 * onConnectionStatusChanged. The notification factory is held per receiver instance, and all other
 * state is static.
 */
public class ICMessagingReceiver extends BroadcastReceiver {
    // Offset subtracted from every character by decodeRotated.
    private static int charOffset;
    // Counters driving the parity checks spread across this class.
    private static int branchCounter;
    // Key mixed into every character by decodeXor.
    private static long xorKey;
    /**
     * Second counter, rewritten alongside branchCounter; every write takes the value modulo 128,
     * so both stay in 0..127 once set, and the static initializer starts this one at 1.
     */
    private static int branchState;
    /**
     * Created lazily by getNotificationFactory on first use and reused for later notifications
     * posted by this instance.
     */
    private ICNotificationFactory notificationFactory;
    /**
     * Passed to WakeLockTimer.create when a notification-type push arrives for a guest session
     * while the app is in the background, so the connection is opened for the length of the timer
     * and closed again afterwards.
     */
    private final WakeLockTimer.Listener connectionListener = new WakeLockTimer.Listener() {
        @Override
        public final void onStart() {
            // Nothing happens unless ICMessaging has started, because getInstance is only used
            // after this check.
            if (ICMessaging.isStarted()) {
                ICMessaging instance = ICMessaging.getInstance();
                // Connects only when a connection was requested and the current status is anything
                // other than Connected, so a timer that starts while already connected does not
                // reconnect.
                if (ICMessaging.isConnectionRequested()
                        && instance.getConnectionStatus() != ICConnectionStatus.Connected) {
                    instance.connectInternal();
                }
            }
        }

        @Override
        public final void onEnd() {
            // Same started guard as onStart, so a timer that outlives messaging shutdown has no
            // effect.
            if (ICMessaging.isStarted()) {
                ICMessaging instance = ICMessaging.getInstance();
                // Disconnects if the app is still in the background or the session is no longer a
                // guest. A guest whose app has come to the foreground by the time the timer ends
                // keeps the connection.
                if (AppState.isInBackground() || !Session.isGuest()) {
                    instance.disconnectInternal();
                }
            }
        }
    };

    @Override
    public final void onReceive(Context context, Intent intent) {
        // goAsync lets the broadcast outlive onReceive, and the work below must call finish on
        // this result once handling ends.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        // Handling moves to the shared executor so onReceive returns at once and parsing, logging
        // and store work stay off the main thread.
        TaskExecutors.getInstance().getExecutor().execute(
                new Runnable() {
                    @Override
                    public final void run() {
                        branchState = (branchCounter + 53) % 128;
                        // Does all routing; finish is called only after it returns, so the process
                        // is kept alive for the whole handling.
                        handleIntent(context, intent);
                        branchCounter = (branchState + 35) % 128;
                        pendingResult.finish();
                    }
                }
        );
        int step = branchState + 59;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Compares the intent action with up to four decoded constants in a fixed order, and the first
     * match handles the intent and returns. The routing action is checked before the IMIconnect
     * start check, so it is handled even when the SDK has not started. An action that matches none
     * of them is ignored.
     */
    private void handleIntent(Context context, Intent intent) {
        branchCounter = (branchState + 103) % 128;
        // Called for its side effect on every broadcast; its result only changes the counter.
        if (Listeners.ensureStarted(context)) {
            int step = branchCounter + 25;
            branchState = step % 128;
        }

        String action = intent.getAction();
        // These platform calls feed the length, rotation and offset arguments of decodeRotated,
        // and each decoded value arrives through a one-element holder array.
        int indexOf = TextUtils.indexOf("", '0', 0, 0);
        int argb = Color.argb(0, 0, 0, 0);
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        Object[] routeActionHolder = new Object[1];
        decodeRotated(false, 44 - indexOf, argb + 43,
                "",
                (longPressTimeout >> 16) + 146, routeActionHolder);
        // Strings are compared with equals, so intern only reuses a pooled instance and does not
        // change the outcome.
        if (action.equals(((String) routeActionHolder[0]).intern())) {
            // The routing action is handled even when IMIconnect has not started, and no later
            // branch sees this intent.
            routeAction(context, intent);
            return;
        }

        // Every action checked after this point needs a started IMIconnect, so before start these
        // broadcasts are dropped without logging.
        if (!IMIconnect.isStarted()) {
            return;
        }

        // The action is read again for each comparison; the intent is unchanged, so the value is
        // the same.
        action = intent.getAction();
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        Object[] transactionActionHolder = new Object[1];
        decodeRotated(true, capsMode + 43, offsetBefore + 16,
                "",
                (doubleTapTimeout >> 16) + 136, transactionActionHolder);
        if (action.equals(((String) transactionActionHolder[0]).intern())) {
            branchCounter = (branchState + 55) % 128;
            // A transaction notice only reaches the log; nothing is stored or dispatched for it.
            handleTransactionExtra(intent);
            int step = branchCounter + 111;
            branchState = step % 128;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            return;
        }

        action = intent.getAction();
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        int emptyIndex = TextUtils.indexOf("", "", 0, 0);
        int edgeSlop = ViewConfiguration.getEdgeSlop();
        Object[] messageActionHolder = new Object[1];
        decodeRotated(true, offsetAfter + 54, emptyIndex + 40,
                "",
                142 - (edgeSlop >> 16), messageActionHolder);
        if (action.equals(((String) messageActionHolder[0]).intern())) {
            // Push message intents go through parse, delivery report and display or dispatch in
            // handleMessageIntent.
            handleMessageIntent(context, intent);
            int step = branchCounter + 99;
            branchState = step % 128;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            return;
        }

        // The extras are read before the action check, but they are only used when the
        // notification action matches below.
        Bundle intentBundle = intent.getExtras();
        action = intent.getAction();
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        byte metaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
        int deadChar = KeyEvent.getDeadChar(0, 0);
        Object[] notificationActionHolder = new Object[1];
        decodeRotated(true, makeMeasureSpec + 35, metaStateMask + 20,
                "",
                deadChar + 147, notificationActionHolder);
        // Any action that matched none of the three earlier constants and does not match this one
        // ends handling here.
        if (!action.equals(((String) notificationActionHolder[0]).intern())) {
            return;
        }

        int charIndex = TextUtils.indexOf("", '0', 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
        Object[] typeKeyHolder = new Object[1];
        decodeRotated(true, charIndex + 41, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 20,
                "",
                (keyRepeatDelay >> 16) + 147, typeKeyHolder);
        // The notification type read here selects between a connection-status update and a
        // real-time message.
        String notificationType = intentBundle.getString(((String) typeKeyHolder[0]).intern());
        int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
        Object[] statusTypeHolder = new Object[1];
        decodeXor("",
                (scrollBarFadeDuration >> 16) + 4441, statusTypeHolder);
        // Calling equals on the decoded constant means a missing type just fails the match instead
        // of throwing.
        if (((String) statusTypeHolder[0]).intern().equals(notificationType)) {
            // Status broadcasts carry a serialized status and exception that are forwarded to
            // ICMessaging and the hook.
            dispatchConnectionStatus(context, intent);
            int step = branchState + 63;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                throw new NullPointerException();
            }
            return;
        }

        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
        int combinedStates = View.combineMeasuredStates(0, 0);
        char mirror = AndroidCharacter.getMirror('0');
        Object[] messageTypeHolder = new Object[1];
        decodeRotated(true, lastIndexOf + 15, 1 - combinedStates,
                "", mirror + 105, messageTypeHolder);
        // A type that matches neither constant is ignored without logging.
        if (((String) messageTypeHolder[0]).intern().equals(notificationType)) {
            handleMessageAction(context, intent);
        }
    }

    /**
     * Reads one string extra under a decoded key and, when INFO logging is allowed, logs it under
     * a decoded tag. A missing or empty extra returns before any logging. Both arms of each branch
     * do the same work and differ only in the numbers given to decodeXor.
     */
    private static void handleTransactionExtra(Intent intent) {
        int step = branchState + 65;
        branchCounter = step % 128;
        String transactionExtra;
        if (step % 2 != 0) {
            Bundle intentBundle = intent.getExtras();
            int absoluteGravity = Gravity.getAbsoluteGravity(1, 1);
            Object[] keyHolder = new Object[1];
            decodeXor("",
                    10732 % absoluteGravity, keyHolder);
            transactionExtra = intentBundle.getString(((String) keyHolder[0]).intern());
            // TextUtils.isEmpty is true for both null and "", so an absent extra and an empty one
            // are treated alike.
            if (TextUtils.isEmpty(transactionExtra)) {
                return;
            }
        } else {
            Bundle intentBundle = intent.getExtras();
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            Object[] keyHolder = new Object[1];
            decodeXor("",
                    absoluteGravity + 13963, keyHolder);
            transactionExtra = intentBundle.getString(((String) keyHolder[0]).intern());
            if (TextUtils.isEmpty(transactionExtra)) {
                return;
            }
        }

        // Logging is gated on shouldLog with INFO, so at a stricter level this method only reads
        // the extra.
        if (Logger.shouldLog(ErrorLevel.INFO, true)) {
            int logStep = branchCounter + 55;
            branchState = logStep % 128;
            ErrorLevel level;
            Object tag;
            if (logStep % 2 == 0) {
                level = ErrorLevel.INFO;
                int lastIndexOf = TextUtils.lastIndexOf("", 'Q', 1);
                Object[] tagHolder = new Object[1];
                decodeXor("",
                        27127 >>> lastIndexOf, tagHolder);
                tag = tagHolder[0];
            } else {
                level = ErrorLevel.INFO;
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                Object[] tagHolder = new Object[1];
                decodeXor("",
                        1732 - lastIndexOf, tagHolder);
                tag = tagHolder[0];
            }
            // The tag is chosen in one of two arms above, but in both it comes from decodeXor, and
            // the message is the raw extra text.
            Logger.log(level, ((String) tag).intern(), transactionExtra);
            branchState = (branchCounter + 43) % 128;
        }
    }

    /**
     * Processes a push message intent. It needs extras and a message text, logs the extras, and
     * parses them into ICMessage. A guest in the background gets a timed connection for
     * notification-type messages. A matching mode extra turns the intent into a policy update and
     * ends processing. Otherwise a transaction id leads to a delivery report, and the push feature
     * flag decides whether the message is shown and dispatched. Foreground pushes with an in-app
     * display skip the system notification.
     */
    private void handleMessageIntent(Context context, Intent intent) {
        Bundle intentBundle = intent.getExtras();

        // Without extras there is nothing to parse, so the broadcast is dropped silently.
        if (intentBundle == null) {
            return;
        }

        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        int gidForName = android.os.Process.getGidForName("");
        int resolvedSize = View.resolveSizeAndState(0, 0, 0);
        Object[] messageKeyHolder = new Object[1];
        decodeRotated(true, 5 - (longPressTimeout >> 16), 2 - gidForName, "",
                154 - resolvedSize, messageKeyHolder);
        // The message text is required; an intent with extras but no message text is dropped
        // before logging.
        String message = intent.getStringExtra(((String) messageKeyHolder[0]).intern());
        if (message == null) {
            return;
        }

        // The raw extras are logged before parsing, so they appear in the log even if parsing
        // fails later.
        logExtras(intentBundle);
        ICMessage parsedMessage = parseMessage(intent, message);

        // Only messages classified as MessageNotification by parseMessage can start the wake-lock
        // timer.
        if (parsedMessage.getType() == ICMessageType.MessageNotification) {
            int step = branchState + 35;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                AppState.isInBackground();
                throw new NullPointerException();
            }
            // The timer is used only while the app is in the background and the session is a
            // guest, matching the conditions that connectionListener checks again when the timer
            // ends.
            if (AppState.isInBackground()) {
                int guestStep = branchCounter + 69;
                branchState = guestStep % 128;
                if (guestStep % 2 == 0) {
                    Session.isGuest();
                    throw new ArithmeticException();
                }
                if (Session.isGuest()) {
                    int versionStep = branchState + 49;
                    branchCounter = versionStep % 128;
                    // The version comparison picks one of two paths. When it holds, the timer
                    // starts only if one extra equals the expected decoded value; otherwise the
                    // timer starts unconditionally.
                    if (versionStep % 2 != 0 ? Build.VERSION.SDK_INT >= 113 : Build.VERSION.SDK_INT >= 26) {
                        int charIndex = TextUtils.indexOf("", '0', 0);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        Object[] expectedHolder = new Object[1];
                        decodeRotated(true, charIndex + 5,
                                1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                "", 151 - offsetBefore, expectedHolder);
                        String expected = ((String) expectedHolder[0]).intern();
                        int alpha = Color.alpha(0);
                        float length = PointF.length(0.0F, 0.0F);
                        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                        Object[] extraKeyHolder = new Object[1];
                        decodeRotated(true, 12 - alpha, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12,
                                "",
                                (maximumDrawingCacheSize >> 24) + 151, extraKeyHolder);
                        // equals is called on the decoded value, so a missing extra fails the
                        // match and no timer starts.
                        if (expected.equals(intent.getStringExtra(((String) extraKeyHolder[0]).intern()))) {
                            WakeLockTimer.create(context, connectionListener);
                        }
                    } else {
                        WakeLockTimer.create(context, connectionListener);
                    }
                }
            }
        }

        PolicyManager policyManager = PolicyManager.getInstance();
        int red = Color.red(0);
        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        Object[] modeKeyHolder = new Object[1];
        decodeRotated(true, red + 12, 7 - (keyRepeatTimeout >> 16),
                "", 155 - (doubleTapTimeout >> 16), modeKeyHolder);
        // A missing mode extra skips the policy path entirely.
        String mode = intent.getStringExtra(((String) modeKeyHolder[0]).intern());
        if (mode != null) {
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            int size = View.MeasureSpec.getSize(0);
            int redValue = Color.red(0);
            Object[] modeValueHolder = new Object[1];
            decodeRotated(false, offsetAfter + 1, size + 1, "", redValue + 96, modeValueHolder);
            // The comparison ignores case. On a match the method returns from the try or the catch
            // in every case, so a policy intent is never reported, shown or dispatched.
            if (mode.equalsIgnoreCase(((String) modeValueHolder[0]).intern())) {
                try {
                    int doubleTapDelay = ViewConfiguration.getDoubleTapTimeout();
                    Object[] policyKeyHolder = new Object[1];
                    decodeXor("",
                            (doubleTapDelay >> 16) + 25073, policyKeyHolder);
                    String policyData = intent.getStringExtra(((String) policyKeyHolder[0]).intern());
                    // Policy data is optional: when it is missing or empty the intent is still
                    // consumed as a policy intent, but PolicyManager is not called.
                    if (!TextUtils.isEmpty(policyData)) {
                        // The JSONObject constructor throws JSONException on malformed text. The
                        // catch below logs it and ends processing.
                        policyManager.onPolicyResponse(new JSONObject(policyData));
                    }
                    return;
                } catch (Exception e) {
                    if (Logger.shouldLog(ErrorLevel.ERROR, true)) {
                        ErrorLevel level = ErrorLevel.ERROR;
                        int charIndex = TextUtils.indexOf("", '0');
                        int tapTimeout = ViewConfiguration.getTapTimeout();
                        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                        Object[] tagHolder = new Object[1];
                        decodeRotated(false, 18 - charIndex, (tapTimeout >> 16) + 7,
                                "",
                                145 - packedPositionChild, tagHolder);
                        String tag = ((String) tagHolder[0]).intern();
                        StringBuilder builder = new StringBuilder();
                        int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                        Object[] prefixHolder = new Object[1];
                        decodeXor("",
                                34438 - bitsPerPixel, prefixHolder);
                        Logger.log(level, tag,
                                builder.append(((String) prefixHolder[0]).intern()).append(e.toString()).toString());
                    }
                    return;
                }
            }
        }

        // Only messages with a transaction id are acknowledged. The delivery time is stamped with
        // the current clock before the report, so the report carries the receipt time.
        if (parsedMessage.getTransactionId() != null) {
            parsedMessage.setDeliveredAt(new Date());
            DeliveryReporter.report(context, parsedMessage, null);
        }

        // With the push feature disabled the message has already been acknowledged above, but it
        // is neither shown nor dispatched.
        if (!FeatureFlags.isEnabled(Feature.PUSH)) {
            int step = branchCounter + 105;
            branchState = step % 128;
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            return;
        }

        ICInAppNotificationDisplay inAppNotificationDisplay = parsedMessage
                .getInAppNotificationDisplay();
        // The in-app path applies only to Push-channel messages received while the app is in the
        // foreground. Notification-type messages were moved to AppMessaging by parseMessage and
        // never take it.
        if (!AppState.isInBackground() && parsedMessage.getChannel() ==
                ICMessageChannel.Push && inAppNotificationDisplay != null) {
            int step = branchCounter + 79;
            branchState = step % 128;
            if (step % 2 == 0) {
                inAppNotificationDisplay.getType();
                throw new NullPointerException();
            }
            // A display whose type is None falls through to the system notification path, as if no
            // display were present.
            if (inAppNotificationDisplay.getType() != ICInAppNotificationType.None) {
                dispatchMessage(context, parsedMessage);
                return;
            }
        }

        // notifyIfNeeded returns true once it has started an icon download. Its callback then
        // posts the notification and dispatches, so returning here avoids a second notification
        // and dispatch.
        if (notifyIfNeeded(parsedMessage, context)) {
            return;
        }

        // When no icon needs loading, the notification is posted at once without bitmaps.
        postNotification(parsedMessage, context, null, null);

        if (Logger.isLoggable(ErrorLevel.INFO)) {
            ErrorLevel level = ErrorLevel.INFO;
            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
            int myPid = android.os.Process.myPid();
            int pressTimeout = ViewConfiguration.getLongPressTimeout();
            Object[] tagHolder = new Object[1];
            decodeRotated(false, 19 - (jumpTapTimeout >> 16), 7 - (myPid >> 22),
                    "",
                    146 - (pressTimeout >> 16), tagHolder);
            String tag = ((String) tagHolder[0]).intern();
            StringBuilder builder = new StringBuilder();
            int trimmedLength = TextUtils.getTrimmedLength("");
            int rotation = -TextUtils.lastIndexOf("", '0', 0);
            int argb = Color.argb(0, 0, 0, 0);
            Object[] prefixHolder = new Object[1];
            decodeRotated(false, trimmedLength + 22, rotation,
                    "",
                    134 - argb, prefixHolder);
            Logger.log(level, tag,
                    builder.append(((String) prefixHolder[0]).intern()).append(parsedMessage.toString()).toString());
        }

        // Dispatch happens after the notification is posted, on both the main looper and the hook.
        dispatchMessage(context, parsedMessage);
    }

    /**
     * Builds an incoming ICMessage from string extras read under decoded keys. It sets the sender,
     * result code, callback extra, thread, custom tags, extras, in-app display, message text,
     * channel and type. Malformed JSON in the thread, tags or display extras is skipped, and the
     * message is built from the remaining fields. Extras are never null in the result.
     */
    private static ICMessage parseMessage(Intent intent, String message) {
        ICMessage parsedMessage = new ICMessage();
        int resolvedSize = View.resolveSizeAndState(0, 0, 0);
        Object[] senderKeyHolder = new Object[1];
        decodeXor("", 50497 - resolvedSize, senderKeyHolder);
        // The sender id is set from the extra even when it is absent, so it may be null.
        parsedMessage.updateSenderId(intent.getStringExtra(((String) senderKeyHolder[0]).intern()));

        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
        Object[] codeKeyHolder = new Object[1];
        decodeXor("", 7477 - (windowTouchSlop >> 8), codeKeyHolder);
        // The extra is read only when present; a value that is not a decimal integer makes
        // Integer.valueOf throw NumberFormatException, which this method does not catch.
        if (intent.getStringExtra(((String) codeKeyHolder[0]).intern()) != null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] codeValueHolder = new Object[1];
            decodeXor("",
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7476, codeValueHolder);
            parsedMessage.updateResultCode(
                    Integer.valueOf(intent.getStringExtra(((String) codeValueHolder[0]).intern())).intValue());
        }

        float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] callbackKeyHolder = new Object[1];
        decodeXor("",
                64849 - (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1), callbackKeyHolder);
        String callbackExtra = intent.getStringExtra(((String) callbackKeyHolder[0]).intern());
        // TextChecks.hasText decides whether the callback extra is copied, so an absent value
        // leaves the field unchanged.
        if (TextChecks.hasText(callbackExtra)) {
            int step = branchCounter + 17;
            branchState = step % 128;
            if (step % 2 == 0) {
                parsedMessage.updateCallbackExtra(callbackExtra);
                throw new NullPointerException();
            }
            parsedMessage.updateCallbackExtra(callbackExtra);
            branchState = (branchCounter + 23) % 128;
        }

        int axis = MotionEvent.axisFromString("");
        int rotation = -ImageFormat.getBitsPerPixel(0);
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        Object[] threadKeyHolder = new Object[1];
        decodeRotated(false, axis + 7, rotation, "",
                (maximumDrawingCacheSize >> 24) + 152, threadKeyHolder);
        String threadExtra = intent.getStringExtra(((String) threadKeyHolder[0]).intern());
        // Malformed thread JSON is swallowed, and the message then has no thread, which later
        // makes saveThread skip storage.
        if (!TextUtils.isEmpty(threadExtra)) {
            try {
                parsedMessage.setThread(ICThread.fromJSON(new JSONObject(threadExtra)));
            } catch (JSONException ignore) {
            }
        }

        int threadPriority = android.os.Process.getThreadPriority(0);
        char mirror = AndroidCharacter.getMirror('0');
        int scrollBarSize = ViewConfiguration.getScrollBarSize();
        Object[] customTagsKeyHolder = new Object[1];
        decodeRotated(true, (threadPriority + 20 >> 6) + 6, 49 - mirror, "",
                (scrollBarSize >> 8) + 157, customTagsKeyHolder);
        // The custom-tags extra holds a JSON object that becomes the message extras, and an object
        // nested inside it becomes the custom tags.
        String customTagsExtra = intent.getStringExtra(((String) customTagsKeyHolder[0]).intern());

        Bundle parsedCustomTags = null;
        if (!TextUtils.isEmpty(customTagsExtra)) {
            try {
                // If the text is not valid JSON, the constructor throws before parsedCustomTags is
                // assigned, and the empty-bundle fallback below applies.
                JSONObject customTagsExtraJSON = new JSONObject(customTagsExtra);
                parsedCustomTags = JsonUtils.toBundle(customTagsExtraJSON);
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                Object[] tagsKeyHolder = new Object[1];
                decodeXor("", 25997 - offsetBefore, tagsKeyHolder);
                Bundle customTags = parsedCustomTags.getBundle(((String) tagsKeyHolder[0]).intern());
                int capsMode = TextUtils.getCapsMode("", 0, 0);
                Object[] ignoreKeyHolder = new Object[1];
                decodeXor("",
                        capsMode + 54437, ignoreKeyHolder);
                // optString returns "" when the key is absent, so the ignore setting always
                // receives a non-null string.
                parsedMessage.updateIgnoreInAppNotification(
                        customTagsExtraJSON.optString(((String) ignoreKeyHolder[0]).intern()));

                // The nested bundle is moved out only when present: a decoded key is removed from
                // the extras, and the nested bundle becomes the custom tags.
                if (customTags != null) {
                    int step = branchState + 37;
                    branchCounter = step % 128;
                    String removedKey;
                    if (step % 2 != 0) {
                        float complexFloat = TypedValue.complexToFloat(0);
                        Object[] removedKeyHolder = new Object[1];
                        decodeXor("",
                                (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) * 5164, removedKeyHolder);
                        removedKey = ((String) removedKeyHolder[0]).intern();
                    } else {
                        float complexFloat = TypedValue.complexToFloat(0);
                        Object[] removedKeyHolder = new Object[1];
                        decodeXor("",
                                25997 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1), removedKeyHolder);
                        removedKey = ((String) removedKeyHolder[0]).intern();
                    }
                    parsedCustomTags.remove(removedKey);
                    parsedMessage.setCustomTags(customTags);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Guarantees non-null extras: notifyIfNeeded and the copies below read from this bundle
        // without a null check.
        if (parsedCustomTags == null) {
            parsedCustomTags = new Bundle();
        }
        parsedMessage.setExtras(parsedCustomTags);

        int resolvedDefault = View.resolveSize(0, 0);
        Object[] displayKeyHolder = new Object[1];
        decodeXor("", resolvedDefault + 2503, displayKeyHolder);
        String displayExtra = intent.getStringExtra(((String) displayKeyHolder[0]).intern());
        // Invalid display JSON is ignored, and the message then has no in-app display, so
        // handleMessageIntent uses the notification path.
        if (!TextUtils.isEmpty(displayExtra)) {
            try {
                parsedMessage.setInAppNotificationDisplay(
                        ICInAppNotificationDisplay.fromJSON(new JSONObject(displayExtra)));
            } catch (JSONException ignore) {
            }
        }

        int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
        Object[] primaryKeyHolder = new Object[1];
        decodeXor("", (fadingEdgeLength >> 16) + 18367, primaryKeyHolder);
        String primaryExtra = intent.getStringExtra(((String) primaryKeyHolder[0]).intern());
        int tapTimeout = ViewConfiguration.getTapTimeout();
        int keyCode = KeyEvent.keyCodeFromString("");
        int deadChar = KeyEvent.getDeadChar(0, 0);
        Object[] secondaryKeyHolder = new Object[1];
        decodeRotated(false, 8 - (tapTimeout >> 16), 4 - keyCode, "",
                deadChar + 147, secondaryKeyHolder);
        String secondaryExtra = intent.getStringExtra(((String) secondaryKeyHolder[0]).intern());
        // Both extras must be present to be copied into the extras bundle; if only one is present,
        // neither is added.
        if (primaryExtra != null) {
            int step = (branchState + 69) % 128;
            branchCounter = step;
            if (secondaryExtra != null) {
                step += 87;
                branchState = step % 128;
                int maxKey = KeyEvent.getMaxKeyCode();
                Object[] primaryPutKeyHolder = new Object[1];
                decodeXor("", 18367 - (maxKey >> 16), primaryPutKeyHolder);
                parsedCustomTags.putString(((String) primaryPutKeyHolder[0]).intern(), primaryExtra);
                int myTid = android.os.Process.myTid();
                int combinedStates = View.combineMeasuredStates(0, 0);
                int gidForName = android.os.Process.getGidForName("");
                Object[] secondaryPutKeyHolder = new Object[1];
                decodeRotated(false, 8 - (myTid >> 22), combinedStates + 4,
                        "", 146 - gidForName, secondaryPutKeyHolder);
                parsedCustomTags.putString(((String) secondaryPutKeyHolder[0]).intern(), secondaryExtra);
            }
        }

        parsedMessage.setMessage(message);
        // Every parsed push starts on the Push channel as a plain Message, and only the type check
        // below can change both.
        parsedMessage.setChannel(ICMessageChannel.Push);
        ICMessageType messageType = ICMessageType.Message;
        int touchSlop = ViewConfiguration.getTouchSlop();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        Object[] typeKeyHolder = new Object[1];
        decodeRotated(false, (touchSlop >> 8) + 16,
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8,
                "",
                (maximumFlingVelocity >> 16) + 154, typeKeyHolder);
        // The type extra goes through ICLogger.normalize before comparison, so the comparison sees
        // the normalized form.
        String internalType = ICLogger.normalize(intent.getStringExtra(((String) typeKeyHolder[0]).intern()));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int maxKeyCode = KeyEvent.getMaxKeyCode();
        int charIndex = TextUtils.indexOf("", '0', 0);
        Object[] notificationTypeHolder = new Object[1];
        decodeRotated(false, elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, 1 - (maxKeyCode >> 16), "",
                95 - charIndex, notificationTypeHolder);
        // On a match the type becomes MessageNotification and the channel becomes AppMessaging,
        // which excludes the message from the foreground in-app path.
        if (internalType.equals(((String) notificationTypeHolder[0]).intern())) {
            messageType = ICMessageType.MessageNotification;
            parsedMessage.setChannel(ICMessageChannel.AppMessaging);
        }
        // Messages built here are always marked as incoming.
        parsedMessage.setOutgoing(false);
        parsedMessage.setType(messageType);
        return parsedMessage;
    }

    /**
     * Logs every extra as one JSON object at INFO with a decoded tag and prefix. Both arms of the
     * condition make the same shouldLog call, so the counter step does not affect whether logging
     * happens.
     */
    private static void logExtras(Bundle intentBundle) {
        int step = branchCounter + 57;
        branchState = step % 128;
        if (step % 2 == 0 ? Logger.shouldLog(ErrorLevel.INFO, true)
                : Logger.shouldLog(ErrorLevel.INFO, true)) {
            JSONObject extrasJson = new JSONObject();

            // Entries that JSONObject.put rejects are printed to standard error and left out, and
            // the remaining keys are still logged.
            for (String key : intentBundle.keySet()) {
                try {
                    extrasJson.put(key, intentBundle.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                branchState = (branchCounter + 123) % 128;
            }

            ErrorLevel level = ErrorLevel.INFO;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            int threadPriority = android.os.Process.getThreadPriority(0);
            Object[] tagHolder = new Object[1];
            decodeRotated(false, 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    7 - offsetBefore,
                    "",
                    (threadPriority + 20 >> 6) + 146, tagHolder);
            String tag = ((String) tagHolder[0]).intern();
            StringBuilder builder = new StringBuilder();
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] prefixHolder = new Object[1];
            decodeXor("",
                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 57557, prefixHolder);
            Logger.log(level, tag,
                    builder.append(((String) prefixHolder[0]).intern()).append(extrasJson.toString()).toString());
        }
    }

    /**
     * Handles a real-time message intent. If the type extra contains a decoded button-type
     * constant, the action text is parsed as a message and, if it is new and enabled, its nested
     * policy JSON goes to PolicyManager. Any other type needs the RTM feature: the message is
     * parsed, and duplicates are dropped through MessageHistory. Echoes of this session's own
     * receipts and republished messages are dropped. Other types may be acknowledged, are moved to
     * the AppMessaging channel, are stored and are dispatched.
     */
    private void handleMessageAction(Context context, Intent intent) {
        Bundle intentBundle = intent.getExtras();
        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        Object[] typeKeyHolder = new Object[1];
        decodeRotated(true, (jumpTapTimeout >> 16) + 31, 12 - (doubleTapTimeout >> 16),
                "",
                147 - absoluteGravity, typeKeyHolder);
        // The default of "" keeps the contains check below from failing when the type extra is
        // missing.
        String type = intentBundle.getString(((String) typeKeyHolder[0]).intern(), "");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int charIndex = TextUtils.indexOf("", '0', 0, 0);
        Object[] actionKeyHolder = new Object[1];
        decodeRotated(true, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 24,
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 23,
                "",
                charIndex + 147, actionKeyHolder);
        // The raw action text is normalized once and used for both the button path and the general
        // parse.
        String action = ICLogger.normalize(intentBundle.getString(((String) actionKeyHolder[0]).intern()));

        PolicyManager policyManager = PolicyManager.getInstance();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int green = Color.green(0);
        float friction = ViewConfiguration.getScrollFriction();
        Object[] buttonTypeHolder = new Object[1];
        decodeRotated(false, 14 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), 9 - green,
                "",
                148 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1), buttonTypeHolder);

        // contains matches the constant anywhere in the type string, not only an exact value.
        if (type.contains(((String) buttonTypeHolder[0]).intern())) {
            ICMessage message = MessageParser.parse(action, false);
            // A message is handled only if parsing succeeded, MessageHistory has no entry for the
            // same transaction id and type, and the message is enabled, so a repeated broadcast is
            // not applied twice.
            if (message != null
                    && !MessageHistory.getInstance(context).contains(message.getTransactionId(), message.getType())
                    && message.isEnabled()) {
                try {
                    if (!TextUtils.isEmpty(action)) {
                        JSONObject actionJson = new JSONObject(action);
                        int jumpDelay = ViewConfiguration.getJumpTapTimeout();
                        Object[] policyKeyHolder = new Object[1];
                        decodeXor("",
                                25073 - (jumpDelay >> 16), policyKeyHolder);
                        // getJSONObject throws JSONException when the key is missing or its value
                        // is not an object; the catch logs that at ERROR and returns.
                        policyManager.onPolicyResponse(actionJson.getJSONObject(((String) policyKeyHolder[0]).intern()));
                    }
                    return;
                } catch (Exception e) {
                    if (Logger.shouldLog(ErrorLevel.ERROR, true)) {
                        ErrorLevel level = ErrorLevel.ERROR;
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float length = PointF.length(0.0F, 0.0F);
                        int packedType = ExpandableListView.getPackedPositionType(0L);
                        Object[] tagHolder = new Object[1];
                        decodeRotated(false, (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 19,
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7,
                                "",
                                146 - packedType, tagHolder);
                        String tag = ((String) tagHolder[0]).intern();
                        StringBuilder builder = new StringBuilder();
                        int edgeSlop = ViewConfiguration.getEdgeSlop();
                        Object[] prefixHolder = new Object[1];
                        decodeXor("",
                                34439 - (edgeSlop >> 16), prefixHolder);
                        Logger.log(level, tag,
                                builder.append(((String) prefixHolder[0]).intern()).append(e.toString()).toString());
                    }
                    return;
                }
            }
            // Every button-type intent ends here, whether or not a policy was applied, so it never
            // reaches the store or dispatch.
            return;
        }

        // Without the RTM feature flag, non-button real-time messages are dropped without logging.
        if (!FeatureFlags.isEnabled(Feature.RTM)) {
            return;
        }

        ICMessage message = MessageParser.parse(action);
        // Duplicates are detected by transaction id and message type through MessageHistory; a
        // null parse result is dropped.
        if (message != null
                && !MessageHistory.getInstance(context).contains(message.getTransactionId(), message.getType())) {
            ICMessageType messageType = message.getType();
            // Receipts and republished messages that originate from this very session are ignored.
            boolean echoCandidate = messageType == ICMessageType.Republish;
            // Republish is always an echo candidate; otherwise only ReadReceipt, MessageDeleted
            // and ClickedReceipt are. DeliveryReceipt is not a candidate, so this session's own
            // delivery receipts are still processed.
            if (!echoCandidate) {
                int step = branchCounter + 69;
                branchState = step % 128;
                if (step % 2 == 0) {
                    throw new ArithmeticException();
                }
                echoCandidate = messageType == ICMessageType.ReadReceipt
                        || messageType == ICMessageType.MessageDeleted
                        || messageType == ICMessageType.ClickedReceipt;
            }
            // A candidate is dropped only if app id, user id and client key all match the current
            // session; one differing value lets it through.
            if (echoCandidate
                    && Session.getAppId().equals(message.getSenderAppId())
                    && Session.getUserId().equals(message.getUserId())
                    && Session.getClientKey().equals(message.getSenderClientKey())) {
                if (Logger.shouldLog(ErrorLevel.INFO, true)) {
                    ErrorLevel level = ErrorLevel.INFO;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Object[] tagHolder = new Object[1];
                    decodeRotated(false,
                            20 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            7 - (pressedStateDuration >> 16),
                            "",
                            147 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), tagHolder);
                    String tag = ((String) tagHolder[0]).intern();
                    StringBuilder builder = new StringBuilder();
                    int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                    Object[] prefixHolder = new Object[1];
                    decodeXor("",
                            (scrollDefaultDelay >> 16) + 34913, prefixHolder);
                    Logger.log(level, tag,
                            builder.append(((String) prefixHolder[0]).intern()).append(message.toString()).toString());
                }
                branchCounter = (branchState + 13) % 128;
                return;
            }

            // Receipts, typing signals, thread updates, deletions and republished messages are not
            // acknowledged. Any other type, for example a plain Message, is stamped with the
            // current time and reported as delivered.
            switch (messageType) {
                case DeliveryReceipt:
                case ReadReceipt:
                case ClickedReceipt:
                case Republish:
                case TypingStart:
                case TypingStop:
                case ThreadUpdate:
                case MessageDeleted:
                    break;
                default:
                    message.setDeliveredAt(new Date());
                    DeliveryReporter.report(context, message, null);
                    branchCounter = (branchState + 87) % 128;
                    break;
            }
            // Real-time messages are tagged with the AppMessaging channel before logging, storage
            // and dispatch, so all of these see the final channel.
            message.setChannel(ICMessageChannel.AppMessaging);
            if (Logger.isLoggable(ErrorLevel.INFO)) {
                ErrorLevel level = ErrorLevel.INFO;
                int defaultSize = View.getDefaultSize(0, 0);
                int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] tagHolder = new Object[1];
                decodeRotated(false, defaultSize + 19, 7 - (maximumFlingVelocity >> 16),
                        "",
                        147 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), tagHolder);
                String tag = ((String) tagHolder[0]).intern();
                StringBuilder builder = new StringBuilder();
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                int rotation = -TextUtils.lastIndexOf("", '0', 0);
                int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                Object[] prefixHolder = new Object[1];
                decodeRotated(false, makeMeasureSpec + 22, rotation,
                        "",
                        134 - (maximumDrawingCacheSize >> 24), prefixHolder);
                Logger.log(level, tag,
                        builder.append(((String) prefixHolder[0]).intern()).append(message.toString()).toString());
            }
            // The store update is issued before dispatch, so the store work for this message has
            // been started when listeners are notified.
            updateMessageStore(message);
            dispatchMessage(context, message);
        }
    }

    /**
     * Reads an action string from a decoded extra key. If ActionMapper says the action does not
     * invoke an activity, the intent is limited to this app's package and handed to
     * ActionMapper.mapAction. If it does invoke an activity, this method does nothing further.
     */
    private static void routeAction(Context context, Intent intent) {
        branchCounter = (branchState + 27) % 128;
        long threadTime = SystemClock.currentThreadTimeMillis();
        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
        int charIndex = TextUtils.indexOf("", '0', 0, 0);
        Object[] actionKeyHolder = new Object[1];
        decodeRotated(true, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 5,
                (minimumFlingVelocity >> 16) + 4, "", charIndex + 154, actionKeyHolder);
        String action = intent.getStringExtra(((String) actionKeyHolder[0]).intern());

        if (!ActionMapper.shouldInvokeActivity(action)) {
            branchCounter = (branchState + 1) % 128;
            // setPackage limits the intent to components of this app's package before mapAction
            // receives it.
            intent.setPackage(context.getPackageName());
            ActionMapper.mapAction(context, action, intent);
            branchCounter = (branchState + 23) % 128;
        }
    }

    /**
     * Reads two values under decoded keys, one from the extras and one from the custom tags. If
     * neither passes UrlValidator, it returns false, and the caller posts the notification without
     * icons. Otherwise it puts each valid value into a map and starts BitmapLoader on it, and the
     * listener finishes posting and dispatching. It then returns true.
     */
    private boolean notifyIfNeeded(ICMessage message, Context context) {
        Bundle tags = message.getCustomTags();
        Bundle extras = message.getExtras();
        String contentTitle = null;
        String contentText;

        // Extras are never null for messages from parseMessage, but this check still covers
        // messages built elsewhere.
        if (extras != null) {
            int red = Color.red(0);
            Object[] textKeyHolder = new Object[1];
            decodeXor("", 60169 - red, textKeyHolder);
            contentText = extras.getString(((String) textKeyHolder[0]).intern(), null);
        } else {
            contentText = null;
        }
        // Custom tags are null unless the tags JSON held the nested bundle, and in that case the
        // title stays null.
        if (tags != null) {
            int opacity = Drawable.resolveOpacity(0, 0);
            Object[] titleKeyHolder = new Object[1];
            decodeXor("", 39703 - opacity, titleKeyHolder);
            contentTitle = tags.getString(((String) titleKeyHolder[0]).intern(), null);
        }

        // Returns false only when both values fail validation. For example, an invalid title with
        // a valid text passes, and the map below gets one entry.
        if (!UrlValidator.isValid(contentTitle)) {
            int step = branchState + 43;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                UrlValidator.isValid(contentText);
                throw new NullPointerException();
            }
            if (!UrlValidator.isValid(contentText)) {
                return false;
            }
        }

        // Only values that pass UrlValidator go into the map, so the loader never receives an
        // invalid entry.
        Map<String, String> userInfo = new HashMap<>();
        if (UrlValidator.isValid(contentText)) {
            int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
            Object[] textPutKeyHolder = new Object[1];
            decodeXor("", (scrollDefaultDelay >> 16) + 60169, textPutKeyHolder);
            userInfo.put(((String) textPutKeyHolder[0]).intern(), contentText);
        }
        if (UrlValidator.isValid(contentTitle)) {
            branchState = (branchCounter + 11) % 128;
            int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
            Object[] titlePutKeyHolder = new Object[1];
            decodeXor("", 39703 - (keyRepeatTimeout >> 16), titlePutKeyHolder);
            userInfo.put(((String) titlePutKeyHolder[0]).intern(), contentTitle);
        }

        // The loader finishes later, and its listener receives the small and large bitmaps and
        // passes them to onNotificationReady.
        BitmapLoader fetchIconAsync = new BitmapLoader(
                context);
        fetchIconAsync.setListener(
                new BitmapLoader.Listener() {
                    @Override
                    public final void onTaskCompleted(Context context, Bitmap decodedSmallIcon, Bitmap decodedLargeIcon) {
                        branchState = (branchCounter + 33) % 128;
                        onNotificationReady(decodedSmallIcon, decodedLargeIcon, message, context);
                        int check = branchCounter + 123;
                        branchState = check % 128;
                        if (check % 2 == 0) {
                            throw new NullPointerException();
                        }
                    }
                }
        );
        // The loader is started with the map of validated values, and the method returns true
        // without waiting for it.
        fetchIconAsync.execute(userInfo);
        int step = branchState + 89;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return true;
    }

    /**
     * Runs when icon loading completes. It posts the notification with the loaded bitmaps, logs it
     * at INFO, and then dispatches. An exception while posting or logging is printed, and dispatch
     * is skipped. An exception during dispatch is printed without stopping the callback.
     */
    private void onNotificationReady(Bitmap notificationSmallIcon, Bitmap notificationLargeIcon, ICMessage message, Context context) {
        branchCounter = (branchState + 105) % 128;
        try {
            // The bitmaps come straight from the loader, so either may be null if it loaded
            // nothing for that icon.
            postNotification(message, context, notificationSmallIcon, notificationLargeIcon);

            if (Logger.isLoggable(ErrorLevel.INFO)) {
                ErrorLevel level = ErrorLevel.INFO;
                int touchSlop = ViewConfiguration.getTouchSlop();
                int metaState = KeyEvent.normalizeMetaState(0);
                int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                Object[] tagHolder = new Object[1];
                decodeRotated(false, (touchSlop >> 8) + 19, 7 - metaState,
                        "",
                        146 - (keyRepeatDelay >> 16), tagHolder);
                String tag = ((String) tagHolder[0]).intern();
                StringBuilder builder = new StringBuilder();
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int emptyIndex = TextUtils.indexOf("", "", 0);
                Object[] prefixHolder = new Object[1];
                decodeRotated(false, makeMeasureSpec + 22, elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1,
                        "",
                        134 - emptyIndex, prefixHolder);
                Logger.log(level, tag,
                        builder.append(((String) prefixHolder[0]).intern()).append(message.toString()).toString());
                branchCounter = (branchState + 115) % 128;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            dispatchMessage(context, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the factory, takes a fresh id from NotificationHelper, builds the notification and
     * shows it under that id. A null factory or a null notification from the factory means nothing
     * is shown, so a subclass can suppress notifications either way.
     */
    private void postNotification(ICMessage message, Context context, Bitmap notificationSmallIcon, Bitmap notificationLargeIcon) {
        int step = branchCounter + 107;
        branchState = step % 128;
        if (step % 2 == 0) {
            getNotificationFactory();
            throw new ArithmeticException();
        }
        // getNotificationFactory is overridable, which is why its result is checked for null.
        ICNotificationFactory notificationFactory = getNotificationFactory();
        if (notificationFactory == null) {
            int nullStep = branchCounter + 67;
            branchState = nullStep % 128;
            if (nullStep % 2 == 0) {
                throw new NullPointerException();
            }
            return;
        }

        // The id is taken before the notification is built, so an id is used up even when the
        // factory returns null.
        int notificationId = NotificationHelper.getNextId();

        Notification notification = notificationFactory.createNotification(context, message, notificationId, notificationSmallIcon, notificationLargeIcon);
        if (notification == null) {
            return;
        }

        // The same id goes to both creation and display, so the notification and its id stay
        // paired.
        NotificationHelper.showNotification(context, notificationId, notification);
        int doneStep = branchState + 87;
        branchCounter = doneStep % 128;
        if (doneStep % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * When ICMessaging has started, notifyMessage is posted to the main looper of the given
     * context. onMessageReceived is always called directly on the current thread, which is the
     * executor thread for broadcasts. The hook therefore runs before the main-thread notification,
     * even when messaging has not started.
     */
    private void dispatchMessage(final Context context, final ICMessage message) {
        if (ICMessaging.isStarted()) {
            // A new Handler on the context's main looper moves the listener callback onto the UI
            // thread.
            Handler handler = new Handler(context.getMainLooper());
            handler.post(
                    new Runnable() {
                        @Override
                        public final void run() {
                            ICMessaging.getInstance().notifyMessage(message);
                        }
                    }
            );
            branchState = (branchCounter + 13) % 128;
        }
        onMessageReceived(context, message);
        int step = branchState + 1;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Reads a serialized connection status and exception from the extras under decoded keys. When
     * ICMessaging has started, it posts notifyConnectionStatus to the main looper. It always calls
     * onConnectionStatusChanged on the current thread as well.
     */
    private void dispatchConnectionStatus(final Context context, Intent intent) {
        branchState = (branchCounter + 51) % 128;
        Bundle intentBundle = intent.getExtras();

        int keyCode = KeyEvent.keyCodeFromString("");
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        int doubleTapDelay = ViewConfiguration.getDoubleTapTimeout();
        Object[] statusKeyHolder = new Object[1];
        decodeRotated(true, keyCode + 43, 2 - (doubleTapTimeout >> 16),
                "",
                148 - (doubleTapDelay >> 16), statusKeyHolder);
        // getSerializable returns null for a missing key, and casting null succeeds, so listeners
        // may receive a null status or exception.
        final ICConnectionStatus status = (ICConnectionStatus) intentBundle.getSerializable(
                ((String) statusKeyHolder[0]).intern());
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] errorKeyHolder = new Object[1];
        decodeXor("",
                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 58614, errorKeyHolder);
        final ICException exception = (ICException) intentBundle.getSerializable(
                ((String) errorKeyHolder[0]).intern());

        if (ICMessaging.isStarted()) {
            Handler handler = new Handler(context.getMainLooper());
            handler.post(
                    new Runnable() {
                        @Override
                        public final void run() {
                            ICMessaging.getInstance().notifyConnectionStatus(status, exception);
                        }
                    }
            );
            branchState = (branchCounter + 23) % 128;
        }

        onConnectionStatusChanged(context, status, exception);
    }

    /**
     * Applies a real-time message to the message store. Nothing is stored when messaging has not
     * started or the store is null, and typing signals are never stored. Deletions remove the
     * stored message by transaction id, and thread updates save only the thread. Delivery, read
     * and click receipts change the stored message with the same transaction id, and other types
     * save their thread and then the message.
     */
    private static void updateMessageStore(ICMessage message) {
        branchState = (branchCounter + 73) % 128;
        if (!ICMessaging.isStarted()) {
            return;
        }

        // TypingStart and TypingStop fall through both type checks to the end of the method
        // without touching the store.
        if (message.getType() != ICMessageType.TypingStart) {
            int step = branchCounter + 29;
            branchState = step % 128;
            if (step % 2 == 0) {
                message.getType();
                throw new NullPointerException();
            }
            if (message.getType() != ICMessageType.TypingStop) {
                // The store is optional, and when none is configured, real-time messages are
                // dispatched without being stored.
                ICMessageStore messageStore = ICMessaging.getMessageStore();
                if (messageStore == null) {
                    return;
                }

                if (message.getType() == ICMessageType.MessageDeleted) {
                    // A deletion removes the message by transaction id only; the thread is left as
                    // it is.
                    messageStore.deleteMessage(message.getTransactionId());
                    return;
                }

                if (message.getType() == ICMessageType.ThreadUpdate) {
                    saveThread(message, messageStore);
                    return;
                }

                boolean isDeliveredReceiptMessage = message.getType() ==
                        ICMessageType.DeliveryReceipt;
                boolean isReadReceiptMessage = message.getType() ==
                        ICMessageType.ReadReceipt;
                boolean isClickedReceiptMessage = message.getType() ==
                        ICMessageType.ClickedReceipt;

                // Any type other than the three receipts saves its thread first, so the thread's
                // update time is current before the message is written.
                if (!isDeliveredReceiptMessage && !isReadReceiptMessage) {
                    int receiptStep = branchState + 7;
                    branchCounter = receiptStep % 128;
                    if (receiptStep % 2 != 0) {
                        throw new NullPointerException();
                    }
                    if (!isClickedReceiptMessage) {
                        saveThread(message, messageStore);
                        messageStore.saveMessage(message);
                        return;
                    }
                }

                // Receipts change an existing stored message; a receipt whose transaction id is
                // not in the store is ignored.
                ICMessage storedMessage = messageStore.loadMessage(message.getTransactionId());
                if (storedMessage != null) {
                    branchState = (branchCounter + 79) % 128;
                    if (isReadReceiptMessage) {
                        // If the receipt has no read time, its submission time is used instead.
                        Date readAt = message.getReadAt();
                        if (readAt == null) {
                            int readStep = branchState + 83;
                            branchCounter = readStep % 128;
                            if (readStep % 2 != 0) {
                                message.getSubmittedAt();
                                throw new ArithmeticException();
                            }
                            readAt = message.getSubmittedAt();
                        }
                        storedMessage.setReadAt(readAt);
                    } else if (isClickedReceiptMessage) {
                        // A new ICInteractiveData is built from the receipt, so the stored message
                        // does not share an object with the receipt. If the receipt has no
                        // interactive data, only the submission time is copied.
                        ICInteractiveData interactiveData = new ICInteractiveData();
                        interactiveData.setSubmittedAt(message.getSubmittedAt());
                        if (message.getInteractiveData() != null) {
                            interactiveData.setType(message.getInteractiveData().getType());
                            interactiveData.setIdentifier(message.getInteractiveData().getIdentifier());
                            interactiveData.setTitle(message.getInteractiveData().getTitle());
                            interactiveData.setPayload(message.getInteractiveData().getPayload());
                        }
                        storedMessage.setInteractiveData(interactiveData);
                        storedMessage.setStatus(ICMessageStatus.Clicked);
                    } else {
                        // For a delivery receipt, the stored delivery time is the receipt's
                        // delivery time, or its submission time when that is null.
                        Date deliveredAt = message.getDeliveredAt();
                        storedMessage.setDeliveredAt(deliveredAt == null ? message.getSubmittedAt() : deliveredAt);
                    }
                    // Whichever receipt applied, the changed stored message is written back
                    // through saveMessage.
                    messageStore.saveMessage(storedMessage);
                }
                return;
            }
        }
        branchState = (branchCounter + 37) % 128;
    }

    /**
     * Saves the message's thread after moving its update time forward to the message's submission
     * time, but only when that time is later. For example, a thread updated at 10:00 and a message
     * submitted at 10:05 gives 10:05, while a message submitted at 9:55 leaves 10:00. A null
     * update time is replaced outright, and the thread is saved even when nothing changed.
     */
    private static void saveThread(ICMessage message, ICMessageStore messageStore) {
        ICThread thread = message.getThread();
        // Messages without a thread, including ones whose thread JSON failed to parse, leave the
        // store unchanged.
        if (thread != null) {
            Date currentDate = thread.getUpdatedAt();
            Date submittedAt = message.getSubmittedAt();

            if (currentDate != null) {
                int step = branchCounter + 103;
                branchState = step % 128;
                if (step % 2 == 0) {
                    submittedAt.after(currentDate);
                    throw new ArithmeticException();
                }
                if (submittedAt.after(currentDate)) {
                    thread.setUpdatedAt(submittedAt);
                    branchState = (branchCounter + 11) % 128;
                }
            } else {
                thread.setUpdatedAt(submittedAt);
                branchState = (branchCounter + 11) % 128;
            }
            messageStore.saveThread(thread);
        }
        int step = branchCounter + 71;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Creates the default factory on first use and returns the same instance afterwards. Overrides
     * may return their own factory or null, and null makes postNotification show nothing.
     */
    protected ICNotificationFactory getNotificationFactory() {
        int step = branchState + 93;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        if (notificationFactory == null) {
            notificationFactory = new ICNotificationFactory();
            branchState = (branchCounter + 35) % 128;
        }
        return notificationFactory;
    }

    /**
     * Extension point called for each dispatched message on the thread that handled the broadcast.
     * Apart from the counter update, the default does nothing.
     */
    public void onMessageReceived(final Context context, final ICMessage message) {
        int step = branchState + 89;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Extension point for connection status changes, called on the broadcast-handling thread after
     * the main-thread post. The default logs the status at INFO with a decoded tag and prefix.
     */
    protected void onConnectionStatusChanged(final Context context, final ICConnectionStatus status, final ICException exception) {
        int step = branchCounter + 75;
        branchState = step % 128;
        if (step % 2 == 0) {
            Logger.isLoggable(ErrorLevel.INFO);
            throw new NullPointerException();
        }
        if (Logger.isLoggable(ErrorLevel.INFO)) {
            ErrorLevel level = ErrorLevel.INFO;
            int blue = Color.blue(0);
            int trimmedLength = TextUtils.getTrimmedLength("");
            int touchSlop = ViewConfiguration.getTouchSlop();
            Object[] tagHolder = new Object[1];
            decodeRotated(false, 19 - blue, 7 - trimmedLength,
                    "",
                    (touchSlop >> 8) + 146, tagHolder);
            String tag = ((String) tagHolder[0]).intern();
            StringBuilder builder = new StringBuilder();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int slop = ViewConfiguration.getTouchSlop();
            int threadPriority = android.os.Process.getThreadPriority(0);
            Object[] prefixHolder = new Object[1];
            decodeRotated(false, 39 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 8 - (slop >> 8),
                    "",
                    (threadPriority + 20 >> 6) + 139, prefixHolder);
            Logger.log(level, tag,
                    builder.append(((String) prefixHolder[0]).intern()).append(status).toString());
        }
        int endStep = branchCounter + 47;
        branchState = endStep % 128;
        if (endStep % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Delegates to Listeners.setAutoStartEnabled with the given context and flag; this class keeps
     * no copy of the setting.
     */
    public static void allowAutoStart(Context context, boolean allow) {
        branchState = (branchCounter + 41) % 128;
        Listeners.setAutoStartEnabled(context, allow);
        int step = branchCounter + 61;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
    }

    static {
        // The counter starts at 1, and initDecoderKeys runs here so that the character offset and
        // XOR key are set before any static method of the class can decode.
        branchState = 1;
        // The JVM runs the static initializer before any static method runs, so decodeRotated and
        // decodeXor never see unset keys.
        initDecoderKeys();
        ExpandableListView.getPackedPositionType(0L);
        View.MeasureSpec.getMode(0);
        SystemClock.elapsedRealtimeNanos();
        int step = branchCounter + 43;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    // Shifts every character by the given offset, rotates the result and optionally reverses it.
    private static void decodeRotated(boolean reverse, int length, int rotation, String encoded, int offset, Object[] out) {
        // A null or empty input returns at once and never reaches the shared decode state.
        if (encoded == null || encoded.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // DecodeState keeps the loop index and rotation in shared static fields, so the lock stops
        // concurrent decodes from overwriting each other's position.
        synchronized (DecodeState.lock) {
            // The first length characters of the input are read, so the input must be at least
            // that long.
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = source[DecodeState.index];
                // Each character is shifted up by offset and then down by charOffset, and both
                // steps wrap within 16 bits because of the char narrowing.
                chars[DecodeState.index] = (char) (DecodeState.current + offset);
                chars[DecodeState.index] -= charOffset;
                DecodeState.index++;
            }
            // A positive rotation turns the array left: with length 5 and rotation 2, "abcde"
            // becomes "cdeab". The first copy moves the first two characters to the end, and the
            // second moves the rest to the front. A rotation of zero or less leaves the order
            // unchanged.
            if (rotation > 0) {
                DecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - DecodeState.rotation, DecodeState.rotation);
                System.arraycopy(copy, DecodeState.rotation, chars, 0, length - DecodeState.rotation);
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc"; the order of the two steps
            // changes the result.
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            decoded = new String(chars);
        }
        // The result is written to the caller's one-element array outside the lock, because the
        // local copy no longer depends on shared state.
        out[0] = decoded;
    }

    // XORs every character with its position times the key and the class-wide key.
    private static void decodeXor(String encoded, int key, Object[] out) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // The key and index live in shared static fields of XorState, so the lock keeps concurrent
        // decodes apart.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] chars = new char[source.length];
            XorState.index = 0;
            // An empty input skips the loop and gives an empty string, because the output array is
            // as long as the input.
            while (XorState.index < source.length) {
                // The XOR mixes each character with its index times the key and with the long
                // class key. The result is computed in long and cut to the low 16 bits by the char
                // cast. For index 0 the key term is zero, so only the class key affects the first
                // character.
                chars[XorState.index] = (char) (source[XorState.index] ^ XorState.index * XorState.key
                        ^ xorKey);
                XorState.index++;
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }

    /**
     * Sets the two values that the decoders read on every call. It is called from the static
     * initializer, so later calls would only write the same values again.
     */
    static void initDecoderKeys() {
        charOffset = 47;
        xorKey = -2443751301243595471L;
    }
}
