/*
 * Performs an HTTP request for one URL on the thread that calls run and reports the outcome to a
 * Listener. run marks the task running and notifies onStart, then download opens the connection
 * through openConnection, which follows 301, 302 and 303 redirects itself, and dispatches on the
 * final status code. A 200 or 206 goes to handleResponse, which derives a content length, checks
 * for a pending cancel or retry and reports completion. Other codes and any exception become a
 * DownloadException whose error code handleError maps to onError, onCancel or onRetry. The
 * volatile state field is shared between that thread and callers of cancel and requestRetry.
 * decodeShifted and decodeBits build the literal strings used for the request method, headers and
 * messages.
 */
package com.galbevel.connect.core.internal.filemanager.download.task.http;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.dynatrace.android.callback.Callback;
import com.galbevel.connect.core.internal.filemanager.download.error.DownloadException;
import com.galbevel.connect.core.internal.filemanager.download.state.DownloadState;
import com.galbevel.connect.core.internal.m.ICLogger;
import com.strings.cipher.BitCipherState;
import com.strings.cipher.ShiftCipherState;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads a file over HTTP on a background thread, following redirects,
 * and reports the outcome to a {@link Listener}.
 */
public final class FileDownloadTask implements Runnable {

    // Rolling counters used by the branch checks spread through this class
    private static int predicateSeed = 1;
    private static int shiftOffset = 102;
    private static int predicateState;
    private static char[] bitCipherTable = {};

    /**
     * Listener used for various callbacks after a file download process
     */
    public interface Listener {
        /**
         * Called from handleError when a DownloadException carries the RETRY error code, for
         * example one thrown by checkState after requestRetry.
         */
        void onRetry();

        /**
         * Called from run on the download thread before any network work starts.
         */
        void onStart();

        /**
         * Receives exceptions carrying the FAILED code, including a non-200/206 status or any I/O
         * or parse failure wrapped in download.
         */
        void onError(DownloadException error);

        void onCancel();

        /**
         * ttfb is milliseconds from the start of download to header handling, including redirects;
         * partial is true only for a 206 response.
         */
        void onComplete(long ttfb, long contentLength, boolean partial);
    }

    private final String url;

    private final Listener listener;

    /**
     * Written by the download thread and by cancel or requestRetry from other threads; volatile so
     * checkState sees those writes. As one field, the last writer wins between a cancel and a
     * retry request.
     */
    private volatile DownloadState state;

    /**
     * Set at the start of download and read in handleResponse to compute ttfb.
     */
    private volatile long startTime;

    public FileDownloadTask(String url, Listener listener) {
        this.url = url;
        this.listener = listener;
    }

    // region Internal State info
    // Flags set from outside to interrupt a running download

