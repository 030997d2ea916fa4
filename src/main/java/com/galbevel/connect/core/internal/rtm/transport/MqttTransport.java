/*
 * Keeps one MQTT connection to the server named by the current policy, reports its state and
 * incoming messages to the rest of the app as package-scoped broadcasts, and retries failed
 * connections with backoff while the transport is active. Public calls either hop onto the main
 * looper or act on the shared client directly, and the Paho callbacks drive status changes, system
 * topic subscriptions and retries. The fields status, isActiveFlag and reconnectScheduled are
 * guarded by lock. An alarm-driven receiver wakes the device to reconnect if needed, and static
 * helpers rebuild the action names, extra keys and log text from key tables at run time.
 */
package com.galbevel.connect.core.internal.rtm.transport;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.decoder.CharDecoderState;
import com.strings.decoder.DeltaDecoderState;
import com.strings.decoder.TableDecoderState;
import com.strings.decoder.XorDecoderState;
import com.galbevel.connect.core.enums.ICConnectionStatus;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.policy.Policy;
import com.galbevel.connect.core.internal.policy.PolicyManager;
import com.galbevel.connect.core.internal.session.Session;
import com.galbevel.connect.core.internal.rtm.transport.contract.RtmTransport;
import com.galbevel.connect.core.internal.rtm.transport.contract.RtmTransportCallback;
import com.galbevel.connect.core.internal.rtm.transport.policy.ConnectPolicy;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * MQTT transport:
 * <ul>
 *   <li>Connects through MqttAndroidClient</li>
 *   <li>Delivers status changes and messages via broadcast</li>
 *   <li>Reconnects with exponential backoff (up to 30s) while active</li>
 *   <li>Registers KeepAlivePingReceiver for alarm-based keep-alive ping</li>
 * </ul>
 */
public class MqttTransport implements RtmTransport, MqttCallbackExtended {
    /**
     * Guards status, isActiveFlag and reconnectScheduled, and the client check in isConnected. It
     * is held only briefly and never around connect, subscribe or broadcast calls.
     */
    private final Object lock = new Object();
    /**
     * Null until the first connectInternal; replaced whenever the policy's server URI for the
     * requested session mode differs from this client's URI.
     */
    private MqttAndroidClient mqttClient;
    /**
     * Last session mode passed to connect. It picks the endpoint in topicFor and decides whether
     * the default SSL socket factory is set on the connect options.
     */
    private boolean cleanSession = false;
    /**
     * Created lazily by connectInternal and dropped by closeClient, so each connection after a
     * close gets a fresh receiver and alarm.
     */
    private KeepAlivePingReceiver keepAliveReceiver;

