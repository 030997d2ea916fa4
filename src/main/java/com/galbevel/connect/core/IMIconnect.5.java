package com.galbevel.connect.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.callbacks.ICRegistrationCallback;
import com.galbevel.connect.core.callbacks.ICShutdownCallback;
import com.galbevel.connect.core.callbacks.ICUpdateProfileDataCallback;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.app.AppContext;
import com.galbevel.connect.core.internal.app.DeviceInfoProvider;
import com.galbevel.connect.core.internal.callback.CompletionHandler;
import com.galbevel.connect.core.internal.events.EventDispatcher;
import com.galbevel.connect.core.internal.events.EventType;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.rtm.transport.TransportClient;
import com.galbevel.connect.core.internal.rtm.transport.TransportManager;
import com.galbevel.connect.core.internal.rtm.transport.connection.Connection;
import com.galbevel.connect.core.internal.storage.ConfigLoader;
import com.galbevel.connect.core.internal.storage.PreferencesLoader;
import com.galbevel.connect.core.internal.storage.SessionPreferences;
import com.galbevel.connect.core.messaging.ICMessaging;
import com.galbevel.connect.core.messaging.store.ICMessageStore;
import com.strings.cipher.CipherState;

/**
 * Entry point for session setup, messaging shutdown and config loading. All state is static, so
 * every method here shares cipherKey, cipherData and the two counters.
 */
public class IMIconnect {
    // key and table used by decodeString
    private static long cipherKey;
    private static ICDeviceProfile profile;
    // counters kept in step across the class
    static int stateA = 1;
    private static char[] cipherData;
    static int stateB;

