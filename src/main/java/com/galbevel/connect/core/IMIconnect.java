/*
 * Drives the SDK lifecycle through the shared SdkState: STARTING, then STARTED, and through
 * STOPPING to STOPPED. It persists the app id, client key, server domain and environment in
 * Preferences and keeps the registered device profile cached in a static field. prepareStartup
 * checks and marks the state on the caller's thread; performStartup then stores the config,
 * restores the profile and starts policy and sync work. Register, unregister and the profile-data
 * calls require STARTED, hand server round trips to the TaskExecutors executor and report through
 * the caller's callbacks. Most public methods lock IMIconnect.class, and log tags, messages and
 * the version string are read through decodeString.
 */
package com.galbevel.connect.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.text.StringCipher;
import com.galbevel.connect.core.callbacks.ICRegistrationCallback;
import com.galbevel.connect.core.callbacks.ICSecurityTokenExceptionListener;
import com.galbevel.connect.core.callbacks.ICShutdownCallback;
import com.galbevel.connect.core.callbacks.ICStartupCallback;
import com.galbevel.connect.core.callbacks.ICUpdateProfileDataCallback;
import com.galbevel.connect.core.enums.ICDeviceProfileParam;
import com.galbevel.connect.core.enums.ICEnvironment;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.PreferenceKey;
import com.galbevel.connect.core.internal.Preferences;
import com.galbevel.connect.core.internal.SdkState;
import com.galbevel.connect.core.internal.SdkStatus;
import com.galbevel.connect.core.internal.context.ContextHolder;
import com.galbevel.connect.core.internal.engine.api.ConnectCore;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.policy.PolicyConfig;
import com.galbevel.connect.core.internal.network.headers.SecurityTokenManager;
import com.galbevel.connect.core.internal.policy.PolicyManager;
import com.galbevel.connect.core.internal.policy.PolicySettings;
import com.galbevel.connect.core.internal.policy.RegistrationPolicy;
import com.galbevel.connect.core.internal.profile.update.ProfileUpdater;
import com.galbevel.connect.core.internal.registration.RegistrationState;
import com.galbevel.connect.core.internal.server.Endpoint;
import com.galbevel.connect.core.internal.server.Server;
import com.galbevel.connect.core.internal.storage.DeviceStore;
import com.galbevel.connect.core.internal.tasks.PendingAction;
import com.galbevel.connect.core.internal.tasks.TaskExecutors;
import com.galbevel.connect.core.internal.util.ICLogger;
import com.galbevel.connect.core.internal.util.ProfileSync;
import com.galbevel.connect.core.internal.messaging.MessageSyncLauncher;
import com.galbevel.connect.core.internal.workers.SyncScheduler;
import com.galbevel.connect.core.messaging.ICMessaging;

import org.json.JSONObject;

/**
 * The SDK wrapper class.
 * <br/>
 * The entry point and main class of IMIconnect SDK.
 * <br/>
 * <br/>
 * To register an app, call register method to specify a device profile.
 * <br/>
 * <br/>
 * To retrieve the device profile, use
 * the {@link #getDeviceProfile()} method.
 */
public class IMIconnect {
    /**
     * Set once by initStringTable during class initialization, together with stringTable.
     */
    private static long stringKey;
    /**
     * Cached profile of the registered device, or null when not registered. performStartup fills
     * it from Preferences via readStoredProfile, registerProfile replaces it after a successful
     * server call, and unregisterProfile clears it. registerProfile, unregisterProfile and
     * ProfileUpdateCallback make their changes while holding the IMIconnect.class lock.
     */
    private static ICDeviceProfile deviceProfile;
    // Control-flow state counters.
    static int flowCounterA = 1;
    static PolicyConfig policyConfig;
    /**
     * Characters taken from the string payload by initStringTable, two bytes per char.
     */
    private static char[] stringTable;
    static int flowCounterB;
    // Opaque counters; their parity guards branches that are never meant to run
    static int stateIndex = 1;
    static int stateSeed;
    /**
     * sFlowSeed and sFlowState are stepped by publishEvent, removeProfileData and the
     * polling-interval methods. Each step reduces modulo 128 from non-negative sums, so both stay
     * within 0 to 127.
     */
    static int sFlowSeed = 1;
    static int sFlowState;
    /**
     * guardCounter and guardSeed are stepped only by the security token methods, again modulo 128.
     */
    static int guardCounter = 1;
    static int guardSeed;

    /**
     * Restarts with the configuration saved by an earlier startup. loadConfig is evaluated before
     * prepareStartup, so it reads Preferences while the state is still unchanged. When no app id
     * or client key was stored it yields null; performStartup then fails with
     * InvalidParameterValue after the state became STARTING, and the catch below turns it back
     * into STOPPED.
     */
    public static synchronized void startup(Context context) {
        startup(context, loadConfig(context));
    }

    /**
     * Synchronous startup on the calling thread. prepareStartup rejects a second start and marks
     * STARTING. Only failures from performStartup reset the state to STOPPED, so an
     * AlreadyInitialized rejection leaves the running instance's state untouched.
     */
    public static synchronized void startup(Context context, ICConfig config) {
        try {
            prepareStartup(context.getApplicationContext());

            try {
                // Failures other than ICException are wrapped as ICErrorCode.Unknown, so any
                // Exception reaches the caller as an ICException.
                performStartup(context.getApplicationContext(), config);
            } catch (ICException e) {
                SdkState.setState(SdkStatus.STOPPED);
                throw e;
            } catch (Exception e) {
                SdkState.setState(SdkStatus.STOPPED);
                throw new ICException(ICErrorCode.Unknown, e);
            }
        } catch (Throwable thrown) {
            // ICException is a checked exception and this method declares no throws clause.
            // sneakyThrow rethrows the original throwable unchanged, so callers still receive the
            // ICException itself rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asynchronous startup with the stored configuration. The already-started check runs on the
     * caller's thread, and a rejection is reported through the callback at once. Otherwise the
     * config is loaded and applied on the executor, and the callback is called from that thread
     * with null on success or with the error.
     */
    public static synchronized void startup(final Context context, final ICStartupCallback callback) {
        try {
            prepareStartup(context.getApplicationContext());
        } catch (ICException e) {
            if (callback != null) {
                callback.onStartupComplete(e);
            }
            return;
        }
        // performStartup in the task gets only the application context. loadConfig is handed the
        // caller's context but takes the application context from it as well.
        final Context applicationContext = context.getApplicationContext();
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            public void run() {
                ICException error = null;
                try {
                    // loadConfig runs inside the try. An environment name that
                    // ICEnvironment.valueOf rejects therefore becomes an Unknown error delivered
                    // to the callback instead of escaping into the executor.
                    IMIconnect.performStartup(applicationContext, loadConfig(context));
                } catch (ICException e) {
                    SdkState.setState(SdkStatus.STOPPED);
                    error = e;
                } catch (Exception e) {
                    SdkState.setState(SdkStatus.STOPPED);
                    error = new ICException(ICErrorCode.Unknown, e);
                }
                if (callback != null) {
                    callback.onStartupComplete(error);
                }

            }
        });
    }

