/*
 * Builds the ranged request and output-file handling for a download that can continue from an
 * offset. The request header value joins the resume position (start offset plus bytes already
 * downloaded) and the end offset. prepareOutput creates the item's file through OutputLocation
 * only when it is absent, onProgress saves the downloaded byte count there, and openOutputFile
 * seeks to the given position before returning. The header key, text pieces, file mode and log
 * prefix all come from decodeString, which slices a static char table. The static counters stateA
 * and stateB are shared by every instance and updated across the methods.
 */
package com.galbevel.connect.core.internal.filemanager.download.task.strategy;

import com.galbevel.connect.core.internal.Logger.ErrorLevel.LogLevel;
import com.galbevel.connect.core.internal.Logger.LogWriter;
import com.galbevel.connect.core.internal.filemanager.download.config.DownloadConfig;
import com.galbevel.connect.core.internal.filemanager.download.model.DownloadItem;
import com.galbevel.connect.core.internal.filemanager.download.task.DownloadController;
import com.galbevel.connect.core.internal.storage.OutputLocation;
import com.runtime.crypto.TableDecoderState;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class MediaFileDownloader extends DownloadTask {

    private static final String TAG;
    /**
     * Set once in the constructor; every existence check, file creation and progress save for the
     * item goes through it.
     */
    private OutputLocation outputLocation;
    /**
     * Shared by all instances and reduced modulo 128 on each update, so non-negative sums stay
     * within 0 to 127.
     */
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Filled by initTable from the static initializer; decodeString copies slices out of it.
     */
    private static char[] table = null;

    static {
        // Runs before anything else in the class, because every decodeString call reads table.
        initTable();
        TAG = "ICMediaFileManager";
        int step = stateA + 75;
        stateB = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public MediaFileDownloader(DownloadController controller, DownloadItem item, OutputLocation outputLocation, DownloadTask.Listener listener, DownloadConfig config) {
        super(controller, item, listener, config);
        this.outputLocation = outputLocation;
    }

    @Override
    protected final int getExpectedResponseCode() {
        int current = stateB;
        stateA = (current + 37) % 128;
        int step = current + 103;
        stateA = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        // 206 is the HTTP Partial Content status, matching a request for only part of the file.
        return 206;
    }

    @Override
    protected final Map<String, String> getRequestHeaders(DownloadItem item) throws UnsupportedEncodingException {
        Map<String, String> headers = new HashMap<>();
        long startOffset = item.getStartOffset();
        // The resume position is startOffset plus downloadedBytes: with start 1000 and 500 bytes
        // already stored, the request starts at 1500 and runs to endOffset.
        long downloadedBytes = item.getDownloadedBytes();
        long endOffset = item.getEndOffset();
        int[] keyParams = {};
        Object[] keyOut = new Object[1];
        decodeString(true, null, keyParams, keyOut);
        String key = ((String) keyOut[0]).intern();
        StringBuilder sb = new StringBuilder();
        int[] prefixParams = {};
        Object[] prefixOut = new Object[1];
        decodeString(true, "", prefixParams, prefixOut);
        StringBuilder value = sb.append(((String) prefixOut[0]).intern()).append(startOffset + downloadedBytes);
        int[] separatorParams = {};
        Object[] separatorOut = new Object[1];
        decodeString(true, "", separatorParams, separatorOut);
        // The map holds a single entry whose value is prefix, resume position, separator and
        // endOffset joined in that order.
        headers.put(key, value.append(((String) separatorOut[0]).intern()).append(endOffset).toString());
        stateB = (stateA + 87) % 128;
        return headers;
    }

    @Override
    protected final void prepareOutput(DownloadItem item) {
        // create is called only when exists reports no file for this directory and file name.
        if (this.outputLocation.exists(item.getDirectory(), item.getFileName())) {
            return;
        }
        stateA = (stateB + 105) % 128;
        this.outputLocation.create(item);
        stateB = (stateA + 73) % 128;
    }

    @Override
    protected final void onFinished(DownloadItem item) throws UnsupportedEncodingException {
        stateB = (stateA + 119) % 128;
        String directory = item.getDirectory();
        item.getFileName();
        this.outputLocation.exists(directory, item.getOutputName());
        // The message is decoded and concatenated only when debug logging is enabled.
        if (LogWriter.isEnabled(LogLevel.DEBUG, true)) {
            StringBuilder sb = new StringBuilder();
            int[] params = {};
            Object[] out = new Object[1];
            decodeString(false, "", params, out);
            LogWriter.write(LogLevel.DEBUG, TAG, sb.append(((String) out[0]).intern()).append(item.getOutputName()).toString());
            stateB = (stateA + 69) % 128;
        }
    }

    @Override
    protected final void onProgress(DownloadItem item) {
        int step = stateA + 33;
        stateB = step % 128;
        if (step % 2 != 0) {
            this.outputLocation.saveProgress(item.getDirectory(), item.getFileName(), item.getDownloadedBytes());
            throw new ArithmeticException();
        }
        // Progress is stored per directory and file name as the current downloaded byte count.
        this.outputLocation.saveProgress(item.getDirectory(), item.getFileName(), item.getDownloadedBytes());
    }

    @Override
    protected final RandomAccessFile openOutputFile(File file, long position) throws IOException {
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(true, "", params, out);
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, ((String) out[0]).intern());
        // Seeking to position makes the next write continue where earlier data ended.
        randomAccessFile.seek(position);
        stateA = (stateB + 81) % 128;
        return randomAccessFile;
    }

    @Override
    protected final String getName() {
        stateB = (stateA + 93) % 128;
        // The class is final, so this is always the simple name of this class.
        String simpleName = getClass().getSimpleName();
        stateA = (stateB + 87) % 128;
        return simpleName;
    }

    // Rebuilds a string from the character table: optional bit unpacking, rotation, reversal and shift.
    private static void decodeString(boolean reverse, String bits, int[] params, Object[] out) throws UnsupportedEncodingException {
        // ISO-8859-1 maps each char to exactly one byte; a null bits argument skips bit unpacking.
        byte[] bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
        String decoded;
        // The loop index lives in the shared static TableDecoderState, so every decoding step runs
        // under its lock.
        synchronized (TableDecoderState.lock) {
            // params is laid out as start, length, shift and rotation, so it needs at least four
            // entries.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = table;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            if (bitBytes != null) {
                char[] unpacked = new char[length];
                TableDecoderState.index = 0;
                char previous = 0;
                while (TableDecoderState.index < length) {
                    if (bitBytes[TableDecoderState.index] == 1) {
                        // Each char is doubled, 1 is added when its bit byte is 1, and the
                        // previous output char is subtracted: char 5 with bit 1 and previous 3
                        // gives 10 + 1 - 3 = 8.
                        unpacked[TableDecoderState.index] = (char) ((chars[TableDecoderState.index] << 1) + 1 - previous);
                    } else {
                        unpacked[TableDecoderState.index] = (char) ((chars[TableDecoderState.index] << 1) - previous);
                    }
                    previous = unpacked[TableDecoderState.index];
                    TableDecoderState.index++;
                }
                chars = unpacked;
            }
            if (rotation > 0) {
                // Moves the first rotation chars to the end: "abcde" with rotation 2 becomes "cde"
                // followed by "ab".
                int split = length - rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal runs after rotation, so the order of these steps changes the result.
            if (reverse) {
                char[] reversed = new char[length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < length) {
                    reversed[TableDecoderState.index] = chars[(length - TableDecoderState.index) - 1];
                    TableDecoderState.index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                TableDecoderState.index = 0;
                while (TableDecoderState.index < length) {
                    // params[2] is the same value as shift, so each char is lowered by shift.
                    chars[TableDecoderState.index] = (char) (chars[TableDecoderState.index] - params[2]);
                    TableDecoderState.index++;
                }
            }
            decoded = new String(chars);
        }
        // The string is passed back through the single-slot out array.
        out[0] = decoded;
    }

    static void initTable() {
        table = new char[]{};
    }
}
