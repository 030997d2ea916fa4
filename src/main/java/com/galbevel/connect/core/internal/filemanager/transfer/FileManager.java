/*
 * Keeps one process-wide registry of file transfers, keyed by a path derived from the source URL,
 * and starts each transfer on a shared pool of five threads. fetch resolves the key and asks
 * canAccess whether a new transfer may take it. If so, it builds a TransferTask wired to a
 * callback dispatcher and to the completion listener, records the task in tasks and starts it. The
 * completion listener and resume post their work to the main-looper handler, so removals and
 * resume passes over tasks run there in order. Errors inside fetch are logged and passed to the
 * caller's onFailure rather than thrown.
 */
package com.galbevel.connect.core.internal.filemanager.transfer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galbevel.connect.core.internal.filemanager.paths.PathResolver;
import com.galbevel.connect.core.internal.filemanager.transfer.contract.Transfer;
import com.galbevel.connect.core.internal.filemanager.transfer.contract.TransferCallback;
import com.galbevel.connect.core.internal.filemanager.transfer.error.TransferError;
import com.galbevel.connect.core.internal.filemanager.transfer.task.TransferRequest;
import com.galbevel.connect.core.internal.filemanager.transfer.task.TransferTask;
import com.galbevel.connect.core.internal.filemanager.transfer.task.executor.MainThreadExecutor;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.util.FileUtils;
import com.galbevel.connect.core.internal.util.Validation;
import com.galbevel.connect.core.internal.workers.CallbackDispatcher;
import com.stringcipher.runtime.DecoderState;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileManager {
    /**
     * Single shared manager, built on the first getInstance call.
     */
    private static FileManager instance;

    private static final String TAG = "";
    /**
     * Pool handed to every TransferTask this manager creates, so all transfers share these five
     * threads.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);
    // Counters stepped alongside the control flow; branches test their parity
    static int sequenceA = 1;
    static int sequenceB;
    /**
     * Set by initKey from the static initializer and mixed into every character decode XORs.
     */
    private static long keyBase;
    /**
     * Executor built on the main-looper handler and given to each CallbackDispatcher that fetch
     * creates.
     */
    private MainThreadExecutor fileHelper;
    Handler handler;
    private TransferTask.CompletionListener listener;
    /**
     * Transfers by resolved path key; the LinkedHashMap keeps insertion order, so resume visits
     * transfers oldest first.
     */
    Map<String, Transfer> tasks;

    private FileManager() {
        this.tasks = new LinkedHashMap<>();
        this.handler = new Handler(Looper.getMainLooper());
        // Removal is posted to the main looper, so it runs one at a time with resume's loop and
        // never while that loop is iterating tasks.
        this.listener = new TransferTask.CompletionListener() {
            @Override
            public final void onFinished(final String key) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (tasks.containsKey(key)) {
                            tasks.remove(key);
                        }
                    }
                });
            }
        };
        this.fileHelper = new MainThreadExecutor(this.handler);
    }

    /**
     * The second null check under the class lock stops two threads that both saw null from
     * building two managers; context is not read.
     */
    public static FileManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FileManager.class) {
                if (instance == null) {
                    instance = new FileManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns nothing: success and failure reach the caller only through callback and the transfer
     * itself.
     */
    public final void fetch(String sourceUrl, String filePath, TransferCallback callback) {
        try {
            File file = FileUtils.fileFor(sourceUrl);
            // An unusable file throws here, and the catch below logs it and reports its localized
            // message through onFailure.
            if (!FileUtils.isUsable(file)) {
                throw new Exception(decode("", 24859));
            }
            String key = resolvePath(sourceUrl);
            // An empty key, or canAccess returning false because a resumable transfer already
            // holds the key, ends fetch silently without calling callback; canAccess can also
            // throw, which lands in the catch.
            if (Validation.isNotEmpty(key) && canAccess(key)) {
                CallbackDispatcher dispatcher = new CallbackDispatcher(this.fileHelper, callback);
                TransferRequest request = new TransferRequest(file, filePath);
                ExecutorService pool = this.executor;
                TransferTask.CompletionListener completionListener = this.listener;
                Transfer task = new TransferTask(request, dispatcher, pool, key, completionListener);
                // The key is registered before start, so when the task reports completion the
                // posted removal finds it.
                this.tasks.put(key, task);
                task.start();
                sequenceA = (sequenceB + 59) % 128;
            }
        } catch (Exception e) {
            if (Logger.isEnabled(LogLevel.ERROR, true)) {
                Logger.logException(LogLevel.ERROR, TAG, decode("", 22613), e);
            }
            // callback may be absent; a failure is reported only when one was given.
            if (Validation.isNotNull(callback)) {
                callback.onFailure(TransferError.fromMessage(e.getLocalizedMessage()));
                sequenceB = (sequenceA + 53) % 128;
            }
        }
    }

    /**
     * Posts a pass over tasks to the main looper that resumes each non-null transfer reporting
     * isResumable.
     */
    public final void resume() {
        final FileManager manager = this;
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                boolean odd;
                int i = sequenceA + 43;
                sequenceB = i % 128;
                if (i % 2 != 0) {
                    odd = true;
                } else {
                    odd = false;
                }
                Map<String, Transfer> files = manager.tasks;
                if (odd) {
                    throw new NullPointerException();
                }
                for (Transfer task : files.values()) {
                    if (task != null && task.isResumable()) {
                        task.resume();
                    }
                }
            }
        });
        sequenceA = (sequenceB + 35) % 128;
    }

    /**
     * Reports whether a transfer is registered for the URL's resolved key and is resumable; errors
     * while resolving or looking up are logged and answered with false.
     */
    public final boolean contains(String sourceUrl) {
        int i = 20;
        int i2 = sequenceA + 7;
        sequenceB = i2 % 128;
        if (i2 % 2 != 0) {
            i = 48;
        }
        try {
            String key = resolvePath(sourceUrl);
            if (i != 20) {
                this.tasks.containsKey(key);
                throw new NullPointerException();
            } else if (!this.tasks.containsKey(key)) {
                return false;
            } else {
                int i3 = sequenceA + 11;
                sequenceB = i3 % 128;
                if (i3 % 2 == 0) {
                    Transfer task = this.tasks.get(key);
                    if (task != null) {
                        return task.isResumable();
                    }
                    return false;
                }
                this.tasks.get(key);
                throw new ArithmeticException();
            }
        } catch (Exception e) {
            if (Logger.isEnabled(LogLevel.ERROR, true)) {
                Logger.logException(LogLevel.ERROR, TAG, decode("", 21647), e);
                sequenceA = (sequenceB + 55) % 128;
            }
            return false;
        }
    }

    /**
     * A key that is absent or maps to null is free, so the answer is true; a registered transfer
     * that is resumable yields false, after an info log when that level is enabled.
     */
    private boolean canAccess(String key) {
        int i = sequenceA + 17;
        sequenceB = i % 128;
        if (i % 2 != 0) {
            this.tasks.containsKey(key);
            throw new ArithmeticException();
        } else if (!this.tasks.containsKey(key)) {
            return true;
        } else {
            Transfer task = this.tasks.get(key);
            if (task != null) {
                sequenceB = (sequenceA + 27) % 128;
                if (!task.isResumable()) {
                    // A registered transfer that cannot be resumed blocks the key outright; from
                    // fetch this becomes an onFailure report.
                    throw new IllegalStateException(decode("", 9767));
                } else if (!Logger.isEnabled(LogLevel.INFO, true)) {
                    return false;
                } else {
                    Logger.logMessage(LogLevel.INFO, TAG, decode("", 9511));
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Maps a source URL to the key used in tasks through PathResolver; an empty URL throws
     * NullPointerException with the URL placed between two decoded message parts.
     */
    private static String resolvePath(String url) {
        sequenceB = (sequenceA + 15) % 128;
        if (!Validation.isEmpty(url)) {
            String key = PathResolver.resolve(url);
            int i = sequenceA + 75;
            sequenceB = i % 128;
            if (i % 2 != 0) {
                throw new NullPointerException();
            }
            return key;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(decode("", 11003));
        sb.append(url);
        sb.append(decode("", 21683));
        throw new NullPointerException(sb.toString());
    }

    // Decodes an obfuscated string constant with the key set by initKey()
    private static String decode(String str, int i) {
        // Each character is XORed with (index * i) ^ keyBase; for example, index 2 with i = 10
        // uses 20 ^ keyBase. DecoderState holds shared static fields, so the lock keeps concurrent
        // calls from overwriting each other's key and index.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (DecoderState.lock) {
            DecoderState.key = i;
            char[] cArr = new char[charArray.length];
            DecoderState.index = 0;
            while (DecoderState.index < charArray.length) {
                cArr[DecoderState.index] = (char) (charArray[DecoderState.index] ^ ((((int) DecoderState.index) * DecoderState.key) ^ keyBase));
                DecoderState.index++;
            }
            str = new String(cArr);
        }
        // Interning makes repeated decodes of the same input return one shared String instance.
        return str.intern();
    }

    static void initKey() {
        keyBase = -1706785868584092388L;
    }

    static {
        // Runs before any static method of the class is used, so keyBase is set before decode
        // first runs.
        initKey();
        sequenceA = (sequenceB + 39) % 128;
    }
}
