/*
 * Supplies plain download behaviour for a task that writes its file from the beginning: it expects
 * status 200, returns no extra request headers, and opens the output with a mode string from
 * buildString, always seeking to offset 0 whatever position it is given. prepareOutput, onFinished
 * and onProgress only update the shared counters. buildString rebuilds a string from one seed
 * character followed by deltas read backwards from byteTable, or from shortTable when byteTable is
 * null. The lock and running index are kept in the shared XorDecoderState.
 */
package com.galbevel.connect.core.internal.filemanager.download.task.strategy;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.galbevel.connect.core.internal.filemanager.download.config.DownloadConfig;
import com.galbevel.connect.core.internal.filemanager.download.model.DownloadItem;
import com.galbevel.connect.core.internal.filemanager.download.task.DownloadController;
import com.runtime.crypto.XorDecoderState;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;

public final class MediaFileHandler extends DownloadTask {

    /**
     * Read only when byteTable is null; byteTable is initialised non-null here.
     */
    private static short[] shortTable = null;
    /**
     * offset, seed and key are fixed parameters that buildString uses for table index, length and
     * first character.
     */
    private static int offset = 12399169;
    private static int seed = 114;
    private static int key = -419186811;
    private static int stateA = 0;
    private static int stateB = 1;
    private static byte[] byteTable = {};

    public MediaFileHandler(DownloadController controller, DownloadItem item, DownloadTask.Listener listener, DownloadConfig config) {
        super(controller, item, listener, config);
    }

    @Override
    protected final int getExpectedResponseCode() {
        int next = (stateA + 99) % 128;
        stateB = next;
        int step = next + 13;
        stateA = step % 128;
        if (step % 2 == 0) {
            // 200 is the HTTP OK status for a full, non-ranged response.
            return 200;
        }
        throw new ArithmeticException();
    }

    @Override
    protected final Map<String, String> getRequestHeaders(DownloadItem item) {
        stateB = (stateA + 73) % 128;
        int step = stateB + 25;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
        // A null map means this task adds no request headers.
        return null;
    }

    @Override
    protected final void prepareOutput(DownloadItem item) {
        int step = stateA + 91;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    @Override
    protected final void onFinished(DownloadItem item) {
        int step = stateA + 81;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    protected final void onProgress(DownloadItem item) {
        int step = stateA + 113;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    protected final RandomAccessFile openOutputFile(File file, long position) throws IOException {
        int trimmedLength = TextUtils.getTrimmedLength("");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        short shift = (short) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        byte mask = (byte) (ImageFormat.getBitsPerPixel(0) + 1);
        int gidForName = android.os.Process.getGidForName("");
        int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        Object[] out = new Object[1];
        // Each argument combines a fixed constant with a value from an Android platform call; the
        // resulting string is the RandomAccessFile mode.
        buildString(trimmedLength + 419186925, shift, mask, -12399170 - gidForName, (maximumFlingVelocity >> 16) - 111, out);
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, ((String) out[0]).intern());
        // The position argument is ignored, so every open writes from the start of the file.
        randomAccessFile.seek(0L);
        int step = stateB + 7;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return randomAccessFile;
    }

    @Override
    protected final String getName() {
        int step = stateA + 39;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
        String simpleName = getClass().getSimpleName();
        int nextStep = stateA + 107;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw new NullPointerException();
        }
        return simpleName;
    }

    // Rebuilds a string by accumulating XOR-masked deltas read backwards from the byte or short table.
    private static void buildString(int charBase, short shift, byte mask, int indexOffset, int lengthOffset, Object[] out) {
        String result;
        synchronized (XorDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            // Length comes from seed plus lengthOffset; only when that sum is exactly -1 is the
            // length read from the table and the start index moved by one.
            int length = seed + lengthOffset;
            int fromTable = length == -1 ? 1 : 0;
            if (fromTable != 0) {
                if (byteTable != null) {
                    length = (byte) (byteTable[offset + indexOffset] + seed);
                } else {
                    length = (short) (shortTable[offset + indexOffset] + seed);
                }
            }
            // A length of 0 or below produces an empty string.
            if (length > 0) {
                // Reading starts at offset + indexOffset + length - 2, plus fromTable, and moves
                // one entry backwards for each char after the first.
                XorDecoderState.index = (indexOffset + length) - 2;
                XorDecoderState.index += offset + fromTable;
                // The first char needs no table entry; it is key plus charBase.
                XorDecoderState.current = (char) (key + charBase);
                builder.append(XorDecoderState.current);
                XorDecoderState.previous = XorDecoderState.current;
                XorDecoderState.count = 1;
                while (true) {
                    if (XorDecoderState.count >= length) {
                        break;
                    }
                    if (byteTable != null) {
                        // Next char is previous plus ((entry + shift) XOR mask), each step
                        // narrowed to a byte: previous 97, entry 3, shift 1, mask 0 gives 97 + 4 =
                        // 101.
                        XorDecoderState.current = (char) (XorDecoderState.previous + ((byte) (((byte) (byteTable[XorDecoderState.index] + shift)) ^ mask)));
                        XorDecoderState.index--;
                    } else {
                        XorDecoderState.current = (char) (XorDecoderState.previous + ((short) (((short) (shortTable[XorDecoderState.index] + shift)) ^ mask)));
                        XorDecoderState.index--;
                    }
                    builder.append(XorDecoderState.current);
                    XorDecoderState.previous = XorDecoderState.current;
                    XorDecoderState.count++;
                }
            }
            result = builder.toString();
        }
        // The string is passed back through the single-slot out array.
        out[0] = result;
    }
}