    // Reconnect state
    private int reconnectDelaySec = 1;
    /**
     * Reconnect timers, deferred connects and the inactive-close check all run on the main looper
     * through this handler, which lets closeClient cancel a pending retry with removeCallbacks.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True while reconnectRunnable is posted and has not yet run; scheduleReconnect uses it so
     * overlapping failures, such as a connect failure and a lost connection, queue only one retry.
     */
    private boolean reconnectScheduled = false;
    /**
     * A single shared instance, so removeCallbacks in closeClient can find and cancel it.
     */
    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                // Cleared before reconnecting so that a failure during this attempt can schedule
                // the next retry instead of being dropped by the dedupe check.
                reconnectScheduled = false;
            }
            reconnectIfNeeded();
        }
    };

    // Active gate
    private boolean isActiveFlag = false;

    // Current connection status
    private ICConnectionStatus status = ICConnectionStatus.None;

    /**
     * Holds the application context rather than the caller's, so the client, receiver and
     * broadcasts do not keep an activity or service alive.
     */
    private Context appContext;

    static {
        // Loads the decoder tables before any static decode helper can run.
        initKeys();
    }

    MqttTransport(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public final boolean isConnected() {
        synchronized (lock) {
            try {
                // Short-circuits on a null client and treats any exception from the client's own
                // check as not connected, so callers never see an exception here.
                return mqttClient != null && mqttClient.isConnected();
            } catch (Exception e) {
                return false;
            }
        }
    }

    @Override
    public final ICConnectionStatus getStatus() {
        synchronized (lock) {
            // Returns the last value passed to setStatus, which can lag the client: Connecting
            // stays in place until connectComplete, connectionLost or another connectInternal sets
            // something else.
            return status;
        }
    }

    private void setActive(boolean active) {
        synchronized (lock) {
            // This gate is read by scheduleReconnect, reconnectIfNeeded and the post-connect
            // check; connect sets it and disconnect clears it.
            isActiveFlag = active;
        }
    }

    private boolean isActive() {
        synchronized (lock) {
            return isActiveFlag;
        }
    }

    @Override
    public final void connect(boolean cleanSession) {
        // Set before any early return, so even a call that finds the link already up re-enables
        // automatic reconnects after an earlier disconnect.
        setActive(true);
        // An existing attempt or connection is reused only for the same session mode; a different
        // mode always falls through to connectInternal, which picks that mode's server URI.
        if (this.cleanSession == cleanSession) {
            if (getStatus() == ICConnectionStatus.Connecting) {
                // An attempt for this mode is already in flight; starting another would race the
                // first.
                return;
            }
            if (getStatus() == ICConnectionStatus.Connected) {
                // Re-sends Connected as a fresh broadcast so a caller asking to connect while
                // already connected still gets a status notification.
                setStatus(ICConnectionStatus.Connected, null);
                return;
            }
        }
        // Written on the calling thread before the hop; connectInternal reads it on the main
        // thread.
        this.cleanSession = cleanSession;
        // Client setup, receiver registration and the connect request all run on the main looper,
        // inline when already there.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                connectInternal();
            }
        });
    }

    /**
     * Runs on the main thread from connect, the reconnect timer or the keep-alive receiver. Order:
     * policy gate, disconnect guard, client (re)creation, Connecting status, receiver
     * registration, then an asynchronous connect whose success is reported through connectComplete
     * rather than the listener.
     */
    private void connectInternal() {
        // Connect only while the connect policy allows it
        if (!ConnectPolicy.isConnectAllowed(appContext)) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // Broadcasts an Error status with ConnectionFailure and a decoded message, then keeps
            // retrying with backoff while active, so a later policy change is picked up without
            // another connect call.
            setStatus(ICConnectionStatus.Error, new ICException(
                    ICErrorCode.ConnectionFailure,
                    ((String) decodeString(
                            (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 1779201096,
                            (short) TextUtils.indexOf("", "", 0),
                            (byte) View.resolveSizeAndState(0, 0, 0),
                            1635691303 - (ViewConfiguration.getScrollBarSize() >> 8),
                            (ViewConfiguration.getTapTimeout() >> 16) - 95,
                            new Object[1]
                    )).intern()
            ));
            scheduleReconnect();
            return;
        }

        // Skip if currently disconnecting
        if (getStatus() == ICConnectionStatus.Disconnecting) {
            // closeClient leaves the status at Disconnecting, so a connect in that window is
            // deferred to the backoff timer instead of reusing a client that is shutting down.
            scheduleReconnect();
            return;
        }

        // The session flag selects which policy endpoint to use; see topicFor.
        String serverURI = topicFor(cleanSession);

        // The log message and URI prefix are decoded only when INFO logging is enabled.
        if (Logger.shouldLog(ErrorLevel.INFO, true)) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String message = ((String) decodeChars(
                    (android.os.Process.myPid() >> 22) + 13,
                    (char) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) - 1),
                    -1 - TextUtils.indexOf("", '0'),
                    new Object[1]
            )).intern();
            StringBuilder sb = new StringBuilder();
            sb.append(((String) decodeChars(
                    View.MeasureSpec.getMode(0) + 30,
                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 30128),
                    Color.alpha(0) + 13,
                    new Object[1]
            )).intern());
            sb.append(serverURI);
            Logger.log(ErrorLevel.INFO, message, sb.toString());
        }

        // The URI comparison ignores case, so a client is reused when only letter case differs;
        // otherwise the old client is closed, the status is reset to None and its callback
        // detached before a new client replaces it.
        if (mqttClient == null || !mqttClient.getServerURI().equalsIgnoreCase(serverURI)) {
            if (mqttClient != null) {
                closeClient();
                setStatus(ICConnectionStatus.None, null);
                mqttClient.setCallback(null);
            }
            mqttClient = new MqttAndroidClient(
                    appContext,
                    serverURI,
                    com.galbevel.connect.core.internal.identity.ClientIdProvider.getClientId()
            );
            // Routes connectComplete, connectionLost and messageArrived back into this transport.
            mqttClient.setCallback(this);
        }

        // Broadcast before the asynchronous connect, so listeners see Connecting even if the
        // attempt later fails.
        setStatus(ICConnectionStatus.Connecting, null);

        // Create and register KeepAlivePingReceiver BEFORE connecting
        if (keepAliveReceiver == null) {
            keepAliveReceiver = new KeepAlivePingReceiver(appContext);
        }
        // register does nothing once receiverRegistered is set, so repeated connect attempts do
        // not stack registrations or alarms.
        keepAliveReceiver.register();

        MqttConnectOptions options = new MqttConnectOptions();
        // Only connections requested with the session flag get the platform's default SSL socket
        // factory; otherwise the options keep their default socket handling.
        if (cleanSession) {
            options.setSocketFactory(SSLSocketFactory.getDefault());
        }
        options.isGuest();
        // An IllegalArgumentException here is printed and skips the rest of this block, including
        // setUserName, and the connect still goes ahead.
        try {
            options.allowUnencryptedDatabaseFallback();
            options.valueOf();
            options.setUserName(Session.getDeviceId());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // The password comes from the session and is passed as a char array, the form
        // MqttConnectOptions takes.
        options.setPassword(Session.getPassword().toCharArray());

        try {
            // Paho trace output is turned on for every connection.
            mqttClient.setTraceEnabled(true);
            // The connect is asynchronous; this listener only logs success and queues retries on
            // failure, while status changes come from the MqttCallbackExtended methods.
            mqttClient.connect(options, null, new IMqttActionListener() {
                // Per-listener XOR seed mixed into every character by decodeListenerString.
                private static long listenerSeed = 4831123940056125876L;

                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // Success is only logged here; connectComplete, called by the client, updates
                    // status and subscribes.
                    if (Logger.isEnabled(ErrorLevel.INFO)) {
                        Logger.log(
                                ErrorLevel.INFO,
                                ((String) decodeListenerString(
                                        "",
                                        TextUtils.indexOf("", '0') + 29600,
                                        new Object[1]
                                )).intern(),
                                ((String) decodeListenerString(
                                        "",
                                        23767 - AndroidCharacter.getMirror('0'),
                                        new Object[1]
                                )).intern()
                        );
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // Scheduled before logging, so a retry is queued even when ERROR logging is
                    // off; the status stays Connecting until the next attempt.
                    scheduleReconnect();
                    if (Logger.isEnabled(ErrorLevel.ERROR)) {
                        Logger.logThrowable(
                                ErrorLevel.ERROR,
                                ((String) decodeListenerString(
                                        "",
                                        29599 - (ViewConfiguration.getTouchSlop() >> 8),
                                        new Object[1]
                                )).intern(),
                                ((String) decodeListenerString(
                                        "",
                                        4027 - Color.red(0),
                                        new Object[1]
                                )).intern(),
                                exception
                        );
                    }
                }

                // Each output char is the input char XOR (index × key) XOR listenerSeed, cut to 16
                // bits; at index 0 the key term is zero, so the first char depends only on the
                // input and the seed. XorDecoderState.lock is held because the loop index and key
                // are shared static fields.
                private static Object decodeListenerString(String encoded, int key, Object[] result) {
                    char[] chars = encoded != null ? encoded.toCharArray() : null;
                    String decoded;
                    synchronized (XorDecoderState.lock) {
                        XorDecoderState.key = key;
                        char[] data = new char[chars.length];
                        XorDecoderState.index = 0;
                        while (XorDecoderState.index < chars.length) {
                            data[XorDecoderState.index] = (char) (int) (chars[XorDecoderState.index]
                                    ^ XorDecoderState.index * XorDecoderState.key ^ listenerSeed);
                            XorDecoderState.index++;
                        }
                        decoded = new String(data);
                    }
                    result[0] = decoded;
                    return decoded;
                }
            });
        } catch (Exception e) {
            // Synchronous failures from connect are logged with the exception; only the listener's
            // onFailure path schedules a retry.
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Logger.logThrowable(
                        ErrorLevel.ERROR,
                        ((String) decodeChars(
                                14 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)),
                                (char) (AndroidCharacter.getMirror('0') - 48),
                                ViewConfiguration.getKeyRepeatDelay() >> 16,
                                new Object[1]
                        )).intern(),
                        ((String) decodeChars(
                                ImageFormat.getBitsPerPixel(0) + 20,
                                (char) (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)),
                                42 - (byte) KeyEvent.getModifierMetaStateMask(),
                                new Object[1]
                        )).intern(),
                        e
                );
            }
        }
    }

    /**
     * Checks in order: a null or empty topic gives InvalidParameterValue, a disconnected client
     * gives NotConnected, and otherwise the topic is subscribed under the session prefix. Each
     * outcome reaches the callback directly or through CallbackActionListener; a null callback is
     * allowed.
     */
    private void subscribeTopic(String topic, int qos, RtmTransportCallback callback) {
        if (topic != null) {
            if (topic.length() != 0) {
                if (!isConnected()) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    notifyCallback(callback, new ICException(
                            ICErrorCode.NotConnected,
                            ((String) decodeString(
                                    (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 1779201105,
                                    (short) KeyEvent.keyCodeFromString(""),
                                    (byte) TextUtils.getTrimmedLength(""),
                                    1635691371 - KeyEvent.getDeadChar(0, 0),
                                    (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) - 96,
                                    new Object[1]
                            )).intern()
                    ));
                } else {
                    String topicPrefix = Session.getTopicPrefix();
                    // Maps the asynchronous result to a null error on success or SubscribeFailed
                    // carrying the cause.
                    CallbackActionListener c = new CallbackActionListener(callback, ICErrorCode.SubscribeFailed);
                    try {
                        float length = PointF.length(0.0F, 0.0F);
                        // The full topic is the session prefix, then a decoded fixed segment, then
                        // the caller's topic, so callers pass only the last part.
                        mqttClient.subscribe(
                                topicPrefix + ((String) decodeChars(
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 1,
                                        (char) (KeyEvent.getMaxKeyCode() >> 16),
                                        (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)) + 62,
                                        new Object[1]
                                )).intern() + topic, qos, null, c
                        );
                    } catch (Exception e) {
                        // Synchronous client errors get the same SubscribeFailed code as
                        // asynchronous failures.
                        notifyCallback(callback, new ICException(ICErrorCode.SubscribeFailed, e));
                    }
                }
            } else {
                // Empty topic; reported with the same error and message as a null topic below.
                notifyCallback(callback, new ICException(
                        ICErrorCode.InvalidParameterValue,
                        ((String) decodeString(
                                1779201132 - TextUtils.indexOf("", '0', 0),
                                (short) (android.os.Process.getGidForName("") + 1),
                                (byte) ExpandableListView.getPackedPositionType(0L),
                                View.MeasureSpec.getMode(0) + 1635691343,
                                View.resolveSizeAndState(0, 0, 0) - 95,
                                new Object[1]
                        )).intern()
                ));
            }
        } else {
            notifyCallback(callback, new ICException(
                    ICErrorCode.InvalidParameterValue,
                    ((String) decodeString(
                            1779201132 - TextUtils.indexOf("", '0', 0),
                            (short) (android.os.Process.getGidForName("") + 1),
                            (byte) ExpandableListView.getPackedPositionType(0L),
                            View.MeasureSpec.getMode(0) + 1635691343,
                            View.resolveSizeAndState(0, 0, 0) - 95,
                            new Object[1]
                    )).intern()
            ));
        }
    }

    /**
     * Uses the same checks as subscribeTopic and builds the name as session prefix, a decoded
     * fixed segment, then the topic, reporting client errors as UnsubscribeFailed.
     */
    @Override
    public final void unsubscribe(String topic, RtmTransportCallback callback) {
        if (topic != null) {
            if (topic.length() != 0) {
                if (!isConnected()) {
                    notifyCallback(callback, new ICException(
                            ICErrorCode.NotConnected,
                            ((String) decodeString(
                                    1779201106 - Drawable.resolveOpacity(0, 0),
                                    (short) (-1 - ImageFormat.getBitsPerPixel(0)),
                                    (byte) KeyEvent.normalizeMetaState(0),
                                    1635691371 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    -95 - Color.green(0),
                                    new Object[1]
                            )).intern()
                    ));
                } else {
                    String topicPrefix = Session.getTopicPrefix();
                    CallbackActionListener c = new CallbackActionListener(callback, ICErrorCode.UnsubscribeFailed);
                    try {
                        mqttClient.unsubscribe(
                                topicPrefix + ((String) decodeChars(
                                        -TextUtils.lastIndexOf("", '0'),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        61 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        new Object[1]
                                )).intern() + topic, null, c
                        );
                    } catch (Exception e) {
                        notifyCallback(callback, new ICException(ICErrorCode.UnsubscribeFailed, e));
                    }
                }
                // Non-empty topics finish here; null and empty topics fall through to the
                // InvalidParameterValue report below.
                return;
            }
        }
        notifyCallback(callback, new ICException(
                ICErrorCode.InvalidParameterValue,
                ((String) decodeString(
                        View.MeasureSpec.getSize(0) + 1779201133,
                        (short) View.getDefaultSize(0, 0),
                        (byte) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        1635691343 - View.MeasureSpec.getSize(0),
                        -96 - TextUtils.indexOf("", '0', 0, 0),
                        new Object[1]
                )).intern()
        ));
    }

    @Override
    public final void disconnect() {
        // Cleared first, so any reconnect timer, keep-alive wakeup or connectComplete that runs
        // afterwards sees the transport as inactive and does not reconnect.
        setActive(false);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the main looper, so it is ordered with connectInternal and the reconnect
                // runnable.
                closeClient();
            }
        });
    }

    /* ------------------------------ lifecycle ------------------------------ */

    private void closeClient() {
        // Removes a pending retry and clears its flag together, so a later scheduleReconnect is
        // not blocked by a stale true value.
        mainHandler.removeCallbacks(reconnectRunnable);
        synchronized (lock) {
            reconnectScheduled = false;
        }
        if (keepAliveReceiver != null) {
            // Cancels the keep-alive alarm and unregisters; nulling the field makes the next
            // connectInternal build a new receiver.
            keepAliveReceiver.unregister();
            keepAliveReceiver = null;
        }
        // Only a Connected client is told to disconnect. The status is set to Disconnecting first,
        // which connectInternal checks to defer new attempts, and errors from disconnect are
        // ignored.
        if (mqttClient != null && getStatus() == ICConnectionStatus.Connected) {
            setStatus(ICConnectionStatus.Disconnecting, null);
            try {
                mqttClient.disconnect();
            } catch (Exception ignored) {}
        }
    }

    /**
     * The flag passed in is the transport's session mode; the URI comes from the policy endpoints
     * for the current environment's name.
     */
    private static String topicFor(boolean appUser) {
        Policy policy = PolicyManager.getInstance().getPolicy();
        String env = policy.getEnvironment().getName();
        return policy.getEndpoints().getMqttUri(appUser, env);
    }

    static void initKeys() {
        // Sets the constants and tables read by decodeString and decodeChars; shortKey is left
        // unset here, so decodeString takes its byteKey branch while byteKey is non-null.
        xorBase = -1779201028;
        byteKey = new byte[]{};
        indexBase = -1635691303;
        keyOffset = 94;
        seed = 3314468550469013866L;
        charKey = new char[]{};
    }

    /* ------------------------------ MQTT callback ------------------------------ */

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        // Resets the backoff after a successful connect, so the next failure waits 2 seconds again
        // instead of continuing from the last delay.
        reconnectDelaySec = 1;
        PolicyManager.getInstance().getPolicy().getEnvironment().onConnected();
        // System topics are requested before Connected is broadcast.
        subscribeSystemTopics();
        setStatus(ICConnectionStatus.Connected, null);
        // disconnect may have run while this attempt was in flight; the deferred check then closes
        // the new link.
        if (!isActive()) {
            scheduleActiveCheck();
        }
    }

    // Closes the connection if the transport became inactive meanwhile
    private void scheduleActiveCheck() {
        // Posted rather than run inline, so the close happens on the main looper after any work
        // already queued there.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isActive()) {
                    closeClient();
                }
            }
        });
    }

    @Override
    public void connectionLost(Throwable cause) {
        // A null cause is treated as an orderly close with no retry; any other cause is broadcast
        // as a ConnectionFailure error and retried with backoff while active.
        if (cause == null) {
            setStatus(ICConnectionStatus.Closed, null);
        } else {
            setStatus(ICConnectionStatus.Error, new ICException(ICErrorCode.ConnectionFailure, cause));
            scheduleReconnect();
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // Forwarded as a broadcast, with the topic passed on exactly as the client delivered it.
        messageReceived(topic, message);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }

    /* ------------------------------ Broadcasts ------------------------------ */

    private void setStatus(ICConnectionStatus newStatus, ICException error) {
        // The lock is released before broadcasting, so Bundle and Intent work never runs while
        // holding it.
        synchronized (lock) {
            this.status = newStatus;
        }
        notifyStatus(newStatus, error);
    }

    /**
     * Packs the status and the optional error, null when there is none, into a Bundle under two
     * decoded keys and sends it under a status event name through sendBroadcast.
     */
    private void notifyStatus(ICConnectionStatus status, ICException error) {
        Bundle extra = new Bundle();
        extra.putSerializable(
                ((String) decodeChars(
                        42 - TextUtils.lastIndexOf("", '0'),
                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        63 - View.resolveSizeAndState(0, 0, 0),
                        new Object[1]
                )).intern(),
                status
        );
        float minVolume = AudioTrack.getMinVolume();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        float maxVolume = AudioTrack.getMaxVolume();
        extra.putSerializable(
                ((String) decodeString(
                        1779201128 + TextUtils.lastIndexOf("", '0', 0),
                        (short) (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)),
                        (byte) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) - 1),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 1635691384,
                        -94 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)),
                        new Object[1]
                )).intern(),
                error
        );
        sendBroadcast(
                ((String) decodeString(
                        Color.blue(0) + 1779201127,
                        (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                        (byte) ExpandableListView.getPackedPositionGroup(0L),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1635691430,
                        (android.os.Process.myTid() >> 22) - 95,
                        new Object[1]
                )).intern(),
                extra
        );
    }

    /**
     * Broadcasts the topic and the payload as text; new String(byte[]) decodes the payload bytes
     * with the platform default charset.
     */
    private void messageReceived(String topic, MqttMessage message) {
        Bundle extra = new Bundle();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        extra.putString(
                ((String) decodeChars(
                        31 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)),
                        (char) View.MeasureSpec.getMode(0),
                        Color.blue(0) + 106,
                        new Object[1]
                )).intern(),
                topic
        );
        float maxVolume = AudioTrack.getMaxVolume();
        extra.putString(
                ((String) decodeChars(
                        ExpandableListView.getPackedPositionGroup(0L) + 25,
                        (char) (17260 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1))),
                        (KeyEvent.getMaxKeyCode() >> 16) + 137,
                        new Object[1]
                )).intern(),
                new String(message.getPayload())
        );
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        sendBroadcast(
                ((String) decodeString(
                        (packedPositionForGroup1 < 0L ? -1 : (packedPositionForGroup1 == 0L ? 0 : 1)) + 1779201137,
                        (short) (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)),
                        (byte) View.MeasureSpec.getMode(0),
                        1635691447 - android.os.Process.getGidForName(""),
                        TextUtils.indexOf("", "", 0) - 95,
                        new Object[1]
                )).intern(),
                extra
        );
    }

    /**
     * Every event uses one fixed Intent action; the event kind, status or message, goes in a
     * separate extra, so receivers filter on the action and branch on that extra.
     */
    private void sendBroadcast(String action, Bundle extra) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Intent i = new Intent(((String) decodeString(
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 1779201127,
                (short) (48 - AndroidCharacter.getMirror('0')),
                (byte) (48 - AndroidCharacter.getMirror('0')),
                (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 1635691461,
                KeyEvent.getDeadChar(0, 0) - 95,
                new Object[1]
        )).intern());
        // Limits delivery to receivers in this app's own package.
        i.setPackage(appContext.getPackageName());
        i.putExtras(extra);
        i.putExtra(
                ((String) decodeChars(
                        40 - (android.os.Process.myPid() >> 22),
                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 43503),
                        162 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        new Object[1]
                )).intern(),
                action
        );
        appContext.sendBroadcast(i);
    }

    /* ------------------------------ Callbacks ------------------------------ */

    private static void notifyCallback(RtmTransportCallback cb, ICException err) {

        // A null callback is allowed, as subscribeSystemTopics passes one; the result is then
        // dropped.
        if (cb != null) {
            cb.onResult(err);
        }
    }

    /* ------------------------------ Topic subscriptions ------------------------------ */

    private void subscribeSystemTopics() {
        // Runs on each connectComplete. For users that are not system generated it subscribes the
        // user topic and one fixed topic at default QoS with no callback, then fires the event and
        // marks topics subscribed right after issuing the requests, before the broker confirms
        // them.
        if (!Session.isAppUserSystemGenerated()) {

            subscribeTopic(Session.getUserTopic(),
                    com.galbevel.connect.core.internal.mqtt.QosLevel.DEFAULT.getValue(), null);
            subscribeTopic(((String) decodeChars(
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 15,
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                            201 - TextUtils.lastIndexOf("", '0', 0, 0),
                            new Object[1]
                    )).intern(),
                    com.galbevel.connect.core.internal.mqtt.QosLevel.DEFAULT.getValue(), null);

            com.galbevel.connect.core.internal.events.SubscriptionEvents.onTopicsSubscribed();
            Session.setTopicsSubscribed(true);
        }
    }

    /* ------------------------------ Reconnect (backoff) ------------------------------ */

    private void scheduleReconnect() {
        // Dropped while inactive; otherwise at most one retry is pending at a time.
        if (!isActive()) return;
        synchronized (lock) {
            if (reconnectScheduled) return;
            reconnectScheduled = true;
        }
        // Doubles before posting, so starting from the reset value of 1 the waits are 2, 4, 8 and
        // 16 seconds, then 30 seconds for every later retry until connectComplete resets the
        // delay.
        reconnectDelaySec = Math.min(reconnectDelaySec << 1, 30);
        mainHandler.postDelayed(reconnectRunnable, reconnectDelaySec * 1000L);
    }

    private void reconnectIfNeeded() {
        // Guards the timer and keep-alive paths: nothing happens after disconnect or while the
        // client already reports a connection.
        if (!isActive()) return;
        if (isConnected()) return;
        connectInternal();
    }

    private void runOnMainThread(Runnable r) {

        // Runs inline when already on the main thread, so callers there keep their ordering;
        // otherwise the task is posted to the end of the main queue.
        if (mainHandler.getLooper().getThread() == Thread.currentThread()) r.run();
        else mainHandler.post(r);
    }

    /**
     * Rebuilds a string from running deltas: the first char is charBase + xorBase, and each later
     * char is the previous one plus (table entry + keyShift) XOR mask, reading the table
     * backwards. With previous char 97, entry 2, keyShift 1 and mask 0, the next char is 97 + 3 =
     * 100. The output length is length + keyOffset, or a length stored in the table when that sum
     * is -1; a non-positive length yields an empty string.
     */
    private static Object decodeString(int charBase, short keyShift, byte mask, int index, int length, Object[] result) {
        String decoded;
        // DeltaDecoderState.lock is held because position, current, previous and count are shared
        // static fields.
        synchronized (DeltaDecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int offset = keyOffset;
            int total = length + offset;
            // A length of -1 means the length is read from the key table
            int fromTable = total == -1 ? 1 : 0;
            if (fromTable != 0) {
                if (byteKey != null) {
                    // The stored length is cast back to the table's element type after the offset
                    // is added, so it wraps like a byte or short.
                    total = (byte) (byteKey[indexBase + index] + offset);
                } else {
                    total = (short) (shortKey[indexBase + index] + offset);
                }
            }

            if (total > 0) {
                // The walk covers total − 1 entries downward, ending at indexBase + index, or one
                // entry above that when the length came from the table, so the length entry is not
                // reused as a delta.
                DeltaDecoderState.position = index + total - 2 + indexBase + fromTable;
                DeltaDecoderState.current = (char) (charBase + xorBase);
                sb.append(DeltaDecoderState.current);
                DeltaDecoderState.previous = DeltaDecoderState.current;
                DeltaDecoderState.count = 1;

                while (DeltaDecoderState.count < total) {
                    if (byteKey != null) {
                        byte keyByte = byteKey[DeltaDecoderState.position--];
                        // Casting the shifted entry back to byte before the XOR keeps each delta
                        // in signed byte range, so a delta can be negative.
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((byte) (keyByte + keyShift) ^ mask));
                    } else {
                        short keyShort = shortKey[DeltaDecoderState.position--];
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((short) (keyShort + keyShift) ^ mask));
                    }

                    sb.append(DeltaDecoderState.current);
                    DeltaDecoderState.previous = DeltaDecoderState.current;
                    DeltaDecoderState.count++;
                }
            }

            decoded = sb.toString();
        }

        result[0] = decoded;

        return decoded;
    }

    /**
     * Each output char is charKey[offset + i] XOR (i × seed) XOR key, truncated to 16 bits; at i =
     * 0 the seed term is zero, so the first char is just charKey[offset] XOR key.
     * CharDecoderState.lock is held because the loop index is a shared static field.
     */
    private static Object decodeChars(int length, char key, int offset, Object[] result) {
        String decoded;
        synchronized (CharDecoderState.lock) {
            char[] data = new char[length];
            CharDecoderState.index = 0;

            while (CharDecoderState.index < length) {
                data[CharDecoderState.index] = (char) (int) (charKey[CharDecoderState.index + offset]
                        ^ CharDecoderState.index * seed ^ key);
                CharDecoderState.index++;
            }

            decoded = new String(data);
        }

        result[0] = decoded;

        return decoded;
    }

    /**
     * Added to charBase to form the first char in decodeString.
     */
    private static int xorBase;
    private static byte[] byteKey;
    /**
     * Read by decodeString only when byteKey is null.
     */
    private static short[] shortKey;
    /**
     * Added to the caller's index to locate a string's run in the key table.
     */
    private static int indexBase;
    /**
     * Added to the requested length in decodeString; a sum of -1 means the length is read from the
     * table.
     */
    private static int keyOffset;
    /**
     * Multiplied by the char index in decodeChars.
     */
    private static long seed;
    private static char[] charKey;
    /* ------------------ IMqttActionListener → callback ------------------ */
    final class CallbackActionListener implements IMqttActionListener {
        /**
         * Failure code fixed per operation, SubscribeFailed or UnsubscribeFailed, and wrapped
         * around the client's exception.
         */
        private ICErrorCode errorCode;
        private RtmTransportCallback callback;

        private MqttTransport transport = MqttTransport.this;

        CallbackActionListener(RtmTransportCallback cb, ICErrorCode err) {
            this.callback = cb;
            this.errorCode = err;
        }

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            // Success is reported as a null error.
            notifyCallback(callback, null);
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            notifyCallback(callback, new ICException(errorCode, exception));
        }
    }

    /* ------------------------------ Keep-alive receiver (alarm-based) ------------------------------ */

    class KeepAlivePingReceiver extends BroadcastReceiver {
        // Keep alive interval in seconds
        private static final int KEEP_ALIVE_INTERVAL_SEC = 90;

        /**
         * Application context from connectInternal, used for registration, the alarm PendingIntent
         * and the alarm service lookup.
         */
        private Context context;
        /**
         * The PendingIntent last set by scheduleAlarm, kept so cancelAlarm can cancel it; null
         * when no alarm is armed.
         */
        private PendingIntent alarmIntent;
        /**
         * Prevents registering this receiver twice; unregister clears it in a finally block even
         * when unregistering throws.
         */
        private boolean receiverRegistered;

        public KeepAlivePingReceiver(Context context) {
            this.context = context;
            this.alarmIntent = null;
            this.receiverRegistered = false;
        }

        /**
         * Synchronized with unregister, so registration and the alarm are set up or torn down as a
         * unit. Registers for the keep-alive action, then arms the first alarm; failures are
         * logged.
         */
        public synchronized void register() {
            try {
                if (!this.receiverRegistered) {
                    context.registerReceiver(
                            this,
                            new IntentFilter(
                                    ((String) decodeWithTable(
                                            true,
                                            "",
                                            new int[]{},
                                            new Object[1]
                                    )).intern()
                            )

                    );
                    // Set only after registerReceiver succeeds, so a failed registration is tried
                    // again on the next connect.
                    this.receiverRegistered = true;
                    // Start the keep-alive alarm
                    scheduleAlarm();
                }
            } catch (Exception e) {
                if (Logger.shouldLog(ErrorLevel.ERROR, true)) {
                    Logger.logThrowable(
                            ErrorLevel.ERROR,
                            ((String) decodeWithTable(
                                    true,
                                    "",
                                    new int[]{},
                                    new Object[1]
                            )).intern(),
                            ((String) decodeWithTable(
                                    true,
                                    null,
                                    new int[]{},
                                    new Object[1]
                            )).intern(),
                            e
                    );
                }
            }
        }

        /**
         * Cancels the alarm before unregistering, so no further wakeups stay armed once the
         * receiver is gone.
         */
        public synchronized void unregister() {
            try {
                cancelAlarm();
                context.unregisterReceiver(this);
            } catch (Exception e) {
                if (Logger.shouldLog(ErrorLevel.ERROR, true)) {
                    Logger.logThrowable(
                            ErrorLevel.ERROR,
                            ((String) decodeWithTable(
                                    true,
                                    "",
                                    new int[]{},
                                    new Object[1]
                            )).intern(),
                            ((String) decodeWithTable(
                                    true,
                                    "",
                                    new int[]{},
                                    new Object[1]
                            )).intern(),
                            e
                    );
                }
            } finally {
                this.receiverRegistered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with any other action are ignored.
            if (((String) decodeWithTable(
                    true,
                    "",
                    new int[]{},
                    new Object[1]
            )).intern().equals(intent.getAction())) {
                // Reconnect on the main thread if needed, then re-arm the alarm
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        reconnectIfNeeded();
                    }
                });
                // Each alarm fires once, so re-arming on every wakeup keeps the 90-second cycle
                // going while the receiver stays registered.
                scheduleAlarm();
            }
        }

        /**
         * Arms a single wake-up alarm 90 seconds from now that broadcasts the keep-alive action,
         * limited to this package.
         */
        private void scheduleAlarm() {
            try {
                Intent i = new Intent(
                        ((String) decodeWithTable(
                                true,
                                "",
                                new int[]{},
                                new Object[1]
                        )).intern()
                );
                i.setPackage(context.getPackageName());
                PendingIntent pi;
                // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every
                // call, so arming again replaces the pending alarm instead of adding another.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android 12+ requires a mutability flag
                    pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                this.alarmIntent = pi;

                // RTC_WAKEUP takes wall-clock time, so the trigger is the current calendar time
                // plus the interval.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.SECOND, KEEP_ALIVE_INTERVAL_SEC);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(((String) decodeWithTable(
                        false,
                        "",
                        new int[]{},
                        new Object[1]
                )).intern());
                // With no alarm service, no alarm is armed and only an INFO log records it.
                if (alarmManager != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Android 6+: let the alarm fire while the device is idle
                        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
                    }
                } else {
                    if (Logger.isEnabled(ErrorLevel.INFO)) {
                        Logger.log(
                                ErrorLevel.INFO,
                                ((String) decodeWithTable(
                                        true,
                                        "",
                                        new int[]{},
                                        new Object[1]
                                )).intern(),
                                ((String) decodeWithTable(
                                        false,
                                        "",
                                        new int[]{},
                                        new Object[1]
                                )).intern()
                        );
                    }
                }
            } catch (Exception e) {
                if (Logger.shouldLog(ErrorLevel.ERROR, true)) {
                    Logger.logThrowable(
                            ErrorLevel.ERROR,
                            ((String) decodeWithTable(
                                    true,
                                    "",
                                    new int[]{},
                                    new Object[1]
                            )).intern(),
                            ((String) decodeWithTable(
                                    false,
                                    "",
                                    new int[]{},
                                    new Object[1]
                            )).intern(),
                            e
                    );
                }
            }
        }

        private void cancelAlarm() {
            try {
                // Does nothing when no alarm is stored; the field is cleared after cancelling, so
                // a second call is a no-op.
                if (this.alarmIntent != null) {
                    ((AlarmManager) context.getSystemService(((String) decodeWithTable(
                            false,
                            "",
                            new int[]{},
                            new Object[1]
                    )).intern())).cancel(this.alarmIntent);
                    this.alarmIntent = null;
                }
            } catch (Exception e) {
                if (Logger.shouldLog(ErrorLevel.ERROR, true)) {
                    Logger.logThrowable(
                            ErrorLevel.ERROR,
                            ((String) decodeWithTable(
                                    true,
                                    "",
                                    new int[]{},
                                    new Object[1]
                            )).intern(),
                            ((String) decodeWithTable(
                                    true,
                                    "",
                                    new int[]{},
                                    new Object[1]
                            )).intern(),
                            e
                    );
                }
            }
        }

        /**
         * Copies a run of textChars, then applies up to four steps in order: a bit-driven
         * unfolding when pattern is given, a left rotation, a reversal when encoded is true, and
         * subtraction of the shift from every char. Pattern bytes come from getBytes with the
         * given charset name, and an UnsupportedEncodingException is rethrown unchecked.
         */
        private static Object decodeWithTable(boolean encoded, String pattern, int[] keyTable, Object[] result) {
            byte[] bits;
            try {
                bits = pattern != null ? pattern.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }

            String decoded;
            // TableDecoderState.lock is held because its loop index is a shared static field.
            synchronized (TableDecoderState.lock) {
                // keyTable holds start, length, shift and rotation, in that order.
                int start = keyTable[0];
                int length = keyTable[1];
                int shift = keyTable[2];
                int rotation = keyTable[3];

                char[] data = textChars;
                char[] newData = new char[length];
                System.arraycopy(data, start, newData, 0, length);

                if (bits != null) {
                    char[] t = new char[length];
                    TableDecoderState.index = 0;
                    char c = '\0';
                    while (TableDecoderState.index < length) {
                        if (bits[TableDecoderState.index] == 1) {
                            // Each output char is twice the stored char, plus 1 when the pattern
                            // byte is 1, minus the previous output char; stored 50, bit 1 and
                            // previous output 30 give 100 + 1 − 30 = 71.
                            t[TableDecoderState.index] = (char) ((newData[TableDecoderState.index] << 1) + 1 - c);
                        } else {
                            t[TableDecoderState.index] = (char) ((newData[TableDecoderState.index] << 1) - c);
                        }
                        c = t[TableDecoderState.index];
                        TableDecoderState.index++;
                    }
                    newData = t;
                }

                // Rotates left by rotation positions: with length 5 and rotation 2, "abcde"
                // becomes "cdeab".
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    System.arraycopy(newData, 0, rotated, 0, length);
                    System.arraycopy(rotated, 0, newData, length - rotation, rotation);
                    System.arraycopy(rotated, rotation, newData, 0, length - rotation);
                }

                if (encoded) {
                    // Reverses the whole run, so the last char becomes the first.
                    char[] reversed = new char[length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < length) {
                        reversed[TableDecoderState.index] = newData[length - TableDecoderState.index - 1];
                        TableDecoderState.index++;
                    }
                    newData = reversed;
                }

                // Subtracts the shift from every char; results below zero wrap modulo 65536
                // because of the char cast.
                if (shift > 0) {
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < length) {
                        newData[TableDecoderState.index] = (char) (newData[TableDecoderState.index] - keyTable[2]);
                        TableDecoderState.index++;
                    }
                }

                decoded = new String(newData);
            }

            result[0] = decoded;

            return decoded;
        }

        static void initChars() {
            textChars = new char[]{};
        }

        /**
         * Shared source table for decodeWithTable, filled by the static block below before first
         * use.
         */
        private static char[] textChars;

        static {
            initChars();
        }

        /**
         * Throws a checked exception without declaring it: the cast to T is unchecked, so the
         * original exception propagates unchanged. The RuntimeException return type lets callers
         * write throw sneakyThrow(e) to satisfy flow analysis.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }

}
