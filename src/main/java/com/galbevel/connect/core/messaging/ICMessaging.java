/*
 * One process-wide instance, created by getInstance and dropped by shutdown, serves messaging.
 * Thread and message fetches, thread saves and publishing run on the shared task executor against
 * REST endpoints and report to callbacks, while topic calls and incoming topic messages use one
 * MQTT client opened lazily by connected(). Fetches, saves, publishing and topic calls first check
 * that the SDK is started and the device registered. Incoming messages, from topics or pushes, are
 * written to the optional static store and then handed to each registered listener, and those
 * listeners also hear every connection status change made through setStatus.
 */
package com.galbevel.connect.core.messaging;

import android.content.Context;

import com.galbevel.connect.core.callbacks.ICCreateThreadCallback;
import com.galbevel.connect.core.callbacks.ICFetchMessagesCallback;
import com.galbevel.connect.core.callbacks.ICFetchThreadsCallback;
import com.galbevel.connect.core.callbacks.ICMessagingListener;
import com.galbevel.connect.core.callbacks.ICPublishMessageCallback;
import com.galbevel.connect.core.callbacks.ICShutdownCallback;
import com.galbevel.connect.core.callbacks.ICSubscribeTopicCallback;
import com.galbevel.connect.core.callbacks.ICUnsubscribeTopicCallback;
import com.galbevel.connect.core.callbacks.ICUpdateThreadCallback;
import com.galbevel.connect.core.enums.ICConnectionStatus;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.enums.ICMessageChannel;
import com.galbevel.connect.core.enums.ICMessageStatus;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;
import com.galbevel.connect.core.internal.SdkState;
import com.galbevel.connect.core.internal.SdkStatus;
import com.galbevel.connect.core.internal.context.ContextHolder;
import com.galbevel.connect.core.internal.notification.NotificationUtils;
import com.galbevel.connect.core.internal.server.Endpoint;
import com.galbevel.connect.core.internal.server.Server;
import com.galbevel.connect.core.internal.storage.DeviceStore;
import com.galbevel.connect.core.internal.tasks.TaskExecutors;
import com.galbevel.connect.core.messaging.store.ICMessageStore;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The messaging service of the SDK: threads and messages over REST, topics and real-time messages over MQTT,
 * pushes and push tokens handed over by the push service. The broker's address is the setting
 * {@value #BROKER_PROPERTY} (a system property), else {@value #DEFAULT_BROKER}.
 */
public final class ICMessaging {
    /**
     * Read at each new connection, so a change to the system property only affects connections
     * opened afterwards.
     */
    public static final String BROKER_PROPERTY = "connect.mqtt";
    /**
     * A broker on the local host over plain TCP at port 1883, the usual MQTT port, used when the
     * property is unset.
     */
    static final String DEFAULT_BROKER = "tcp://127.0.0.1:1883";

    /**
     * Static, so it outlives shutdown and is shared by any later instance; when null, fetched,
     * sent and received items are only handed to callbacks or listeners and not kept.
     */
    static ICMessageStore store;
    private static ICMessaging instance;

    /**
     * Copy-on-write lets notification loops run without a lock while other threads register or
     * unregister; addIfAbsent keeps one entry per listener object.
     */
    private final CopyOnWriteArrayList<ICMessagingListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile so getConnectionStatus on any thread sees the last value setStatus wrote.
     */
    private volatile ICConnectionStatus status = ICConnectionStatus.None;
    /**
     * Null until connected() succeeds and again after disconnect; it is written only under this
     * instance's lock.
     */
    private MqttClient mqtt;

    private ICMessaging() {
    }

    public static synchronized ICMessaging getInstance() {
        if (instance == null) {
            instance = new ICMessaging();
        }
        return instance;
    }

    /**
     * Only tells whether an instance exists; it says nothing of the SDK's state or the MQTT
     * connection.
     */
    public static synchronized boolean isStarted() {
        return instance != null;
    }

    /**
     * The callback runs on the calling thread with null on success, or the NotInitialized error
     * when messaging was already shut down.
     */
    public static void shutdown(ICShutdownCallback callback) {
        ICException error = null;
        try {
            syncShutdown();
        } catch (ICException e) {
            error = e;
        }
        if (callback != null) {
            callback.onShutdownComplete(error);
        }
    }

    public static void syncShutdown() throws ICException {
        ICMessaging stopped;
        // The instance is cleared under the class lock, so isStarted turns false at once and a
        // second shutdown fails; the slower disconnect runs after the lock is released.
        synchronized (ICMessaging.class) {
            if (instance == null) {
                throw new ICException(ICErrorCode.NotInitialized, "");
            }
            stopped = instance;
            instance = null;
        }
        // Disconnecting before clearing lets the listeners still hear Disconnecting and Closed
        // before they are dropped.
        stopped.disconnect();
        stopped.listeners.clear();
    }

    public static ICMessageStore getMessageStore() {
        return store;
    }

    public static void setMessageStore(ICMessageStore messageStore) {
        // A store set before the SDK has started only replaces the field; after start it also
        // calls the message sync launcher.
        store = messageStore;
        if (com.galbevel.connect.core.IMIconnect.isStarted()) {
            com.galbevel.connect.core.internal.messaging.MessageSyncLauncher.enqueueMessageSyncIfNeeded();
        }
    }

    public void registerListener(ICMessagingListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregisterListener(ICMessagingListener listener) {
        listeners.remove(listener);
    }

    public ICConnectionStatus getConnectionStatus() {
        return status;
    }

    /** Fetches up to limit threads created before the date, newest first. */
    public void fetchThreads(final Date before, final int limit, final ICFetchThreadsCallback callback) {
        // The work runs on the shared executor, so the callback fires on that executor's thread,
        // not the caller's; the callback must not be null, as it is called without a check.
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ensureReady();
                    JSONObject answer = Server.get(Endpoint.ThreadsEndpoint, query(null, before, limit));
                    // A missing threads array gives an empty result rather than an error, while an
                    // element that isn't an object throws and is reported as RestFailure.
                    JSONArray array = answer.optJSONArray("threads");
                    ICThread[] threads = new ICThread[array == null ? 0 : array.length()];
                    for (int i = 0; i < threads.length; i++) {
                        threads[i] = ICThread.fromJSON(array.getJSONObject(i));
                    }
                    // Only non-empty pages are written to the store; hasMore reads as false when
                    // the answer leaves it out.
                    if (store != null && threads.length > 0) {
                        store.saveThreads(threads);
                    }
                    callback.onFetchThreadsComplete(threads, answer.optBoolean("hasMore"), null);
                } catch (ICException e) {
                    callback.onFetchThreadsComplete(null, false, e);
                } catch (JSONException e) {
                    // Malformed JSON in the answer becomes a RestFailure, so callers only ever see
                    // ICException.
                    callback.onFetchThreadsComplete(null, false, new ICException(ICErrorCode.RestFailure, e));
                }
            }
        });
    }

    /** Fetches up to limit messages of the thread submitted before the date, newest first. */
    public void fetchMessages(final String threadId, final Date before, final int limit,
            final ICFetchMessagesCallback callback) {
        // Same flow as fetchThreads, except the thread id goes into the query and the answer's
        // messages array is read.
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ensureReady();
                    JSONObject answer = Server.get(Endpoint.MessagesEndpoint, query(threadId, before, limit));
                    JSONArray array = answer.optJSONArray("messages");
                    ICMessage[] messages = new ICMessage[array == null ? 0 : array.length()];
                    for (int i = 0; i < messages.length; i++) {
                        messages[i] = ICMessage.fromJSON(array.getJSONObject(i));
                    }
                    if (store != null && messages.length > 0) {
                        store.saveMessages(messages);
                    }
                    callback.onFetchMessagesComplete(messages, answer.optBoolean("hasMore"), null);
                } catch (ICException e) {
                    callback.onFetchMessagesComplete(null, false, e);
                } catch (JSONException e) {
                    callback.onFetchMessagesComplete(null, false, new ICException(ICErrorCode.RestFailure, e));
                }
            }
        });
    }

    /**
     * Create and update share saveThread and post to the same endpoint; the callback gets back the
     * very object passed in, not a copy built from the server's answer.
     */
    public void createThread(final ICThread thread, final ICCreateThreadCallback callback) {
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ICThread saved = saveThread(thread);
                    callback.onCreateThreadComplete(saved, null);
                } catch (ICException e) {
                    callback.onCreateThreadComplete(null, e);
                }
            }
        });
    }

    public void updateThread(final ICThread thread, final ICUpdateThreadCallback callback) {
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ICThread saved = saveThread(thread);
                    callback.onUpdateThreadComplete(saved, null);
                } catch (ICException e) {
                    callback.onUpdateThreadComplete(null, e);
                }
            }
        });
    }

    /** Sends the message to the server; it comes back marked sent, or not sent on failure. */
    public void publishMessage(final ICMessage message, final ICPublishMessageCallback callback) {
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ICException error = null;
                try {
                    ensureReady();
                    JSONObject body = new JSONObject();
                    body.put("deviceId", DeviceStore.readDeviceId());
                    body.put("threadId", message.getThread() == null ? null : message.getThread().getId());
                    body.put("message", message.toJSON());
                    JSONObject answer = Server.post(Endpoint.MessagesEndpoint, body);
                    // Takes the server's submittedAt when the answer has it, otherwise the device
                    // clock at the moment the answer arrived.
                    message.setSubmittedAt(new Date(answer.optLong("submittedAt", System.currentTimeMillis())));
                    message.setStatus(ICMessageStatus.Sent);
                    if (store != null) {
                        store.saveMessage(message);
                    }
                } catch (ICException e) {
                    error = e;
                } catch (JSONException e) {
                    error = new ICException(ICErrorCode.RestFailure, e);
                }
                // Any failure, including a readiness check that stopped the send before it began,
                // marks the message NotSent; the same message object reaches the callback either
                // way.
                if (error != null) {
                    message.setStatus(ICMessageStatus.NotSent);
                }
                // A null callback is allowed here, and publishing then reports its result to no
                // one.
                if (callback != null) {
                    callback.onPublishMessageComplete(message, error);
                }
            }
        });
    }

    public void subscribeTopic(final String topic, final ICSubscribeTopicCallback callback) {
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ICException error = null;
                try {
                    ensureReady();
                    // Opens the connection first when none is up; QoS 1 asks the broker for
                    // at-least-once delivery, so a topic message can arrive more than once.
                    connected().subscribe(topic, 1);
                } catch (ICException e) {
                    error = e;
                } catch (MqttException e) {
                    error = new ICException(ICErrorCode.SubscribeFailed, e);
                }
                callback.onSubscribeTopicComplete(topic, error);
            }
        });
    }

    public void unsubscribeTopic(final String topic, final ICUnsubscribeTopicCallback callback) {
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ICException error = null;
                try {
                    ensureReady();
                    // Opens a connection first when none is up, even though the call only removes
                    // a subscription.
                    connected().unsubscribe(topic);
                } catch (ICException e) {
                    error = e;
                } catch (MqttException e) {
                    error = new ICException(ICErrorCode.UnsubscribeFailed, e);
                }
                callback.onUnsubscribeTopicComplete(topic, error);
            }
        });
    }

    /** Whether the real-time connection was opened (the messaging receiver opens it again for a push). */
    static boolean isConnectionRequested() {
        // getInstance creates an instance when none exists, so after shutdown this answers false;
        // it stays true after a lost connection, because only disconnect clears the field.
        return getInstance().mqtt != null;
    }

    /**
     * Errors are dropped because connected() has already reported them through setStatus; unlike
     * the public calls, this skips the started and registered check.
     */
    void connectInternal() {
        try {
            connected();
        } catch (ICException ignored) {
            // The status listeners are told of the failure.
        }
    }

    void disconnectInternal() {
        disconnect();
    }

    /** Closes the real-time connection. */
    public synchronized void disconnect() {
        // Only an open client produces status changes; when already closed the call does nothing
        // and notifies no one.
        if (mqtt != null) {
            setStatus(ICConnectionStatus.Disconnecting, null);
            try {
                mqtt.disconnect();
                mqtt.close();
            } catch (MqttException ignored) {
                // The connection is dropped either way.
            }
            // Cleared even when disconnect threw, so the next connected() builds a fresh client.
            mqtt = null;
            setStatus(ICConnectionStatus.Closed, null);
        }
    }

    /** Keeps the push token and sends it to the server for this device. */
    public void processPushToken(Context context, final String token) throws ICException {
        // Checked on the calling thread, so an unregistered device fails at once and the token is
        // not stored.
        if (!DeviceStore.isRegistered()) {
            throw new ICException(ICErrorCode.NotRegistered, "");
        }
        // Stored before the upload starts, so the saved token does not depend on whether the send
        // succeeds.
        Preferences.setString(PreferenceKey.PushToken, token);
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = new JSONObject();
                    body.put("deviceId", DeviceStore.readDeviceId());
                    body.put("pushToken", token);
                    Server.post(Endpoint.PushTokenEndpoint, body);
                } catch (Exception e) {
                    // The token is sent again with the next one the push service hands over.
                }
            }
        });
    }

    /** Takes a push the push service delivered: the message is stored and handed to the listeners. */
    public void processPushData(Map<String, String> data) throws ICException {
        if (data == null || data.isEmpty()) {
            throw new ICException(ICErrorCode.InvalidParameterValue, "");
        }
        // Flagged pushes are neither stored nor given to the listeners here.
        if (NotificationUtils.hasPushFlag(data)) {
            // the SDK's own pushes go to the app's messaging receiver, which notifies and hands them on
            NotificationUtils.sendPushBroadcast(ContextHolder.getContext(), data);
            return;
        }
        // Each data value goes into the JSON as a string; the title is then set straight from the
        // map, to null when it has no title key.
        ICMessage message = ICMessage.fromJSON(new JSONObject(data));
        message.setTitle(data.get("title"));
        message.setChannel(ICMessageChannel.Push);
        // Delivery time is the device clock when the push is processed, not a server time.
        message.setDeliveredAt(new Date());
        if (store != null) {
            store.saveMessage(message);
        }
        // Listeners run on whichever thread handed over the push.
        notifyMessage(message);
    }

    public void notifyMessage(ICMessage message) {
        // Iterates a snapshot, so a listener that unregisters during the call does not disturb the
        // loop.
        for (ICMessagingListener listener : listeners) {
            listener.onMessageReceived(message);
        }
    }

    public void notifyConnectionStatus(ICConnectionStatus newStatus, ICException exception) {
        for (ICMessagingListener listener : listeners) {
            listener.onConnectionStatusChanged(newStatus, exception);
        }
    }

    /**
     * The field is written before listeners run, so a listener that reads getConnectionStatus sees
     * the new value.
     */
    private void setStatus(ICConnectionStatus newStatus, ICException exception) {
        status = newStatus;
        notifyConnectionStatus(newStatus, exception);
    }

    private static void ensureReady() throws ICException {
        // The started check comes first, so an SDK that isn't started reports NotInitialized even
        // on an unregistered device.
        if (SdkState.isNotInState(SdkStatus.STARTED)) {
            throw new ICException(ICErrorCode.NotInitialized, "");
        }
        if (!DeviceStore.isRegistered()) {
            throw new ICException(ICErrorCode.NotRegistered, "");
        }
    }

    private static ICThread saveThread(ICThread thread) throws ICException {
        ensureReady();
        try {
            JSONObject body = new JSONObject();
            body.put("deviceId", DeviceStore.readDeviceId());
            body.put("threadId", thread.getId());
            body.put("thread", thread.toJSON());
            // The server's answer is not read; if the post throws, the store is left untouched,
            // otherwise the thread is stored and returned as it was sent.
            Server.post(Endpoint.ThreadsEndpoint, body);
        } catch (JSONException e) {
            throw new ICException(ICErrorCode.RestFailure, e);
        }
        if (store != null) {
            store.saveThread(thread);
        }
        return thread;
    }

    /**
     * Example: thread t1, limit 20 and a date of 5000 ms give ?deviceId=<device
     * id>&limit=20&threadId=t1&before=5000, the date being milliseconds since the epoch.
     */
    private static String query(String threadId, Date before, int limit) {
        StringBuilder query = new StringBuilder("?deviceId=").append(DeviceStore.readDeviceId())
                .append("&limit=").append(limit);
        if (threadId != null) {
            query.append("&threadId=").append(threadId);
        }
        if (before != null) {
            query.append("&before=").append(before.getTime());
        }
        return query.toString();
    }

    /** The MQTT connection, opened on first use with the device's id and the app's key. */
    private synchronized MqttClient connected() throws ICException {
        // An existing client that has dropped its connection is rebuilt from scratch rather than
        // reconnected.
        if (mqtt != null && mqtt.isConnected()) {
            return mqtt;
        }
        setStatus(ICConnectionStatus.Connecting, null);
        try {
            String deviceId = DeviceStore.readDeviceId();
            // The device id serves as both the MQTT client id and the user name; the client key,
            // when one is stored, becomes the password.
            MqttClient client = new MqttClient(System.getProperty(BROKER_PROPERTY, DEFAULT_BROKER), deviceId,
                    new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            // Clean session with in-memory persistence means subscriptions and in-flight messages
            // are not kept across connections, so topics must be subscribed again after a new
            // connection.
            options.setCleanSession(true);
            // Paho reads this timeout in seconds.
            options.setConnectionTimeout(5);
            options.setUserName(deviceId);
            String clientKey = Preferences.getString(PreferenceKey.ClientKey);
            if (clientKey != null) {
                options.setPassword(clientKey.toCharArray());
            }
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    // A lost connection only reports Error; the field stays set, and the next
                    // topic call rebuilds the client through connected().
                    setStatus(ICConnectionStatus.Error, new ICException(ICErrorCode.ConnectionFailure, cause));
                }

                @Override
                public void messageArrived(String topic, MqttMessage mqttMessage) {
                    // The payload is decoded as UTF-8, and this runs on the MQTT client's callback
                    // thread, not the executor.
                    onTopicMessage(new String(mqttMessage.getPayload(), StandardCharsets.UTF_8));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            // connect blocks the calling thread for up to the five-second timeout; the field is
            // assigned only after it succeeds, so a failure leaves the previous value in place.
            client.connect(options);
            mqtt = client;
            setStatus(ICConnectionStatus.Connected, null);
            return client;
        } catch (MqttException e) {
            ICException error = new ICException(ICErrorCode.ConnectionFailure, e);
            // Listeners hear Error before the exception reaches the caller.
            setStatus(ICConnectionStatus.Error, error);
            throw error;
        }
    }

    /** A message on a subscribed topic: a message's JSON, or plain text taken as the message itself. */
    private void onTopicMessage(String payload) {
        // Example: the payload hi is not JSON, so it becomes a message whose text is hi, with no
        // ids or thread.
        ICMessage message;
        try {
            message = ICMessage.fromJSON(new JSONObject(payload));
        } catch (JSONException e) {
            message = new ICMessage();
            message.setMessage(payload);
        }
        // Channel and delivery time are set after parsing, replacing any values the payload
        // carried.
        message.setChannel(ICMessageChannel.AppMessaging);
        message.setDeliveredAt(new Date());
        if (store != null) {
            store.saveMessage(message);
        }
        notifyMessage(message);
    }
}
