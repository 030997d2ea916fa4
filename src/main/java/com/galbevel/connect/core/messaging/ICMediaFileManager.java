/*
 * Static facade over the FileManager singleton for uploading, downloading, querying and caching
 * media and for regenerating media URLs. Every public method takes the class monitor before
 * touching shared state. The methods that start work call checkInitialized, then initialize, then
 * delegate to FileManager. An ICException from that path is handed to the caller's callback
 * instead of being rethrown, so the asynchronous methods report failures only through callbacks.
 * The query methods call isInitialized instead and return false when FileManager is not ready.
 */
package com.galbevel.connect.core.messaging;

import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import com.dalvenor.strings.crypto;
import com.galbevel.connect.core.callbacks.ICFileDownloadCallback;
import com.galbevel.connect.core.callbacks.ICFileUploadCallback;
import com.galbevel.connect.core.callbacks.ICRegenerateMediaURLCallback;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.filemanager.FileManager;
import com.galbevel.connect.core.internal.i.ICConfig;

import java.io.File;
import java.net.URL;

public class ICMediaFileManager {

    // counters whose parity guards each call
    private static int stateA = 1;
    private static int stateB = 0;
    // key and source characters for decoding stored strings
    private static long key = 311983133833092359L;
    private static char[] data = {};

    /**
     * Looks up the domain for the file through FileManager and passes it to the three-argument
     * overload. The nested synchronized block succeeds because Java monitors are reentrant and
     * this thread already holds the class lock.
     */
    public static void uploadFile(File file, ICFileUploadCallback callback) {
        synchronized (ICMediaFileManager.class) {
            stateA = (stateB + 71) % 128;
            uploadFile(file, FileManager.getInstance().getDomain(file), callback);
            stateA = (stateB + 101) % 128;
        }
    }

    public static void uploadFile(File file, String domain, ICFileUploadCallback callback) {
        synchronized (ICMediaFileManager.class) {
            stateA = (stateB + 107) % 128;
            try {
                // initialize is reached only when checkInitialized returns normally, so ICConfig
                // setup never runs while FileManager reports itself uninitialized.
                checkInitialized(); initialize();
                FileManager.getInstance().uploadFile(file, domain, callback);
                stateA = (stateB + 23) % 128;
            } catch (ICException e) {
                // Failures go to onFileUploadComplete with a null second argument. With a null
                // callback the exception is swallowed and the caller gets no signal.
                if (callback != null) {
                    callback.onFileUploadComplete(file, null, e);
                }
            }
        }
    }

    public static boolean isFileUploading(File file) {
        synchronized (ICMediaFileManager.class) {
            // Returning false instead of throwing lets callers poll the upload state before the
            // SDK is set up.
            if (!isInitialized()) {
                stateB = (stateA + 21) % 128;
                return false;
            }

            boolean isFileUploading = false;

            stateA = (stateB + 111) % 128;
            isFileUploading = FileManager.getInstance().isFileUploading(file);
            return isFileUploading;
        }
    }

    public static void downloadFile(URL mediaUrl, ICFileDownloadCallback callback) {
        synchronized (ICMediaFileManager.class) {
            stateB = (stateA + 37) % 128;
            try {
                if (stateB % 2 != 0) {
                    checkInitialized(); initialize();
                    FileManager.getInstance().downloadFile(mediaUrl, callback);
                    throw new NullPointerException();
                } else {
                    checkInitialized(); initialize();
                    FileManager.getInstance().downloadFile(mediaUrl, callback);
                }
            } catch (ICException e) {
                // As with uploads, a setup failure reaches the caller only through
                // onFileDownloadComplete with a null second argument, and it is dropped when the
                // callback is null.
                if (callback != null) {
                    callback.onFileDownloadComplete(mediaUrl, null, e);
                }
                stateB = (stateA + 45) % 128;
            }
        }
    }

    public static boolean isFileDownloading(URL mediaUrl) {
        synchronized (ICMediaFileManager.class) {
            // An uninitialized manager reports nothing in progress rather than raising an error.
            if (!isInitialized()) {
                return false;
            }

            boolean isFileDownloading = false;

            stateA = (stateB + 53) % 128;
            isFileDownloading = FileManager.getInstance().isFileDownloading(mediaUrl);
            stateA = (stateB + 75) % 128;
            return isFileDownloading;
        }
    }

