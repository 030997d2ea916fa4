/*
 * Keeps a single process-wide registry of downloads keyed by normalized URL, and runs each one as
 * a DownloadTask on one shared pool of five threads. Each task gets its per-download callback
 * wrapped with a Dispatcher bound to the main-thread Handler. It also gets a shared listener that
 * posts removals back to that Handler. Stop and cancel look a task up in the LinkedHashMap, act on
 * it, and then drop it through removeTask. removeTask fires the manager-level Callback once the
 * map becomes empty. Exceptions caught in the public operations are logged at ERROR level and
 * turned into a false result or an onError call.
 */
package com.galbevel.connect.core.internal.filemanager.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.codec.strings.DecodeState;
import com.galbevel.connect.core.internal.filemanager.download.error.DownloadErrors;
import com.galbevel.connect.core.internal.filemanager.download.model.Download;
import com.galbevel.connect.core.internal.filemanager.download.model.DownloadCallback;
import com.galbevel.connect.core.internal.filemanager.download.model.DownloadConfig;
import com.galbevel.connect.core.internal.filemanager.download.task.DownloadTask;
import com.galbevel.connect.core.internal.filemanager.download.task.callback.handler.Dispatcher;
import com.galbevel.connect.core.internal.filemanager.util.PathUtils;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.util.CallbackWrapper;
import com.galbevel.connect.core.internal.util.OutputLocation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {
    private static final String TAG;
    private static DownloadManager instance;
    /**
     * Character table that initEnvironment fills and decode reads from; decode copies ranges out
     * of it by offset and length.
     */
    private static char[] environment;
    private Callback callback;
    private Dispatcher dispatcher;
    /**
     * Package-private so DownloadManagerListener can post onto it; the bulk loops and
     * listener-driven removals all run on the main thread through this Handler.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private OutputLocation outputLocation;
    private ExecutorService executor;
    /**
     * One listener instance is shared by every task, so all task events funnel back into this
     * manager.
     */
    private DownloadTask.Listener taskListener = new DownloadManagerListener(this);
    /**
     * Insertion order is kept, so the bulk operations visit tasks oldest first; entries are added
     * in start and removed only through removeTask.
     */
    Map<String, Download> tasks = new LinkedHashMap<>();
    // Counters driving the opaque branch conditions below.
    static int seedA = 1;
    static int seedB;

    static {
        // Must run before any decode call, because decode copies from environment and would fail
        // on a null table.
        initEnvironment();
        TAG = "";
        seedB = (seedA + 47) % 128;
    }

    private DownloadManager(Context context) {
        // Every task created by start receives these same objects: one output location, one fixed
        // pool of five threads, and one dispatcher.
        this.outputLocation = OutputLocation.create(context);
        this.executor = Executors.newFixedThreadPool(5);
        this.dispatcher = new Dispatcher(this.mainHandler);
    }

    /**
     * The Context is used only by the call that creates the instance; later calls get the existing
     * manager whatever Context they pass.
     */
    public static DownloadManager getInstance(Context context) {
        Class cls = DownloadManager.class;
        DownloadManager downloadManager;
        synchronized (cls) {
            if (instance == null) {
                synchronized (cls) {
                    if (instance == null) {
                        instance = new DownloadManager(context);
                    }
                }
            }
            downloadManager = instance;
        }
        return downloadManager;
    }

    /**
     * Stores the listener that removeTask notifies through onFinished when the last task leaves
     * the map.
     */
    public final void setCallback(Callback callback) {
        int i = seedA;
        seedB = (i + 37) % 128;
        this.callback = callback;
        seedB = (i + 3) % 128;
    }

    /**
     * Registers and starts a new task only when the normalized URL passes isValid, checkTask
     * allows it and config is non-null; otherwise nothing is queued.
     */
    public final void start(String url, DownloadConfig config, DownloadCallback callback) {
        int i = seedB;
        int i2 = i + 35;
        int i3 = i2 % 128;
        seedA = i3;
        int i4 = i2 % 2;
        try {
            if (i4 != 0) {
                String normalizeUrl = normalize(url);
                // Calling start twice for a URL whose task is still running makes checkTask log a
                // warning and return false, so no second task is created.
                if (CallbackWrapper.isValid(normalizeUrl) && checkTask(normalizeUrl) && config != null) {
                    CallbackWrapper callbackWrapper = new CallbackWrapper(this.dispatcher, callback);
                    // The task receives both the raw url and its normalized key, while the map is
                    // keyed only by the normalized form.
                    Download download = new DownloadTask(url, callbackWrapper, this.executor, this.outputLocation, normalizeUrl, this.taskListener, config);
                    // The entry goes into the map before start, so a removal posted by the
                    // listener for this key finds it present.
                    this.tasks.put(normalizeUrl, download);
                    download.start();
                }
                return;
            }
            CallbackWrapper.isValid(normalize(url));
            throw new NullPointerException();
        } catch (Exception e2) {
            // A blank URL, which makes normalize throw, and checkTask's IllegalStateException for
            // a registered but idle task both end up here.
            if (Logger.isEnabled(LogLevel.ERROR, true)) {
                LogLevel level = LogLevel.ERROR;
                String str3 = TAG;
                String decoded = "";
                int[] iArr = {};
                Object[] objArr = new Object[1];
                decode(false, decoded, iArr, objArr);
                Logger.log(level, str3, ((String) objArr[0]).intern(), e2);
            }
            // The error is reported only when CallbackWrapper.hasCallback accepts the callback;
            // otherwise it is logged and nothing else happens.
            if (CallbackWrapper.hasCallback(callback)) {
                seedA = (seedB + 111) % 128;
                callback.onError(DownloadErrors.fromException(e2));
            }
        }
    }

    /**
     * removeTask checks this result to decide whether to fire onFinished.
     */
    public final boolean isEmpty() {
        int i = seedA + 51;
        seedB = i % 128;
        if (i % 2 != 0) {
            this.tasks.isEmpty();
            throw new NullPointerException();
        } else if (this.tasks.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false for an unknown URL or on any exception. A registered entry is removed even if
     * it was not running, so a later start for the same URL can register a fresh task.
     */
    public final boolean stop(String url) {
        try {
            String normalizeUrl = normalize(url);
            if (!this.tasks.containsKey(normalizeUrl)) {
                return false;
            }
            // A key mapped to null is still removed below and still yields true.
            Download download = this.tasks.get(normalizeUrl);
            if (download != null) {
                seedA = (seedB + 109) % 128;
                if (download.isRunning()) {
                    download.stop();
                }
            }
            removeTask(normalizeUrl);
            return true;
        } catch (Exception e) {
            if (Logger.isEnabled(LogLevel.ERROR, true)) {
                LogLevel level = LogLevel.ERROR;
                String str = TAG;
                String decoded = "";
                int[] iArr = {};
                Object[] objArr = new Object[1];
                decode(false, decoded, iArr, objArr);
                Logger.log(level, str, ((String) objArr[0]).intern(), e);
                seedB = (seedA + 105) % 128;
            }
            return false;
        }
    }

    /**
     * Unlike stop, calls cancel on the task whether or not it is running, and then removes the
     * entry.
     */
    public final boolean cancel(String url) {
        int i = seedB + 119;
        seedA = i % 128;
        int i2 = i % 2;
        try {
            String normalizeUrl;
            if (i2 != 0) {
                normalizeUrl = normalize(url);
                if (!this.tasks.containsKey(normalizeUrl)) {
                    return false;
                }
            } else {
                normalizeUrl = normalize(url);
                this.tasks.containsKey(normalizeUrl);
                throw new ArithmeticException();
            }
            seedB = (seedA + 71) % 128;
            Download download = this.tasks.get(normalizeUrl);
            if (download != null) {
                int i3 = seedA + 65;
                seedB = i3 % 128;
                int i4 = i3 % 2;
                if (i4 == 0) {
                    download.cancel();
                } else {
                    download.cancel();
                    throw new NullPointerException();
                }
            }
            removeTask(normalizeUrl);
        } catch (Exception e) {
            if (Logger.isEnabled(LogLevel.ERROR, true)) {
                LogLevel level = LogLevel.ERROR;
                String str = TAG;
                String decoded = "";
                int[] iArr = {};
                Object[] objArr = new Object[1];
                decode(false, decoded, iArr, objArr);
                Logger.log(level, str, ((String) objArr[0]).intern(), e);
            }
            return false;
        }
        int i5 = seedA + 25;
        seedB = i5 % 128;
        if (i5 % 2 != 0) {
            throw new NullPointerException();
        }
        return true;
    }

    /**
     * The loop is posted to the main thread so it iterates the map on the same thread where
     * listener-driven removals run. Entries stay in the map, so startAll can restart them.
     */
    public final void stopAll() {
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                for (Download download : DownloadManager.this.tasks.values()) {
                    if (download != null && download.isRunning()) {
                        download.stop();
                    }
                }
            }
        });
        seedB = (seedA + 89) % 128;
    }

    /**
     * Only running tasks are cancelled; this method does not remove any entries from the map
     * itself.
     */
    public final void cancelAll() {
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                for (Download download : DownloadManager.this.tasks.values()) {
                    if (download != null && download.isRunning()) {
                        download.cancel();
                    }
                }
            }
        });
        int i = seedB + 103;
        seedA = i % 128;
        if (i % 2 != 0) {
            return;
        }
        throw new ArithmeticException();
    }

    /**
     * Restarts every registered task that is not running, such as those paused by stopAll; running
     * ones are left alone.
     */
    public final void startAll() {
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                for (Download download : DownloadManager.this.tasks.values()) {
                    if (download != null && !download.isRunning()) {
                        download.start();
                    }
                }
            }
        });
        int i = seedB + 121;
        seedA = i % 128;
        if (i % 2 != 0) {
            return;
        }
        throw new ArithmeticException();
    }

    /**
     * Returns false for an unknown URL, for a key mapped to null, or when an exception is caught
     * and logged.
     */
    public final boolean isRunning(String str) {
        Exception error;
        try {
            String normalize = normalize(str);
            if (this.tasks.containsKey(normalize)) {
                int i = seedB + 91;
                seedA = i % 128;
                int i2 = i % 2;
                if (i2 != 0) {
                    Download download = this.tasks.get(normalize);
                    if (download != null) {
                        return download.isRunning();
                    }
                } else {
                    Download download2 = this.tasks.get(normalize);
                    throw new NullPointerException();
                }
            }
            seedA = (seedB + 5) % 128;
            return false;
        } catch (Exception e) {
            error = e;
        }
        if (Logger.isEnabled(LogLevel.ERROR, true)) {
            LogLevel level = LogLevel.ERROR;
            String str2 = TAG;
            String decoded = "";
            int[] iArr = {};
            Object[] objArr = new Object[1];
            decode(false, decoded, iArr, objArr);
            Logger.log(level, str2, ((String) objArr[0]).intern(), error);
        }
        return false;
    }

    /**
     * Has three outcomes for start. With no entry, start may proceed. With a running entry, a
     * warning is logged and false is returned. With an entry that exists but is idle, an
     * IllegalStateException is thrown for start to catch and report.
     */
    private boolean checkTask(String normalizeUrl) {
        if (this.tasks.containsKey(normalizeUrl)) {
            Download download = this.tasks.get(normalizeUrl);
            if (download != null) {
                if (!download.isRunning()) {
                    int[] iArr = {};
                    Object[] objArr = new Object[1];
                    decode(true, "", iArr, objArr);
                    throw new IllegalStateException(((String) objArr[0]).intern());
                } else if (Logger.isEnabled(LogLevel.WARNING, true)) {
                    seedB = (seedA + 31) % 128;
                    LogLevel level = LogLevel.WARNING;
                    String str = TAG;
                    int[] iArr = {};
                    Object[] objArr = new Object[1];
                    decode(true, "", iArr, objArr);
                    Logger.log(level, str, ((String) objArr[0]).intern());
                    seedA = (seedB + 1) % 128;
                }
                return false;
            }
        }
        int i2 = seedB + 123;
        seedA = i2 % 128;
        if (i2 % 2 != 0) {
            return true;
        }
        throw new NullPointerException();
    }

    /**
     * A null or blank url is rejected with a NullPointerException; any other value is handed to
     * PathUtils.normalize, so every map key passes through this method.
     */
    private static String normalize(String url) {
        seedB = (seedA + 101) % 128;
        if (!CallbackWrapper.isBlank(url)) {
            String normalize = PathUtils.normalize(url);
            int i = seedA + 13;
            seedB = i % 128;
            if (i % 2 == 0) {
                return normalize;
            }
            throw new ArithmeticException();
        }
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decode(true, "", iArr, objArr);
        throw new NullPointerException(((String) objArr[0]).intern());
    }

    /**
     * Called by stop, cancel and RemoveTaskRunnable. After a removal that empties the map,
     * onFinished fires if a Callback is set.
     */
    final void removeTask(String key) {
        try {
            this.tasks.remove(key);
        } catch (Exception e) {
        }
        if (this.callback != null && isEmpty()) {
            // Locking on the callback object serializes onFinished calls that reach it from
            // different threads.
            synchronized (this.callback) {
                this.callback.onFinished();
            }
        }
    }

    // Rebuilds a string from the shared character table using the given offsets and mask.
    private static void decode(boolean reverse, String mask, int[] params, Object[] out) {
        try {
            // With a null mask, maskBytes stays null and the masking step below is skipped.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            String result;
            // DecodeState.index is a shared static loop counter, so the lock keeps concurrent
            // decodes from corrupting each other's position.
            synchronized (DecodeState.lock) {
                // params holds four values in order: the start offset into environment, the
                // length, the amount subtracted from each char, and the left-rotation count.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = environment;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // Each output char is twice the input minus the previous output, plus one where
                // the mask byte is 1. For example, input {3, 5} with mask {1, 0} gives 6+1-0 = 7,
                // then 10-7 = 3.
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (maskBytes[DecodeState.index] == 1) {
                            masked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            masked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = masked[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = masked;
                }
                // Rotates left by rotation places. For example, length 5 with rotation 2 turns
                // abcde into cdeab, because copy[0..2) lands at positions 3 and 4 and copy[2..5)
                // lands at 0 to 2.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // The reversal runs after rotation, so the order of these steps changes the
                // result.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char; the subtraction wraps within the 16-bit
                // char range.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown as is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    static void initEnvironment() {
        environment = new char[]{};
    }

    /**
     * The cast to T is unchecked and erased at runtime, so it never fails; checked throwables pass
     * out of methods that don't declare them. The return type lets callers write throw in front of
     * the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by the owner of the manager to learn when the task map has become empty.
     */
    public interface Callback {
        void onFinished();
    }
}
