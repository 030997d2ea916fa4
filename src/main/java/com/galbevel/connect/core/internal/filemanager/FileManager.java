/*
 * Coordinates file uploads and downloads for the whole process through one lazily created
 * instance. A download registers its callback in a map keyed by the normalized URL. It is then
 * served from the cache, skipped while already pending, or queued with DownloadManager; later
 * broadcasts reach DownloadReceiver, which routes them into the shared result handler. An upload
 * registers its callback in a second map keyed by the normalized file path and is submitted to
 * FileStore with a FileStoreCallback, whose events end in the shared upload result handler. Both
 * result paths notify the stored callback and then post removal of its map entry to the main
 * looper. release unregisters the receiver, stops transfers and drops the instance, so the next
 * getInstance builds a fresh one.
 */
package com.galbevel.connect.core.internal.filemanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.strings.decoder.ArrayCipher;
import com.strings.decoder.ShiftCipher;
import com.strings.decoder.XorCipher;
import com.strings.decoder.crypto;
import com.galbevel.connect.core.callbacks.ICFileDownloadCallback;
import com.galbevel.connect.core.callbacks.ICFileUploadCallback;
import com.galbevel.connect.core.callbacks.ICRegenerateMediaURLCallback;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.app.ContextProvider;
import com.galbevel.connect.core.internal.media.url.MediaUrlRegenerator;
import com.galbevel.connect.core.internal.filemanager.tasks.FileHandle;
import com.galbevel.connect.core.internal.filemanager.tasks.FileTask;
import com.galbevel.connect.core.internal.filemanager.upload.FileStore;
import com.galbevel.connect.core.internal.filemanager.upload.listener.FileStoreListener;
import com.galbevel.connect.core.internal.filemanager.upload.error.FileStoreException;
import com.galbevel.connect.core.internal.filemanager.download.DownloadManager;
import com.galbevel.connect.core.internal.filemanager.download.DownloadRequest;
import com.galbevel.connect.core.internal.filemanager.download.FileIndex;
import com.galbevel.connect.core.internal.filemanager.download.status.DownloadType;
import com.galbevel.connect.core.internal.filemanager.util.PathUtils;
import com.galbevel.connect.core.internal.support.FileCache;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.util.FileUtils;
import com.galbevel.connect.core.internal.util.ResponseParser;
import com.galbevel.connect.core.internal.util.Validator;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileManager {
    /**
     * Set by initKey from the static initializer, so it holds its value before any decrypt call
     * made from the constructor or instance methods.
     */
    private static long decryptKey;
    private static final String logTag;
    /**
     * Bound to the main looper; the deferred removals of finished upload and download entries run
     * on it.
     */
    private Handler mainHandler;
    /**
     * Asked by startDownload whether a URL is already pending, so a repeated request only
     * re-registers its callback instead of queueing a second download.
     */
    private FileIndex fileIndex;
    /**
     * Upload queue keyed by absolute path; it also answers isStored and is cancelled as a whole by
     * stopTransfers.
     */
    private FileStore fileStore;
    private Context context;
    /**
     * Registered with LocalBroadcastManager in the constructor and unregistered only through
     * unregisterReceiver during release.
     */
    private DownloadReceiver receiver;
    /**
     * Upload callbacks keyed by the normalized absolute path. Entries are added by startUpload and
     * removed through a runnable posted by removeClientKeyLater.
     */
    private Map<String, FileTask> clientMap;
    /**
     * Download callbacks keyed by the normalized URL string. Entries are added by startDownload
     * and removed through a runnable posted by scheduleRemoveHandle.
     */
    private Map<String, FileHandle> handleMap;
    /**
     * Maps URL strings to local files; lookup can return a file that no longer exists on disk,
     * which is why isCached checks existence.
     */
    private FileCache fileCache;
    /**
     * Created under the class lock in getInstance and cleared in release; all access to it in this
     * class happens inside synchronized (FileManager.class).
     */
    private static FileManager instance;
    // Counters that drive the opaque branch checks throughout this class.
    private static int nextStateIndex;
    private static int stateIndex = 1;

    static {
        // Runs first in the static initializer, so decryptKey is set before logTag or any instance
        // work can reach decrypt.
        initKey();
        logTag = "";
        int i = stateIndex + 67;
        nextStateIndex = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Static bridge used by FileStoreCallback.onProgress to reach the private getTask; it returns
     * whatever getTask returns, including null for an unknown key.
     */
    static FileTask accessTask(FileManager manager, String key) {
        nextStateIndex = (stateIndex + 67) % 128;
        FileTask task = manager.getTask(key);
        int i = nextStateIndex + 119;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return task;
    }

    /**
     * Supplies the tag that every FileStoreCallback log call passes to Logger.
     */
    static String accessLogTag() {
        int i = stateIndex + 61;
        nextStateIndex = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return logTag;
    }

    /**
     * Bridge for onProgress; it passes on the NullPointerException that normalizePath throws for
     * an empty path, which onProgress catches.
     */
    static String accessNormalizePath(String path) {
        nextStateIndex = (stateIndex + 125) % 128;
        String key = normalizePath(path);
        int i = nextStateIndex + 97;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return key;
    }

    /**
     * Used by the runnable in scheduleRemoveHandle to test for a handle before removing it.
     */
    static boolean accessHasHandle(FileManager manager, String key) {
        int i = nextStateIndex + 101;
        stateIndex = i % 128;
        boolean found = manager.hasHandle(key);
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return found;
    }

    /**
     * Returns the live map, not a copy, so the runnable's remove changes the manager's own state.
     */
    static Map<String, FileHandle> accessHandleMap(FileManager manager) {
        int i = stateIndex;
        nextStateIndex = (i + 107) % 128;
        Map<String, FileHandle> map = manager.handleMap;
        nextStateIndex = (i + 31) % 128;
        return map;
    }

    /**
     * Entry point for DownloadReceiver. It forwards all four arguments unchanged, so inProgress,
     * file and error keep the meaning handleDownloadResult gives them.
     */
    static void accessHandleDownloadResult(FileManager manager, DownloadRequest downloadRequest, boolean inProgress,
            File file, ICException error) {
        stateIndex = (nextStateIndex + 75) % 128;
        manager.handleDownloadResult(downloadRequest, inProgress, file, error);
        int i = stateIndex + 49;
        nextStateIndex = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Entry point for every FileStoreCallback completion event: success passes a parsed response
     * and null error, while the failure events pass a null response and an ICException.
     */
    static void accessNotifyUploadResult(FileManager manager, String path, String response, ICException error) {
        int i = nextStateIndex + 71;
        stateIndex = i % 128;
        manager.notifyUploadResult(path, response, error);
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Like accessHandleMap, this hands out the live upload map for removal by the runnable in
     * removeClientKeyLater.
     */
    static Map<String, FileTask> accessClientMap(FileManager manager) {
        int i = stateIndex + 35;
        nextStateIndex = i % 128;
        Map<String, FileTask> map = manager.clientMap;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return map;
    }

    /**
     * Used by the removeClientKeyLater runnable so the removal only touches a key that is still
     * present when the runnable runs.
     */
    static boolean accessHasTask(FileManager manager, String key) {
        nextStateIndex = (stateIndex + 63) % 128;
        boolean found = manager.hasTask(key);
        stateIndex = (nextStateIndex + 81) % 128;
        return found;
    }

    /**
     * Private so that instances come only from getInstance. Every collaborator is obtained here,
     * so a manager is fully wired, including its broadcast registration, before getInstance
     * returns it.
     */
    private FileManager(Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        // LinkedHashMap keeps insertion order; startUpload and startDownload remove before
        // re-putting, which moves a re-registered key to the end.
        this.clientMap = new LinkedHashMap();
        this.handleMap = new LinkedHashMap();
        this.fileIndex = FileIndex.getIndex(context);
        this.fileStore = FileStore.getStore(context);
        this.fileCache = new FileCache(this.context);
        this.receiver = new DownloadReceiver();
        // Registration goes through the application context, so it is not tied to the lifetime of
        // whatever context ContextProvider supplied.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.context.getApplicationContext());
        // The filter carries a single action, so only broadcasts with that action reach
        // DownloadReceiver.onReceive.
        IntentFilter intentFilter = new IntentFilter();
        Object[] out = new Object[1];
        decrypt("", -16777216 - Color.rgb(0, 0, 0), out);
        intentFilter.addAction(((String) out[0]).intern());
        broadcastManager.registerReceiver(this.receiver, intentFilter);
    }

    /**
     * Lazily builds the instance from ContextProvider.getContext() under the class lock. That lock
     * is shared with ensureInstance, release and isInitialized, so two threads cannot both
     * construct and register a receiver.
     */
    public static FileManager getInstance() {
        synchronized (FileManager.class) {
            nextStateIndex = (stateIndex + 25) % 128;
            if (instance == null) {
                instance = new FileManager(ContextProvider.getContext());
            }
            FileManager fileManager = instance;
            int i = nextStateIndex + 27;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                throw new NullPointerException();
            }
            return fileManager;
        }
    }

    /**
     * Forces creation, so the download receiver is registered before any download call needs it.
     */
    public static void ensureInstance() {
        synchronized (FileManager.class) {
            nextStateIndex = (stateIndex + 63) % 128;
            getInstance();
            nextStateIndex = (stateIndex + 115) % 128;
        }
    }

    /**
     * The order matters: the receiver is unregistered first so no further download broadcasts
     * arrive, then transfers are stopped, then instance is cleared. Both getInstance calls return
     * the existing object because instance is still set at that point.
     */
    public static void release() {
        synchronized (FileManager.class) {
            if (isInitialized()) {
                stateIndex = (nextStateIndex + 75) % 128;
                getInstance().unregisterReceiver();
                getInstance().stopTransfers();
                instance = null;
                int i = nextStateIndex + 15;
                stateIndex = i % 128;
            }
            nextStateIndex = (stateIndex + 119) % 128;
        }
    }

    /**
     * Returns false whenever no instance has been created, which makes release a no-op in that
     * case.
     */
    public static boolean isInitialized() {
        synchronized (FileManager.class) {
            int i = nextStateIndex + 111;
            int i1 = i % 128;
            stateIndex = i1;
            if (i % 2 == 0) {
                throw new ArithmeticException();
            }
            if (instance == null) {
                return false;
            }
            i1 += 73;
            nextStateIndex = i1 % 128;
            return i1 % 2 == 0;
        }
    }

    /**
     * Returns the empty string for a missing file instead of calling FileUtils.read, so callers
     * cannot tell a missing file from an empty one by the result.
     */
    public final String readFile(File file) {
        if (FileUtils.exists(file)) {
            nextStateIndex = (stateIndex + 3) % 128;
            return FileUtils.read(this.context, file);
        }
        nextStateIndex = (stateIndex + 83) % 128;
        return "";
    }

    /**
     * A missing file is reported at once on the caller's thread through onFileUploadComplete, with
     * a null response and an InvalidParameterValue error; with a null callback the request is
     * dropped silently.
     */
    public final void upload(File file, String target, ICFileUploadCallback callback) {
        int i = nextStateIndex + 29;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            FileUtils.exists(file);
            throw new NullPointerException();
        }
        if (FileUtils.exists(file)) {
            stateIndex = (nextStateIndex + 83) % 128;
            startUpload(file, target, callback);
            return;
        }
        if (Validator.isNotNull(callback)) {
            char mirror = AndroidCharacter.getMirror('0');
            Object[] out = new Object[1];
            decrypt("", 48 - mirror, out);
            callback.onFileUploadComplete(file, null, new ICException(ICErrorCode.InvalidParameterValue, ((String) out[0]).intern()));
        }
        int i1 = stateIndex + 87;
        nextStateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * True only when the file exists and FileStore already holds its absolute path. The raw
     * absolute path is used here, not the normalized key that clientMap uses.
     */
    public final boolean isStored(File file) {
        if (FileUtils.exists(file)) {
            int i = stateIndex + 35;
            nextStateIndex = i % 128;
            if (i % 2 != 0) {
                throw new ArithmeticException();
            }
            FileStore store = this.fileStore;
            if (store != null) {
                boolean contains = store.contains(file.getAbsolutePath());
                stateIndex = (nextStateIndex + 121) % 128;
                return contains;
            }
        }
        return false;
    }

    /**
     * A null URL is answered at once with an InvalidParameterValue error through
     * onFileDownloadComplete; otherwise the URL's string form is what startDownload, the cache and
     * the index all key on.
     */
    public final void download(URL url, ICFileDownloadCallback callback) {
        int i = nextStateIndex + 97;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            Validator.isNotNull(url);
            throw new NullPointerException();
        }
        if (!Validator.isNotNull(url)) {
            if (Validator.isNotNull(callback)) {
                int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                Object[] out = new Object[1];
                decrypt("", maximumDrawingCacheSize >> 24, out);
                callback.onFileDownloadComplete(url, null, new ICException(ICErrorCode.InvalidParameterValue, ((String) out[0]).intern()));
            }
            return;
        }
        startDownload(url.toString(), callback);
        stateIndex = (nextStateIndex + 3) % 128;
    }

    /**
     * There are three outcomes. A null URL reports InvalidParameterValue, and a URL that FileUtils
     * marks as not regenerable completes with a null error, both through notifyRegenerateMediaUrl.
     * Any other URL is handed with the callback to MediaUrlRegenerator, which answers the callback
     * itself.
     */
    public static void regenerateMediaUrl(URL url, ICRegenerateMediaURLCallback callback) {
        int i = stateIndex + 9;
        nextStateIndex = i % 128;
        if (i % 2 != 0) {
            Validator.isNull(url);
            throw new ArithmeticException();
        }
        if (Validator.isNull(url)) {
            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
            Object[] out = new Object[1];
            decrypt("", -1 - packedPositionChild, out);
            notifyRegenerateMediaUrl(url, callback, new ICException(ICErrorCode.InvalidParameterValue, ((String) out[0]).intern()));
            nextStateIndex = (stateIndex + 37) % 128;
            return;
        }
        if (!FileUtils.isRegenerable(url)) {
            notifyRegenerateMediaUrl(url, callback, null);
            return;
        }
        MediaUrlRegenerator.regenerate(url.toString(), callback);
        nextStateIndex = (stateIndex + 119) % 128;
    }

    /**
     * Turns download-status broadcasts into calls on the enclosing manager's shared download
     * result handler.
     */
    class DownloadReceiver extends BroadcastReceiver {
        private static int receiverState;
        private static int receiverNext = 1;
        private static char[] tableChars = {};
        /**
         * Captures the enclosing instance. After release a new manager registers its own receiver,
         * and this one stays unregistered.
         */
        private FileManager fileManager = FileManager.this;

        private DownloadReceiver() {
        }

        /**
         * Broadcasts with an empty action, another action, or no DownloadRequest extra are
         * ignored. IN_PROGRESS reports progress and COMPLETED reports the file at the request's
         * path. UNKNOWN_FAILURE and UNKNOWN_ERROR report ICErrorCode.Unknown, and REST_FAILURE
         * reports RestFailure with the request's own message. Every other status is dropped.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            int i = receiverState + 13;
            receiverNext = i % 128;
            if (i % 2 == 0) {
                Validator.isEmpty(intent.getAction());
                throw new NullPointerException();
            }
            String action = intent.getAction();
            if (!Validator.isEmpty(action)) {
                Object[] out = new Object[1];
                decodeShifted(true, "", new int[]{}, out);
                if (action.equals(((String) out[0]).intern())) {
                    Object[] extraOut = new Object[1];
                    decodeShifted(false, "", new int[]{}, extraOut);
                    DownloadRequest downloadRequest = (DownloadRequest) intent.getParcelableExtra(((String) extraOut[0]).intern());
                    if (downloadRequest == null) {
                        return;
                    }
                    DownloadType status = downloadRequest.getStatus();
                    switch (status) {
                        case IN_PROGRESS:
                            // Progress passes inProgress true, so handleDownloadResult neither
                            // writes the cache nor removes the handle.
                            FileManager.accessHandleDownloadResult(this.fileManager, downloadRequest, true, null, null);
                            receiverNext = (receiverState + 123) % 128;
                            break;
                        case COMPLETED:
                            // The file is rebuilt from the path carried in the broadcast, and that
                            // file is what gets written to the cache and passed to the callback.
                            FileManager.accessHandleDownloadResult(this.fileManager, downloadRequest, false,
                                    FileUtils.toFile(downloadRequest.getFilePath()), null);
                            return;
                        case UNKNOWN_FAILURE: {
                            Object[] messageOut = new Object[1];
                            decodeShifted(true, "", new int[]{}, messageOut);
                            FileManager.accessHandleDownloadResult(this.fileManager, downloadRequest, false, null,
                                    new ICException(ICErrorCode.Unknown, ((String) messageOut[0]).intern()));
                            return;
                        }
                        case UNKNOWN_ERROR: {
                            Object[] messageOut = new Object[1];
                            decodeShifted(false, "", new int[]{}, messageOut);
                            FileManager.accessHandleDownloadResult(this.fileManager, downloadRequest, false, null,
                                    new ICException(ICErrorCode.Unknown, ((String) messageOut[0]).intern()));
                            return;
                        }
                        case REST_FAILURE:
                            FileManager.accessHandleDownloadResult(this.fileManager, downloadRequest, false, null,
                                    new ICException(ICErrorCode.RestFailure, downloadRequest.getErrorMessage()));
                            return;
                        default:
                            return;
                    }
                }
            }
        }

        // Decodes an obfuscated string constant from the character table into out[0].
        private static void decodeShifted(boolean reverse, String str, int[] params, Object[] out) {
            byte[] bytes;
            try {
                bytes = str != null ? str.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            String result;
            // The loop counter lives in the shared ShiftCipher.index field, so the lock keeps
            // concurrent decodes from advancing each other's index.
            synchronized (ShiftCipher.lock) {
                int start = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] table = tableChars;
                char[] chars = new char[length];
                // Takes the slice [start, start + length) of the character table as the working
                // characters.
                System.arraycopy(table, start, chars, 0, length);
                // When a flag byte string is given, each output character is twice the working
                // character, plus one where the flag byte is 1, minus the previous output
                // character; the first one subtracts '\0'.
                if (bytes != null) {
                    char[] shifted = new char[length];
                    ShiftCipher.index = 0;
                    char previous = '\0';
                    while (ShiftCipher.index < length) {
                        if (bytes[ShiftCipher.index] == 1) {
                            shifted[ShiftCipher.index] = (char) ((chars[ShiftCipher.index] << 1) + 1 - previous);
                        } else {
                            shifted[ShiftCipher.index] = (char) ((chars[ShiftCipher.index] << 1) - previous);
                        }
                        previous = shifted[ShiftCipher.index];
                        ShiftCipher.index++;
                    }
                    chars = shifted;
                }
                // Rotates left by rotation places. For example, with length 5 and rotation 2,
                // "abcde" becomes "cdeab": the first two characters go to index 3 and the other
                // three move to the front.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal is applied after rotation, so swapping these two steps would give a
                // different result.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipher.index = 0;
                    while (ShiftCipher.index < length) {
                        reversed[ShiftCipher.index] = chars[length - ShiftCipher.index - 1];
                        ShiftCipher.index++;
                    }
                    chars = reversed;
                }
                // Subtracts delta from every character as the last step; a zero or negative delta
                // leaves the characters unchanged.
                if (delta > 0) {
                    ShiftCipher.index = 0;
                    while (ShiftCipher.index < length) {
                        chars[ShiftCipher.index] = (char) (chars[ShiftCipher.index] - params[2]);
                        ShiftCipher.index++;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        }
    }

    /**
     * Returns null for a null URL. Otherwise it returns the cache entry as is, which may point to
     * a file that no longer exists.
     */
    public final File getFile(URL url) {
        nextStateIndex = (stateIndex + 77) % 128;
        if (!Validator.isNotNull(url)) {
            nextStateIndex = (stateIndex + 71) % 128;
            return null;
        }
        nextStateIndex = (stateIndex + 91) % 128;
        return this.fileCache.lookup(url.toString());
    }

    /**
     * True only when the URL is non-null, a cache is present and the cached entry exists on disk.
     */
    public final boolean isCached(URL url) {
        nextStateIndex = (stateIndex + 21) % 128;
        if (Validator.isNotNull(url)) {
            int i = stateIndex + 17;
            nextStateIndex = i % 128;
            if (i % 2 != 0) {
                throw new ArithmeticException();
            }
            FileCache cache = this.fileCache;
            if (cache != null) {
                return FileUtils.exists(cache.lookup(url.toString()));
            }
        }
        return false;
    }

    /**
     * Called only from release, after the receiver is gone, so broadcasts produced while the
     * download service stops no longer reach this manager.
     */
    private void stopTransfers() {
        nextStateIndex = (stateIndex + 33) % 128;
        DownloadManager.stop(this.context);
        this.fileStore.cancelAll();
        int i = stateIndex + 63;
        nextStateIndex = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * An empty or null path throws a NullPointerException with a decoded message. Every caller
     * except the onProgress bridge runs this inside a try that catches Exception, so such a path
     * ends in those catch branches.
     */
    private static String normalizePath(String str) {
        nextStateIndex = (stateIndex + 115) % 128;
        if (Validator.isEmpty(str)) {
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] out = new Object[1];
            decrypt("", complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, out);
            throw new NullPointerException(((String) out[0]).intern());
        }
        String normalized = PathUtils.normalize(str);
        int i = stateIndex + 117;
        nextStateIndex = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return normalized;
    }

    /**
     * Skips unregistering when no receiver was created, so release can still finish its remaining
     * steps.
     */
    private void unregisterReceiver() {
        int i = nextStateIndex + 5;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        if (this.receiver != null) {
            LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.receiver);
        }
        int i2 = nextStateIndex + 35;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * The callback is registered before the pending check, so a request for a URL that is already
     * downloading still gets its callback invoked when the existing download's broadcast arrives.
     * A cache hit completes at once on the caller's thread, and a miss queues a new
     * DownloadRequest.
     */
    private void startDownload(String url, ICFileDownloadCallback callback) {
        try {
            String key = normalizePath(url);
            if (callback != null) {
                nextStateIndex = (stateIndex + 37) % 128;
                FileHandle handle = getHandle(key);
                // An existing handle is removed and put back so its key moves to the end of the
                // insertion order; its callback is replaced by setDownloadCallback.
                if (!Validator.isNull(handle)) {
                    this.handleMap.remove(key);
                } else {
                    handle = new FileHandle();
                    nextStateIndex = (stateIndex + 115) % 128;
                }
                handle.setDownloadCallback(callback);
                this.handleMap.put(key, handle);
            }
            // The pending check uses the raw URL string, while the handle map uses the normalized
            // key.
            if (this.fileIndex.isPending(url)) {
                return;
            }
            File file = this.fileCache.lookup(url);
            if (!FileUtils.exists(file)) {
                DownloadManager.enqueue(this.context, new DownloadRequest(url));
                return;
            }
            handleDownloadResult(new DownloadRequest(url), false, file, null);
        } catch (Exception e) {
            // Any exception, including the one normalizePath throws for an empty URL, is reported
            // as ICErrorCode.Unknown with its localized message. For an empty URL no handle was
            // registered, and the second normalizePath inside handleDownloadResult throws again;
            // that is caught there and only printed.
            handleDownloadResult(new DownloadRequest(url), false, null, new ICException(ICErrorCode.Unknown, e.getLocalizedMessage()));
            return;
        }
        int i = stateIndex + 69;
        nextStateIndex = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Shared by cache hits, caught exceptions and receiver broadcasts. In-progress calls only
     * forward byte counts. Final calls write the cache, pass the file or error to the handle and
     * schedule the handle's removal; exceptions are only printed.
     */
    private void handleDownloadResult(DownloadRequest downloadRequest, boolean inProgress, File file, ICException error) {
        int i = nextStateIndex + 79;
        stateIndex = i % 128;
        try {
            if (i % 2 == 0) {
                Validator.isNotNull(getHandle(normalizePath(downloadRequest.getUrl())));
                throw new NullPointerException();
            }
            String key = normalizePath(downloadRequest.getUrl());
            FileHandle handle = getHandle(key);
            if (!inProgress) {
                // Runs for every final result, including failures, where file is null, so the
                // cache entry for the URL is written with whatever file was passed.
                this.fileCache.store(downloadRequest.getUrl(), file);
            }
            if (Validator.isNotNull(handle)) {
                if (inProgress) {
                    handle.notifyDownloadProgress(downloadRequest.getUrl(), downloadRequest.getBytesDownloaded(),
                            downloadRequest.getTotalBytes());
                } else {
                    String url = downloadRequest.getUrl();
                    handle.notifyDownloadComplete(url, file, error);
                }
            }
            // Only a final result removes the handle, so progress broadcasts keep reaching the
            // same callback until completion.
            if (!inProgress) {
                stateIndex = (nextStateIndex + 21) % 128;
                scheduleRemoveHandle(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        stateIndex = (nextStateIndex + 121) % 128;
    }

    /**
     * The removal is posted to the main looper instead of done inline, so it runs after the
     * current call returns and after the handle has been notified.
     */
    private void scheduleRemoveHandle(final String key) {
        final FileManager manager = this;
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (FileManager.accessHasHandle(manager, key)) {
                    FileManager.accessHandleMap(manager).remove(key);
                }
            }
        });
        stateIndex = (nextStateIndex + 95) % 128;
    }

    /**
     * Returns null for an unknown key. handleMap only ever receives non-null handles from
     * startDownload, so a present key yields a usable handle.
     */
    private FileHandle getHandle(String key) {
        if (hasHandle(key)) {
            nextStateIndex = (stateIndex + 51) % 128;
            return this.handleMap.get(key);
        }
        stateIndex = (nextStateIndex + 105) % 128;
        return null;
    }

    private boolean hasHandle(String key) {
        int i = stateIndex + 43;
        nextStateIndex = i % 128;
        if (i % 2 != 0) {
            this.handleMap.containsKey(key);
            throw new ArithmeticException();
        }
        boolean containsKey = this.handleMap.containsKey(key);
        int i2 = stateIndex + 21;
        nextStateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw new ArithmeticException();
        }
        return containsKey;
    }

    /**
     * Upload callbacks are registered under the normalized absolute path, but FileStore is checked
     * and fed the raw absolute path. A second upload of a file FileStore already holds only swaps
     * the callback, and the existing FileStoreCallback finds it because it looks the task up by
     * path at each event.
     */
    private void startUpload(File file, String target, ICFileUploadCallback callback) {
        int i = nextStateIndex + 1;
        stateIndex = i % 128;
        try {
            if (i % 2 == 0) {
                normalizePath(file.getAbsolutePath());
                throw new NullPointerException();
            }
            String absolutePath = file.getAbsolutePath();
            String key = normalizePath(absolutePath);
            if (callback != null) {
                int i2 = nextStateIndex + 51;
                stateIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    Validator.isNull(getTask(key));
                    throw new NullPointerException();
                }
                FileTask task = getTask(key);
                if (Validator.isNull(task)) {
                    task = new FileTask();
                    stateIndex = (nextStateIndex + 61) % 128;
                } else {
                    // Removing before putting moves the key to the end of clientMap's insertion
                    // order, matching what startDownload does for handles.
                    this.clientMap.remove(key);
                    stateIndex = (nextStateIndex + 15) % 128;
                }
                task.setUploadCallback(callback);
                this.clientMap.put(key, task);
            }
            if (!this.fileStore.contains(absolutePath)) {
                // Each submission gets its own FileStoreCallback holding the absolute path; the
                // target string is passed through to FileStore untouched.
                this.fileStore.submit(absolutePath, target, new FileStoreCallback(absolutePath));
            }
        } catch (Exception e) {
            // Failures here, including an empty path, are only printed; the caller's callback is
            // not invoked.
            e.printStackTrace();
        }
    }

    /**
     * One instance per FileStore submission. It logs each event with the file path and reports
     * progress and final results to whatever task is registered for that path when the event
     * fires.
     */
    final class FileStoreCallback implements FileStoreListener {
        private static int counterA = 1;
        private static int counterB = 0;
        private FileManager manager;
        private String path;
        /**
         * Time in milliseconds of the last progress update that was let through; zero means none
         * yet, so the first update always passes the throttle.
         */
        private long lastCallTime;
        private static long seed = 3422252047132538745L;
        private static boolean flagA = true;
        private static boolean flagB = true;
        private static char[] keyChars = {};
        private static int saltInt = 147;

        /**
         * Keeps the absolute path, not the normalized key; every later lookup normalizes it again.
         */
        public FileStoreCallback(String path) {
            this.manager = FileManager.this;
            this.path = path;
        }

        /**
         * Only logs at DEBUG; nothing is forwarded to the registered task.
         */
        @Override
        public final void onStarted() {
            int i = counterB + 59;
            counterA = i % 128;
            if (i % 2 == 0 ? Logger.isEnabled(ErrorLevel.DEBUG, false) : Logger.isEnabled(ErrorLevel.DEBUG, true)) {
                ErrorLevel errorLevel = ErrorLevel.DEBUG;
                String tag = FileManager.accessLogTag();
                StringBuilder sb = new StringBuilder();
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] out = new Object[1];
                decodeXor("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21023, out);
                Logger.log(errorLevel, tag, sb.append(((String) out[0]).intern()).append(this.path).toString());
            }
            int i1 = counterA + 91;
            counterB = i1 % 128;
            if (i1 % 2 != 0) {
                throw new NullPointerException();
            }
        }

        /**
         * Queueing is only logged; the task sees nothing until progress or a final event.
         */
        @Override
        public final void onQueued() {
            counterB = (counterA + 21) % 128;
            if (Logger.isEnabled(ErrorLevel.DEBUG, true)) {
                ErrorLevel errorLevel = ErrorLevel.DEBUG;
                String tag = FileManager.accessLogTag();
                StringBuilder sb = new StringBuilder();
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] out = new Object[1];
                decodeTable(null, null, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, "", out);
                Logger.log(errorLevel, tag, sb.append(((String) out[0]).intern()).append(this.path).toString());
            }
            counterA = (counterB + 91) % 128;
        }

        /**
         * Resumption is logged only. Progress events after it are throttled with the lastCallTime
         * left from before the pause.
         */
        @Override
        public final void onResumed() {
            int i = counterB + 87;
            counterA = i % 128;
            if (i % 2 == 0 ? Logger.isEnabled(ErrorLevel.DEBUG, false) : Logger.isEnabled(ErrorLevel.DEBUG, true)) {
                ErrorLevel errorLevel = ErrorLevel.DEBUG;
                String tag = FileManager.accessLogTag();
                StringBuilder sb = new StringBuilder();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Object[] out = new Object[1];
                decodeTable(null, null, 128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), "", out);
                Logger.log(errorLevel, tag, sb.append(((String) out[0]).intern()).append(this.path).toString());
            }
            counterA = (counterB + 23) % 128;
        }

        /**
         * With the subtracting form of the check, an update within 100 ms of the last forwarded
         * one is dropped unless sent equals total. Example: last at 1000 and now 1050 with 40 of
         * 100 bytes sent is dropped, while now 1101 passes and resets lastCallTime. The final
         * update always gets through.
         */
        @Override
        public final void onProgress(long sent, long total, int progress) {
            long currentTimeMillis = System.currentTimeMillis();
            long lastCall = this.lastCallTime;
            if (lastCall != 0L) {
                int i1 = counterB + 73;
                counterA = i1 % 128;
                // Progress updates are throttled unless the transfer is complete.
                if ((i1 % 2 == 0 ? lastCall * currentTimeMillis <= 100L
                        : currentTimeMillis - lastCall <= 100L) && sent != total) {
                    return;
                }
            }
            this.lastCallTime = currentTimeMillis;
            if (Logger.isEnabled(ErrorLevel.DEBUG, true)) {
                ErrorLevel errorLevel = ErrorLevel.DEBUG;
                String tag = FileManager.accessLogTag();
                StringBuilder sb = new StringBuilder();
                int indexOf = TextUtils.indexOf("", "", 0, 0);
                Object[] out = new Object[1];
                decodeTable(null, null, 127 - indexOf, "", out);
                StringBuilder append = sb.append(((String) out[0]).intern()).append(progress);
                int size = View.MeasureSpec.getSize(0);
                Object[] out2 = new Object[1];
                decodeXor("", size + 58243, out2);
                Logger.log(errorLevel, tag, append.append(((String) out2[0]).intern()).append(this.path).toString());
            }
            // Errors from normalizing the path or from the task's progress callback are swallowed,
            // and a missing task ends the call quietly.
            try {
                String key = FileManager.accessNormalizePath(this.path);
                FileTask task = FileManager.accessTask(this.manager, key);
                if (!Validator.isNotNull(task)) {
                    return;
                }
                task.notifyUploadProgress(FileUtils.toFile(this.path), sent, total);
            } catch (Exception e) {
                return;
            }
            counterA = (counterB + 67) % 128;
        }

        /**
         * The raw response is passed through ResponseParser.parse before it reaches the task,
         * together with a null error.
         */
        @Override
        public final void onSuccess(String response) {
            int i = counterA + 61;
            counterB = i % 128;
            if (i % 2 != 0 ? Logger.isEnabled(ErrorLevel.DEBUG, true) : Logger.isEnabled(ErrorLevel.DEBUG, true)) {
                ErrorLevel errorLevel = ErrorLevel.DEBUG;
                String tag = FileManager.accessLogTag();
                StringBuilder sb = new StringBuilder();
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                Object[] out = new Object[1];
                decodeXor("", lastIndexOf + 51504, out);
                Logger.log(errorLevel, tag, sb.append(((String) out[0]).intern()).append(this.path).toString());
                counterA = (counterB + 125) % 128;
            }
            FileManager.accessNotifyUploadResult(this.manager, this.path, ResponseParser.parse(response), null);
        }

        /**
         * Reported as a completion with a null response and ICErrorCode.Unknown, after an optional
         * DEBUG log.
         */
        @Override
        public final void onFailed() {
            counterB = (counterA + 95) % 128;
            if (Logger.isEnabled(ErrorLevel.DEBUG, true)) {
                ErrorLevel errorLevel = ErrorLevel.DEBUG;
                String tag = FileManager.accessLogTag();
                StringBuilder sb = new StringBuilder();
                int axisFromString = MotionEvent.axisFromString("");
                Object[] out = new Object[1];
                decodeTable(null, null, 126 - axisFromString, "", out);
                Logger.log(errorLevel, tag, sb.append(((String) out[0]).intern()).append(this.path).toString());
                counterB = (counterA + 69) % 128;
            }
            FileManager fileManager = this.manager;
            String filePath = this.path;
            ICErrorCode iCErrorCode = ICErrorCode.Unknown;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] out2 = new Object[1];
            decodeTable(null, null, 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), "", out2);
            FileManager.accessNotifyUploadResult(fileManager, filePath, null, new ICException(iCErrorCode, ((String) out2[0]).intern()));
            counterB = (counterA + 23) % 128;
        }

        /**
         * Cancellation goes through the same completion path as a failure, with
         * ICErrorCode.Unknown, so only the message tells the two apart.
         */
        @Override
        public final void onCancelled() {
            int i = counterA + 51;
            counterB = i % 128;
            if (i % 2 != 0 ? Logger.isEnabled(ErrorLevel.DEBUG, false) : Logger.isEnabled(ErrorLevel.DEBUG, true)) {
                ErrorLevel errorLevel = ErrorLevel.DEBUG;
                String tag = FileManager.accessLogTag();
                StringBuilder sb = new StringBuilder();
                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                Object[] out = new Object[1];
                decodeTable(null, null, 127 - resolveSizeAndState, "", out);
                Logger.log(errorLevel, tag, sb.append(((String) out[0]).intern()).append(this.path).toString());
                counterA = (counterB + 123) % 128;
            }
            FileManager fileManager = this.manager;
            String filePath = this.path;
            ICErrorCode iCErrorCode = ICErrorCode.Unknown;
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] out2 = new Object[1];
            decodeTable(null, null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "", out2);
            FileManager.accessNotifyUploadResult(fileManager, filePath, null, new ICException(iCErrorCode, ((String) out2[0]).intern()));
        }

        /**
         * Logs at ERROR together with the exception, then reports RestFailure carrying the
         * exception's localized message.
         */
        @Override
        public final void onError(FileStoreException fileStoreException) {
            int i = counterA + 49;
            counterB = i % 128;
            if (i % 2 != 0 ? Logger.isEnabled(ErrorLevel.ERROR, true) : Logger.isEnabled(ErrorLevel.ERROR, true)) {
                ErrorLevel errorLevel = ErrorLevel.ERROR;
                String tag = FileManager.accessLogTag();
                StringBuilder sb = new StringBuilder();
                int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                Object[] out = new Object[1];
                decodeTable(null, null, (doubleTapTimeout >> 16) + 127, "", out);
                Logger.logException(errorLevel, tag, sb.append(((String) out[0]).intern()).append(this.path).toString(), fileStoreException);
            }
            FileManager.accessNotifyUploadResult(this.manager, this.path, null,
                    new ICException(ICErrorCode.RestFailure, fileStoreException.getLocalizedMessage()));
            counterB = (counterA + 73) % 128;
        }

        // Decodes an obfuscated string constant by XOR into out[0].
        private static void decodeXor(String str, int key, Object[] out) {
            char[] chars = str != null ? str.toCharArray() : null;
            String result;
            // Key and index are shared XorCipher fields, so the lock keeps concurrent decodes from
            // overwriting each other's key or counter.
            synchronized (XorCipher.lock) {
                XorCipher.key = key;
                char[] decoded = new char[chars.length];
                XorCipher.index = 0;
                while (XorCipher.index < chars.length) {
                    // Each character is XORed with its index times the key and with seed, so the
                    // same character decodes differently at each position.
                    decoded[XorCipher.index] = (char) (int) (chars[XorCipher.index]
                            ^ XorCipher.index * XorCipher.key ^ seed);
                    XorCipher.index++;
                }
                result = new String(decoded);
            }
            out[0] = result;
        }

        // Decodes an obfuscated string constant through the key table into out[0].
        private static void decodeTable(int[] codes, String str, int offset, String byteString, Object[] out) {
            byte[] bytes;
            try {
                bytes = byteString != null ? byteString.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            char[] chars = str != null ? str.toCharArray() : null;
            String result;
            // The shared ArrayCipher length and index fields are only touched under this lock.
            synchronized (ArrayCipher.lock) {
                char[] table = keyChars;
                int salt = saltInt;
                // flagA is only assigned at its declaration, so this branch is the one taken. It
                // reads the flag bytes from last to first, looks each one up in the table after
                // adding offset, and subtracts salt, so the output comes out in reverse order.
                if (flagA) {
                    char[] decoded = new char[ArrayCipher.length = bytes.length];
                    ArrayCipher.index = 0;
                    while (ArrayCipher.index < ArrayCipher.length) {
                        decoded[ArrayCipher.index] = (char) (table[bytes[ArrayCipher.length - 1
                                - ArrayCipher.index] + offset] - salt);
                        ArrayCipher.index++;
                    }
                    result = new String(decoded);
                } else if (flagB) {
                    char[] decoded = new char[ArrayCipher.length = chars.length];
                    ArrayCipher.index = 0;
                    while (ArrayCipher.index < ArrayCipher.length) {
                        decoded[ArrayCipher.index] = (char) (table[chars[ArrayCipher.length - 1
                                - ArrayCipher.index] - offset] - salt);
                        ArrayCipher.index++;
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[ArrayCipher.length = codes.length];
                    ArrayCipher.index = 0;
                    while (ArrayCipher.index < ArrayCipher.length) {
                        decoded[ArrayCipher.index] = (char) (table[codes[ArrayCipher.length - 1
                                - ArrayCipher.index] - offset] - salt);
                        ArrayCipher.index++;
                    }
                    result = new String(decoded);
                }
            }
            out[0] = result;
        }
    }

    /**
     * Runs for success and every failure event. The task, when present, gets the file, the
     * response and the error, and the key is always scheduled for removal, even when no task was
     * registered.
     */
    private void notifyUploadResult(String path, String response, ICException error) {
        int i = stateIndex + 121;
        nextStateIndex = i % 128;
        try {
            if (i % 2 != 0) {
                Validator.isNotNull(getTask(normalizePath(path)));
                throw new NullPointerException();
            }
            String key = normalizePath(path);
            FileTask task = getTask(key);
            if (Validator.isNotNull(task)) {
                task.notifyUploadComplete(FileUtils.toFile(path), response, error);
                stateIndex = (nextStateIndex + 63) % 128;
            }
            removeClientKeyLater(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deferred to the main looper like scheduleRemoveHandle. The hasTask check inside the runnable
     * lets a key that is already gone pass without effect.
     */
    private void removeClientKeyLater(final String key) {
        final FileManager manager = this;
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (FileManager.accessHasTask(manager, key)) {
                    FileManager.accessClientMap(manager).remove(key);
                }
            }
        });
        stateIndex = (nextStateIndex + 113) % 128;
    }

    /**
     * Returns null when the key is absent. startUpload stores only non-null tasks, so a present
     * key yields a usable task.
     */
    private FileTask getTask(String key) {
        stateIndex = (nextStateIndex + 57) % 128;
        if (hasTask(key)) {
            stateIndex = (nextStateIndex + 123) % 128;
            FileTask fileTask = this.clientMap.get(key);
            stateIndex = (nextStateIndex + 89) % 128;
            return fileTask;
        }
        return null;
    }

    /**
     * Callers use this before reading clientMap, so a missing key gives null from getTask instead
     * of a lookup result.
     */
    private boolean hasTask(String key) {
        int i = stateIndex + 93;
        nextStateIndex = i % 128;
        if (i % 2 != 0) {
            this.clientMap.containsKey(key);
            throw new ArithmeticException();
        }
        return this.clientMap.containsKey(key);
    }

    /**
     * A null callback is skipped, so regenerateMediaUrl can be called without one.
     */
    private static void notifyRegenerateMediaUrl(URL url, ICRegenerateMediaURLCallback callback, ICException error) {
        int i = stateIndex + 25;
        nextStateIndex = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        if (callback != null) {
            callback.onRegenerateMediaURLComplete(url, error);
        }
        int i1 = stateIndex + 37;
        nextStateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * The only assignment of decryptKey; it must run before decrypt, and the static initializer
     * ensures that.
     */
    static void initKey() {
        decryptKey = 3598746686492418140L;
    }

    // Decodes an obfuscated string constant into out[0]; the first four decoded chars are the key block.
    private static void decrypt(String str, int shift, Object[] out) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // The loop state sits in shared crypto fields, so the lock serializes concurrent decodes.
        synchronized (crypto.lock) {
            char[] decoded = crypto.prepare(decryptKey, chars, shift);
            // Starts at 4 because the first four entries act as a repeating key. Entry k is XORed
            // with entry k % 4 and with (k - 4) times decryptKey; for example, entry 5 uses entry
            // 1 and the multiplier 1.
            crypto.index = 4;
            while (crypto.index < decoded.length) {
                crypto.offset = crypto.index - 4;
                decoded[crypto.index] = (char) (int) (decoded[crypto.index]
                        ^ decoded[crypto.index % 4]
                        ^ crypto.offset * decryptKey);
                crypto.index++;
            }
            // Leaves out the four key entries, so the result is four characters shorter than the
            // working array.
            result = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = result;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception propagates unchanged. The
        // RuntimeException return type lets call sites write "throw sneakyThrow(e)" in places
        // where the language requires a throw.
        throw (T) thrown;
    }
}
