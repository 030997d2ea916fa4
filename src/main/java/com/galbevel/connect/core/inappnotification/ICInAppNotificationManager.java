/*
 * Shows push messages as in-app notifications on whichever activity is currently in the
 * foreground. The manager is registered once with the Application as a lifecycle callback. On each
 * resume it attaches a fresh messaging listener, and on each pause it removes that listener and
 * flushes the presenter. When a Push message with a displayable in-app type arrives and nothing is
 * pending, it becomes the single pending message. Presenting it loads a config for its type and
 * orientation, posts to the content view, and binds it through the view binder factory registered
 * for that type. The binder's callback clears the pending message and forwards events to
 * registered listeners, and a resume presents any message still pending.
 */
package com.galbevel.connect.core.inappnotification;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.runtime.DecoderState;
import com.galbevel.connect.core.callbacks.ICInAppNotificationCallback;
import com.galbevel.connect.core.callbacks.ICMessagingListener;
import com.galbevel.connect.core.enums.ICConnectionStatus;
import com.galbevel.connect.core.enums.ICInAppNotificationType;
import com.galbevel.connect.core.enums.ICMessageChannel;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.inappnotification.views.ICInAppNotificationViewBinder;
import com.galbevel.connect.core.inappnotification.views.ICInAppNotificationViewBinderFactory;
import com.galbevel.connect.core.internal.actions.ActionMapper;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.inapp.BaseLifecycleCallbacks;
import com.galbevel.connect.core.internal.inapp.ConfigLoader;
import com.galbevel.connect.core.internal.j.ICConfig;
import com.galbevel.connect.core.internal.inapp.InAppPresenter;
import com.galbevel.connect.core.internal.util.CallbackList;
import com.galbevel.connect.core.internal.util.Gate;
import com.galbevel.connect.core.internal.m.ICLogger;
import com.galbevel.connect.core.internal.util.IntentFactory;
import com.galbevel.connect.core.internal.util.Startup;
import com.galbevel.connect.core.messaging.ICInAppNotificationDisplay;
import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICMessaging;
import com.galbevel.connect.core.messaging.ICThread;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

/**
 * Singleton that the Android activity lifecycle drives through BaseLifecycleCallbacks. The
 * package-private static call and accessor methods below are the routes by which the anonymous
 * listener, the posted Runnable and the binder callback reach this class's private members and
 * fields.
 */
public final class ICInAppNotificationManager extends BaseLifecycleCallbacks {
    private static int stateA = 1;
    private static int stateB;
    /**
     * Application captured by the first getInstance call. It is used to load configs, to read the
     * current orientation and to supply the package name set on click intents.
     */
    private Application application;
    /**
     * Replaced by a new listener on every resume; onActivityPaused unregisters whichever instance
     * is current at that moment.
     */
    private ICMessagingListener messagingListener;
    /**
     * Message being shown or waiting to be shown. While it is non-null, onMessageReceived presents
     * no new push. It is cleared on dismiss, on click, or when showNotification finds no factory
     * for the type.
     */
    private ICMessage pendingMessage;
    /**
     * Guarded by synchronizing on the list itself, both in register and unregister and in the
     * three notify methods.
     */
    private final CallbackList<ICInAppNotificationCallback> listeners = new CallbackList<>();
    /**
     * One factory per notification type, keyed by the type's toStringId, so registering a second
     * factory for a type replaces the first. Access to this map is not synchronized.
     */
    private final Map<String, ICInAppNotificationViewBinderFactory> viewFactories = new HashMap<>();
    /**
     * Key fields read by decodeString; initKeys assigns all four of them.
     */
    private static int keyBase;
    private static boolean useChars;
    private static boolean useBytes;
    private static char[] key;

