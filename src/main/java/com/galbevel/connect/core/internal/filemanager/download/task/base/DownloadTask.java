package com.galbevel.connect.core.internal.filemanager.download.task.base;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.PairDecoderState;
import com.decoder.state.TableDecoderState;
import com.dynatrace.android.callback.Callback;
import com.galbevel.connect.core.internal.filemanager.download.error.DownloadException;
import com.galbevel.connect.core.internal.filemanager.download.request.DownloadRequest;
import com.galbevel.connect.core.internal.filemanager.download.state.DownloadState;
import com.galbevel.connect.core.internal.filemanager.download.storage.DownloadStorage;
import com.galbevel.connect.core.internal.filemanager.download.task.DownloadProgress;
import com.galbevel.connect.core.internal.util.HttpUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask implements Runnable
{
    private static char[] keyChars = {};
    private static boolean useFirstTable = true;
    private static boolean useSecondTable = true;
    private static int offset = 139;
    private static char pairWidth = '\u0005';
    private static char[] pairTable = {};

    private final DownloadListener listener;
    private final DownloadProgress progress;
    private File outputFile;
    private final DownloadRequest request;
    private String name;
    private final DownloadStorage storage;
    private volatile DownloadState state;
    private volatile DownloadState phase;
    
    public DownloadTask(final DownloadProgress progress, final DownloadRequest request, final DownloadListener listener, final DownloadStorage storage) {
        this.outputFile = null;
        this.progress = progress;
        this.request = request;
        this.listener = listener;
        this.storage = storage;
        if (TextUtils.isEmpty(this.name = this.getTaskName())) {
            this.name = this.getClass().getSimpleName();
        }
    }

    protected abstract void begin(final DownloadRequest p0);

    protected abstract void configure(final DownloadRequest p0) throws UnsupportedEncodingException;

    protected abstract String getTaskName();

    protected abstract int getExpectedResponseCode();

    protected abstract Map<String, String> getHeaders(final DownloadRequest p0) throws UnsupportedEncodingException;

    protected abstract RandomAccessFile openFile(final File p0, final long p1) throws IOException;

    protected abstract void abort(final DownloadRequest p0);

    public final void updatePhase() {
        this.phase = DownloadState.PAUSED;
    }

    public final void completePhase() {
        this.phase = DownloadState.CANCELLED;
    }

    public final boolean isActive() {
        return this.state == DownloadState.RUNNING;
    }

    public final boolean isComplete() {
        return this.state == DownloadState.COMPLETED;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(10);
        this.begin(this.request);
        try {
            this.state = DownloadState.RUNNING;
            this.performDownload();
            synchronized (this.listener) {
                this.state = DownloadState.COMPLETED;
                this.listener.onCompleted(this.outputFile);
            }
        }
        catch (DownloadException exception) {
            this.handleError(exception);
        }
    }

    private void handleError(final DownloadException exception) {
        final int code = exception.getCode();
        if (code == DownloadState.FAILED.getCode()) {
            synchronized (this.listener) {
                this.state = DownloadState.FAILED;
                this.listener.onFailed(exception);
            }
        }
        else if (code == DownloadState.CANCELLED.getCode()) {
            synchronized (this.listener) {
                this.state = DownloadState.CANCELLED;
                this.listener.onCancelled();
            }
        }
        else {
            if (code != DownloadState.PAUSED.getCode()) {
                final int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                final Object[] out = new Object[1];
                decodeTable(null, null, (fadingEdgeLength >> 16) + 127, "", out);
                throw new IllegalArgumentException(((String) out[0]).intern());
            }
            synchronized (this.listener) {
                this.state = DownloadState.PAUSED;
                this.listener.onPaused();
            }
        }
    }

    private void performDownload() throws DownloadException {
        HttpURLConnection connection = null;
        try {
            connection = this.openConnection(this.request.getUrl());
            final int responseCode = Callback.getResponseCode(connection);
            if (responseCode != this.getExpectedResponseCode()) {
                final int failedCode = DownloadState.FAILED.getCode();
                final StringBuilder sb = new StringBuilder();
                final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                final byte key = (byte) (16 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                final byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
                final Object[] out = new Object[1];
                decodePairs(key, 25 - metaMask, "", out);
                throw DownloadException.fromMessage(failedCode, sb.append(((String) out[0]).intern()).append(responseCode).toString());
            }
            this.writeResponse(connection);
        }
        catch (Exception ex) {
            throw DownloadException.wrap(DownloadState.FAILED.getCode(), ex);
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private HttpURLConnection openConnection(final String s) throws IOException {
        // Visits per URL key, used to stop redirect loops
        final Map<String, Integer> hashMap = new HashMap<>();
        int i = 1;
        String file2 = s;
        while (true) {
            final String string = HttpUtils.urlKey(file2);
            final Integer n = hashMap.get(string);
            if (n != null) {
                i = n + 1;
            }
            if (i > 3) {
                break;
            }
            hashMap.put(string, i);
            final URLConnection openConnection = new URL(file2).openConnection();
            Callback.openConnection(openConnection);
            final HttpURLConnection connection = (HttpURLConnection) openConnection;
            final byte methodKey = (byte) ((android.os.Process.myTid() >> 22) + 85);
            final int mode = View.MeasureSpec.getMode(0);
            final Object[] methodOut = new Object[1];
            decodePairs(methodKey, mode + 3, "", methodOut);
            connection.setRequestMethod(((String) methodOut[0]).intern());
            applyHeaders(this.getHeaders(this.request), connection);
            switch (Callback.getResponseCode(connection)) {
                case 301:
                case 302:
                case 303: {
                    final byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
                    final Object[] headerOut = new Object[1];
                    decodeTable(null, null, metaMask + 128, "", headerOut);
                    final String headerField = connection.getHeaderField(((String) headerOut[0]).intern());
                    if (headerField == null) {
                        throw new IOException("Redirect has no location");
                    }
                    final URL url = new URL(file2);
                    file2 = new URL(url, headerField).toExternalForm();
                    continue;
                }
                default: {
                    return connection;
                }
            }
        }
        final int blue = Color.blue(0);
        final Object[] out = new Object[1];
        decodeTable(null, null, 127 - blue, "", out);
        throw new IOException(((String) out[0]).intern());
    }
    
    private static void applyHeaders(final Map<String, String> map, final URLConnection urlConnection) {
        if (map != null) {
            for (final String s : map.keySet()) {
                urlConnection.setRequestProperty(s, map.get(s));
            }
        }
    }
    
    private void writeResponse(final HttpURLConnection httpURLConnection) throws DownloadException {
        final InputStream inputStream;
        try {
            inputStream = Callback.getInputStream((URLConnection) httpURLConnection);
        }
        catch (IOException ex) {
            final int failedCode = DownloadState.FAILED.getCode();
            final int threadPriority = android.os.Process.getThreadPriority(0);
            final Object[] out = new Object[1];
            decodeTable(null, null, 127 - (threadPriority + 20 >> 6), "", out);
            throw DownloadException.fromCause(failedCode, ((String) out[0]).intern(), ex);
        }
        RandomAccessFile randomAccessFile = null;
        try {
            try {
                final long startPosition = this.request.getStartPosition();
                final long downloaded = this.request.getDownloadedBytes();
                final int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                final Object[] firstHeaderOut = new Object[1];
                decodeTable(null, null, 127 - (jumpTapTimeout >> 16), "", firstHeaderOut);
                HttpUtils.parseHeader(httpURLConnection.getHeaderField(((String) firstHeaderOut[0]).intern()));
                final int red = Color.red(0);
                final Object[] secondHeaderOut = new Object[1];
                decodeTable(null, null, red + 127, "", secondHeaderOut);
                final String s = HttpUtils.parseHeader(httpURLConnection.getHeaderField(((String) secondHeaderOut[0]).intern()));
                this.outputFile = null;
                if (this.storage != null) {
                    this.outputFile = this.storage.resolveFile(this.request.getUrl(), s);
                    if (this.outputFile != null) {
                        this.request.setFilePath(this.outputFile.getAbsolutePath());
                        this.configure(this.request);
                    }
                }
                randomAccessFile = this.openFile(this.outputFile, startPosition + downloaded);
            }
            catch (IOException ex) {
                final int failedCode = DownloadState.FAILED.getCode();
                final byte key = (byte) ((android.os.Process.myTid() >> 22) + 61);
                final int trimmedLength = TextUtils.getTrimmedLength("");
                final Object[] out = new Object[1];
                decodePairs(key, 10 - trimmedLength, "", out);
                throw DownloadException.fromCause(failedCode, ((String) out[0]).intern(), ex);
            }
            this.copyStream(inputStream, randomAccessFile);
        }
        finally {
            try {
                closeStream(inputStream);
                closeStream(randomAccessFile);
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    
    private static final void closeStream(final Closeable closeable) throws IOException {
        if (closeable == null) {
            return;
        }
        synchronized (DownloadTask.class) {
            closeable.close();
        }
    }
    
    private void copyStream(final InputStream inputStream, final RandomAccessFile randomAccessFile) throws DownloadException {
        final byte[] array = new byte[8192];
        while (true) {
            this.checkState();
            try {
                final int read = inputStream.read(array);
                if (read == -1) {
                    break;
                }
                randomAccessFile.write(array, 0, read);
                final long length = read;
                this.request.setDownloadedBytes(this.request.getDownloadedBytes() + length);
                synchronized (this.listener) {
                    this.progress.setDownloadedBytes(this.progress.getDownloadedBytes() + length);
                    if (this.progress.getTotalBytes() > 0L) {
                        this.listener.onProgress(this.progress.getDownloadedBytes(), this.progress.getTotalBytes());
                    }
                }
            }
            catch (IOException ex) {
                this.abort(this.request);
                throw DownloadException.wrap(DownloadState.FAILED.getCode(), ex);
            }
        }
        // Without a known total, the final size is reported as both values
        if (this.progress.getTotalBytes() < 1L) {
            synchronized (this.listener) {
                this.listener.onProgress(this.progress.getDownloadedBytes(), this.progress.getDownloadedBytes());
            }
        }
    }
    
    private void checkState() throws DownloadException {
        if (this.phase != DownloadState.PAUSED) {
            if (this.phase != DownloadState.CANCELLED) {
                return;
            }
            this.abort(this.request);
            final int cancelledCode = DownloadState.CANCELLED.getCode();
            final int measuredStates = View.combineMeasuredStates(0, 0);
            final Object[] out = new Object[1];
            decodeTable(null, null, 127 - measuredStates, "", out);
            throw DownloadException.fromMessage(cancelledCode, ((String) out[0]).intern());
        }
        else {
            final int pausedCode = DownloadState.PAUSED.getCode();
            final int indexOf = TextUtils.indexOf("", '0', 0, 0);
            final Object[] out = new Object[1];
            decodeTable(null, null, 126 - indexOf, "", out);
            throw DownloadException.fromMessage(pausedCode, ((String) out[0]).intern());
        }
    }

    // Decodes an obfuscated string through the reversed lookup table; the result goes to out[0]
    private static void decodeTable(final int[] codes, final String chars, final int shift, final String bytes, final Object[] out) {
        try {
            final byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            final char[] charCodes = chars != null ? chars.toCharArray() : null;
            final String result;
            synchronized (TableDecoderState.lock) {
                final char[] table = keyChars;
                final int base = offset;
                if (useFirstTable) {
                    final char[] decoded = new char[TableDecoderState.length = byteCodes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        decoded[TableDecoderState.index] = (char) (table[byteCodes[TableDecoderState.length - 1
                                - TableDecoderState.index] + shift] - base);
                        TableDecoderState.index++;
                    }
                    result = new String(decoded);
                }
                else if (useSecondTable) {
                    final char[] decoded = new char[TableDecoderState.length = charCodes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        decoded[TableDecoderState.index] = (char) (table[charCodes[TableDecoderState.length - 1
                                - TableDecoderState.index] - shift] - base);
                        TableDecoderState.index++;
                    }
                    result = new String(decoded);
                }
                else {
                    final char[] decoded = new char[TableDecoderState.length = codes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        decoded[TableDecoderState.index] = (char) (table[codes[TableDecoderState.length - 1
                                - TableDecoderState.index] - shift] - base);
                        TableDecoderState.index++;
                    }
                    result = new String(decoded);
                }
            }
            out[0] = result;
        }
        catch (UnsupportedEncodingException ex) {
            throw sneakyThrow(ex);
        }
    }

    // Decodes an obfuscated string pair by pair through a square table; the result goes to out[0]
    private static void decodePairs(final byte key, final int length, final String encoded, final Object[] out) {
        final char[] source = encoded != null ? encoded.toCharArray() : null;
        final String result;
        synchronized (PairDecoderState.lock) {
            final char[] table = pairTable;
            final char width = pairWidth;
            final char[] decoded = new char[length];
            final int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (source[pairLength] - key);
            }
            else {
                pairLength = length;
            }
            if (pairLength > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < pairLength) {
                    PairDecoderState.first = source[PairDecoderState.index];
                    PairDecoderState.second = source[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        decoded[PairDecoderState.index] = (char) (PairDecoderState.first - key);
                        decoded[PairDecoderState.index + 1] = (char) (PairDecoderState.second - key);
                    }
                    else {
                        PairDecoderState.firstRow = PairDecoderState.first / width;
                        PairDecoderState.firstColumn = PairDecoderState.first % width;
                        PairDecoderState.secondRow = PairDecoderState.second / width;
                        PairDecoderState.secondColumn = PairDecoderState.second % width;
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            PairDecoderState.firstRow = (PairDecoderState.firstRow + width - 1) % width;
                            PairDecoderState.secondRow = (PairDecoderState.secondRow + width - 1) % width;
                            decoded[PairDecoderState.index] = table[PairDecoderState.firstRow * width
                                    + PairDecoderState.firstColumn];
                            decoded[PairDecoderState.index + 1] = table[PairDecoderState.secondRow * width
                                    + PairDecoderState.secondColumn];
                        }
                        else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = (PairDecoderState.firstColumn + width - 1) % width;
                            PairDecoderState.secondColumn = (PairDecoderState.secondColumn + width - 1) % width;
                            decoded[PairDecoderState.index] = table[PairDecoderState.firstRow * width
                                    + PairDecoderState.firstColumn];
                            decoded[PairDecoderState.index + 1] = table[PairDecoderState.secondRow * width
                                    + PairDecoderState.secondColumn];
                        }
                        else {
                            decoded[PairDecoderState.index] = table[PairDecoderState.firstRow * width
                                    + PairDecoderState.secondColumn];
                            decoded[PairDecoderState.index + 1] = table[PairDecoderState.secondRow * width
                                    + PairDecoderState.firstColumn];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                decoded[i] ^= 0x359a;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface DownloadListener
    {
        void onCancelled();

        void onPaused();

        void onProgress(final long p0, final long p1);

        void onCompleted(final File p0);

        void onFailed(final DownloadException p0);
    }
}
