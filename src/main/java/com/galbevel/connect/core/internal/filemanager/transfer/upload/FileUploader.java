package com.galbevel.connect.core.internal.filemanager.transfer.upload;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.CryptoBuffers;
import com.decoder.state.CryptoState;
import com.dynatrace.android.callback.Callback;
import com.galbevel.connect.core.internal.filemanager.transfer.error.DownloadException;
import com.galbevel.connect.core.internal.filemanager.transfer.state.State;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.util.StartupInfo;
import com.galbevel.connect.core.internal.util.StringUtils;
import com.galbevel.connect.core.internal.util.UrlUtils;
import com.galbevel.connect.core.internal.util.ValueUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FileUploader implements Runnable {
    private static char base;
    private static int offset;
    // counters stepped on many calls; their parity selects some branches
    private static int sequence = 1;
    private static char[] alphabet;
    private static boolean useBytes;
    private static boolean useChars;
    private static char[] table;
    private static final String LOG_TAG;
    private static int cursor;
    private volatile State state;
    private volatile State lastState;
    private final String boundary;
    private String resultUrl;
    private final Listener task;
    private final UploadListener listener;

    static {
        initDecoderTables();
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getFadingEdgeLength();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        Color.argb(0, 0, 0, 0);
        SystemClock.elapsedRealtimeNanos();
        AndroidCharacter.getMirror('0');
        KeyEvent.normalizeMetaState(0);
        Gravity.getAbsoluteGravity(0, 0);
        android.os.Process.myPid();
        TextUtils.indexOf("", '0', 0);
        View.resolveSizeAndState(0, 0, 0);
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getMaximumDrawingCacheSize();
        AudioTrack.getMaxVolume();
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getScrollBarFadeDuration();
        SystemClock.uptimeMillis();
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.indexOf("", "", 0);
        TextUtils.indexOf("", "");
        ViewConfiguration.getJumpTapTimeout();
        LOG_TAG = "";
        cursor = (sequence + 115) % 128;
    }

    public FileUploader(Listener task, UploadListener listener) {
        StringBuilder builder = new StringBuilder();
        int green = Color.green(0);
        Object[] prefix = new Object[1];
        decode(null, null, 127 - green, "\u0081\u0081\u0081\u0081\u0081", prefix);
        StringBuilder withTime = builder.append(((String) prefix[0]).intern())
                .append(Long.toString(System.currentTimeMillis()));
        int argb = Color.argb(0, 0, 0, 0);
        Object[] suffix = new Object[1];
        decode(null, null, 127 - argb, "\u0081\u0081\u0081\u0081\u0081", suffix);
        boundary = withTime.append(((String) suffix[0]).intern()).toString();
        resultUrl = null;
        this.task = task;
        this.listener = listener;
    }

    public final void abort() {
        cursor = (sequence + 117) % 128;
        this.lastState = State.ABORTED;
        cursor = (sequence + 41) % 128;
    }

    public final boolean isProgressing() {
        int i = cursor + 73;
        sequence = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        if (state == State.PROGRESS) {
            return true;
        }
        int j = sequence + 73;
        cursor = j % 128;
        if (j % 2 != 0) {
            throw new ArithmeticException();
        }
        return false;
    }

    public final boolean isCompleted() {
        if (this.state == State.COMPLETED) {
            int i = sequence + 11;
            cursor = i % 128;
            return i % 2 == 0;
        }
        sequence = (cursor + 99) % 128;
        return false;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(10);
        try {
            this.state = State.STARTED;
            this.listener.onStarted();
            download();
            synchronized (this.listener) {
                this.state = State.COMPLETED;
                this.listener.onComplete(this.resultUrl);
            }
        } catch (DownloadException e) {
            notifyError(e);
        }
    }

    private void notifyError(DownloadException error) {
        int errorCode = error.getCode();
        if (errorCode == State.FAILED.getCode()) {
            synchronized (this.listener) {
                this.state = State.FAILED;
                this.listener.onFailed(error);
            }
        } else if (errorCode == State.ABORTED.getCode()) {
            synchronized (this.listener) {
                this.state = State.ABORTED;
                this.listener.onAborted();
            }
        } else if (errorCode == State.CANCELLED.getCode()) {
            synchronized (this.listener) {
                this.state = State.CANCELLED;
                this.listener.onCancelled();
            }
        } else {
            int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
            Object[] message = new Object[1];
            decode(null, null, (minimumFlingVelocity >> 16) + 127, "", message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
    }

    private void download() throws DownloadException {
        URL url;
        try {
            url = new URL(UrlUtils.buildUploadUrl(StartupInfo.getServerUrl()));
        } catch (MalformedURLException e) {
            int code = State.FAILED.getCode();
            byte keyByte = (byte) (6 - (byte) KeyEvent.getModifierMetaStateMask());
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] decoded = new Object[1];
            decodeString(keyByte, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 8, "", decoded);
            throw DownloadException.create(code, ((String) decoded[0]).intern(), e);
        }

        HttpURLConnection connection = null;
        try {
            URLConnection opened = url.openConnection();
            Callback.openConnection(opened);
            connection = (HttpURLConnection) opened;

            connection.setDoOutput(true);
            int opacity = Drawable.resolveOpacity(0, 0);
            Object[] decoded = new Object[1];
            decode(null, null, opacity + 127, "", decoded);
            connection.setRequestMethod(((String) decoded[0]).intern());

            byte keyByte = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 65);
            int size = View.MeasureSpec.getSize(0);
            decoded = new Object[1];
            decodeString(keyByte, 10 - size, "", decoded);
            String headerName = ((String) decoded[0]).intern();
            keyByte = (byte) (88 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            int emptyIndex = TextUtils.indexOf("", "");
            decoded = new Object[1];
            decodeString(keyByte, 10 - emptyIndex, "", decoded);
            connection.setRequestProperty(headerName, ((String) decoded[0]).intern());

            int measuredStates = View.combineMeasuredStates(0, 0);
            decoded = new Object[1];
            decode(null, null, measuredStates + 127, "", decoded);
            headerName = ((String) decoded[0]).intern();
            int sizeAndState = View.resolveSizeAndState(0, 0, 0);
            decoded = new Object[1];
            decode(null, null, 127 - sizeAndState, "", decoded);
            connection.setRequestProperty(headerName, ((String) decoded[0]).intern());

            int longPressTimeout = ViewConfiguration.getLongPressTimeout();
            decoded = new Object[1];
            decode(null, null, 127 - (longPressTimeout >> 16), "", decoded);
            headerName = ((String) decoded[0]).intern();
            StringBuilder boundaryValue = new StringBuilder();
            keyByte = (byte) (100 - View.MeasureSpec.getSize(0));
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            decoded = new Object[1];
            decodeString(keyByte, (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 28, "", decoded);
            connection.setRequestProperty(headerName,
                    boundaryValue.append(((String) decoded[0]).intern()).append(this.boundary).toString());

            keyByte = (byte) (109 - (KeyEvent.getMaxKeyCode() >> 16));
            byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
            decoded = new Object[1];
            decodeString(keyByte, 9 - metaMask, "", decoded);
            connection.setRequestProperty(((String) decoded[0]).intern(),
                    ValueUtils.asText(this.task.getHeaderValue()));

            int capsMode = TextUtils.getCapsMode("", 0, 0);
            decoded = new Object[1];
            decode(null, null, capsMode + 127, "", decoded);
            connection.setRequestProperty(((String) decoded[0]).intern(), StartupInfo.getClientHeaderValue());
            if (!TextUtils.isEmpty(StartupInfo.getAccessToken())) {
                float length = PointF.length(0.0F, 0.0F);
                decoded = new Object[1];
                decode(null, null, 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "", decoded);
                headerName = ((String) decoded[0]).intern();
                StringBuilder tokenValue = new StringBuilder();
                int gid = android.os.Process.getGidForName("");
                decoded = new Object[1];
                decode(null, null, gid + 128, "", decoded);
                connection.setRequestProperty(headerName,
                        tokenValue.append(((String) decoded[0]).intern()).append(StartupInfo.getAccessToken()).toString());
            }
            if (!TextUtils.isEmpty(StartupInfo.getDefaultDeviceId())) {
                keyByte = (byte) (111 - (ViewConfiguration.getScrollBarSize() >> 8));
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                decoded = new Object[1];
                decodeString(keyByte, 10 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1), "", decoded);
                connection.setRequestProperty(((String) decoded[0]).intern(), StartupInfo.getDefaultDeviceId());
            }

            // text written after the file content
            StringBuilder footerBuilder = new StringBuilder();
            keyByte = (byte) (TextUtils.indexOf("", "", 0, 0) + 72);
            int blue = Color.blue(0);
            decoded = new Object[1];
            decodeString(keyByte, blue + 4, "", decoded);
            footerBuilder.append(((String) decoded[0]).intern()).append(this.boundary);
            long threadTime = SystemClock.currentThreadTimeMillis();
            decoded = new Object[1];
            decode(null, null, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126, "", decoded);
            footerBuilder.append(((String) decoded[0]).intern());
            long uptime = SystemClock.uptimeMillis();
            keyByte = (byte) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 16);
            int charIndex = TextUtils.indexOf("", '0', 0, 0);
            decoded = new Object[1];
            decodeString(keyByte, charIndex + 3, "", decoded);
            String footer = footerBuilder.append(((String) decoded[0]).intern()).toString();
            long fileSize = this.task.getTotalSize();
            long footerLength = footer.length();

            // text written before the file content
            StringBuilder headerBuilder = new StringBuilder();
            int tapTimeout = ViewConfiguration.getTapTimeout();
            decoded = new Object[1];
            decode(null, null, (tapTimeout >> 16) + 127, "", decoded);
            headerBuilder.append(((String) decoded[0]).intern()).append(this.boundary);
            keyByte = (byte) (TextUtils.getOffsetAfter("", 0) + 17);
            int axis = MotionEvent.axisFromString("");
            decoded = new Object[1];
            decodeString(keyByte, 1 - axis, "", decoded);
            headerBuilder.append(((String) decoded[0]).intern());
            long uptimeAgain = SystemClock.uptimeMillis();
            keyByte = (byte) (6 - (uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1));
            int touchSlop = ViewConfiguration.getTouchSlop();
            decoded = new Object[1];
            decodeString(keyByte, 19 - (touchSlop >> 8), "", decoded);
            headerBuilder.append(((String) decoded[0]).intern());
            int maxKeyCode = KeyEvent.getMaxKeyCode();
            decoded = new Object[1];
            decode(null, null, (maxKeyCode >> 16) + 127, "", decoded);
            headerBuilder.append(((String) decoded[0]).intern());
            int packedChildPosition = ExpandableListView.getPackedPositionChild(0L);
            decoded = new Object[1];
            decode(null, null, 126 - packedChildPosition, "", decoded);
            headerBuilder.append(((String) decoded[0]).intern());
            keyByte = (byte) (9 - View.resolveSize(0, 0));
            long zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
            decoded = new Object[1];
            decodeString(keyByte, 13 - (zoomTimeoutAgain < 0L ? -1 : zoomTimeoutAgain == 0L ? 0 : 1), "", decoded);
            headerBuilder.append(((String) decoded[0]).intern())
                    .append(ValueUtils.asText(this.task.getFileName()));
            int mode = View.MeasureSpec.getMode(0);
            decoded = new Object[1];
            decode(null, null, 127 - mode, "", decoded);
            headerBuilder.append(((String) decoded[0]).intern());
            keyByte = (byte) (17 - (android.os.Process.myTid() >> 22));
            int scrollBarSize = ViewConfiguration.getScrollBarSize();
            decoded = new Object[1];
            decodeString(keyByte, (scrollBarSize >> 8) + 2, "", decoded);
            headerBuilder.append(((String) decoded[0]).intern());
            float friction = ViewConfiguration.getScrollFriction();
            keyByte = (byte) (18 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1));
            int lastIndex = TextUtils.lastIndexOf("", '0', 0, 0);
            decoded = new Object[1];
            decodeString(keyByte, lastIndex + 3, "", decoded);
            String header = headerBuilder.append(((String) decoded[0]).intern()).toString();

            long contentLength = header.length() + (fileSize + footerLength);
            keyByte = (byte) (View.resolveSizeAndState(0, 0, 0) + 116);
            int cacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            decoded = new Object[1];
            decodeString(keyByte, 14 - (cacheSize >> 24), "", decoded);
            connection.setRequestProperty(((String) decoded[0]).intern(), String.valueOf(contentLength));
            connection.setFixedLengthStreamingMode((int) contentLength);

            if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
                Map<String, List<String>> requestProperties = connection.getRequestProperties();
                if (requestProperties != null) {
                    ErrorLevel errorLevel = ErrorLevel.DEBUG;
                    String tag = LOG_TAG;
                    StringBuilder message = new StringBuilder();
                    keyByte = (byte) (59 - TextUtils.getTrimmedLength(""));
                    int green = Color.green(0);
                    decoded = new Object[1];
                    decodeString(keyByte, 18 - green, "", decoded);
                    message.append(((String) decoded[0]).intern()).append(requestProperties.toString());
                    keyByte = (byte) (89 - TextUtils.getOffsetAfter("", 0));
                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                    decoded = new Object[1];
                    decodeString(keyByte, (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 11, "", decoded);
                    Logger.log(errorLevel, tag,
                            message.append(((String) decoded[0]).intern())
                                    .append(this.task.getFile().getAbsoluteFile()).toString());
                }
            }
            connection.connect();
            synchronized (this.listener) {
                this.state = State.CONNECTED;
                this.listener.onConnected();
            }
            writeBody(connection, header, this.task.getFile(), footer);
            Listener task = this.task;
            task.setProgress(task.getTotalSize());
            readResponse(connection);
        } catch (ProtocolException e) {
            int code = State.FAILED.getCode();
            byte keyByte = (byte) (32 - TextUtils.lastIndexOf("", '0', 0));
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] decoded = new Object[1];
            decodeString(keyByte, (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 14, "", decoded);
            throw DownloadException.create(code, ((String) decoded[0]).intern(), e);
        } catch (IOException e) {
            int code = State.FAILED.getCode();
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            Object[] decoded = new Object[1];
            decode(null, null, 127 - absoluteGravity, "", decoded);
            throw DownloadException.create(code, ((String) decoded[0]).intern(), e);
        } catch (DownloadException e) {
            throw e;
        } catch (Exception e) {
            throw DownloadException.fromCause(State.FAILED.getCode(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void writeBody(HttpURLConnection connection, String header, File file, String footer)
            throws DownloadException {
        DataOutputStream out = null;
        DownloadException error = null;
        try {
            out = new DataOutputStream(Callback.getOutputStream((URLConnection) connection));
            out.writeBytes(header);
            out.flush();
            copyFile(out, file);
            out.writeBytes(footer);
            sequence = (cursor + 71) % 128;
        } catch (DownloadException e) {
            error = e;
        } catch (Exception e) {
            int code = State.FAILED.getCode();
            byte keyByte = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 46);
            int measuredStates = View.combineMeasuredStates(0, 0);
            Object[] decoded = new Object[1];
            decodeString(keyByte, 10 - measuredStates, "", decoded);
            error = DownloadException.create(code, ((String) decoded[0]).intern(), e);
        }
        if (out != null) {
            try {
                out.flush();
                out.close();
                cursor = (sequence + 87) % 128;
            } catch (IOException e) {
                // a failure while closing is ignored
            }
        }
        if (error != null) {
            throw error;
        }
    }

    private void copyFile(DataOutputStream out, File file) throws DownloadException {
        try {
            InputStream inputStream = new FileInputStream(file);
            int available = inputStream.available();
            synchronized (this.listener) {
                this.state = State.PROGRESS;
                this.listener.onProgress(this.task.getProgress(), 0);
            }
            int chunk = Math.min(available, 1024);
            byte[] buffer = new byte[chunk];
            int read = inputStream.read(buffer, 0, chunk);
            while (read > 0) {
                checkState();
                try {
                    out.write(buffer, 0, chunk);
                    out.flush();
                    chunk = Math.min(inputStream.available(), 1024);
                    synchronized (this.listener) {
                        int progress = this.task.getProgressPercent();
                        Listener task = this.task;
                        task.setProgress(task.getProgress() + chunk);
                        int newProgress = this.task.getProgressPercent();
                        if (newProgress > progress) {
                            this.listener.onProgress(this.task.getProgress(), newProgress);
                        }
                    }
                    read = inputStream.read(buffer, 0, chunk);
                } catch (IOException e) {
                    throw DownloadException.fromCause(State.FAILED.getCode(), e);
                }
            }
        } catch (DownloadException e) {
            throw e;
        } catch (Exception e) {
            throw DownloadException.fromCause(State.FAILED.getCode(), e);
        }
    }

    private void readResponse(HttpURLConnection connection) throws DownloadException {
        InputStream in;
        try {
            in = Callback.getInputStream((URLConnection) connection);
        } catch (IOException e) {
            int code = State.FAILED.getCode();
            byte keyByte = (byte) (Color.blue(0) + 94);
            int green = Color.green(0);
            Object[] decoded = new Object[1];
            decodeString(keyByte, green + 26, "", decoded);
            throw DownloadException.create(code, ((String) decoded[0]).intern(), e);
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder sb = new StringBuilder();
            JSONObject responseObject = null;
            String errorMessage;
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    int i = sequence + 89;
                    cursor = i % 128;
                    String lineEnd;
                    if (i % 2 != 0) {
                        sb.append(line);
                        long elapsed = SystemClock.elapsedRealtime();
                        byte keyByte = (byte) (59 << (elapsed < 1L ? -1 : elapsed == 1L ? 0 : 1));
                        int length = 0 / View.MeasureSpec.getMode(1);
                        Object[] decoded = new Object[1];
                        decodeString(keyByte, length, "", decoded);
                        lineEnd = (String) decoded[0];
                    } else {
                        sb.append(line);
                        long elapsed = SystemClock.elapsedRealtime();
                        byte keyByte = (byte) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 97);
                        int mode = View.MeasureSpec.getMode(0);
                        Object[] decoded = new Object[1];
                        decodeString(keyByte, 1 - mode, "", decoded);
                        lineEnd = (String) decoded[0];
                    }
                    sb.append(lineEnd.intern());
                }
                responseObject = new JSONObject(sb.toString());
                byte keyByte = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 114);
                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                Object[] decoded = new Object[1];
                decodeString(keyByte, 7 - packedPositionType, "", decoded);
                this.resultUrl = responseObject.optString(((String) decoded[0]).intern());
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                keyByte = (byte) (104 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                decoded = new Object[1];
                decodeString(keyByte, (doubleTapTimeout >> 16) + 11, "", decoded);
                errorMessage = responseObject.optString(((String) decoded[0]).intern());
            } catch (Exception e) {
                responseObject = null;
                errorMessage = "";
            }
            if (responseObject != null) {
                try {
                    if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
                        ErrorLevel errorLevel = ErrorLevel.DEBUG;
                        String tag = LOG_TAG;
                        StringBuilder message = new StringBuilder();
                        byte keyByte = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 35);
                        int myTid = android.os.Process.myTid();
                        Object[] decoded = new Object[1];
                        decodeString(keyByte, (myTid >> 22) + 17, "", decoded);
                        message.append(((String) decoded[0]).intern()).append(responseObject);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        keyByte = (byte) ((packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 89);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        decoded = new Object[1];
                        decodeString(keyByte, 12 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), "", decoded);
                        Logger.log(errorLevel, tag,
                                message.append(((String) decoded[0]).intern())
                                        .append(this.task.getFile().getAbsoluteFile()).toString());
                        cursor = (sequence + 43) % 128;
                    }
                    if (!StringUtils.isEmpty(this.resultUrl)) {
                        return;
                    }
                } catch (Exception e) {
                    // reported below with the message from the response
                }
            }
            int networkError = State.FAILED.getCode();
            if (StringUtils.isEmpty(errorMessage)) {
                byte keyByte = (byte) (118 - MotionEvent.axisFromString(""));
                int mode = View.MeasureSpec.getMode(0);
                Object[] decoded = new Object[1];
                decodeString(keyByte, mode + 23, "", decoded);
                errorMessage = ((String) decoded[0]).intern();
            }
            throw DownloadException.withMessage(networkError, errorMessage);
        } finally {
            try {
                closeQuietly(in);
                closeQuietly(reader);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static final void closeQuietly(Closeable closeable) throws IOException {
        if (closeable != null) {
            synchronized (FileUploader.class) {
                closeable.close();
            }
        }
    }

    private void checkState() throws DownloadException {
        int i = sequence + 109;
        cursor = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        } else if (this.lastState == State.CANCELLED) {
            int code = State.CANCELLED.getCode();
            byte keyByte = (byte) (Color.argb(0, 0, 0, 0) + 2);
            int keyCode = KeyEvent.keyCodeFromString("");
            Object[] decoded = new Object[1];
            decodeString(keyByte, 16 - keyCode, "", decoded);
            throw DownloadException.withMessage(code, ((String) decoded[0]).intern());
        } else if (this.lastState == State.ABORTED) {
            int code = State.ABORTED.getCode();
            int deadChar = KeyEvent.getDeadChar(0, 0);
            Object[] decoded = new Object[1];
            decode(null, null, 127 - deadChar, "", decoded);
            throw DownloadException.withMessage(code, ((String) decoded[0]).intern());
        } else {
            cursor = (sequence + 91) % 128;
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(int[] codes, String text, int shift, String byteText, Object[] out) {
        byte[] bytesIn;
        try {
            bytesIn = byteText != null ? byteText.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        char[] charsIn = text != null ? text.toCharArray() : null;
        String result;
        synchronized (CryptoState.lock) {
            char[] TABLE = alphabet;
            int SHIFT = offset;
            if (useBytes) {
                char[] decodedChars = new char[CryptoState.length = bytesIn.length];
                CryptoState.pos = 0;
                while (CryptoState.pos < CryptoState.length) {
                    decodedChars[CryptoState.pos] = (char) (TABLE[bytesIn[CryptoState.length - 1 - CryptoState.pos]
                            + shift] - SHIFT);
                    CryptoState.pos++;
                }
                result = new String(decodedChars);
            } else if (useChars) {
                char[] decodedChars = new char[CryptoState.length = charsIn.length];
                CryptoState.pos = 0;
                while (CryptoState.pos < CryptoState.length) {
                    decodedChars[CryptoState.pos] = (char) (TABLE[charsIn[CryptoState.length - 1 - CryptoState.pos]
                            - shift] - SHIFT);
                    CryptoState.pos++;
                }
                result = new String(decodedChars);
            } else {
                char[] decodedChars = new char[CryptoState.length = codes.length];
                CryptoState.pos = 0;
                while (CryptoState.pos < CryptoState.length) {
                    decodedChars[CryptoState.pos] = (char) (TABLE[codes[CryptoState.length - 1 - CryptoState.pos]
                            - shift] - SHIFT);
                    CryptoState.pos++;
                }
                result = new String(decodedChars);
            }
        }
        out[0] = result;
    }

    // Decodes an obfuscated string into out[0] using a grid of base x base characters.
    private static void decodeString(byte keyByte, int totalLen, String sk, Object[] out) {
        char[] cipherArr = sk != null ? sk.toCharArray() : null;
        String result;
        synchronized (CryptoBuffers.LOCK) {
            char[] TBL = table;
            char DIM = base;
            char[] buffer = new char[totalLen];

            int lastIndex;
            if (totalLen % 2 != 0) {
                lastIndex = totalLen - 1;
                buffer[lastIndex] = (char) (cipherArr[lastIndex] - keyByte);
            } else {
                lastIndex = totalLen;
            }

            if (lastIndex > 1) {
                CryptoBuffers.index = 0;
                while (CryptoBuffers.index < lastIndex) {
                    CryptoBuffers.first = cipherArr[CryptoBuffers.index];
                    CryptoBuffers.second = cipherArr[CryptoBuffers.index + 1];

                    if (CryptoBuffers.first == CryptoBuffers.second) {
                        buffer[CryptoBuffers.index] = (char) (CryptoBuffers.first - keyByte);
                        buffer[CryptoBuffers.index + 1] = (char) (CryptoBuffers.second - keyByte);
                    } else {
                        CryptoBuffers.row1 = CryptoBuffers.first / DIM;
                        CryptoBuffers.col1 = CryptoBuffers.first % DIM;
                        CryptoBuffers.row2 = CryptoBuffers.second / DIM;
                        CryptoBuffers.col2 = CryptoBuffers.second % DIM;

                        final int newRow1, newCol1, newRow2, newCol2;
                        if (CryptoBuffers.col1 == CryptoBuffers.col2) {
                            CryptoBuffers.row1 = (CryptoBuffers.row1 + DIM - 1) % DIM;
                            CryptoBuffers.row2 = (CryptoBuffers.row2 + DIM - 1) % DIM;
                            newRow1 = CryptoBuffers.row1;
                            newCol1 = CryptoBuffers.col1;
                            newRow2 = CryptoBuffers.row2;
                            newCol2 = CryptoBuffers.col2;
                            buffer[CryptoBuffers.index] = TBL[newRow1 * DIM + newCol1];
                            buffer[CryptoBuffers.index + 1] = TBL[newRow2 * DIM + newCol2];
                        } else if (CryptoBuffers.row1 == CryptoBuffers.row2) {
                            CryptoBuffers.col1 = (CryptoBuffers.col1 + DIM - 1) % DIM;
                            CryptoBuffers.col2 = (CryptoBuffers.col2 + DIM - 1) % DIM;
                            newRow1 = CryptoBuffers.row1;
                            newCol1 = CryptoBuffers.col1;
                            newRow2 = CryptoBuffers.row2;
                            newCol2 = CryptoBuffers.col2;
                            buffer[CryptoBuffers.index] = TBL[newRow1 * DIM + newCol1];
                            buffer[CryptoBuffers.index + 1] = TBL[newRow2 * DIM + newCol2];
                        } else {
                            newRow1 = CryptoBuffers.row1;
                            newCol1 = CryptoBuffers.col2; // note swap
                            newRow2 = CryptoBuffers.row2;
                            newCol2 = CryptoBuffers.col1; // note swap
                            buffer[CryptoBuffers.index] = TBL[newRow1 * DIM + newCol1];
                            buffer[CryptoBuffers.index + 1] = TBL[newRow2 * DIM + newCol2];
                        }
                    }
                    CryptoBuffers.index += 2;
                }
            }

            for (int i2 = 0; i2 < totalLen; ++i2) {
                buffer[i2] = (char) (buffer[i2] ^ 13722);
            }

            result = new String(buffer);
        }
        out[0] = result;
    }

    static void initDecoderTables() {
        alphabet = new char[]{};
        useBytes = true;
        useChars = true;
        offset = 21;
        base = '\u0007';
        table = new char[]{};
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface UploadListener {

        void onCancelled();

        void onComplete(String str);

        void onConnected();

        void onFailed(DownloadException downloadException);

        void onProgress(long j, int i);

        void onStarted();

        void onAborted();
    }
}