    /**
     * Works like the overload above, but with a config supplied by the caller. Here the task
     * catches ICException from performStartup, sets STOPPED and passes that error to the callback;
     * success is reported with null.
     */
    public static synchronized void startup(final Context context, final ICConfig config, final ICStartupCallback callback) {
        try {
            prepareStartup(context.getApplicationContext());
        } catch (ICException e) {
            if (callback != null) {
                callback.onStartupComplete(e);
            }
            return;
        }
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            public void run() {
                try {
                    IMIconnect.performStartup(context.getApplicationContext(), config);
                    if (callback != null) {
                        callback.onStartupComplete(null);
                    }
                } catch (ICException e) {
                    SdkState.setState(SdkStatus.STOPPED);
                    if (callback != null) {
                        callback.onStartupComplete(e);
                    }
                }

            }
        });
    }

    /**
     * Same as shutdown(null): a started SDK is torn down with no completion report. When the SDK
     * is not started, only the debug log is written.
     */
    @Deprecated
    public static synchronized void shutdown() {
        shutdown((ICShutdownCallback)null);
    }

    /**
     * Stops a started SDK. In any state but STARTED, the call logs at debug level and reports
     * ICErrorCode.NotInitialized synchronously. Otherwise the state becomes STOPPING at once,
     * under the class lock, and the teardown continues on the executor.
     */
    public static synchronized void shutdown(final ICShutdownCallback callback) {
        if (SdkState.isNotInState(SdkStatus.STARTED)) {
            // The debug log is written only when that level is loggable. Its tag and text both
            // come from decodeString, with slice bounds and keys computed from platform calls.
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                LogLevel level = LogLevel.DEBUG;
                int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                float maxVolume = AudioTrack.getMaxVolume();
                char tagKey = (char) (54100 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                // decodeString reports through a one-element array. The caller casts out[0] to
                // String and interns it, so each use site shares one String instance per distinct
                // text.
                Object[] tagResult = new Object[1];
                decodeString(10 - (scrollDefaultDelay >> 16),
                        1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), tagKey, tagResult);
                String tag = ((String) tagResult[0]).intern();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long uptimeMillis = SystemClock.uptimeMillis();
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                char messageKey = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                Object[] messageResult = new Object[1];
                decodeString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 42,
                        11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), messageKey, messageResult);
                Logger.log(level, tag, ((String) messageResult[0]).intern());
            }

            if (callback != null) {
                // In this branch the error reaches the caller only through the callback, on the
                // caller's thread, and the state is left as it was.
                ICErrorCode code = ICErrorCode.NotInitialized;
                long elapsedCpuTime = Process.getElapsedCpuTime();
                long elapsedCpuTimeAgain = Process.getElapsedCpuTime();
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                char errorKey = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 59832);
                Object[] errorResult = new Object[1];
                decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 56,
                        (elapsedCpuTimeAgain < 0L ? -1 : elapsedCpuTimeAgain == 0L ? 0 : 1) + 51, errorKey, errorResult);
                String errorMessage = ((String) errorResult[0]).intern();
                callback.onShutdownComplete(new ICException(code, errorMessage));
            }
        } else {
            // STOPPING is set before the task is queued. Until the teardown below sets STOPPED,
            // prepareStartup rejects any startup and ensureInitialized refuses register and the
            // profile calls.
            SdkState.setState(SdkStatus.STOPPING);
            TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
                public void run() {
                    // Teardown: messaging and the policy stop, and the SDK is stopped.
                    if (ICMessaging.isStarted()) {
                        // A failure here is dropped, so PolicyManager.destroy and the move to
                        // STOPPED still follow even when messaging has already stopped.
                        try {
                            ICMessaging.syncShutdown();
                        } catch (ICException ignored) {
                            // Messaging stopped on its own in the meantime.
                        }
                    }
                    // The policy is destroyed before STOPPED is published. The state therefore
                    // can't read STOPPED, and admit a new startup, while the old policy is still
                    // live.
                    PolicyManager.destroy();
                    SdkState.setState(SdkStatus.STOPPED);
                    if (callback != null) {
                        callback.onShutdownComplete((ICException)null);
                    }

                }
            });
        }

    }

    /**
     * True only in STARTED; STARTING, STOPPING and STOPPED all count as not started.
     */
    public static synchronized boolean isStarted() {
        return SdkState.isInState(SdkStatus.STARTED);
    }

    static {
        // Runs at class load, before any public method can read strings. A failure inside is
        // rethrown by sneakyThrow, which makes class initialization fail.
        initStringTable();
    }

    /**
     * Registers the app with the given device profile.
     *
     * @param profile  The device profile.
     * @param callback This callback is invoked with registration result.
     */
    public static void register(final ICDeviceProfile profile, final ICRegistrationCallback callback) {
        // The checks run on the caller's thread under the class lock. The SDK must be STARTED and
        // the profile needs a non-empty device id; then the server is pointed at the init endpoint
        // and the policy is refreshed. With the registration policy off, or with no current
        // registration, the profile is sent as it is. With a current registration, a different app
        // user first has the old registration removed.
        synchronized (IMIconnect.class) {
            boolean checkPreviousUser;
            String previousUserId = null;
            try {
                ensureInitialized();
                validateProfile(profile);
                Server.initialize();
                Server.setEndpoint(Endpoint.InitEndpoint);
                PolicyManager.getInstance().refresh();
                // With RegistrationPolicy disabled, registration goes ahead without comparing
                // against the current user.
                if (!RegistrationPolicy.isEnabled()) {
                    getAppUserId();
                    stateIndex = (stateSeed + 51) % 128;
                    checkPreviousUser = false;
                } else if (!isRegistered()) {
                    checkPreviousUser = false;
                } else {
                    // previousUserId stays null when the cached profile is null. runWithCallback
                    // then skips removing the old user but still runs the registration.
                    ICDeviceProfile currentProfile = getDeviceProfile();
                    if (currentProfile != null) {
                        // Both sides pass through ICLogger.normalize, so the comparison is between
                        // normalized forms, not the raw strings.
                        previousUserId = ICLogger.normalize(currentProfile.getAppUserId());
                        // The same app user can't be registered twice
                        if (previousUserId.equals(ICLogger.normalize(profile.getAppUserId()))) {
                            ICErrorCode code = ICErrorCode.AlreadyRegistered;
                            int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char messageKey = (char) (12106
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            Object[] messageResult = new Object[1];
                            decryptString(36 - (maximumFlingVelocity >> 16),
                                    combineMeasuredStates + 109, messageKey, messageResult);
                            String message = ((String) messageResult[0]).intern();
                            throw new ICException(code, message);
                        }
                    }
                    stateIndex = (stateSeed + 119) % 128;
                    checkPreviousUser = true;
                }
            } catch (ICException ex) {
                // Each rejection from the checks above is logged at error level when that level is
                // enabled. It is then handed to the callback with a null bundle.
                if (Logger.isLoggable(ErrorLevel.ERROR)) {
                    ErrorLevel level = ErrorLevel.ERROR;
                    int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                    int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char tagKey = (char) (54100
                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    Object[] tagResult = new Object[1];
                    decryptString(9 - bitsPerPixel, windowTouchSlop >> 8, tagKey, tagResult);
                    String tag = ((String) tagResult[0]).intern();
                    char mirror = AndroidCharacter.getMirror('0');
                    int scrollBarSize = ViewConfiguration.getScrollBarSize();
                    char messageKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                    Object[] messageResult = new Object[1];
                    decryptString(mirror - 38, (scrollBarSize >> 8) + 145, messageKey, messageResult);
                    Logger.logException(level, tag, ((String) messageResult[0]).intern(), ex);
                }
                // This failure is reported on the caller's thread. A registration that goes ahead
                // reports its outcome from the executor instead.
                notifyRegisterCallback(callback, null, ex);
                int counter = stateSeed + 87;
                stateIndex = counter % 128;
                if (counter % 2 != 0) {
                    return;
                }
                throw new ArithmeticException();
            }
            // For a re-registration, runWithCallback first queues removal of the old user and the
            // local store on the executor. registerProfile is called from that task and queues the
            // server registration as a further task. The removal is therefore always finished
            // before the new registration starts.
            if (checkPreviousUser) {
                runWithCallback(previousUserId, false, new PendingAction() {
                    @Override
                    public final void execute() {
                        registerProfile(profile, callback);
                    }
                });
            } else {
                // First registration, or registration with the policy off: no prior cleanup is
                // done.
                registerProfile(profile, callback);
            }
        }
    }

    /**
     * Checks if SDK is already registered.
     *
     * @return returns true if already registered.
     */
    public static boolean isRegistered() {
        // The stored Registered flag and RegistrationState.isValid must both hold; the flag alone
        // is not enough. performStartup clears the flag when the app id changes.
        synchronized (IMIconnect.class) {
            stateIndex = (stateSeed + 111) % 128;
            if (Preferences.getBoolean(PreferenceKey.Registered)) {
                int counter = stateSeed + 119;
                stateIndex = counter % 128;
                if (counter % 2 == 0) {
                    RegistrationState.isValid();
                    throw new NullPointerException();
                }
                if (RegistrationState.isValid()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Gets a profile of the device for which the SDK is registered.
     *
     * @return Returns a {@link ICDeviceProfile}.
     */
    public static ICDeviceProfile getDeviceProfile() {
        // Returns the cached field without taking the class lock. The returned instance is the
        // same object that the profile-update callbacks later change in place, so a caller holding
        // it sees those changes.
        int counter = stateIndex + 75;
        stateSeed = counter % 128;
        if (counter % 2 != 0) {
            throw new ArithmeticException();
        }
        return deviceProfile;
    }

    /**
     * Unregisters client app.
     *
     * @param callback This callback is invoked with un-registration result.
     */
    public static void unregister(final ICRegistrationCallback callback) {
        synchronized (IMIconnect.class) {
            // Same entry checks as register, with the server pointed at the deinit endpoint.
            // Failures are logged at error level and passed to the callback with a null bundle on
            // the caller's thread.
            int counter = stateIndex + 33;
            stateSeed = counter % 128;
            try {
                if (counter % 2 != 0) {
                    ensureInitialized();
                    getEnvironment();
                    Server.initialize();
                    Server.setEndpoint(Endpoint.DeinitEndpoint);
                    throw new NullPointerException();
                } else {
                    ensureInitialized();
                    getEnvironment();
                    Server.initialize();
                    Server.setEndpoint(Endpoint.DeinitEndpoint);
                }
            } catch (ICException ex) {
                if (Logger.isLoggable(ErrorLevel.ERROR)) {
                    ErrorLevel level = ErrorLevel.ERROR;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                    char tagKey = (char) (View.MeasureSpec.getMode(0) + 54100);
                    Object[] tagResult = new Object[1];
                    decryptString((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 9, windowTouchSlop >> 8, tagKey, tagResult);
                    String tag = ((String) tagResult[0]).intern();
                    int red = Color.red(0);
                    int threadPriority = android.os.Process.getThreadPriority(0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char messageKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 32569);
                    Object[] messageResult = new Object[1];
                    decryptString(red + 12, 155 - (threadPriority + 20 >> 6), messageKey, messageResult);
                    Logger.logException(level, tag, ((String) messageResult[0]).intern(), ex);
                }
                notifyRegisterCallback(callback, null, ex);
                return;
            }

            // A running messaging instance is shut down first. The unregistration then starts from
            // its completion callback, whatever error that callback reports, and reads the cached
            // profile at that moment rather than now.
            if (ICMessaging.isStarted()) {
                ICMessaging.shutdown(new ICShutdownCallback() {
                    @Override
                    public final void onShutdownComplete(ICException ex) {
                        unregisterProfile(IMIconnect.getDeviceProfile(), callback);
                    }
                });
                int shutdownCounter = stateIndex + 49;
                stateSeed = shutdownCounter % 128;
                if (shutdownCounter % 2 == 0) {
                    return;
                }
                throw new NullPointerException();
            }
            // Without messaging, the cached profile is handed over as it is, possibly null;
            // unregisterProfile then falls back to the stored device id.
            unregisterProfile(getDeviceProfile(), callback);
        }
    }

    /**
     * Updates server with device info provided by user.
     *
     * @param paramType The parameter type {@link ICDeviceProfileParam}
     * @param value     The value to set.
     * @param callback  Call back which will be called with update profile result.
     */
    public static void updateProfileData(final ICDeviceProfileParam paramType, final String value, final ICUpdateProfileDataCallback callback) {
        // Validation runs on the caller's thread under the class lock: the SDK must be STARTED,
        // RegistrationState.verify must pass, and the value must be non-empty. A null or empty
        // value fails with InvalidParameterValue; removeProfileData is the path that sends a null
        // value.
        synchronized (IMIconnect.class) {
            stateIndex = (stateSeed + 123) % 128;
            try {
                ensureInitialized();
                RegistrationState.verify();

                if (TextUtils.isEmpty(value)) {
                    ICErrorCode code = ICErrorCode.InvalidParameterValue;
                    float minVolume = AudioTrack.getMinVolume();
                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    char messageKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                    Object[] messageResult = new Object[1];
                    decryptString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31, keyCodeFromString + 167,
                            messageKey, messageResult);
                    String message = ((String) messageResult[0]).intern();
                    throw new ICException(code, message);
                }

            } catch (ICException ex) {
                if (Logger.isLoggable(ErrorLevel.ERROR)) {
                    ErrorLevel level = ErrorLevel.ERROR;
                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                    char tagKey = (char) (54100 - (ViewConfiguration.getTouchSlop() >> 8));
                    Object[] tagResult = new Object[1];
                    decryptString(9 - lastIndexOf, offsetAfter, tagKey, tagResult);
                    String tag = ((String) tagResult[0]).intern();
                    int edgeSlop = ViewConfiguration.getEdgeSlop();
                    float minVolume = AudioTrack.getMinVolume();
                    char messageKey = (char) (51830 - Color.blue(0));
                    Object[] messageResult = new Object[1];
                    decryptString(19 - (edgeSlop >> 16), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 198,
                            messageKey, messageResult);
                    Logger.logException(level, tag, ((String) messageResult[0]).intern(), ex);
                }
                notifyUpdateCallback(callback, null, ex);
                return;
            }
            stateIndex = (stateSeed + 3) % 128;
            // The info log writes the parameter type and the new value in clear text.
            if (Logger.isLoggable(ErrorLevel.INFO)) {
                ErrorLevel level = ErrorLevel.INFO;
                int indexOf = TextUtils.indexOf("", "", 0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char tagKey = (char) (View.resolveSizeAndState(0, 0, 0) + 54100);
                Object[] tagResult = new Object[1];
                decryptString(indexOf + 10, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1, tagKey, tagResult);
                String tag = ((String) tagResult[0]).intern();
                StringBuilder builder = new StringBuilder();
                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char prefixKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 42616);
                Object[] prefixResult = new Object[1];
                decryptString(resolveOpacity + 29, 217 - normalizeMetaState, prefixKey, prefixResult);
                StringBuilder message = builder.append(((String) prefixResult[0]).intern()).append(paramType);
                int alpha = Color.alpha(0);
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                char separatorKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 2167);
                Object[] separatorResult = new Object[1];
                decryptString(9 - alpha, 246 - keyCodeFromString, separatorKey, separatorResult);
                Logger.log(level, tag,
                        message.append(((String) separatorResult[0]).intern()).append(value).toString());
            }
            // Only UserId and CustomerId are handled. For any other ICDeviceProfileParam no
            // request is made and the callback is not invoked.
            if (paramType == ICDeviceProfileParam.UserId) {
                // ProfileUpdateCallback with systemGenerated false copies the id from the result
                // bundle into the cached profile and persists it before the caller's callback
                // runs.
                ProfileUpdater.updateUserId(value, new ProfileUpdateCallback(callback, false));
            } else if (paramType == ICDeviceProfileParam.CustomerId) {
                // The customer id path has its own result handling. On success the cached profile,
                // if any, takes the value passed in here (not one read from the bundle), and
                // ProfileSync is told of the change; on failure only a log is written. Either way
                // the caller's callback then receives the bundle and the error unchanged.
                ProfileUpdater.updateCustomerId(value, new ICUpdateProfileDataCallback() {
                    // Mixed into every decoded character by decode below.
                    private static long cipherKey = -2350021411817938102L;
                    private static int stateSeed;
                    private static int stateIndex = 1;

                    @Override
                    public final void onUpdateComplete(Bundle bundle, ICException ex) {
                        if (ex == null) {
                            if (deviceProfile != null) {
                                stateIndex = (stateSeed + 77) % 128;
                                // The cached profile takes the value the caller passed in; a null
                                // cached profile is left as it is.
                                deviceProfile.setCustomerId(value);
                            }
                            if (Logger.isLoggable(ErrorLevel.INFO)) {
                                ErrorLevel level = ErrorLevel.INFO;
                                int axisFromString = MotionEvent.axisFromString("");
                                Object[] tagResult = new Object[1];
                                decode("",
                                        -1 - axisFromString, tagResult);
                                String tag = ((String) tagResult[0]).intern();
                                int threadPriority = android.os.Process.getThreadPriority(0);
                                Object[] messageResult = new Object[1];
                                decode("",
                                        threadPriority + 20 >> 6, messageResult);
                                Logger.log(level, tag, ((String) messageResult[0]).intern());
                            }
                            // ProfileSync is called only on success, after the cached profile has
                            // been updated.
                            ProfileSync.onCustomerIdChanged(value);
                        } else if (Logger.isLoggable(ErrorLevel.ERROR)) {
                            int counter = stateSeed + 83;
                            stateIndex = counter % 128;
                            ErrorLevel level;
                            String tag;
                            Object message;
                            if (counter % 2 == 0) {
                                level = ErrorLevel.ERROR;
                                int size = View.MeasureSpec.getSize(1);
                                Object[] tagResult = new Object[1];
                                decode("",
                                        size, tagResult);
                                tag = ((String) tagResult[0]).intern();
                                float maxVolume = AudioTrack.getMaxVolume();
                                Object[] messageResult = new Object[1];
                                decode("",
                                        -1 % (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1), messageResult);
                                message = messageResult[0];
                            } else {
                                level = ErrorLevel.ERROR;
                                int size = View.MeasureSpec.getSize(0);
                                Object[] tagResult = new Object[1];
                                decode("",
                                        size, tagResult);
                                tag = ((String) tagResult[0]).intern();
                                float maxVolume = AudioTrack.getMaxVolume();
                                Object[] messageResult = new Object[1];
                                decode("",
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1, messageResult);
                                message = messageResult[0];
                            }
                            Logger.logException(level, tag, ((String) message).intern(), ex);
                        }
                        // Reached on both success and failure, so the caller's callback runs once
                        // for each result.
                        notifyUpdateCallback(callback, bundle, ex);
                    }

                    // Decodes a protected string; the result is stored in result[0]
                    private static void decode(String encoded, int offset, Object[] result) {
                        // With no encoded text there is nothing to transform, so the method
                        // returns before the shared cipher state is touched.
                        if (encoded == null || encoded.isEmpty()) {
                            // The payload is stripped from this build: hand back an empty string, undecoded.
                            result[0] = "";
                            return;
                        }
                        char[] chars = encoded != null ? encoded.toCharArray() : null;
                        String decodedString;
                        // StringCipher.index and StringCipher.offset are static fields shared by
                        // every caller. The transform and the loop therefore run under
                        // StringCipher.lock, so two decodes can't advance the same index.
                        synchronized (StringCipher.lock) {
                            char[] decoded = StringCipher.transform(cipherKey, chars, offset);
                            StringCipher.index = 4;
                            // From index 4 on, each char is XORed with one of the first four
                            // chars, chosen by index % 4, and with its distance from index 4 times
                            // cipherKey, truncated to a char. Example: index 6 uses decoded[2] and
                            // offset 2, so it is XORed with decoded[2] and 2 * cipherKey.
                            while (StringCipher.index < decoded.length) {
                                StringCipher.offset = StringCipher.index - 4;
                                decoded[StringCipher.index] = (char) (int) (decoded[StringCipher.index]
                                        ^ decoded[StringCipher.index % 4]
                                        ^ StringCipher.offset * cipherKey);
                                StringCipher.index++;
                            }
                            // The first four chars serve only as the rotating key and are left out
                            // of the resulting String, whose length is decoded.length - 4.
                            decodedString = new String(decoded, 4, decoded.length - 4);
                        }
                        result[0] = decodedString;
                    }
                });
                stateIndex = (stateSeed + 65) % 128;
            }
        }
    }


    /**
     * Publishes the event held in the {@link Bundle bundle}
     * @param parameters {@link Bundle bundle} object with the event to publish
     * @param callback {@link com.galbevel.connect.core.callbacks.ICPublishEventCallback callback} to notify the caller when the operation has finished.
     */
    public static synchronized void publishEvent(Bundle parameters, com.galbevel.connect.core.callbacks.ICPublishEventCallback callback) {
        // Publishing happens only when the POLICY feature flag is on. Otherwise an info message is
        // logged and the callback is not invoked.
        if (com.galbevel.connect.core.internal.FeatureFlags.isEnabled(com.galbevel.connect.core.internal.Feature.POLICY)) {
            sFlowState = (sFlowSeed + 99) % 128;
            // ConnectCore.publish receives the bundle and callback unchanged, and any completion
            // report comes from it.
            ConnectCore.publish(parameters, callback);
            int i = sFlowSeed + 77;
            sFlowState = i % 128;
            if (i % 2 != 0) {
                throw new NullPointerException();
            }
        }
        else {
            if (Logger.isEnabled(ErrorLevel.INFO)) {
                sFlowSeed = (sFlowState + 23) % 128;
                ErrorLevel level = ErrorLevel.INFO;
                float complexToFloat = TypedValue.complexToFloat(0);
                int scrollBarSize = ViewConfiguration.getScrollBarSize();
                char tagKey = (char) (ExpandableListView.getPackedPositionType(0L) + 54100);
                Object[] tagOut = new Object[1];
                decodeString(10 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        scrollBarSize >> 8, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                char messageKey = (char) View.MeasureSpec.getSize(0);
                Object[] messageOut = new Object[1];
                decodeString(45 - lastIndexOf, normalizeMetaState + 303, messageKey, messageOut);
                Logger.log(level, tag, ((String) messageOut[0]).intern());
                sFlowState = (sFlowSeed + 111) % 128;
            }
        }
    }

    /**
     * This method allows a user to remove an attribute from the profile
     * @param attribute the {@link ICDeviceProfileParam attribute} to remove
     * @param callback the {@link ICUpdateProfileDataCallback callback} to notify the caller when the update profile operation has finished.
     */
    public static void removeProfileData(final ICDeviceProfileParam attribute, final ICUpdateProfileDataCallback callback) {
        // Same entry checks as updateProfileData, except the value check: the SDK must be STARTED
        // and RegistrationState.verify must pass. On failure the error is logged and returned
        // through the callback with a null bundle, on the caller's thread.
        synchronized (IMIconnect.class) {
            sFlowState = (sFlowSeed + 67) % 128;
            try {
                ensureInitialized();
                RegistrationState.verify();
            } catch (ICException e) {
                if (Logger.isEnabled(ErrorLevel.ERROR)) {
                    ErrorLevel level = ErrorLevel.ERROR;
                    int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                    char tagKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54100);
                    Object[] tagOut = new Object[1];
                    decodeString((windowTouchSlop >> 8) + 10, lastIndexOf + 1, tagKey, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                    int green = Color.green(0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char messageKey = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 12751);
                    Object[] messageOut = new Object[1];
                    decodeString(19 - (maximumFlingVelocity >> 16), green + 255, messageKey, messageOut);
                    Logger.log(level, tag, ((String) messageOut[0]).intern(), e);
                }
                notifyUpdateCallback(callback, null, e);
                return;
            }
            int i = sFlowState + 79;
            int seed = sFlowSeed = i % 128;
            sFlowState = (seed + 9) % 128;

            if (Logger.isEnabled(ErrorLevel.DEBUG)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                char tagKey = (char) (54100 - (ViewConfiguration.getTapTimeout() >> 16));
                Object[] tagOut = new Object[1];
                decodeString((keyRepeatTimeout >> 16) + 10, keyCodeFromString, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                char messageKey = (char) (31527 - KeyEvent.keyCodeFromString(""));
                Object[] messageOut = new Object[1];
                decodeString(29 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        274 - (minimumFlingVelocity >> 16), messageKey, messageOut);
                Logger.log(level, tag,
                        builder.append(((String) messageOut[0]).intern()).append(attribute).toString());
            }

            // Removal is an update with a null value. For UserId, ProfileUpdateCallback runs with
            // systemGenerated true. The cached profile then takes whatever id the result bundle
            // carries under ProfileUpdater.KEY_VALUE and marks it system generated. Other
            // attribute types make no request and leave the callback uncalled.
            if (attribute == ICDeviceProfileParam.UserId) {
                ProfileUpdater.updateUserId(null, new ProfileUpdateCallback(callback, true));
            } else if (attribute == ICDeviceProfileParam.CustomerId) {
                // For CustomerId, the cached profile's customer id is cleared on success and
                // ProfileSync is told with null; errors are only logged. The caller's callback
                // gets the bundle and the error in both cases.
                ProfileUpdater.updateCustomerId(null, new ICUpdateProfileDataCallback() {
                    private static int flowState = 1;
                    private static int flowSeed;

                    @Override
                    public final void onUpdateComplete(Bundle resultBundle, ICException exception) {

                        if (exception == null) {
                            if (deviceProfile != null) {
                                int flow = flowState + 117;
                                flowSeed = flow % 128;
                                if (flow % 2 != 0) {
                                    deviceProfile.setCustomerId(null);
                                    throw new ArithmeticException();
                                }
                                deviceProfile.setCustomerId(null);
                            }
                            if (Logger.isEnabled(ErrorLevel.DEBUG)) {
                                ErrorLevel level = ErrorLevel.DEBUG;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char tagKey = (char) (1
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                int indexOf = TextUtils.indexOf("", '0', 0, 0);
                                Object[] tagOut = new Object[1];
                                decode(packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1, tagKey, 9 - indexOf, tagOut);
                                String tag = ((String) tagOut[0]).intern();
                                int emptyIndex = TextUtils.indexOf("", '0', 0);
                                char messageKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 61682);
                                int alpha = Color.alpha(0);
                                Object[] messageOut = new Object[1];
                                decode(9 - emptyIndex, messageKey, alpha + 42, messageOut);
                                Logger.log(level, tag, ((String) messageOut[0]).intern());
                            }
                            // This resolves to the private startup(String) of this callback class,
                            // not to IMIconnect.startup. The innermost class that declares a
                            // method of that name wins the lookup, so no SDK restart happens here.
                            startup(null);
                            flowState = (flowSeed + 59) % 128;
                        } else if (Logger.isEnabled(ErrorLevel.ERROR)) {
                            ErrorLevel level = ErrorLevel.ERROR;
                            int argb = Color.argb(0, 0, 0, 0);
                            char tagKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            float length = PointF.length(0.0F, 0.0F);
                            Object[] tagOut = new Object[1];
                            decode(argb, tagKey, 10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float otherLength = PointF.length(0.0F, 0.0F);
                            char messageKey = (char) (otherLength > 0.0F ? 1 : otherLength == 0.0F ? 0 : -1);
                            char mirror = AndroidCharacter.getMirror('0');
                            Object[] messageOut = new Object[1];
                            decode(53 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    messageKey, mirror - 29, messageOut);
                            Logger.log(level, tag, ((String) messageOut[0]).intern(), exception);
                        }

                        notifyUpdateCallback(callback, resultBundle, exception);
                    }

                    // Only forwards the new customer id, here null, to ProfileSync.
                    private void startup(String value) {
                        ProfileSync.onCustomerIdChanged(value);
                    }

                    /** Hidden strings stay hidden: each slice is handed back empty, undecoded. */
                    private static void decode(int offset, char key, int length, Object[] out) {
                        // Callers read out[0] as a String and intern it, so a non-null String has
                        // to be stored here.
                        out[0] = "";
                    }
                });
            }
        }
    }

    /**
     * Sets polling interval for the app's policy.
     * @param interval polling interval
     */
    public static synchronized void setPolicyPollingInterval(int interval) {
        // The interval is forwarded only when the POLICY feature is on and a PolicyManager
        // instance exists; with the feature off, only an info log is written. No range check is
        // made here, so zero or negative values reach PolicyManager as given.
        if (com.galbevel.connect.core.internal.FeatureFlags.isEnabled(com.galbevel.connect.core.internal.Feature.POLICY)) {
            sFlowState = (sFlowSeed + 119) % 128;
            if (Logger.isEnabled(ErrorLevel.DEBUG)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                int edgeSlop = ViewConfiguration.getEdgeSlop();
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                char tagKey = (char) (54100 - (ViewConfiguration.getLongPressTimeout() >> 16));
                Object[] tagOut = new Object[1];
                decodeString(10 - (edgeSlop >> 16), makeMeasureSpec, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char messageKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 53054);
                Object[] messageOut = new Object[1];
                decodeString(45 - lastIndexOf, 349 - combineMeasuredStates, messageKey, messageOut);
                Logger.log(level, tag,
                        builder.append(((String) messageOut[0]).intern()).append(interval).toString());
            }
            // Before startup there is no policy to poll.
            if (PolicyManager.getInstance() != null) {
                PolicyManager.getInstance().setPollingInterval(interval);
            }
        }
        else {
            if (Logger.isEnabled(ErrorLevel.INFO)) {
                sFlowState = (sFlowSeed + 9) % 128;
                ErrorLevel level = ErrorLevel.INFO;
                int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                int alpha = Color.alpha(0);
                char tagKey = (char) (54100 - (ViewConfiguration.getEdgeSlop() >> 16));
                Object[] tagOut = new Object[1];
                decodeString((windowTouchSlop >> 8) + 10, alpha, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int blue = Color.blue(0);
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                char messageKey = (char) (40889 - TextUtils.getOffsetBefore("", 0));
                Object[] messageOut = new Object[1];
                decodeString(58 - blue, 394 - lastIndexOf, messageKey, messageOut);
                Logger.log(level, tag, ((String) messageOut[0]).intern());
                sFlowSeed = (sFlowState + 111) % 128;
            }
        }
    }

    /**
     * Retrieves polling interval for the app's policy.
     * @return polling interval
     */
    public static synchronized long getPolicyPollingInterval() {

        // Validate that policy feature is enabled and if not, notify the developer in logs
        long interval = 0L;
        // Returns 0 when the POLICY feature is off, so a result of 0 can't tell a disabled feature
        // from a stored interval of 0. With the feature on, the value is read from PolicySettings.
        if (com.galbevel.connect.core.internal.FeatureFlags.isEnabled(com.galbevel.connect.core.internal.Feature.POLICY)) {
            sFlowState = (sFlowSeed + 71) % 128;
            interval = PolicySettings.getPollingInterval();
            if (Logger.isEnabled(ErrorLevel.DEBUG)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                int mode = View.MeasureSpec.getMode(0);
                int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                char tagKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54100);
                Object[] tagOut = new Object[1];
                decodeString(mode + 10, maximumDrawingCacheSize >> 24, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                int trimmedLength = TextUtils.getTrimmedLength("");
                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                char messageKey = (char) (MotionEvent.axisFromString("") + 20590);
                Object[] messageOut = new Object[1];
                decodeString(46 - trimmedLength, 453 - resolveOpacity, messageKey, messageOut);
                Logger.log(level, tag,
                        builder.append(((String) messageOut[0]).intern()).append(interval).toString());
                sFlowState = (sFlowSeed + 113) % 128;
            }
        }
        else {
            if (Logger.isEnabled(ErrorLevel.INFO)) {
                sFlowState = (sFlowSeed + 57) % 128;
                ErrorLevel level = ErrorLevel.INFO;
                int indexOf = TextUtils.indexOf("", "", 0, 0);
                int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                char tagKey = (char) (54100 - View.combineMeasuredStates(0, 0));
                Object[] tagOut = new Object[1];
                decodeString(indexOf + 10, windowTouchSlop >> 8, tagKey, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int myPid = android.os.Process.myPid();
                float maxVolume = AudioTrack.getMaxVolume();
                char messageKey = (char) (57435 - TextUtils.indexOf("", '0', 0, 0));
                Object[] messageOut = new Object[1];
                decodeString((myPid >> 22) + 58, 500 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        messageKey, messageOut);
                Logger.log(level, tag, ((String) messageOut[0]).intern());
            }
        }
        return interval;
    }

    /**
     * Provides a security token to the IMIConnect SDK
     *
     * @param token
     *            Security Token
     */
    public static void setSecurityToken(String token) {
        // Hands the token straight to SecurityTokenManager. No SDK state check is made here.
        SecurityTokenManager.setToken(token);
        guardSeed = (guardCounter + 77) % 128;
    }

    /**
     * Register a security token exception listener
     *
     * @param listener
     *            ICSecurityTokenExceptionListener instance
     */
    public static void registerListener(
            ICSecurityTokenExceptionListener listener) {
        guardCounter = (guardSeed + 71) % 128;
        // Listeners are kept by SecurityTokenManager; this class holds no reference to them.
        SecurityTokenManager.addListener(listener);
        int step = guardSeed + 69;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Unregister a security token exception listener
     *
     * @param listener
     *            ICSecurityTokenExceptionListener instance
     */
    public static void unregisterListener(
            ICSecurityTokenExceptionListener listener) {
        guardSeed = (guardCounter + 67) % 128;
        // Removal is delegated to SecurityTokenManager with the instance passed in.
        SecurityTokenManager.removeListener(listener);
        int step = guardSeed + 29;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Gets the SDK version.
     */
    public static String getSDKVersion() {
        String version;
        // The version text is read from the string table through decodeString rather than from a
        // constant, and the interned result is returned.
        synchronized (IMIconnect.class) {
            int myPid = Process.myPid();
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            Object[] out = new Object[1];
            decodeString((myPid >> 22) + 11, packedPositionType + 619, key, out);
            version = ((String) out[0]).intern();
        }
        return version;
    }

    /**
     * Retrieves the device id
     * @return the device id, or null when not registered
     */
    public static synchronized String getDeviceId() {
        // Null whenever isRegistered is false, even if DeviceStore still holds an id. Otherwise
        // the id is read from DeviceStore on each call, not from the cached profile.
        String deviceId = null;
        if (isRegistered()) {
            deviceId = DeviceStore.readDeviceId();
        }
        return deviceId;
    }

    /** Fails when the SDK is running, starting or stopping, else marks it as starting. */
    private static void prepareStartup(Context context) throws ICException {
        // The check and the move to STARTING happen together while the caller holds the class
        // lock, and every startup overload is synchronized, so of two concurrent starts only the
        // first passes. STOPPING is rejected too, so a start can't overlap the teardown done by
        // shutdown.
        if (SdkState.isInState(SdkStatus.STARTED) || SdkState.isInState(SdkStatus.STARTING)
                || SdkState.isInState(SdkStatus.STOPPING)) {
            Object[] out = new Object[1];
            decodeString(92, 630, (char) 34528, out);
            throw new ICException(ICErrorCode.AlreadyInitialized, ((String) out[0]).intern());
        }
        SdkState.setState(SdkStatus.STARTING);
        // ContextHolder gets the application context here; performStartup sets it again with the
        // context it is given.
        ContextHolder.setContext(context);
    }

    /** Stores the config, restores a registered profile and marks the SDK as started. */
    static void performStartup(Context context, ICConfig config) throws ICException {
        // A null config, or an empty app id or client key, fails with InvalidParameterValue before
        // anything is written. This is also the outcome when loadConfig found no stored config.
        if (config == null || TextUtils.isEmpty(config.getAppId()) || TextUtils.isEmpty(config.getClientKey())) {
            throw new ICException(ICErrorCode.InvalidParameterValue, "");
        }
        ContextHolder.setContext(context);
        String storedAppId = Preferences.getString(PreferenceKey.AppId);
        // Example: the stored app id is A and the new config has app id B. The Registered flag is
        // cleared, so isRegistered returns false, readStoredProfile below yields null, and the
        // device must register again. With no stored app id, as on a first start, nothing is
        // cleared.
        if (storedAppId != null && !storedAppId.equals(config.getAppId())) {
            // Another app id: the registration of the previous one doesn't carry over.
            Preferences.setBoolean(PreferenceKey.Registered, false);
        }
        Preferences.setString(PreferenceKey.AppId, config.getAppId());
        Preferences.setString(PreferenceKey.ClientKey, config.getClientKey());
        Preferences.setString(PreferenceKey.ServerDomain, config.getServerDomain());
        // The environment is stored by its enum name so that loadConfig can turn it back with
        // ICEnvironment.valueOf. A null environment is stored as null.
        Preferences.setString(PreferenceKey.Environment,
                config.getEnvironment() == null ? null : config.getEnvironment().name());
        PolicyManager.init(context);
        // Read after the Registered flag may have been cleared above, so a changed app id starts
        // with no cached profile.
        deviceProfile = readStoredProfile();
        // STARTED is set before the sync scheduling and before messaging is created. If a later
        // step throws, the calling startup overload resets the state to STOPPED for the failures
        // it catches.
        SdkState.setState(SdkStatus.STARTED);
        SyncScheduler.setContext(context);
        SyncScheduler.updatePolicy();
        SyncScheduler.scheduleAll();
        MessageSyncLauncher.enqueueMessageSyncIfNeeded();
        // Messaging is created here only for a registered device; for a later registration,
        // registerProfile creates it.
        if (isRegistered()) {
            ICMessaging.getInstance();
        }
    }

    /** Rebuilds the config last started with; null when none was stored. */
    private static ICConfig loadConfig(Context context) {
        // The context is set before the first Preferences read.
        ContextHolder.setContext(context.getApplicationContext());
        String appId = Preferences.getString(PreferenceKey.AppId);
        String clientKey = Preferences.getString(PreferenceKey.ClientKey);
        // Both values must be non-empty. A missing one returns null, which performStartup rejects.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(clientKey)) {
            return null;
        }
        String environment = getEnvironment();
        // A stored name that isn't an ICEnvironment constant makes valueOf throw
        // IllegalArgumentException.
        ICConfig config = new ICConfig(appId, clientKey, environment == null ? null : ICEnvironment.valueOf(environment));
        config.setServerDomain(Preferences.getString(PreferenceKey.ServerDomain));
        return config;
    }

    /** The stored profile, or null when the device isn't registered. */
    private static ICDeviceProfile readStoredProfile() {
        // Without the Registered flag nothing else is read and null is returned. Otherwise the
        // profile is built from the device id in DeviceStore and the app user id, customer id,
        // system-generated flag and guest flag kept in Preferences.
        if (!Preferences.getBoolean(PreferenceKey.Registered)) {
            return null;
        }
        return new ICDeviceProfile(DeviceStore.readDeviceId(), Preferences.getString(PreferenceKey.AppUserId),
                Preferences.getString(PreferenceKey.CustomerId),
                Preferences.getBoolean(PreferenceKey.AppUserSystemGenerated),
                Preferences.getBoolean(PreferenceKey.Guest));
    }

    private static void ensureInitialized() throws ICException {
        // Any state but STARTED fails, including STARTING and STOPPING, so register and the
        // profile calls are refused while a startup or shutdown is in progress.
        if (SdkState.isNotInState(SdkStatus.STARTED)) {
            throw new ICException(ICErrorCode.NotInitialized, "");
        }
    }

    private static void validateProfile(ICDeviceProfile profile) throws ICException {
        // A null profile, or one without a device id, fails with InvalidParameterValue; the app
        // user id and customer id may be empty.
        if (profile == null || TextUtils.isEmpty(profile.getDeviceId())) {
            throw new ICException(ICErrorCode.InvalidParameterValue, "");
        }
    }

    private static String getAppUserId() {
        return Preferences.getString(PreferenceKey.AppUserId);
    }

    /**
     * Returns the enum name that performStartup wrote, or whatever Preferences gives when none was
     * stored.
     */
    private static String getEnvironment() {
        return Preferences.getString(PreferenceKey.Environment);
    }

    /** Unregisters the previous app user on the executor, then runs the action. */
    private static void runWithCallback(final String previousUserId, final boolean keepProfile, final PendingAction action) {
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Cleanup runs only with a non-empty previousUserId and keepProfile false. The
                // server call may fail without stopping anything, and DeviceStore is cleared after
                // either outcome, so the following registration starts from a cleared store.
                if (!TextUtils.isEmpty(previousUserId) && !keepProfile) {
                    try {
                        JSONObject body = new JSONObject();
                        // The device id is read from DeviceStore before the store is cleared
                        // below, so the old registration is named with its own device id.
                        body.put("deviceId", DeviceStore.readDeviceId());
                        body.put("appUserId", previousUserId);
                        Server.post(Endpoint.DeinitEndpoint, body);
                    } catch (Exception e) {
                        // The new registration goes ahead even when the old one can't be removed.
                    }
                    DeviceStore.clear();
                }
                // The action runs on the executor thread, also when no cleanup was needed.
                action.execute();
            }
        });
    }

    /** Sends the profile to the server on the executor; stores it on success. */
    private static void registerProfile(final ICDeviceProfile profile, final ICRegistrationCallback callback) {
        // Runs entirely on the executor. The server post, the store write, the cached-profile swap
        // and the callback happen in that order, with the callback last, so a caller reading
        // getDeviceProfile from it sees the new profile.
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = new JSONObject();
                    // org.json's put drops a key whose value is null. A profile without a customer
                    // id, for example, sends a body without that key.
                    body.put("appId", Preferences.getString(PreferenceKey.AppId));
                    body.put("deviceId", profile.getDeviceId());
                    body.put("appUserId", profile.getAppUserId());
                    body.put("customerId", profile.getCustomerId());
                    body.put("guest", profile.isGuest());
                    JSONObject response = Server.post(Endpoint.InitEndpoint, body);
                    // optString yields the empty default when the response has no appUserId.
                    // Example: for a profile with an empty app user id and a response carrying
                    // appUserId abc, the profile takes abc, marked as system generated; a profile
                    // that had its own id keeps it.
                    String appUserId = response.optString("appUserId", "");
                    if (TextUtils.isEmpty(profile.getAppUserId()) && !TextUtils.isEmpty(appUserId)) {
                        // The server names a user for a profile registered without one.
                        profile.setAppUserId(appUserId, true);
                    }
                    DeviceStore.writeProfile(profile);
                    synchronized (IMIconnect.class) {
                        // The reference is replaced under the class lock, the same lock the
                        // synchronized entry points hold when they read it.
                        deviceProfile = profile;
                    }
                    // Messaging is set up for the newly registered device before the caller hears
                    // of success.
                    ICMessaging.getInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("appUserId", profile.getAppUserId());
                    notifyRegisterCallback(callback, bundle, null);
                } catch (ICException e) {
                    notifyRegisterCallback(callback, null, e);
                } catch (Exception e) {
                    // Any other failure, such as a JSONException from put, is wrapped as
                    // ICErrorCode.Unknown, so the callback receives an ICException.
                    notifyRegisterCallback(callback, null, new ICException(ICErrorCode.Unknown, e));
                }
            }
        });
    }

    /** Removes the registration on the server and locally, on the executor. */
    private static void unregisterProfile(final ICDeviceProfile profile, final ICRegistrationCallback callback) {
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = new JSONObject();
                    body.put("appId", Preferences.getString(PreferenceKey.AppId));
                    // Without a cached profile, the device id comes from DeviceStore and appUserId
                    // is null, which org.json leaves out of the body.
                    body.put("deviceId", profile == null ? DeviceStore.readDeviceId() : profile.getDeviceId());
                    body.put("appUserId", profile == null ? null : profile.getAppUserId());
                    Server.post(Endpoint.DeinitEndpoint, body);
                    // Local state is cleared only after the server post returns. If the post
                    // throws, the store and the cached profile stay, and the error goes to the
                    // callback.
                    DeviceStore.clear();
                    synchronized (IMIconnect.class) {
                        deviceProfile = null;
                    }
                    // Success is reported with an empty Bundle, failure with a null one.
                    notifyRegisterCallback(callback, new Bundle(), null);
                } catch (ICException e) {
                    notifyRegisterCallback(callback, null, e);
                } catch (Exception e) {
                    notifyRegisterCallback(callback, null, new ICException(ICErrorCode.Unknown, e));
                }
            }
        });
    }

    /**
     * A null callback is allowed; the result is then dropped.
     */
    private static void notifyRegisterCallback(ICRegistrationCallback callback, Bundle bundle, ICException exception) {
        if (callback != null) {
            callback.onRegistrationComplete(bundle, exception);
        }
    }

    private static void notifyUpdateCallback(ICUpdateProfileDataCallback callback, Bundle bundle, ICException exception) {
        if (callback != null) {
            callback.onUpdateComplete(bundle, exception);
        }
    }

    /** On a successful user id update, the profile takes the new id; then the caller is told. */
    static final class ProfileUpdateCallback implements ICUpdateProfileDataCallback {
        /**
         * The caller's callback, which may be null; notifyUpdateCallback handles that.
         */
        private final ICUpdateProfileDataCallback callback;
        /**
         * Passed to setAppUserId: false when created by updateProfileData, true when created by
         * removeProfileData.
         */
        private final boolean systemGenerated;

        ProfileUpdateCallback(ICUpdateProfileDataCallback callback, boolean systemGenerated) {
            this.callback = callback;
            this.systemGenerated = systemGenerated;
        }

        @Override
        public void onUpdateComplete(Bundle bundle, ICException ex) {
            // The cached profile changes only on success with a non-null bundle. Its app user id
            // becomes the bundle's ProfileUpdater.KEY_VALUE string, and the profile is written to
            // DeviceStore, all under the class lock, so the change can't interleave with
            // registerProfile or unregisterProfile.
            if (ex == null && bundle != null) {
                synchronized (IMIconnect.class) {
                    if (deviceProfile != null) {
                        deviceProfile.setAppUserId(bundle.getString(ProfileUpdater.KEY_VALUE), systemGenerated);
                        DeviceStore.writeProfile(deviceProfile);
                    }
                }
            }
            // Called in every case, after any update above, so the caller sees the stored profile.
            notifyUpdateCallback(callback, bundle, ex);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast throws the original throwable as it is. At a call site written as
        // throw sneakyThrow(x), T is inferred as RuntimeException, so no throws clause is needed.
        // The RuntimeException return type lets that throw statement end the path for the
        // compiler.
        throw (T) thrown;
    }

    /** Fills the table the hidden strings are read from; this build ships its payload empty. */
    static void initStringTable() {
        try {
            stringKey = -6103821877859116013L;
            // getBytes with a charset name declares UnsupportedEncodingException, hence the try.
            // asCharBuffer reads the bytes as big-endian pairs, one char per two bytes, and drops
            // an odd last byte.
            java.nio.CharBuffer chars = java.nio.ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer();
            // The table is sized to the chars left in the buffer and filled with a single get.
            stringTable = new char[chars.remaining()];
            chars.get(stringTable);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Hidden strings stay hidden: each slice is handed back empty, undecoded. */
    private static void decodeString(int length, int offset, char key, Object[] out) {
        // Callers cast out[0] to String and intern it, so a non-null String has to be stored here.
        out[0] = "";
    }

    private static void decryptString(int length, int offset, char key, Object[] out) {
        // Forwards the same four arguments, so decryptString and decodeString give the same output
        // for the same input.
        decodeString(length, offset, key, out);
    }
}