    /**
     * Copies the current profile into SessionPreferences. It does nothing when no profile is set,
     * so earlier session values stay as they were.
     */
    private static void initSession() {
        if (profile == null) {
            return;
        }
        SessionPreferences.setDeviceId(profile.getDeviceId());
        SessionPreferences.setGuest(profile.isGuest());

        String clientAppUserId;
        // An empty app user id is stored as "", so the identity strings below still build without
        // a null part.
        if (TextUtils.isEmpty(profile.getAppUserId())) {
            int counter = stateA;
            stateB = (counter + 121) % 128;
            stateB = (counter + 23) % 128;
            clientAppUserId = "";
        } else {
            clientAppUserId = profile.getAppUserId();
        }

        String oemAppId = profile.getCustomerId();
        String clientAppId = SessionPreferences.getAppId();
        SessionPreferences.setAppUserId(clientAppUserId);

        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
        int indexOf = TextUtils.indexOf("", '0', 0);
        char userKey = (char) KeyEvent.keyCodeFromString("");
        Object[] userPart = new Object[1];
        // These arguments are computed from platform calls. Changing any of those calls moves the
        // slice of cipherData that gets read.
        decodeString((pressedStateDuration >> 16) + 1, indexOf + 1107, userKey, userPart);
        // The user identity is the app id, a decoded fragment and the app user id, in that order.
        SessionPreferences.setUserIdentity(clientAppId + ((String) userPart[0]).intern() + clientAppUserId);

        int emptyIndex = TextUtils.indexOf("", "", 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long threadTime = SystemClock.currentThreadTimeMillis();
        char firstKey = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        Object[] firstPart = new Object[1];
        decodeString(emptyIndex + 1, 1107 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), firstKey,
                firstPart);
        int myTid = android.os.Process.myTid();
        int mode = View.MeasureSpec.getMode(0);
        char secondKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] secondPart = new Object[1];
        decodeString(4 - (myTid >> 22), mode + 1107, secondKey, secondPart);
        // The device identity repeats the user identity layout with a second decoded fragment,
        // then appends the device id.
        SessionPreferences.setDeviceIdentity(clientAppId + ((String) firstPart[0]).intern() + clientAppUserId
                + ((String) secondPart[0]).intern() + profile.getDeviceId());
        SessionPreferences.setCustomerId(oemAppId);
        SessionPreferences.setAppUserSystemGenerated(profile.isAppUserSystemGenerated());
        // By this point every preference has been written. The parity test comes after the writes,
        // so a throw here does not undo them.
        int counter = stateB + 95;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * The registration event is dispatched even when no callback is given.
     */
    private static void notifyRegistration(final ICRegistrationCallback callback, final Bundle error, final ICException exception) {
        EventDispatcher.dispatch(EventType.REGISTRATION);
        if (callback != null) {
            stateA = (stateB + 93) % 128;
            callback.onRegistrationComplete(error, exception);
        }
        int counter = stateA + 97;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw new NullPointerException();
        }
    }

    private static void notifyUpdate(final ICUpdateProfileDataCallback callback, final Bundle error, final ICException exception) {
        stateB = (stateA + 39) % 128;
        if (callback != null) {
            callback.onUpdateComplete(error, exception);
        }
        int counter = stateB + 79;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Captures the message store before shutdown so it can be put back afterwards. Its contents
     * are deleted only when a store exists and clearMessagingStore is true.
     */
    private static void stopMessaging(String clientRealm, final boolean clearMessagingStore,
            final CompletionHandler completionHandler) {
        int counter = stateA + 113;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            ICMessaging.getMessageStore();
            throw new NullPointerException();
        }
        final ICMessageStore store = ICMessaging.getMessageStore();
        if (store != null && clearMessagingStore) {
            store.deleteAll();
        }
        final boolean messagingStarted = ICMessaging.isStarted();
        if (messagingStarted) {
            int innerCounter = stateB + 69;
            stateA = innerCounter % 128;
            if (innerCounter % 2 == 0) {
                TransportManager.getConnection();
                throw new NullPointerException();
            }
            Connection connection = TransportManager.getConnection();
            // Transport sends happen only over a live connection with a non-null realm. Otherwise
            // shutdown goes ahead without them.
            if (connection != null && connection.isConnected() && clientRealm != null) {
                stateB = (stateA + 37) % 128;
                if (Logger.shouldLog(ErrorLevel.WARN, true)) {
                    stateB = (stateA + 59) % 128;
                    ErrorLevel level = ErrorLevel.WARN;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                    char tagKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54100);
                    Object[] tagHolder = new Object[1];
                    decodeString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 10,
                            bitsPerPixel + 1, tagKey, tagHolder);
                    String tag = ((String) tagHolder[0]).intern();
                    int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                    int touchSlop = ViewConfiguration.getTouchSlop();
                    char messageKey = (char) (KeyEvent.getDeadChar(0, 0) + 39649);
                    Object[] messageHolder = new Object[1];
                    decodeString(12 - (pressedStateDuration >> 16), 1111 - (touchSlop >> 8), messageKey, messageHolder);
                    Logger.log(level, tag, ((String) messageHolder[0]).intern());
                }
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float minVolume = AudioTrack.getMinVolume();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char firstKey = (char) (54101 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                Object[] firstHolder = new Object[1];
                decodeString(11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, firstKey, firstHolder);
                // This send and the one below both run before ICMessaging.shutdown is called.
                TransportClient.send(clientRealm, ((String) firstHolder[0]).intern(), null);
                int lastIndexOf = TextUtils.lastIndexOf("", '0');
                long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
                char targetKey = (char) (3518 - TextUtils.indexOf("", '0', 0));
                Object[] targetHolder = new Object[1];
                decodeString(lastIndexOf + 16,
                        1124 - (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1), targetKey,
                        targetHolder);
                String target = ((String) targetHolder[0]).intern();
                int gidForName = android.os.Process.getGidForName("");
                int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                char secondKey = (char) (54099 - TextUtils.indexOf("", '0', 0));
                Object[] secondHolder = new Object[1];
                decodeString(gidForName + 11, minimumFlingVelocity >> 16, secondKey, secondHolder);
                TransportClient.send(target, ((String) secondHolder[0]).intern(), null);
                stateA = (stateB + 27) % 128;
            }
            // Completion is reported from the shutdown callback, not on return. The exception
            // passed in is ignored, so restore and notify run either way.
            ICMessaging.shutdown(new ICShutdownCallback() {
                @Override
                public final void onShutdownComplete(ICException e) {
                    // messagingStarted is always true here, so the shouldClear branch of
                    // restoreMessageStore runs.
                    restoreMessageStore(messagingStarted, store);
                    notifyShutdown(completionHandler);
                }
            });
            stateB = (stateA + 85) % 128;
            return;
        }
        // When messaging never started, the store is reinstated and the handler notified
        // synchronously, before this method returns.
        restoreMessageStore(false, store);
        notifyShutdown(completionHandler);
    }

    /**
     * Reinstates the store before anything else, including a null one, so ICMessaging ends up with
     * whatever stopMessaging captured.
     */
    private static void restoreMessageStore(boolean shouldClear, ICMessageStore store) {
        ICMessaging.setMessageStore(store);
        if (shouldClear) {
            int counter = stateB + 47;
            stateA = counter % 128;
            boolean even = counter % 2 == 0;
            ICMessaging.getInstance();
            if (even) {
                throw new ArithmeticException();
            }
        }
        stateA = (stateB + 75) % 128;
    }

    /**
     * A null handler is skipped, and the counters are then left untouched.
     */
    private static void notifyShutdown(CompletionHandler completionHandler) {
        if (completionHandler != null) {
            stateB = (stateA + 59) % 128;
            completionHandler.onComplete();
            stateA = (stateB + 59) % 128;
        }
    }

    /**
     * Tries three sources in order: the stored config, the default config, then
     * loadConfigFallback. Only the last one may yield null, so callers must handle a null config.
     */
    private static ICConfig loadConfig(Context context) {
        stateB = (stateA + 81) % 128;
        ICConfig config = ConfigLoader.loadStored(context);
        try {
            // loaded config, store and use
            applyConfig(config);
        } catch (ICException e) {
            // The stored-config failure is logged only at WARN level. Loading still falls through
            // to the default whether or not logging is on.
            if (Logger.isLoggable(ErrorLevel.WARN)) {
                ErrorLevel level = ErrorLevel.WARN;
                int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char tagKey = (char) (54100 - (ViewConfiguration.getEdgeSlop() >> 16));
                Object[] tagHolder = new Object[1];
                decodeString(9 - bitsPerPixel, 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), tagKey,
                        tagHolder);
                String tag = ((String) tagHolder[0]).intern();
                int size = View.MeasureSpec.getSize(0);
                int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                char messageKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                Object[] messageHolder = new Object[1];
                decodeString(size + 44, 1138 - (longPressTimeout >> 16), messageKey, messageHolder);
                Logger.logError(level, tag, ((String) messageHolder[0]).intern(), e);
            }
            // reload with the default config
            config = ConfigLoader.loadDefault(context);
            try {
                // try applying it again
                applyConfig(config);
            } catch (ICException e1) {
                // try one last approach to load config
                if (Logger.isLoggable(ErrorLevel.WARN)) {
                    ErrorLevel level = ErrorLevel.WARN;
                    int defaultSize = View.getDefaultSize(0, 0);
                    int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                    char tagKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54100);
                    Object[] tagHolder = new Object[1];
                    decodeString(defaultSize + 10, minimumFlingVelocity >> 16, tagKey, tagHolder);
                    String tag = ((String) tagHolder[0]).intern();
                    int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                    int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                    char messageKey = (char) (64097 - ExpandableListView.getPackedPositionType(0L));
                    Object[] messageHolder = new Object[1];
                    decodeString(resolveSizeAndState + 33, 1182 - (keyRepeatDelay >> 16), messageKey, messageHolder);
                    Logger.logError(level, tag, ((String) messageHolder[0]).intern(), e1);
                    stateA = (stateB + 73) % 128;
                }
                // The result of the last attempt is returned as is, null included.
                config = loadConfigFallback(context);
                stateA = (stateB + 113) % 128;
            }
        }
        return config;
    }

    /**
     * Rebuilds a config from saved preferences. It returns null when the app id or client key is
     * empty, or when anything throws; every exception is logged at ERROR level and swallowed.
     */
    private static ICConfig loadConfigFallback(Context context) {
        try {
            // Preferences must be loaded before SessionPreferences is read. AppContext is given
            // the application context so the caller's context is not held.
            if (!PreferencesLoader.isLoaded()) {
                stateA = (stateB + 105) % 128;
                AppContext.init(context.getApplicationContext());
                PreferencesLoader.load();
            }

            String clientAppId = SessionPreferences.getAppId();
            String oemAppId = SessionPreferences.getClientKey();

            if (TextUtils.isEmpty(clientAppId)) {
                return null;
            }
            int counter = stateB + 79;
            stateA = counter % 128;
            if (counter % 2 != 0) {
                if (TextUtils.isEmpty(oemAppId)) {
                    return null;
                }
                String oemUserId = DeviceInfoProvider.get().getUserId();
                // The config id is the app id directly followed by the device user id, with no
                // separator between them.
                ICConfig config = new ICConfig(clientAppId + oemUserId, oemAppId);
                config.setServerDomain(SessionPreferences.getStoredServerDomain());
                config.setAllowUnencryptedDatabaseFallback(SessionPreferences.isUnencryptedFallbackAllowed());

                // applyConfig can throw here. That lands in the catch below, so a config that was
                // built but rejected is never returned.
                applyConfig(config);
                return config;
            }
            TextUtils.isEmpty(oemAppId);
            throw new NullPointerException();
        } catch (Exception e1) {
            if (Logger.shouldLog(ErrorLevel.ERROR, true)) {
                ErrorLevel level = ErrorLevel.ERROR;
                int gidForName = android.os.Process.getGidForName("");
                int indexOf = TextUtils.indexOf("", '0');
                char tagKey = (char) (View.resolveSize(0, 0) + 54100);
                Object[] tagHolder = new Object[1];
                decodeString(gidForName + 11, indexOf + 1, tagKey, tagHolder);
                String tag = ((String) tagHolder[0]).intern();
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                int edgeSlop = ViewConfiguration.getEdgeSlop();
                char messageKey = (char) (55221 - Color.blue(0));
                Object[] messageHolder = new Object[1];
                decodeString(29 - lastIndexOf, (edgeSlop >> 16) + 1215, messageKey, messageHolder);
                Logger.logError(level, tag, ((String) messageHolder[0]).intern(), e1);
            }
        }
        return null;
    }

    /**
     * Writes the decoded text to out[0], which must have at least one slot. It reads length chars
     * of cipherData starting at offset. For example, length 3 and offset 10 read cipherData[10],
     * [11] and [12]. Reading past the end of cipherData throws ArrayIndexOutOfBoundsException, and
     * a negative length throws NegativeArraySizeException.
     */
    private static void decodeString(int length, int offset, char key, Object[] out) {
        String decoded;
        // CipherState.index is shared static state. The lock keeps concurrent decodes from
        // advancing each other's index.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            // The index must be reset inside the lock, or a decode would start where the previous
            // one stopped.
            CipherState.index = 0;
            while (CipherState.index < length) {
                // The XOR is done in long and cast to char, so only the low 16 bits of index *
                // cipherKey affect each character.
                chars[CipherState.index] = (char) (int) (cipherData[CipherState.index + offset]
                        ^ CipherState.index * cipherKey ^ key);
                CipherState.index++;
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }
}
