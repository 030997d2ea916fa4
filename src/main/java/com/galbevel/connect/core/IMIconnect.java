package com.galbevel.connect.core;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.callbacks.ICShutdownCallback;
import com.galbevel.connect.core.callbacks.ICStartupCallback;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.SdkState;
import com.galbevel.connect.core.internal.SdkStatus;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.policy.PolicyConfig;
import com.galbevel.connect.core.internal.tasks.TaskExecutors;

/**
 * The SDK wrapper class.
 */
public class IMIconnect {
    private static long stringKey;
    private static ICDeviceProfile deviceProfile;
    // Control-flow state counters.
    static int flowCounterA = 1;
    static PolicyConfig policyConfig;
    private static char[] stringTable;
    static int flowCounterB;

    public static synchronized void startup(Context context) {
        // The config is loaded on the caller's thread while the class lock is held.
        startup(context, loadConfig(context));
    }

    public static synchronized void startup(Context context, ICConfig config) {
        try {
            // If prepareStartup fails, the state is not reset to STOPPED; only failures from
            // performStartup reset it.
            prepareStartup(context.getApplicationContext());

            try {
                performStartup(context.getApplicationContext(), config);
            } catch (ICException e) {
                SdkState.setState(SdkStatus.STOPPED);
                throw e;
            } catch (Exception e) {
                SdkState.setState(SdkStatus.STOPPED);
                throw new ICException(ICErrorCode.Unknown, e);
            }
        } catch (Throwable thrown) {
            // Every Throwable ends here, including the ICException rethrown after STOPPED was set,
            // and is rethrown through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public static synchronized void startup(final Context context, final ICStartupCallback callback) {
        try {
            // Preparation runs on the caller's thread, so its failure reaches the callback
            // directly and nothing is queued.
            prepareStartup(context.getApplicationContext());
        } catch (ICException e) {
            if (callback != null) {
                callback.onStartupComplete(e);
            }
            return;
        }
        final Context applicationContext = context.getApplicationContext();
        // run() executes after this method has returned and released the class lock.
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            public void run() {
                try {
                    // The config is loaded on the executor thread, from the original context
                    // rather than the application context.
                    IMIconnect.performStartup(applicationContext, loadConfig(context));
                } catch (ICException e) {
                    if (callback != null) {
                        callback.onStartupComplete(e);
                    }
                }

            }
        });
    }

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
                } catch (ICException e) {
                    if (callback != null) {
                        callback.onStartupComplete(e);
                    }
                }

            }
        });
    }

    @Deprecated
    public static synchronized void shutdown() {
        // The null callback means the outcome is never reported.
        shutdown((ICShutdownCallback)null);
    }

    public static synchronized void shutdown(final ICShutdownCallback callback) {
        // When not STARTED, the state is left unchanged and the failure is reported synchronously
        // on the caller's thread.
        if (SdkState.isNotInState(SdkStatus.STARTED)) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                LogLevel level = LogLevel.DEBUG;
                int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                float maxVolume = AudioTrack.getMaxVolume();
                char tagKey = (char) (54100 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                Object[] tagResult = new Object[1];
                // decodeString stores its result as a String in element 0 of the one-element
                // array.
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

            // A missing callback means the NotInitialized failure is dropped silently.
            if (callback != null) {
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
            // The state moves to STOPPING before the task is queued, so isStarted() reports false
            // as soon as this method returns, even before the callback runs.
            SdkState.setState(SdkStatus.STOPPING);
            TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
                public void run() {
                    if (callback != null) {
                        // On success the callback receives null and runs on the executor thread,
                        // not the caller's thread.
                        callback.onShutdownComplete((ICException)null);
                    }

                }
            });
        }

    }

    public static synchronized boolean isStarted() {
        return SdkState.isInState(SdkStatus.STARTED);
    }

    static {
        // Runs at class load, so the table exists before any static method can call decodeString.
        initStringTable();
    }

}
