/*
 * Holds the mutable state of one download and produces a labelled text form of it. The engine
 * fills the fields through the setters. CallbackDispatcher reads callback and status when a
 * dispatch is queued, and reads the progress values later, when the runnable runs on the handler's
 * thread. toString builds each field's label at run time with the private decode routine, which
 * rebuilds text from a static byte table. decode keeps its working values in shared DecoderState
 * fields under one lock.
 */
package com.galbevel.connect.core.internal.filemanager.download.engine.core.task;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.codec.strings.DecoderState;
import com.galbevel.connect.core.internal.filemanager.download.callback.DownloadCallback;
import com.galbevel.connect.core.internal.filemanager.download.progress.ProgressListener;
import com.galbevel.connect.core.internal.filemanager.download.status.DownloadStatus;

import java.io.File;

public final class DownloadTask {
    /**
     * Read by decode only when encodedData is null, using the same indexes, with short entries in
     * place of byte entries.
     */
    private static short[] fallbackData;
    /**
     * Added to each caller's charSeed to form a label's first character, so a charSeed of n minus
     * charBase yields the character (char) n.
     */
    private static int charBase = 1466410856;
    /**
     * Each label is a run of signed deltas that decode reads from its last index backwards. When
     * decode is given a length equal to minus one minus lengthBias, one entry here also serves as
     * that label's length.
     */
    private static byte[] encodedData = {-90, -58, -46, -29, -75, -64, -42, -52, -49, -31, -69, -17, -67, -47, -64,
            -47, -52, -59, -42, -7, 78, -117, -114, -121, 118, -110, -102, 104, -46, 121, -42, -11, 14, -6, 10, 26, -32,
            78, -11, -109, -71, -73, -81, -60, -75, -65, -35, -109, 7, -82, 41, 109, 93, 88, 108, 110, 61, 99, 106, 97,
            95, -127, 51, -84, 83, 13, 46, 56, 88, 23, 52, 54, 56, 39, 56, 51, 44, 61, 96, 12, -126, 41, 81, -127, -120,
            119, -122, -115, -124, 109, -75, 99, -123, 116, -123, -128, 121, -118, -83, 89, -49, 118, -83, -31, -28,
            -10, -48, 4, -46, -26, -43, -26, -31, -38, -21, 14, -62, -36, -26, 6, -68, 48, -41, -3, 51, 45, 74, 1, 43,
            54, 73, 10, 46, 29, 46, 41, 34, 51, 86, 10, 36, 46, 78, 4, 120, 31, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Added to every offset passed to decode, so callers pass large negative offsets and offset
     * plus dataOffset is the real index into the table.
     */
    private static int dataOffset = 315356947;
    /**
     * Added to both the requested length and any length read from the table, so with its value of
     * zero counts pass through unchanged.
     */
    private static int lengthBias = 0;

    /**
     * Starts at zero, so a new task reports no bytes until setDownloaded is called.
     */
    private long downloaded = 0;

    private File destination;
    /**
     * The status that CallbackDispatcher switches on to pick which callback method to call; if it
     * is null when a runnable with a non-null callback runs, that switch throws
     * NullPointerException.
     */
    private DownloadStatus listener;
    /**
     * Passed with downloaded and code to onProgress while the status is RUNNING.
     */
    private long total;
    private boolean resumable;
    private long id;
    /**
     * Handed to onFailed when the status is FAILED.
     */
    private ProgressListener progressListener;
    private int code;
    /**
     * When null, every runnable dispatched for this task returns without notifying anyone.
     */
    private DownloadCallback callback;

    /**
     * Among the shown code, id is read only by toString.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final long getDownloaded() {
        return downloaded;
    }

    /**
     * No check against total is made here. These fields are plain and unsynchronized, and a
     * dispatched runnable reads them later on the handler's thread, so it reports whatever values
     * are set by then.
     */
    public final void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    public final long getTotal() {
        return total;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    public final boolean isResumable() {
        return resumable;
    }

    public final void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    public final File getDestination() {
        return destination;
    }

    public final void setDestination(File destination) {
        this.destination = destination;
    }

    public final ProgressListener getProgressListener() {
        return progressListener;
    }

    public final void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public final DownloadStatus getListener() {
        return listener;
    }

    public final void setListener(DownloadStatus listener) {
        this.listener = listener;
    }

    public final DownloadCallback getCallback() {
        return callback;
    }

    public final void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final String toString() {
        // Builds nine label-and-value pairs in a fixed order. Each pair computes decode's
        // arguments from platform calls, collects the label through a one-element array, interns
        // it, and appends the field after it.
        StringBuilder sb = new StringBuilder();

        float scrollFriction = ViewConfiguration.getScrollFriction();
        short idShift = (short) ((ViewConfiguration.getTapTimeout() >> 16) + 50);
        byte idMask = (byte) Color.blue(0);
        int deadChar = KeyEvent.getDeadChar(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        Object[] idLabel = new Object[1];
        decode(-1466410787 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), idShift, idMask,
                -315356947 - deadChar, 21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), idLabel);
        // intern returns the canonical String instance for equal text, so repeated toString calls
        // share one copy of each label.
        sb.append(((String) idLabel[0]).intern()).append(id);

        long elapsedRealtime = SystemClock.elapsedRealtime();
        short codeShift = (short) (AndroidCharacter.getMirror('0') + 75);
        byte codeMask = (byte) TextUtils.indexOf("", "", 0, 0);
        int threadId = android.os.Process.myTid();
        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
        Object[] codeLabel = new Object[1];
        decode(-1466410811 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), codeShift, codeMask,
                -315356927 - (threadId >> 22), 11 - (pressedStateDuration >> 16), codeLabel);
        sb.append(((String) codeLabel[0]).intern()).append(code);

        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        float complexValue = TypedValue.complexToFloat(0);
        short downloadedShift = (short) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) - 1);
        byte downloadedMask = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        int black = Color.rgb(0, 0, 0);
        int measuredSize = View.MeasureSpec.getSize(0);
        Object[] downloadedLabel = new Object[1];
        decode(-1466410812 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1), downloadedShift, downloadedMask,
                -332134133 - black, measuredSize + 10, downloadedLabel);
        // StringBuilder.append prints a long as decimal digits, and a null object field such as
        // destination or callback as the text null.
        sb.append(((String) downloadedLabel[0]).intern()).append(downloaded);

        int totalPressed = ViewConfiguration.getPressedStateDuration();
        short totalShift = (short) (70 - TextUtils.getOffsetBefore("", 0));
        byte totalMask = (byte) TextUtils.getCapsMode("", 0, 0);
        float totalFriction = ViewConfiguration.getScrollFriction();
        int totalIndex = TextUtils.indexOf("", "", 0);
        Object[] totalLabel = new Object[1];
        decode(-1466410812 - (totalPressed >> 16), totalShift, totalMask,
                (totalFriction > 0.0F ? 1 : totalFriction == 0.0F ? 0 : -1) - 315356909, 12 - totalIndex, totalLabel);
        sb.append(((String) totalLabel[0]).intern()).append(total);

        double resumableDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        short resumableShift = (short) (-95 - (ViewConfiguration.getLongPressTimeout() >> 16));
        byte resumableMask = (byte) (Color.rgb(0, 0, 0) + 16777216);
        int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
        Object[] resumableLabel = new Object[1];
        decode((resumableDegrees > 0.0 ? 1 : resumableDegrees == 0.0 ? 0 : -1) - 1466410812, resumableShift,
                resumableMask, bitsPerPixel - 315356896, 16 - (scrollDefaultDelay >> 16), resumableLabel);
        sb.append(((String) resumableLabel[0]).intern()).append(resumable);

        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        short destinationShift = (short) (ExpandableListView.getPackedPositionGroup(0L) - 53);
        byte destinationMask = (byte) (-1 - TextUtils.indexOf("", '0', 0));
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
        int destinationDeadChar = KeyEvent.getDeadChar(0, 0);
        Object[] destinationLabel = new Object[1];
        decode(absoluteGravity - 1466410812, destinationShift, destinationMask, -315356882 - (windowTouchSlop >> 8),
                18 - destinationDeadChar, destinationLabel);
        sb.append(((String) destinationLabel[0]).intern()).append(destination);

        int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
        short progressShift = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) + 126);
        byte progressMask = (byte) TextUtils.getOffsetAfter("", 0);
        int progressPressed = ViewConfiguration.getPressedStateDuration();
        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
        Object[] progressLabel = new Object[1];
        decode(-1466410812 - (keyRepeatDelay >> 16), progressShift, progressMask, (progressPressed >> 16) - 315356865,
                packedPositionChild + 22, progressLabel);
        sb.append(((String) progressLabel[0]).intern()).append(progressListener);

        float pointLength = PointF.length(0.0F, 0.0F);
        short listenerShift = (short) (29 - (ViewConfiguration.getPressedStateDuration() >> 16));
        byte listenerMask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int listenerIndex = TextUtils.indexOf("", '0');
        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
        Object[] listenerLabel = new Object[1];
        decode(-1466410812 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), listenerShift, listenerMask,
                -315356846 - listenerIndex, (minimumFlingVelocity >> 16) + 22, listenerLabel);
        sb.append(((String) listenerLabel[0]).intern()).append(listener);

        int red = Color.red(0);
        short callbackShift = (short) (View.resolveSize(0, 0) - 43);
        byte callbackMask = (byte) Color.argb(0, 0, 0, 0);
        int defaultSize = View.getDefaultSize(0, 0);
        float callbackFriction = ViewConfiguration.getScrollFriction();
        Object[] callbackLabel = new Object[1];
        decode(red - 1466410812, callbackShift, callbackMask, -315356824 - defaultSize,
                25 - (callbackFriction > 0.0F ? 1 : callbackFriction == 0.0F ? 0 : -1), callbackLabel);
        sb.append(((String) callbackLabel[0]).intern()).append(callback);

        // Ends the text after callback, the ninth and last field appended.
        sb.append('}');
        return sb.toString();
    }

    // Rebuilds a label from the encoded table; each character is stored as a delta from the previous one.
    private static void decode(int charSeed, short shift, byte mask, int offset, int length, Object[] out) {
        String result;
        // The lock guards the shared static DecoderState fields, so two threads running toString
        // at once cannot mix their positions or characters.
        synchronized (DecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int bias = lengthBias;
            int count = length + bias;
            int lengthFromTable;
            // A count of minus one marks that the label's length is stored in the table rather
            // than passed in. Any other count is used as the length directly.
            if (count == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] data = encodedData;
                if (data != null) {
                    // The byte cast keeps the entry's signed value, so the count comes out
                    // negative for entries whose top bit is set.
                    count = (byte) (data[dataOffset + offset] + bias);
                } else {
                    count = (short) (fallbackData[dataOffset + offset] + bias);
                }
            }
            // A zero or negative count skips the loop and leaves the label as an empty string.
            if (count > 0) {
                // Points at the last delta of the run. For example, with offset plus dataOffset
                // equal to 20 and a count of 11, it starts at 29 and reads 29 down to 20, which is
                // ten deltas for the ten characters after the first.
                DecoderState.position = offset + count - 2 + dataOffset + lengthFromTable;
                // The first character comes from the seed alone, and the char cast wraps the sum
                // into the 0 to 65535 range.
                DecoderState.current = (char) (charSeed + charBase);
                sb.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.count = 1;
                while (DecoderState.count < count) {
                    byte[] data = encodedData;
                    if (data != null) {
                        // The byte cast wraps encoded plus shift to the range minus 128 to 127
                        // before the XOR with the sign-extended mask, and the result is added to
                        // the previous character as a delta.
                        byte encoded = data[DecoderState.position--];
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (encoded + shift) ^ mask));
                    } else {
                        short encoded = fallbackData[DecoderState.position--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (encoded + shift) ^ mask));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count++;
                }
            }
            result = sb.toString();
        }
        // Written outside the lock, since the array belongs to this caller alone.
        out[0] = result;
    }

}