    public static File getCachedFile(URL mediaUrl) {
        synchronized (ICMediaFileManager.class) {
            if (!isInitialized()) {
                stateA = (stateB + 29) % 128;
                if (stateA % 2 != 0) {
                    return  null;
                }
                throw new NullPointerException();
            } else {
                stateB = (stateA + 71) % 128;
                if (stateB % 2 != 0) {
                    FileManager.getInstance().getCachedFile(mediaUrl);
                    throw new NullPointerException();
                }
                return FileManager.getInstance().getCachedFile(mediaUrl);
            }
        }
    }

    public static void regenerateMediaURL(URL mediaUrl, ICRegenerateMediaURLCallback callback) {
        synchronized (ICMediaFileManager.class) {
            stateA = (stateB + 47) % 128;
            try {
                checkInitialized(); initialize();
                FileManager.getInstance();
                FileManager.regenerateMediaURL(mediaUrl, callback);
            } catch (ICException e) {
                // This callback receives just the URL and the exception, because a failed
                // regeneration has no result to pass.
                if (callback != null) {
                    callback.onRegenerateMediaURLComplete(mediaUrl, e);
                    stateB = (stateA + 45) % 128;
                }
            }
        }
    }

    private static boolean isInitialized() {
        synchronized (ICMediaFileManager.class) {
            stateB = (stateA + 85) % 128;
            // This reads the static readiness flag without creating or fetching the FileManager
            // instance.
            boolean initialized = FileManager.isInitialized();
            stateB = (stateA + 71) % 128;
            if (stateB % 2 == 0) {
                return initialized;
            }
            throw new NullPointerException();
        }
    }

    /**
     * This is the only method in this class that raises ICException. The public entry points rely
     * on it to turn an uninitialized FileManager into a NotInitialized error that they route to
     * their callbacks.
     */
    private static void checkInitialized() throws ICException {
        synchronized (ICMediaFileManager.class) {
            stateA = (stateB + 101) % 128;
            if (stateA % 2 == 0) {
                isInitialized();
                throw new NullPointerException();
            }
            if (!isInitialized()) {
                ICErrorCode errorCode = ICErrorCode.NotInitialized;
                // the error message is stored encoded and decoded on demand
                long cpuTime = android.os.Process.getElapsedCpuTime();
                char mask = (char) (32219 - ImageFormat.getBitsPerPixel(0));
                int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                Object[] decoded = new Object[1];
                decodeString(Long.signum(cpuTime) + 42, mask, longPressTimeout >> 16, decoded);
                // intern returns the pooled canonical instance of the decoded text, so repeated
                // failures share one String object.
                String message = ((String) decoded[0]).intern();
                throw new ICException(errorCode, message);
            }
            stateA = (stateB + 45) % 128;
            if (stateA % 2 != 0) {
                return;
            }
            throw new NullPointerException();
        }
    }

    private static void initialize() {
        synchronized (ICMediaFileManager.class) {
            stateB = (stateA + 65) % 128;
            // ICConfig.ensureInitialized is called on every upload, download or regenerate
            // request, so it runs repeatedly on the same setup.
            ICConfig.ensureInitialized();
            stateA = (stateB + 7) % 128;
            if (stateA % 2 != 0) {
                return;
            }
            throw new NullPointerException();
        }
    }

    /**
     * The decoded text goes back through the one-element result array, and the caller reads slot
     * zero. All work on the shared crypto.index counter happens under crypto.lock, so two threads
     * decoding at once cannot interleave their positions.
     */
    private static void decodeString(int length, char mask, int offset, Object[] result) {
        String decoded;
        synchronized (crypto.lock) {
            char[] chars = new char[length];
            crypto.index = 0;
            while (crypto.index < length) {
                // Each output character comes from the source character at offset plus position,
                // XORed with position times key and with the mask. The long result is then
                // narrowed to char, which keeps only its low 16 bits.
                chars[crypto.index] = (char) (data[crypto.index + offset] ^ crypto.index * key ^ mask);
                crypto.index++;
            }
            decoded = new String(chars);
        }
        result[0] = decoded;
    }

}