    public final void cancel() {
        int i = predicateSeed + 9;
        predicateState = i % 128;
        if (i % 2 != 0) {
            this.state = DownloadState.CANCELLED;
            throw new NullPointerException();
        }
        // Only flags the task; a running connection is not interrupted, and the flag takes effect
        // when checkState runs after the headers are read.
        this.state = DownloadState.CANCELLED;
        int i1 = predicateState + 15;
        predicateSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public final void requestRetry() {
        predicateState = (predicateSeed + 63) % 128;
        // Like cancel, this only sets the state; checkState turns it into a RETRY exception and
        // from there an onRetry callback.
        this.state = DownloadState.RETRY;
        int i = predicateSeed + 35;
        predicateState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public final boolean isCancelled() {
        int i = predicateSeed + 11;
        predicateState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        // Reads the volatile state, so a cancel from another thread is visible here.
        if (state == DownloadState.CANCELLED) {
            return true;
        }
        int i1 = predicateSeed + 27;
        predicateState = i1 % 128;
        if (i1 % 2 != 0) {
            throw new ArithmeticException();
        }
        return false;
    }

    public final boolean isRetryRequested() {
        predicateState = (predicateSeed + 79) % 128;
        if (state == DownloadState.RETRY) {
            predicateSeed = (predicateState + 15) % 128;
            return true;
        }
        return false;
    }
    // endregion

    @Override
    public final void run() {
        predicateSeed = (predicateState + 17) % 128;
        // Background priority keeps the network wait from competing with foreground threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // Overwrites any CANCELLED or RETRY set before run began.
        state = DownloadState.RUNNING;
        listener.onStart();

        try {
            // On success handleResponse has already called onComplete, so only the failure path
            // needs handling here.
            download();
        } catch (DownloadException e) {
            handleError(e);
            return;
        }
        int i = predicateState + 91;
        predicateSeed = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private void download() throws DownloadException {
        int i = predicateState + 29;
        predicateSeed = i % 128;
        // Taken before the connection opens, so ttfb covers redirects and connection setup.
        startTime = System.currentTimeMillis();

        HttpURLConnection conn = null;
        try {
            try {
                conn = openConnection(url);
                final int responseCode = Callback.getResponseCode(conn);

                // 200 is reported as a full response, 206 as partial; both share handleResponse.
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    handleResponse(conn, false);
                    predicateSeed = (predicateState + 67) % 128;

                } else if (responseCode == HttpURLConnection.HTTP_PARTIAL) {

                    handleResponse(conn, true);

                } else {

                    // Any other status, including 4xx and 5xx returned by openConnection, fails
                    // the download; the message ends with the numeric code, e.g. a 404 appends
                    // "404".
                    throw DownloadException.create(DownloadState.FAILED.getErrorCode(),
                            new StringBuilder(decodeShifted(
                                    false,
                                    26 - TextUtils.getOffsetAfter("", 0),
                                    66 - AndroidCharacter.getMirror('0'),
                                    "",
                                    202 - TextUtils.indexOf("", "")).intern()).append(responseCode).toString());
                }
            } catch (DownloadException e) {
                // Rethrown unchanged so the RETRY or CANCELLED codes from checkState are not
                // rewrapped as FAILED by the next catch.
                throw e;
            } catch (Exception e) {
                // Any other failure is reported as a failed download
                throw DownloadException.wrap(DownloadState.FAILED.getErrorCode(), e);
            }
        } catch (Throwable t) {
            // Releases the connection on every failure path before the exception propagates.
            if (conn != null) {
                conn.disconnect();
            }
            // Precise rethrow: only DownloadException or unchecked throwables can reach here, so
            // the method's throws clause still holds.
            throw t;
        }
        // Success path: the connection is released after onComplete has returned.
        if (conn != null) {
            predicateState = (predicateSeed + 113) % 128;
            conn.disconnect();
        }
    }

    /**
     * Opens the connection and follows redirects, giving up once a URL was reached more than three times.
     */
    private static HttpURLConnection openConnection(final String urlStr) throws IOException {
        String url = urlStr;

        // Maps the value urlKey returns for each URL to how many times it was reached; URLs with
        // the same key share one count.
        Map<String, Integer> visited = new HashMap<>();
        // The count is not reset for a key never seen, so a new URL keeps the current value.
        int times = 1;
        while (true) {
            String key = ICLogger.urlKey(url);
            Integer previous = visited.get(key);
            if (previous != null) {
                predicateState = (predicateSeed + 125) % 128;
                times = previous.intValue() + 1;
            }
            // Trace of a URL redirecting to itself: counts 1, 2 and 3 are stored, and the fourth
            // arrival makes times 4 and throws IOException, which download wraps as FAILED.
            if (times > 3) {
                throw new IOException(decodeShifted(
                        true,
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 22,
                        17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        "",
                        197 - (byte) KeyEvent.getModifierMetaStateMask()).intern());
            }
            visited.put(key, times);

            // A new connection is opened on each pass; only the connection finally returned is
            // disconnected by download.
            final URLConnection conn = new URL(url).openConnection();
            Callback.openConnection(conn);
            final HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setRequestMethod(decodeBits(true, "", new int[]{}).intern());

            String propertyName = decodeBits(false, "", new int[]{}).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            httpConn.setRequestProperty(
                    propertyName,
                    decodeShifted(
                            true,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7,
                            (Process.myTid() >> 22) + 5,
                            "",
                            190 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());

            // Reading the response code sends the request. Only the three redirect codes loop;
            // every other code, errors included, is returned for download to judge.
            switch (Callback.getResponseCode(httpConn)) {
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case HttpURLConnection.HTTP_SEE_OTHER:
                    int blue = Color.blue(0);
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    String location = httpConn.getHeaderField(decodeShifted(
                            false,
                            8 - blue,
                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 5,
                            "",
                            205 - KeyEvent.getDeadChar(0, 0)).intern());

                    // The Location value is URL-decoded before it is resolved.
                    location = URLDecoder.decode(location, decodeBits(false, "", new int[]{}).intern());
                    final URL base = new URL(url);
                    url = new URL(base, location).toExternalForm();

                    predicateState = (predicateSeed + 59) % 128;

                    break;
                default:
                    return httpConn;
            }
        }
    }

    private void handleResponse(HttpURLConnection conn, boolean partial) throws DownloadException {
        int i = predicateState + 113;
        predicateSeed = i % 128;

        long contentLength;
        String headerValue;

        if (i % 2 == 0) {
            headerValue = conn.getHeaderField(decodeShifted(
                    true,
                    15 >> TextUtils.indexOf("", ""),
                    (byte) KeyEvent.getModifierMetaStateMask() * 109,
                    "",
                    16358 % (byte) KeyEvent.getModifierMetaStateMask()).intern());
        } else {
            headerValue = conn.getHeaderField(decodeShifted(
                    false,
                    14 - TextUtils.indexOf("", ""),
                    12 - (byte) KeyEvent.getModifierMetaStateMask(),
                    "",
                    200 - (byte) KeyEvent.getModifierMetaStateMask()).intern());
        }

        // A missing or empty header falls back to getContentLength, which reports -1 when the
        // length is unknown.
        if (TextUtils.isEmpty(headerValue)) {
            contentLength = conn.getContentLength();
        } else {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String firstValue = decodeShifted(
                    false,
                    1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    1 - (Process.myTid() >> 22),
                    "",
                    150 - Drawable.resolveOpacity(0, 0)).intern();
            // A header equal to either decoded value also falls back to the connection's length;
            // any other value must parse as a long.
            if (!headerValue.equals(firstValue)
                    &&
                    !headerValue.equals(decodeShifted(
                            true,
                            2 - View.getDefaultSize(0, 0),
                            (ViewConfiguration.getTapTimeout() >> 16) + 1,
                            "",
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 149).intern())) {
                // A non-numeric value throws NumberFormatException, which download wraps into a
                // FAILED DownloadException.
                contentLength = Long.parseLong(headerValue);
                predicateState = (predicateSeed + 101) % 128;

            } else {
                contentLength = conn.getContentLength();
            }
        }

        // Runs before state becomes COMPLETED, so a pending retry or cancel throws instead of
        // onComplete being called.
        checkState();
        state = DownloadState.COMPLETED;

        // No body bytes are read, so this measures only the time until headers were handled.
        final long ttfb = System.currentTimeMillis() - startTime;

        listener.onComplete(ttfb, contentLength, partial);
    }

    private void checkState() throws DownloadException {
        int i = predicateState + 75;
        predicateSeed = i % 128;
        if (i % 2 == 0) {
            isRetryRequested();
            throw new NullPointerException();
        }

        // Retry is checked before cancel; the thrown exception is caught in run and becomes
        // onRetry via handleError.
        if (isRetryRequested()) {
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            throw DownloadException.create(
                    DownloadState.RETRY.getErrorCode(),
                    decodeShifted(
                            false,
                            20 - (ViewConfiguration.getTouchSlop() >> 8),
                            (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 11,
                            "",
                            Gravity.getAbsoluteGravity(0, 0) + 196).intern());

        } else if (isCancelled()) {
            // A cancel becomes a CANCELLED-coded exception, which handleError turns into onCancel.
            throw DownloadException.create(
                    DownloadState.CANCELLED.getErrorCode(),
                    decodeBits(false, "", new int[]{}).intern());
        }
        int i1 = predicateSeed + 107;
        predicateState = i1 % 128;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    private void handleError(DownloadException error) {
        // Dispatch is on the numeric error code, not on the exception type.
        final int errType = error.getErrorCode();
        if (errType == DownloadState.FAILED.getErrorCode()) {

            // Each branch locks the listener so the state change and its callback happen together
            // with respect to other code locking the same listener.
            synchronized (listener) {
                state = DownloadState.FAILED;
                listener.onError(error);
            }

        } else if (errType == DownloadState.CANCELLED.getErrorCode()) {

            synchronized (listener) {
                state = DownloadState.CANCELLED;
                listener.onCancel();
            }

        } else if (errType == DownloadState.RETRY.getErrorCode()) {

            synchronized (listener) {
                state = DownloadState.RETRY;
                listener.onRetry();
            }

        } else {
            // An unrecognised code is not reported to the listener; the exception escapes run on
            // the download thread.
            throw new IllegalArgumentException(decodeBits(true, "", new int[]{}).intern());
        }
    }

    /**
     * Decodes a string by shifting each char, rotating the result and optionally reversing it.
     */
    private static String decodeShifted(boolean reverse, int length, int rotation, String encoded, int offset) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // ShiftCipherState holds shared static scratch fields, so all use of them is serialised on
        // its lock.
        synchronized (ShiftCipherState.lock) {
            char[] decoded = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = source[ShiftCipherState.index];
                // Each char gains offset and loses shiftOffset (102); with offset 200 a char 65
                // becomes 65 + 200 - 102 = 163.
                decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                decoded[ShiftCipherState.index] -= shiftOffset;
                ShiftCipherState.index++;
            }
            // Left rotation by rotation places: length 5, rotation 2 turns "abcde" into "cdeab".
            // rotation must not exceed length or arraycopy throws.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                System.arraycopy(copy, ShiftCipherState.rotation, decoded, 0, length - ShiftCipherState.rotation);
            }
            // Reversal is applied after rotation, so the order of the two steps affects the
            // result.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = decoded[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Decodes a slice of {@link #bitCipherTable} described by {start, length, shift, rotation}.
     */
    private static String decodeBits(boolean reverse, String encoded, int[] params) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            String result;
            // BitCipherState fields are shared static scratch, so the whole decode runs under its
            // lock.
            synchronized (BitCipherState.lock) {
                // params is {start, length, shift, rotation}; start + length must lie within
                // bitCipherTable or the slice copy throws.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = bitCipherTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    BitCipherState.index = 0;
                    char previous = '\0';
                    // Each output char is twice the input char plus its bit, minus the previous
                    // output: inputs 3 and 5 with bits 1 and 0 give 6 + 1 - 0 = 7, then 10 - 7 =
                    // 3.
                    while (BitCipherState.index < length) {
                        if (bytes[BitCipherState.index] == 1) {
                            decoded[BitCipherState.index] = (char) ((chars[BitCipherState.index] << 1) + 1 - previous);
                        } else {
                            decoded[BitCipherState.index] = (char) ((chars[BitCipherState.index] << 1) - previous);
                        }
                        previous = decoded[BitCipherState.index];
                        BitCipherState.index++;
                    }
                    chars = decoded;
                }
                // Same left rotation as decodeShifted, applied after the bit step and before
                // reversal.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        reversed[BitCipherState.index] = chars[length - BitCipherState.index - 1];
                        BitCipherState.index++;
                    }
                    chars = reversed;
                }
                // The shift is subtracted last, after rotation and reversal, from every char.
                if (shift > 0) {
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        chars[BitCipherState.index] = (char) (chars[BitCipherState.index] - params[2]);
                        BitCipherState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