    static {
        // Must run before any decodeString call, because decodeString reads key, keyBase, useBytes
        // and useChars.
        initKeys();
        ViewConfiguration.getTouchSlop();
        int i = stateA + 91;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Created lazily inside getInstance while holding the class lock.
     */
    private static ICInAppNotificationManager instance;

    /**
     * Entry point for the Runnable that presentMessage posts, which then runs showNotification on
     * the UI thread.
     */
    static void callShowNotification(ICInAppNotificationManager manager, Activity activity, ICConfig config,
            ICMessage message, ICInAppNotificationType type) {
        stateA = (stateB + 83) % 128;
        manager.showNotification(activity, config, message, type);
        int i = stateA + 39;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Lets the messaging listener present a message it has just stored as pending.
     */
    static void callPresentMessage(ICInAppNotificationManager manager, Activity activity, ICMessage message) {
        int i = stateA + 83;
        stateB = i % 128;
        boolean odd = i % 2 != 0;
        manager.presentMessage(activity, message);
        if (odd) {
            throw new NullPointerException();
        }
    }

    /**
     * Lets the binder's click callback build the intent for the clicked message.
     */
    static Intent callBuildIntent(ICInAppNotificationManager manager, ICMessage message, String url, String action) {
        int i = stateA + 111;
        stateB = i % 128;
        boolean odd = i % 2 != 0;
        Intent intent = manager.buildIntent(message, url, action);
        if (odd) {
            throw new NullPointerException();
        }
        int i1 = stateB + 19;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            throw new NullPointerException();
        }
        return intent;
    }

    /**
     * Read access to pendingMessage for the anonymous listener.
     */
    static ICMessage getPendingMessage(ICInAppNotificationManager manager) {
        int i = stateB + 81;
        stateA = i % 128;
        boolean even = i % 2 == 0;
        ICMessage message = manager.pendingMessage;
        if (even) {
            throw new ArithmeticException();
        }
        return message;
    }

    /**
     * Assigns pendingMessage and returns the value it assigned. Callers pass null to release the
     * slot so the next push can be shown.
     */
    static ICMessage setPendingMessage(ICInAppNotificationManager manager, ICMessage message) {
        int counter = stateB;
        int i = counter + 3;
        stateA = i % 128;
        boolean even = i % 2 == 0;
        manager.pendingMessage = message;
        if (even) {
            throw new ArithmeticException();
        }
        counter += 37;
        stateA = counter % 128;
        return message;
    }

    /**
     * Used by both the dismiss and the click callback to flush the presenter before listeners are
     * notified.
     */
    static void callLogAndFlush(ICInAppNotificationManager manager, Activity activity) {
        int i = stateB + 49;
        stateA = i % 128;
        boolean even = i % 2 == 0;
        logAndFlush(activity);
        if (even) {
            throw new NullPointerException();
        }
        int i1 = stateB + 25;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Startup gate check used by the messaging listener before it stores a new message.
     */
    static boolean callIsStartupEnabled() {
        int i = stateA + 27;
        stateB = i % 128;
        if (i % 2 != 0) {
            isStartupEnabled();
            throw new NullPointerException();
        }
        boolean enabled = isStartupEnabled();
        int i1 = stateA + 47;
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
        return enabled;
    }

    /**
     * Fans the dismiss event out to every registered listener.
     */
    static void callNotifyDismissed(ICInAppNotificationManager manager, ICMessage message) {
        stateB = (stateA + 31) % 128;
        manager.notifyDismissed(message);
        int i = stateA + 117;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Fans the click event, with its url and action, out to every registered listener.
     */
    static void callNotifyClicked(ICInAppNotificationManager manager, ICMessage message, String url, String action) {
        stateB = (stateA + 95) % 128;
        manager.notifyClicked(message, url, action);
        stateB = (stateA + 49) % 128;
    }

    /**
     * Private so that getInstance is the only way to create the manager and register its lifecycle
     * callbacks.
     */
    private ICInAppNotificationManager(Application app) {
        this.application = app;
    }

    /**
     * The first call creates the instance and registers it with that Application. Later calls
     * return the same instance and register nothing, even if they pass a different Application, so
     * lifecycle events are never delivered twice.
     */
    public static ICInAppNotificationManager getInstance(Application app) {
        synchronized (ICInAppNotificationManager.class) {
            int i = stateB + 67;
            stateA = i % 128;
            if (i % 2 == 0) {
                throw new NullPointerException();
            }
            if (instance == null) {
                instance = new ICInAppNotificationManager(app);
                app.registerActivityLifecycleCallbacks(instance);
                stateA = (stateB + 97) % 128;
            }
            return instance;
        }
    }

    /**
     * Delegates to Startup.isEnabled. Both the listener and presentMessage consult it, so
     * disabling it stops new presentations and re-presentation on resume.
     */
    private static boolean isStartupEnabled() {
        int i = stateA + 119;
        stateB = i % 128;
        if (i % 2 != 0) {
            Startup.isEnabled();
            throw new ArithmeticException();
        }
        return Startup.isEnabled();
    }

    /**
     * Sets the global Startup flag. The change is seen the next time a message arrives or an
     * activity resumes; a notification already on screen is not touched.
     */
    public final void setEnabled(boolean enabled) {
        stateA = (stateB + 65) % 128;
        Startup.setEnabled(enabled);
        stateA = (stateB + 123) % 128;
    }

    /**
     * The contains check before add makes a repeated registration of the same listener a no-op.
     * Holding the list's lock means this call waits while a notify method is running its
     * callbacks.
     */
    public final void registerListener(ICInAppNotificationCallback listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public final void unregisterListener(ICInAppNotificationCallback listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * The factory must be non-null, since its type is read to build the key. The factory replaces
     * any factory already registered for the same type.
     */
    public final void registerViewFactory(ICInAppNotificationViewBinderFactory factory) {
        int i = stateB + 29;
        stateA = i % 128;
        viewFactories.put(factory.getNotificationType().toStringId(), factory);
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        int i1 = stateA + 13;
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Removes whatever factory is stored under this factory's type id, even when that stored
     * factory is a different instance.
     */
    public final void unregisterViewFactory(ICInAppNotificationViewBinderFactory factory) {
        stateB = (stateA + 111) % 128;
        viewFactories.remove(factory.getNotificationType().toStringId());
        int i = stateA + 77;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int i = stateB + 5;
        stateA = i % 128;
        boolean even = i % 2 == 0;
        super.onActivityStarted(activity);
        if (even) {
            throw new NullPointerException();
        }
        int i1 = stateB + 117;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // A new listener is built on every resume and captures this activity, so incoming messages
        // are presented on the activity that is currently resumed.
        super.onActivityResumed(activity);
        final ICInAppNotificationManager manager = this;
        messagingListener = new ICMessagingListener() {
            private static int lastTick;
            private static char[] keyChars = new char[0];
            private static boolean useBytes = true;
            private static int keyOffset = 204;
            private static boolean useChars = true;
            private static int tick = 1;

            @Override
            public final void onMessageReceived(ICMessage message) {
                lastTick = (tick + 113) % 128;
                if (message.getChannel() != ICMessageChannel.Push) {
                    lastTick = (tick + 107) % 128;
                    return;
                }
                if (!Gate.isOpen()) {
                    int i = lastTick + 105;
                    tick = i % 128;
                    if (i % 2 == 0) {
                        throw new ArithmeticException();
                    }
                    return;
                }
                if (Logger.shouldLog(ErrorLevel.DEBUG, true)) {
                    lastTick = (tick + 61) % 128;
                    ErrorLevel level = ErrorLevel.DEBUG;
                    int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] tagOut = new Object[1];
                    decode(null, measureSpec + 127, null, "", tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] textOut = new Object[1];
                    decode(null, 127 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), null, "", textOut);
                    Logger.log(level, tag, ((String) textOut[0]).intern());
                }
                // When a message is already pending, the new one is not stored and is only logged,
                // so at most one notification is in flight at a time.
                if (ICInAppNotificationManager.getPendingMessage(manager) == null) {
                    int i = lastTick + 31;
                    tick = i % 128;
                    if (i % 2 == 0) {
                        ICInAppNotificationManager.callIsStartupEnabled();
                        throw new NullPointerException();
                    }
                    if (ICInAppNotificationManager.callIsStartupEnabled()) {
                        ICInAppNotificationDisplay display = message.getInAppNotificationDisplay();
                        // A missing display or the None type leaves pendingMessage unchanged, so
                        // the message is never shown.
                        if (display != null && display.getType() != ICInAppNotificationType.None) {
                            // Must come before callPresentMessage, because presentMessage returns
                            // without showing anything while pendingMessage is null.
                            ICInAppNotificationManager.setPendingMessage(manager, message);
                            ICInAppNotificationManager.callPresentMessage(manager, activity, message);
                            return;
                        }
                        if (Logger.isEnabled(ErrorLevel.DEBUG)) {
                            ErrorLevel level = ErrorLevel.DEBUG;
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Object[] tagOut = new Object[1];
                            decode(null, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126, null, "", tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Object[] textOut = new Object[1];
                            decode(null, (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 126, null, "", textOut);
                            Logger.log(level, tag, ((String) textOut[0]).intern());
                        }
                        return;
                    }
                }
                // Reached when a message is already pending, or when nothing is pending but
                // startup is disabled.
                if (Logger.isEnabled(ErrorLevel.DEBUG)) {
                    int i = tick + 105;
                    lastTick = i % 128;
                    ErrorLevel level;
                    String tag;
                    Object text;
                    if (i % 2 != 0) {
                        level = ErrorLevel.DEBUG;
                        int index = TextUtils.indexOf("", "");
                        Object[] tagOut = new Object[1];
                        decode(null, 92 >> index, null, "", tagOut);
                        tag = ((String) tagOut[0]).intern();
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Object[] textOut = new Object[1];
                        decode(null, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) * 21, null, "", textOut);
                        text = textOut[0];
                    } else {
                        level = ErrorLevel.DEBUG;
                        int index = TextUtils.indexOf("", "");
                        Object[] tagOut = new Object[1];
                        decode(null, 127 - index, null, "", tagOut);
                        tag = ((String) tagOut[0]).intern();
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Object[] textOut = new Object[1];
                        decode(null, 127 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), null, "", textOut);
                        text = textOut[0];
                    }
                    Logger.log(level, tag, ((String) text).intern());
                }
            }

            // Decodes an encoded string literal into out[0].
            private static void decode(int[] codes, int offset, String chars, String byteText, Object[] out) {
                // The mode flags choose which input is read: the byte text, the chars, or the code
                // array. The input is walked from its last element to its first. Each element is
                // shifted by offset, used as an index into the table, and reduced by base. The
                // shared DecoderState index and length fields are why the whole loop runs under
                // DecoderState.lock.
                try {
                    byte[] byteData = byteText != null ? byteText.getBytes("") : null;
                    char[] charData = chars != null ? chars.toCharArray() : null;
                    String result;
                    synchronized (DecoderState.lock) {
                        char[] table = keyChars;
                        int base = keyOffset;
                        if (useBytes) {
                            char[] decoded = new char[DecoderState.length = byteData.length];
                            DecoderState.index = 0;
                            while (DecoderState.index < DecoderState.length) {
                                decoded[DecoderState.index] = (char) (table[byteData[DecoderState.length - 1
                                        - DecoderState.index] + offset] - base);
                                DecoderState.index++;
                            }
                            result = new String(decoded);
                        } else if (useChars) {
                            char[] decoded = new char[DecoderState.length = charData.length];
                            DecoderState.index = 0;
                            while (DecoderState.index < DecoderState.length) {
                                decoded[DecoderState.index] = (char) (table[charData[DecoderState.length - 1
                                        - DecoderState.index] - offset] - base);
                                DecoderState.index++;
                            }
                            result = new String(decoded);
                        } else {
                            char[] decoded = new char[DecoderState.length = codes.length];
                            DecoderState.index = 0;
                            while (DecoderState.index < DecoderState.length) {
                                decoded[DecoderState.index] = (char) (table[codes[DecoderState.length - 1
                                        - DecoderState.index] - offset] - base);
                                DecoderState.index++;
                            }
                            result = new String(decoded);
                        }
                    }
                    // The result goes into out[0] rather than being returned, matching how every
                    // call site reads it.
                    out[0] = result;
                } catch (Throwable thrown) {
                    // Any failure, checked or not, is rethrown unchanged through sneakyThrow.
                    throw sneakyThrow(thrown);
                }
            }

            // Connection status and exception are ignored; only the counter is updated.
            @Override
            public final void onConnectionStatusChanged(ICConnectionStatus status, ICException exception) {
                lastTick = (tick + 57) % 128;
            }
        };
        // When messaging has not been set up, getInstance returns null and no listener is
        // registered. No messages arrive for this resume, but a pending message is still presented
        // below.
        ICMessaging mInstance = ICMessaging.getInstance();
        if (mInstance != null) {
            stateA = (stateB + 13) % 128;
            mInstance.registerListener(messagingListener);
            stateA = (stateB + 53) % 128;
        }

        // Shows a message that was still pending when the previous activity paused, for example
        // one interrupted before it was dismissed.
        ICMessage message = pendingMessage;
        if (message != null) {
            presentMessage(activity, message);
        }
        stateA = (stateB + 67) % 128;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int i = stateB + 105;
        stateA = i % 128;
        if (i % 2 == 0) {
            super.onActivityPaused(activity);
            ICMessaging.getInstance();
            throw new ArithmeticException();
        }
        super.onActivityPaused(activity);
        ICMessaging mInstance = ICMessaging.getInstance();
        if (mInstance != null) {
            mInstance.unregisterListener(messagingListener);
        }

        logAndFlush(activity);
        int i1 = stateB + 69;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Requires pendingMessage to be non-null and startup to be enabled; the message shown is the
     * argument. Both callers pass the pending message itself: the listener stores it first, and
     * onActivityResumed passes the field.
     */
    private void presentMessage(Activity activity, ICMessage message) {
        stateB = (stateA + 107) % 128;
        if (pendingMessage != null) {
            stateA = (stateB + 123) % 128;
            if (isStartupEnabled()) {
                ICInAppNotificationDisplay display = message.getInAppNotificationDisplay();
                if (display != null) {
                    stateA = (stateB + 101) % 128;
                    if (display.getType() != ICInAppNotificationType.None) {
                        Application application = this.application;
                        // Picks a config resource for the display type and the orientation read at
                        // this moment, so a rotated device gets the matching layout.
                        ICConfig config = ConfigLoader.load(application, ConfigLoader.resId(display.getType(), getOrientation(application)));
                        // The content view is used only as a handle for posting to the UI thread.
                        // showNotification runs after the current message-queue work rather than
                        // inside this call.
                        View viewById = activity.findViewById(android.R.id.content);
                        final ICInAppNotificationManager manager = this;
                        final Activity hostActivity = activity;
                        final ICMessage shownMessage = message;
                        final ICConfig shownConfig = config;
                        final ICInAppNotificationDisplay shownDisplay = display;
                        viewById.post(new Runnable() {

                            @Override
                            public final void run() {
                                ICInAppNotificationManager.callShowNotification(manager, hostActivity, shownConfig,
                                        shownMessage, shownDisplay.getType());
                            }
                        });
                        return;
                    }
                }
                // Display missing or of type None: the message is only logged and pendingMessage
                // is left as it is.
                if (Logger.isEnabled(ErrorLevel.DEBUG)) {
                    ErrorLevel level = ErrorLevel.DEBUG;
                    int lastIndex = TextUtils.lastIndexOf("", '0', 0);
                    Object[] tagOut = new Object[1];
                    decodeString(null, lastIndex + 128, null, "", tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                    Object[] textOut = new Object[1];
                    decodeString(null, (jumpTapTimeout >> 16) + 127, null, "", textOut);
                    Logger.log(level, tag, ((String) textOut[0]).intern());
                }
                int i = stateB + 75;
                stateA = i % 128;
                if (i % 2 == 0) {
                    throw new NullPointerException();
                }
                return;
            }
        }
        // Reached when nothing is pending or startup is disabled; only a debug log is written.
        if (Logger.isEnabled(ErrorLevel.DEBUG)) {
            stateB = (stateA + 95) % 128;
            ErrorLevel level = ErrorLevel.DEBUG;
            int sizeAndState = View.resolveSizeAndState(0, 0, 0);
            Object[] tagOut = new Object[1];
            decodeString(null, 127 - sizeAndState, null, "", tagOut);
            String tag = ((String) tagOut[0]).intern();
            int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
            Object[] textOut = new Object[1];
            decodeString(null, (scrollDefaultDelay >> 16) + 127, null, "", textOut);
            Logger.log(level, tag, ((String) textOut[0]).intern());
        }
    }

    /**
     * Runs on the UI thread from the posted Runnable. When no factory matches the type,
     * pendingMessage is cleared so later pushes are not blocked.
     */
    private void showNotification(Activity activity, ICConfig config, ICMessage message, ICInAppNotificationType type) {
        stateA = (stateB + 27) % 128;
        ICInAppNotificationViewBinderFactory factory = findFactory(type.toStringId(), viewFactories);
        if (factory != null) {
            ICInAppNotificationViewBinder binder = factory.createNotificationView(activity);
            // The message is bound and listeners are told it was displayed before the presenter is
            // asked to show the binder.
            binder.bindMessage(message);
            notifyDisplayed(message);
            final ICInAppNotificationManager manager = this;
            final Activity hostActivity = activity;
            final ICMessage shownMessage = message;
            // The binder reports user actions here. onNotificationDisplayed stays empty because
            // notifyDisplayed has already been called above.
            binder.setCallback(new ICInAppNotificationCallback() {
                @Override
                public final void onNotificationDisplayed(ICMessage message) {
                }

                @Override
                public final void onNotificationDismissed(ICMessage message) {
                    ICInAppNotificationManager.callLogAndFlush(manager, hostActivity);
                    ICInAppNotificationManager.callNotifyDismissed(manager, shownMessage);
                    ICInAppNotificationManager.setPendingMessage(manager, null);
                }

                @Override
                public final void onNotificationClicked(ICMessage message, String url, String action) {
                    ICInAppNotificationManager.callLogAndFlush(manager, hostActivity);
                    Intent intent = ICInAppNotificationManager.callBuildIntent(manager, shownMessage, url, action);
                    ActionMapper.mapAction(hostActivity, url, intent);
                    ICInAppNotificationManager.callNotifyClicked(manager, shownMessage, url, action);
                    ICInAppNotificationManager.setPendingMessage(manager, null);
                }
            });
            // Hands the bound view and its config to the shared InAppPresenter for display on this
            // activity.
            InAppPresenter.get().show(binder, config, activity);
            stateA = (stateB + 57) % 128;
        } else {
            pendingMessage = null;
        }
    }

    /**
     * Writes a debug log and then flushes. It is shared by pause, dismiss and click.
     */
    private static void logAndFlush(Activity activity) {
        stateA = (stateB + 39) % 128;
        if (Logger.shouldLog(ErrorLevel.DEBUG, true)) {
            stateB = (stateA + 37) % 128;
            ErrorLevel level = ErrorLevel.DEBUG;
            int index = TextUtils.indexOf("", "", 0);
            Object[] tagOut = new Object[1];
            decodeString(null, index + 127, null, "", tagOut);
            String tag = ((String) tagOut[0]).intern();
            int measuredStates = View.combineMeasuredStates(0, 0);
            Object[] textOut = new Object[1];
            decodeString(null, 127 - measuredStates, null, "", textOut);
            Logger.log(level, tag, ((String) textOut[0]).intern());
        }
        flushIfPending(activity);
    }

    /**
     * Flushes only when the presenter reports pending work, so calling this with nothing queued
     * has no effect.
     */
    private static void flushIfPending(Activity activity) {
        int i = stateA + 99;
        stateB = i % 128;
        if (i % 2 != 0) {
            InAppPresenter.get().hasPending();
            throw new NullPointerException();
        }
        if (InAppPresenter.get().hasPending()) {
            InAppPresenter.get().flush(activity);
        }
        int i1 = stateB + 93;
        stateA = i1 % 128;
        if (i1 % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Returns null when the type id is null, when the map is null, or when no factory is stored
     * under the id.
     */
    private static ICInAppNotificationViewBinderFactory findFactory(String notificationTypeId, Map<String, ICInAppNotificationViewBinderFactory> factories) {
        if (notificationTypeId != null) {
            stateB = (stateA + 115) % 128;
            if (factories != null) {
                return factories.get(notificationTypeId);
            }
        }
        stateB = (stateA + 37) % 128;
        return null;
    }

    /**
     * Reads the orientation from the Application's current Configuration each time it is called,
     * not from a stored value.
     */
    private static int getOrientation(Application application) {
        stateA = (stateB + 61) % 128;
        int orientation = application.getResources().getConfiguration().orientation;
        int i = stateB + 125;
        stateA = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return orientation;
    }

    /**
     * Callbacks run while the list lock is held, so registration from another thread waits until
     * every callback has returned. Null entries are skipped.
     */
    private void notifyDisplayed(ICMessage message) {
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ICInAppNotificationCallback next = (ICInAppNotificationCallback)iterator.next();
                if (next != null) {
                    next.onNotificationDisplayed(message);
                }
            }
        }
    }

    /**
     * Same locking and null-skipping as notifyDisplayed, applied to clicks.
     */
    private void notifyClicked(ICMessage message, String url, String action) {
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ICInAppNotificationCallback next = (ICInAppNotificationCallback)iterator.next();
                if (next != null) {
                    next.onNotificationClicked(message, url, action);
                }
            }
        }
    }

    /**
     * Same locking and null-skipping as notifyDisplayed, applied to dismissals.
     */
    private void notifyDismissed(ICMessage message) {
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ICInAppNotificationCallback next = (ICInAppNotificationCallback)iterator.next();
                if (next != null) {
                    next.onNotificationDismissed(message);
                }
            }
        }
    }

    /**
     * Starts from the intent that IntentFactory creates for the message and adds extras for url,
     * action, category, thread and the formatted message body. The url, action and category extras
     * are each added only when their value is non-null.
     */
    private Intent buildIntent(final ICMessage message, final String url, final String action) {
        Intent intent = IntentFactory.create(message);
        if (url != null) {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] keyOut = new Object[1];
            decodeString(null, 127 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), null, "", keyOut);
            intent.putExtra(((String) keyOut[0]).intern(), url);
        }
        if (action != null) {
            int i = stateA + 99;
            stateB = i % 128;
            Object key;
            if (i % 2 != 0) {
                int positionType = ExpandableListView.getPackedPositionType(0L);
                Object[] keyOut = new Object[1];
                decodeString(null, 113 - positionType, null, "", keyOut);
                key = keyOut[0];
            } else {
                int positionType = ExpandableListView.getPackedPositionType(0L);
                Object[] keyOut = new Object[1];
                decodeString(null, positionType + 127, null, "", keyOut);
                key = keyOut[0];
            }
            intent.putExtra(((String) key).intern(), action);
        }
        String category = message.getCategory();
        if (category != null) {
            stateB = (stateA + 69) % 128;
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            Object[] keyOut = new Object[1];
            decodeString(null, 127 - capsMode, null, "", keyOut);
            intent.putExtra(((String) keyOut[0]).intern(), category);
        }
        // Restricting the intent to the app's own package keeps it from resolving to components of
        // other apps.
        intent.setPackage(application.getPackageName());
        ICThread thread = message.getThread();
        if (thread != null) {
            // A JSONException is only printed. The intent is still returned, just without the
            // thread extra.
            try {
                String threadJson = thread.toJSON().toString();
                // An empty JSON string is not added as an extra.
                if (!TextUtils.isEmpty(threadJson)) {
                    int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                    Object[] keyOut = new Object[1];
                    decodeString(null, 127 - absoluteGravity, null, "", keyOut);
                    intent.putExtra(((String) keyOut[0]).intern(), threadJson);
                }
                stateA = (stateB + 63) % 128;
            }
            catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        int scrollBarSize = ViewConfiguration.getScrollBarSize();
        Object[] keyOut = new Object[1];
        decodeString(null, 127 - (scrollBarSize >> 8), null, "", keyOut);
        // The formatted message body is added to every intent, whatever url, action or category
        // are present.
        intent.putExtra(((String) keyOut[0]).intern(), ICLogger.format(message.getMessage()));
        return intent;
    }

    // Decodes an encoded string literal into out[0].
    private static void decodeString(int[] codes, int offset, String chars, String byteText, Object[] out) {
        // Same algorithm as the listener's decode, but it reads the class-level key fields that
        // initKeys sets instead of the listener's own fields.
        try {
            byte[] byteData = byteText != null ? byteText.getBytes("") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (DecoderState.lock) {
                char[] keyChars = key;
                int base = keyBase;
                if (useBytes) {
                    char[] decoded = new char[DecoderState.length = byteData.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        decoded[DecoderState.index] = (char) (keyChars[byteData[DecoderState.length - 1
                                - DecoderState.index] + offset] - base);
                        DecoderState.index++;
                    }
                    result = new String(decoded);
                } else if (useChars) {
                    char[] decoded = new char[DecoderState.length = charData.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        decoded[DecoderState.index] = (char) (keyChars[charData[DecoderState.length - 1
                                - DecoderState.index] - offset] - base);
                        DecoderState.index++;
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[DecoderState.length = codes.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        decoded[DecoderState.index] = (char) (keyChars[codes[DecoderState.length - 1
                                - DecoderState.index] - offset] - base);
                        DecoderState.index++;
                    }
                    result = new String(decoded);
                }
            }
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the four fields that decodeString reads. It is called from the static initializer.
     */
    static void initKeys() {
        key = new char[]{};
        useBytes = true;
        useChars = true;
        keyBase = 257;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared. The method
     * never returns normally; its RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
