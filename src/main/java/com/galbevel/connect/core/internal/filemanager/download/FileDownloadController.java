/*
 * Routes download commands from callers to a background service, and from an incoming Intent to
 * the shared FileDownloadManager. The static startDownload and stopDownloads build an Intent
 * through createServiceIntent and start it as a service. On API 21 and up, createServiceIntent
 * also schedules a persisted JobScheduler job and aims the Intent at FileDownloadJobService; below
 * API 21 it aims the Intent at FileDownloadService. An instance's handleIntent matches an Intent's
 * action against built action names and calls download, pause, resume, pause-all or stop on the
 * manager. Each started download gets a DownloadCallback that updates its DownloadRequest and
 * sends it back as a local broadcast. Action names, extra keys and log texts come from private
 * string-building helpers that write their result into a one-element array.
 */
package com.galbevel.connect.core.internal.filemanager.download;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cipher.runtime.BitCipherState;
import com.cipher.runtime.BlockCipherState;
import com.cipher.runtime.LcgCipherState;
import com.cipher.runtime.ShiftCipherState;
import com.galbevel.connect.core.internal.context.ContextHolder;
import com.galbevel.connect.core.internal.filemanager.download.api.DownloadFileFactory;
import com.galbevel.connect.core.internal.filemanager.download.api.DownloadProgressListener;
import com.galbevel.connect.core.internal.filemanager.download.e.DownloadException;
import com.galbevel.connect.core.internal.filemanager.download.services.FileDownloadJobService;
import com.galbevel.connect.core.internal.filemanager.download.services.FileDownloadService;
import com.galbevel.connect.core.internal.filemanager.download.status.DownloadStatus;
import com.galbevel.connect.core.internal.filemanager.util.FileNameUtils;
import com.galbevel.connect.core.internal.filemanager.util.FileUtils;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;

import java.io.File;

/**
 * This class handle the file download service and job service for api21 onwards
 */
public class FileDownloadController {

    /**
     * Source characters for decryptBits, which copies params[1] chars from index params[0];
     * assigned in initCipherConstants.
     */
    private static char[] cipherTable;
    /**
     * Static and shared by every instance and thread: nearly every method sets one of these two as
     * (other counter + constant) % 128, which keeps them in 0..127 for non-negative input, and
     * several methods branch on their parity.
     */
    private static int evenCounter;
    /**
     * This field, cipherXorChar and cipherXorLong are XORed into every char that decryptLcg
     * produces, and are assigned only in initCipherConstants.
     */
    private static int cipherXorKey;
    private static char cipherXorChar;
    private static long cipherXorLong;
    /**
     * Used as the tag of every Logger call in this file, including those in the nested callback.
     */
    private static final String TAG;
    private static int oddCounter;
    /**
     * Builds the target File for each download handed to the manager.
     */
    private DownloadFileFactory fileFactory;
    private Context context;
    /**
     * Process-wide instance from FileDownloadManager.getInstance; every download, pause, resume
     * and stop from this class is forwarded to it.
     */
    private FileDownloadManager downloadManager;

    static {
        oddCounter = 1;
        // Must run before anything reads the cipher fields; placed at the top of the static
        // initializer, it sets them before any static method of the class can run.
        initCipherConstants();
        Gravity.getAbsoluteGravity(0, 0);
        TextUtils.indexOf("", "", 0);
        Color.blue(0);
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getMaximumFlingVelocity();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getTapTimeout();
        KeyEvent.getDeadChar(0, 0);
        TypedValue.complexToFloat(0);
        View.MeasureSpec.getMode(0);
        TextUtils.getCapsMode("", 0, 0);
        TAG = "";
        // Example: evenCounter is still 0 when the class loads, so oddCounter ends as (0 + 93) %
        // 128 = 93.
        oddCounter = (evenCounter + 93) % 128;
    }

    /**
     * Starts the download of the given request through the download service.
     */
    public static void startDownload(Context context, DownloadRequest request) {
        oddCounter = (evenCounter + 7) % 128;
        // Job id 901: on API 21+ this call schedules a job as a side effect before returning the
        // Intent.
        Intent intent = createServiceIntent(context, 901);
        // The key repeat timeout shifted right by 16 is 0 for any timeout below 65536 ms, and the
        // signum of a positive zoom controls timeout minus 1 gives an offset of 0.
        char seed = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] actionHolder = new Object[1];
        decryptLcg("", seed, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                "",
                "", actionHolder);
        // intern returns the canonical instance of the built action name, so equal names share one
        // String object.
        intent.setAction(((String) actionHolder[0]).intern());
        int[] extraIndices = {};
        Object[] extraHolder = new Object[1];
        decryptBits(false,
                "",
                extraIndices, extraHolder);
        intent.putExtra(((String) extraHolder[0]).intern(), request);
        // The returned Intent is started as a service on both paths of createServiceIntent, so on
        // API 21+ the job is scheduled and the job service class is also started directly.
        context.startService(intent);
        evenCounter = (oddCounter + 121) % 128;
    }

    /**
     * Sends the stop action to the download service.
     */
    public static void stopDownloads(Context context) {
        // The parity of evenCounter + 49 picks the job id, 22605 or 904; the rest of both branches
        // is the same, since Color.red(1) and Color.red(0) both give 0, so the same action name is
        // built either way.
        int parity = evenCounter + 49;
        oddCounter = parity % 128;
        Intent intent;
        Object action;
        if (parity % 2 == 0) {
            intent = createServiceIntent(context, 22605);
            char seed = (char) Color.red(1);
            float minVolume = AudioTrack.getMinVolume();
            Object[] actionHolder = new Object[1];
            // AudioTrack.getMinVolume returns 0.0f, so the signum term is 0 and the offset passed
            // is 76674571.
            decryptLcg("", seed, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 76674571,
                    "",
                    "", actionHolder);
            action = actionHolder[0];
        } else {
            intent = createServiceIntent(context, 904);
            char seed = (char) Color.red(0);
            float minVolume = AudioTrack.getMinVolume();
            Object[] actionHolder = new Object[1];
            decryptLcg("", seed, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 76674571,
                    "",
                    "", actionHolder);
            action = actionHolder[0];
        }
        intent.setAction(((String) action).intern());
        context.startService(intent);
        int exitParity = oddCounter + 57;
        evenCounter = exitParity % 128;
        if (exitParity % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Returns an Intent for the job service when useJobScheduler holds, and for the plain service
     * otherwise; jobId is used only on the job path, where it identifies the scheduled job.
     */
    private static Intent createServiceIntent(Context context, int jobId) {
        int parity = oddCounter + 71;
        evenCounter = parity % 128;
        if (parity % 2 != 0) {
            useJobScheduler();
            throw new NullPointerException();
        }
        if (useJobScheduler()) {
            // A null bundle means the job is built with no extras; the request travels only in the
            // Intent.
            scheduleJob(context, jobId, null);
            return new Intent(context, FileDownloadJobService.class);
        }
        Intent intent = new Intent(context, FileDownloadService.class);
        int exitParity = oddCounter + 71;
        evenCounter = exitParity % 128;
        if (exitParity % 2 != 0) {
            throw new NullPointerException();
        }
        return intent;
    }

    /**
     * True on API 21 (LOLLIPOP) and above, the level at which JobScheduler and JobService exist,
     * so scheduleJob is only reached where those classes are available.
     */
    private static boolean useJobScheduler() {
        oddCounter = (evenCounter + 17) % 128;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            oddCounter = (evenCounter + 71) % 128;
            return true;
        }
        return false;
    }

    /**
     * Builds and schedules one job for FileDownloadJobService under jobId; bundle is optional and
     * is attached as job extras only when non-null. The outcome is logged at debug level and never
     * reported to the caller.
     */
    private static void scheduleJob(Context context, int jobId, PersistableBundle bundle) {
        int parity = oddCounter + 73;
        evenCounter = parity % 128;
        if (parity % 2 != 0
                ? Logger.isLoggable(ErrorLevel.DEBUG, true)
                : Logger.isLoggable(ErrorLevel.DEBUG, true)) {
            ErrorLevel level = ErrorLevel.DEBUG;
            String tag = TAG;
            StringBuilder message = new StringBuilder();
            int[] textIndices = {};
            Object[] textHolder = new Object[1];
            decryptBits(false,
                    "", textIndices, textHolder);
            // StringBuilder.append(Object) writes "null" for a null bundle, so logging works on
            // the path where no extras are given.
            Logger.log(level, tag,
                    message.append(((String) textHolder[0]).intern()).append(bundle).toString());
        }
        // Every job targets the same component; JobScheduler replaces a pending job that has the
        // same id, so repeated calls with 901 keep a single scheduled job.
        JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(context, FileDownloadJobService.class));
        if (bundle != null) {
            int extrasParity = oddCounter + 47;
            evenCounter = extrasParity % 128;
            int marker = extrasParity % 2 != 0 ? 69 : 90;
            builder.setExtras(bundle);
            if (marker != 90) {
                throw new ArithmeticException();
            }
        }
        // NETWORK_TYPE_ANY asks for any connection, while an override deadline of 0 lets the job
        // run at once even if that constraint is not met; setPersisted(true) keeps the job across
        // reboots and needs the RECEIVE_BOOT_COMPLETED permission, without which scheduling
        // throws.
        JobInfo job = builder
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setOverrideDeadline(0L)
                .setPersisted(true)
                .build();
        int[] serviceIndices = {};
        Object[] serviceHolder = new Object[1];
        decryptBits(true, "", serviceIndices, serviceHolder);
        // The system service name comes from decryptBits with its reverse flag set, and the
        // returned object is cast to JobScheduler.
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(((String) serviceHolder[0]).intern());
        // schedule returns RESULT_SUCCESS or RESULT_FAILURE; either result is only logged here.
        if (jobScheduler.schedule(job) == JobScheduler.RESULT_SUCCESS) {
            oddCounter = (evenCounter + 113) % 128;
            if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                String tag = TAG;
                int[] textIndices = {};
                Object[] textHolder = new Object[1];
                decryptBits(true, "",
                        textIndices, textHolder);
                Logger.log(level, tag, ((String) textHolder[0]).intern());
                return;
            }
        } else if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
            evenCounter = (oddCounter + 41) % 128;
            ErrorLevel level = ErrorLevel.DEBUG;
            String tag = TAG;
            char seed = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 45960);
            byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
            Object[] textHolder = new Object[1];
            decryptLcg("", seed, -2134070228 - metaMask,
                    "",
                    "", textHolder);
            Logger.log(level, tag, ((String) textHolder[0]).intern());
        }
    }

    /**
     * Sets up the file factory, the context and the shared manager; a new DownloadCallback is
     * created per request later, in download.
     */
    public FileDownloadController(Context context) {
        // The factory reads the outer context field when createFile runs, not when the factory is
        // created, so assigning the context after this statement still gives createFile a set
        // value.
        fileFactory = new DownloadFileFactory() {
            @Override
            public final File createFile(String type, String extension) {
                // The file is placed by FileUtils.getFile under a name built from the requested
                // type and extension.
                return FileUtils.getFile(FileDownloadController.this.context,
                        FileNameUtils.buildFileName(type, extension));
            }
        };
        this.context = context;
        downloadManager = FileDownloadManager.getInstance(context);
    }

    /**
     * sets the download status update listener
     *
     * @param listener the listener which being supplied
     */
    public final void setStatusListener(FileDownloadManager.StatusListener listener) {
        oddCounter = (evenCounter + 107) % 128;
        // Only forwards to the shared manager; this class keeps no reference to the listener.
        downloadManager.setStatusListener(listener);
        oddCounter = (evenCounter + 73) % 128;
    }

    /**
     * Starts one download through the manager with a fresh DownloadCallback bound to this request,
     * so status updates for it go out under that request. Any exception is printed and swallowed,
     * so the caller gets no signal of failure.
     */
    private void download(DownloadRequest request) {
        try {
            downloadManager.download(request.getUrl(), fileFactory, new DownloadCallback(context, request));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        oddCounter = (evenCounter + 23) % 128;
    }

    /**
     * Reports the manager's own downloading flag; no state is kept in this class.
     */
    public final boolean isDownloading() {
        int parity = evenCounter + 73;
        oddCounter = parity % 128;
        if (parity % 2 == 0) {
            downloadManager.isDownloading();
            throw new NullPointerException();
        }
        boolean downloading = downloadManager.isDownloading();
        int exitParity = oddCounter + 103;
        evenCounter = exitParity % 128;
        if (exitParity % 2 != 0) {
            throw new NullPointerException();
        }
        return downloading;
    }

    /**
     * Returns the manager's result for the given URL; handleIntent ignores it.
     */
    private boolean pauseDownload(String url) {
        int parity = oddCounter + 111;
        evenCounter = parity % 128;
        if (parity % 2 != 0) {
            downloadManager.pauseDownload(url);
            throw new NullPointerException();
        }
        return downloadManager.pauseDownload(url);
    }

    /**
     * Returns the manager's result for the given URL; handleIntent ignores it.
     */
    private boolean resumeDownload(String url) {
        oddCounter = (evenCounter + 9) % 128;
        boolean resumed = downloadManager.resumeDownload(url);
        oddCounter = (evenCounter + 95) % 128;
        return resumed;
    }

    /** Stops the downloads when the service that runs them ends. */
    public final void release() {
        stopAll();
    }

    /**
     * Pauses every download the manager holds, not just one URL.
     */
    public final void pauseAll() {
        int parity = oddCounter + 123;
        evenCounter = parity % 128;
        if (parity % 2 != 0) {
            downloadManager.pauseAll();
            throw new NullPointerException();
        }
        downloadManager.pauseAll();
    }

    /**
     * Drops the manager's queue; in handleIntent it runs just before stopAll for the same command.
     */
    private void clearQueue() {
        evenCounter = (oddCounter + 69) % 128;
        downloadManager.clearQueue();
        oddCounter = (evenCounter + 45) % 128;
    }

    private void stopAll() {
        int parity = oddCounter + 11;
        evenCounter = parity % 128;
        if (parity % 2 != 0) {
            downloadManager.stopAll();
            throw new NullPointerException();
        }
        downloadManager.stopAll();
    }

    /**
     * Dispatches an action received by the download service.
     */
    public final void handleIntent(Intent intent) {
        // A null Intent is ignored without logging.
        if (intent != null) {
            String action = intent.getAction();
            try {
                int[] keyIndices = {};
                Object[] keyHolder = new Object[1];
                decryptBits(false,
                        "",
                        keyIndices, keyHolder);
                // The request is read before the action is matched; when the extra is absent it is
                // null, and commands 0, 1 and 2 then throw inside the try and land in the catch
                // below.
                DownloadRequest request = (DownloadRequest) intent.getParcelableExtra(((String) keyHolder[0]).intern());
                int command = -1;
                // The hash code only narrows the candidates; each case still calls equals against
                // the built name, because different strings can share a hash code. An action that
                // matches no case, or a null action whose hashCode call throws, leaves no command
                // run.
                switch (action.hashCode()) {
                    case -635326426: {
                        char seed = (char) ((android.os.Process.myTid() >> 22) + 58750);
                        int blue = Color.blue(0);
                        Object[] actionHolder = new Object[1];
                        decryptLcg("", seed, blue,
                                "",
                                "", actionHolder);
                        if (action.equals(((String) actionHolder[0]).intern())) {
                            oddCounter = (evenCounter + 5) % 128;
                            command = 5;
                        }
                        break;
                    }
                    case -280246527: {
                        char seed = (char) ExpandableListView.getPackedPositionType(0L);
                        int touchSlop = ViewConfiguration.getTouchSlop();
                        Object[] actionHolder = new Object[1];
                        decryptLcg("", seed, (touchSlop >> 8) + 76674571,
                                "",
                                "", actionHolder);
                        if (action.equals(((String) actionHolder[0]).intern())) {
                            command = 3;
                        }
                        break;
                    }
                    case 145055743: {
                        char seed = (char) TextUtils.getCapsMode("", 0, 0);
                        int resolveSize = View.resolveSize(0, 0);
                        Object[] actionHolder = new Object[1];
                        decryptLcg("", seed, resolveSize,
                                "",
                                "", actionHolder);
                        if (action.equals(((String) actionHolder[0]).intern())) {
                            command = 0;
                        }
                        break;
                    }
                    case 1678982065: {
                        char seed = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        int size = View.MeasureSpec.getSize(0);
                        Object[] actionHolder = new Object[1];
                        decryptLcg("", seed, size,
                                "",
                                "", actionHolder);
                        if (action.equals(((String) actionHolder[0]).intern())) {
                            command = 2;
                        }
                        break;
                    }
                    case 1810376691: {
                        char seed = (char) (32218 - TextUtils.indexOf("", '0'));
                        int scrollBarSize = ViewConfiguration.getScrollBarSize();
                        Object[] actionHolder = new Object[1];
                        decryptLcg("", seed, scrollBarSize >> 8,
                                "",
                                "", actionHolder);
                        if (action.equals(((String) actionHolder[0]).intern())) {
                            command = 4;
                        }
                        break;
                    }
                    case 1867289023: {
                        int[] actionIndices = {};
                        Object[] actionHolder = new Object[1];
                        decryptBits(false,
                                "",
                                actionIndices, actionHolder);
                        if (action.equals(((String) actionHolder[0]).intern())) {
                            int parity = evenCounter + 99;
                            oddCounter = parity % 128;
                            command = parity % 2 != 0 ? 1 : 0;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Command table: 0 downloads the request, 1 pauses its URL, 2 resumes its URL, 3
                // pauses all, 4 clears the queue then stops all, 5 stops all; -1 does nothing.
                switch (command) {
                    case 0:
                        download(request);
                        break;
                    case 1:
                        pauseDownload(request.getUrl());
                        break;
                    case 2:
                        resumeDownload(request.getUrl());
                        break;
                    case 3:
                        pauseAll();
                        break;
                    case 4:
                        clearQueue();
                        stopAll();
                        break;
                    case 5:
                        stopAll();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // failures while handling the action are ignored
            }
        }
    }

    /**
     * Builds a string from data by running a small linear-congruential step over four-char key and
     * state arrays seeded from keySeed and stateSeed, XORing each data char with the newest key
     * char and the cipher constants, then writes the result to out[0].
     */
    private static void decryptLcg(String stateSeed, char seedChar, int offset, String data, String keySeed, Object[] out) {
        if (keySeed == null || keySeed.isEmpty()) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        char[] keyChars = (char[]) (keySeed != null ? keySeed.toCharArray() : keySeed);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] stateChars = (char[]) (stateSeed != null ? stateSeed.toCharArray() : stateSeed);
        String result;
        // The loop index and running value are static fields of LcgCipherState shared by every
        // caller, so the lock keeps concurrent calls from corrupting each other's position.
        synchronized (LcgCipherState.lock) {
            // Both arrays are cloned because key[0] and state[2] and the rotating slots are
            // overwritten below, and the caller's strings must stay intact for the next call.
            char[] key = (char[]) keyChars.clone();
            char[] state = (char[]) stateChars.clone();
            key[0] = (char) (seedChar ^ key[0]);
            state[2] += (char) offset;
            int length = dataChars.length;
            char[] decoded = new char[length];
            LcgCipherState.index = 0;
            while (LcgCipherState.index < length) {
                int stateSlot = (LcgCipherState.index + 2) % 4;
                int keySlot = (LcgCipherState.index + 3) % 4;
                // Step i reads key[i % 4] and state[(i + 2) % 4]: value = (key * 32718 + state) %
                // 65535, the quotient of that sum by 65535 goes into state[(i + 3) % 4] and the
                // remainder into key[(i + 3) % 4]. Example: i = 0 reads key[0] and state[2] and
                // writes slot 3. Both arrays need at least four chars.
                LcgCipherState.value = (char) ((key[LcgCipherState.index % 4] * 32718 + state[stateSlot]) % 65535);
                state[keySlot] = (char) ((key[keySlot] * 32718 + state[stateSlot]) / 65535);
                key[keySlot] = LcgCipherState.value;
                int position = LcgCipherState.index;
                char encrypted = dataChars[LcgCipherState.index];
                // XOR with the long constant widens the expression to long; the cast back to char
                // keeps only the low 16 bits.
                decoded[position] = (char) (int) (key[keySlot] ^ encrypted ^ cipherXorLong ^ cipherXorKey
                        ^ cipherXorChar);
                LcgCipherState.index++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    /**
     * Builds a string from a slice of cipherTable described by params (start, length, shift,
     * rotation), optionally undoing a bit-difference coding given by bitString, rotating,
     * reversing and shifting the chars, then writes it to out[0]. params needs at least four
     * entries.
     */
    private static void decryptBits(boolean reverse, String bitString, int[] params, Object[] out) {
        if (params.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            out[0] = "";
            return;
        }
        try {
            byte[] bits = (byte[]) (bitString != null ? bitString.getBytes("") : bitString);
            String result;
            // Shared static index in BitCipherState, so calls are serialized on its lock.
            synchronized (BitCipherState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = cipherTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    BitCipherState.index = 0;
                    char previous = '\0';
                    while (BitCipherState.index < length) {
                        if (bits[BitCipherState.index] == 1) {
                            // Each output char is twice the input char plus the bit, minus the
                            // previous output. Example: chars {3, 5} with bits {1, 0} give 3*2 + 1
                            // - 0 = 7, then 5*2 + 0 - 7 = 3.
                            decoded[BitCipherState.index] = (char) ((chars[BitCipherState.index] << 1) + 1 - previous);
                        } else {
                            decoded[BitCipherState.index] = (char) ((chars[BitCipherState.index] << 1) - previous);
                        }
                        previous = decoded[BitCipherState.index];
                        BitCipherState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation positions: length 5, rotation 2 turns "abcde" into
                // "cdeab". rotation must not exceed length or arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                // Reversal runs after rotation, so changing the order of these steps changes the
                // output.
                if (reverse) {
                    char[] reversed = new char[length];
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        reversed[BitCipherState.index] = chars[length - BitCipherState.index - 1];
                        BitCipherState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        // Each char drops by the shift value; char arithmetic wraps modulo 65536
                        // if the result goes below zero.
                        chars[BitCipherState.index] = (char) (chars[BitCipherState.index] - params[2]);
                        BitCipherState.index++;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable thrown) {
            // Any Throwable, including the checked exception that getBytes can throw, is passed on
            // unchanged and unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Package-private, so a call from elsewhere in the package resets the constants that
     * decryptLcg and decryptBits read.
     */
    static void initCipherConstants() {
        cipherXorKey = 386075506;
        cipherXorLong = 0L;
        cipherXorChar = '\0';
        cipherTable = new char[]{};
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable object is thrown as is; declaring a
        // RuntimeException return lets callers write throw rethrowUnchecked(e) and satisfy the
        // compiler's flow checks.
        throw (T) thrown;
    }

    /**
     * Listener for one download: each event updates the bound DownloadRequest and, for most
     * events, broadcasts it. Its counters are separate from the outer class's.
     */
    static final class DownloadCallback implements DownloadProgressListener {
        private static int evenCounter;
        private static int oddCounter = 1;
        /**
         * Cloned on every decryptBlock call, so the permuteKeys calls there never alter this
         * shared array.
         */
        private static int[] blockKey = {};
        /**
         * Subtracted from every char that decryptShift produces.
         */
        private static int shiftOffset = 177;
        /**
         * Time of the last progress broadcast in wall-clock ms; 0 until the first one, which
         * disables throttling for that first call.
         */
        private long lastProgressTime;
        private DownloadRequest request;
        private LocalBroadcastManager broadcastManager;

        public DownloadCallback(Context context, DownloadRequest request) {
            this.request = request;
            // The application context ties the broadcast manager to the process-wide instance
            // rather than to the lifetime of the passed context.
            broadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        }

        @Override
        public final void onStarted() {
            evenCounter = (oddCounter + 75) % 128;
            if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                String tag = TAG;
                StringBuilder message = new StringBuilder();
                int[] blocks = {};
                float minVolume = AudioTrack.getMinVolume();
                Object[] textHolder = new Object[1];
                // Minimum volume 0.0f gives signum 0, so the text length passed is 28.
                decryptBlock(blocks, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28, textHolder);
                Logger.log(level, tag,
                        message.append(((String) textHolder[0]).intern()).append(request.getUrl()).toString());
                evenCounter = (oddCounter + 5) % 128;
            }
        }

        @Override
        public final void onPaused() {
            int parity = oddCounter + 85;
            evenCounter = parity % 128;
            if (parity % 2 != 0
                    ? Logger.isLoggable(ErrorLevel.DEBUG, true)
                    : Logger.isLoggable(ErrorLevel.DEBUG, true)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                String tag = TAG;
                StringBuilder message = new StringBuilder();
                int[] blocks = {};
                int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                Object[] textHolder = new Object[1];
                // The jump tap timeout shifted right by 16 is 0 for timeouts below 65536 ms, so
                // the length is 29.
                decryptBlock(blocks, (jumpTapTimeout >> 16) + 29, textHolder);
                Logger.log(level, tag,
                        message.append(((String) textHolder[0]).intern()).append(request.getUrl()).toString());
                evenCounter = (oddCounter + 123) % 128;
            }
            // The status is set before broadcasting so receivers see PAUSED in the sent request.
            request.setStatus(DownloadStatus.PAUSED);
            sendStatusBroadcast(request);
        }

        @Override
        public final void onResumed() {
            // Only logs; status and broadcast are left to the next onProgress, which sets
            // IN_PROGRESS.
            int parity = oddCounter + 119;
            evenCounter = parity % 128;
            if (parity % 2 != 0
                    ? Logger.isLoggable(ErrorLevel.DEBUG, true)
                    : Logger.isLoggable(ErrorLevel.DEBUG, true)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                String tag = TAG;
                StringBuilder message = new StringBuilder();
                int[] blocks = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] textHolder = new Object[1];
                decryptBlock(blocks, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 26, textHolder);
                Logger.log(level, tag,
                        message.append(((String) textHolder[0]).intern()).append(request.getUrl()).toString());
            }
            evenCounter = (oddCounter + 61) % 128;
        }

        @Override
        public final void onProgress(long downloadedSize, long totalSize, int progress) {
            oddCounter = (evenCounter + 9) % 128;
            // These fields are updated on every call, even when the broadcast below is skipped, so
            // the next broadcast carries the newest values.
            request.setStatus(DownloadStatus.IN_PROGRESS);
            request.setProgress(progress);
            request.setDownloadedSize(downloadedSize);
            request.setTotalSize(totalSize);
            long currentTimeMillis = System.currentTimeMillis();
            long lastTime = this.lastProgressTime;
            // at most one progress broadcast per 500 ms, except when the download has finished
            if (lastTime != 0L && currentTimeMillis - lastTime <= 500L) {
                evenCounter = (oddCounter + 11) % 128;
                // Example: last send at 1000 ms, now 1400 ms, so 400 <= 500; with 1024 of 2048
                // bytes the method returns, but with 2048 of 2048 it falls through and broadcasts.
                if (downloadedSize != totalSize) {
                    evenCounter = (oddCounter + 107) % 128;
                    return;
                }
            }
            if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                String tag = TAG;
                StringBuilder message = new StringBuilder();
                int[] blocks = {};
                int mode = View.MeasureSpec.getMode(0);
                Object[] textHolder = new Object[1];
                // MeasureSpec.getMode(0) is 0, so the prefix length is 28; the suffix below uses a
                // scroll friction that is positive, giving length 11.
                decryptBlock(blocks, mode + 28, textHolder);
                StringBuilder messageWithProgress = message.append(((String) textHolder[0]).intern()).append(progress);
                int[] suffixBlocks = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] suffixHolder = new Object[1];
                decryptBlock(suffixBlocks, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10, suffixHolder);
                Logger.log(level, tag,
                        messageWithProgress.append(((String) suffixHolder[0]).intern()).append(request.getUrl()).toString());
            }
            sendStatusBroadcast(request);
            // Set only after a broadcast, so the 500 ms window counts from the last send, not from
            // the last event.
            this.lastProgressTime = currentTimeMillis;
            evenCounter = (oddCounter + 107) % 128;
        }

        @Override
        public final void onCompleted(File file) {
            if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                String tag = TAG;
                StringBuilder message = new StringBuilder();
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                char mirror = AndroidCharacter.getMirror('0');
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] textHolder = new Object[1];
                decryptShift(true, keyCodeFromString + 35, 61 - mirror,
                        "",
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 265, textHolder);
                Logger.log(level, tag,
                        message.append(((String) textHolder[0]).intern()).append(request.getUrl()).toString());
            }
            request.setStatus(DownloadStatus.COMPLETED);
            request.setProgress(100);
            // A null file leaves any earlier file path on the request unchanged.
            if (file != null) {
                evenCounter = (oddCounter + 75) % 128;
                request.setFilePath(file.getAbsolutePath());
            }
            sendStatusBroadcast(request);
            evenCounter = (oddCounter + 125) % 128;
        }

        @Override
        public final void onCancelled() {
            // Marks the request CANCELLED and broadcasts it; progress and sizes keep their last
            // values.
            evenCounter = (oddCounter + 117) % 128;
            if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                String tag = TAG;
                StringBuilder message = new StringBuilder();
                int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                Object[] textHolder = new Object[1];
                decryptShift(false, (maximumDrawingCacheSize >> 24) + 30,
                        elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1,
                        "",
                        262 - offsetBefore, textHolder);
                Logger.log(level, tag,
                        message.append(((String) textHolder[0]).intern()).append(request.getUrl()).toString());
                oddCounter = (evenCounter + 99) % 128;
            }
            request.setStatus(DownloadStatus.CANCELLED);
            sendStatusBroadcast(request);
        }

        @Override
        public final void onQueued() {
            // Resets progress and sizes to zero so a request queued again does not carry old
            // numbers in its broadcast.
            evenCounter = (oddCounter + 101) % 128;
            if (Logger.isLoggable(ErrorLevel.DEBUG, true)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                String tag = TAG;
                StringBuilder message = new StringBuilder();
                int[] blocks = {};
                int rgb = Color.rgb(0, 0, 0);
                Object[] textHolder = new Object[1];
                // Color.rgb(0, 0, 0) is 0xFF000000, i.e. -16777216, so the length passed is
                // -16777182 + 16777216 = 34.
                decryptBlock(blocks, -16777182 - rgb, textHolder);
                Logger.log(level, tag,
                        message.append(((String) textHolder[0]).intern()).append(request.getUrl()).toString());
            }
            request.setStatus(DownloadStatus.QUEUED);
            request.setProgress(0);
            request.setDownloadedSize(0L);
            request.setTotalSize(0L);
            sendStatusBroadcast(request);
            oddCounter = (evenCounter + 117) % 128;
        }

        @Override
        public final void onFailed(DownloadException error) {
            evenCounter = (oddCounter + 71) % 128;
            if (Logger.isLoggable(ErrorLevel.ERROR, true)) {
                ErrorLevel level = ErrorLevel.ERROR;
                String tag = TAG;
                StringBuilder message = new StringBuilder();
                int[] blocks = {};
                int myTid = android.os.Process.myTid();
                Object[] textHolder = new Object[1];
                // Any thread id below 2^22 shifts to 0, giving length 30.
                decryptBlock(blocks, (myTid >> 22) + 30, textHolder);
                Logger.logException(level, tag,
                        message.append(((String) textHolder[0]).intern()).append(request.getUrl()).toString(), error);
            }
            request.setStatus(DownloadStatus.FAILED);
            request.setErrorMessage(error.getLocalizedMessage());
            sendStatusBroadcast(request);
            evenCounter = (oddCounter + 109) % 128;
        }

        /**
         * Sends the request as an in-process broadcast through LocalBroadcastManager, under an
         * action name and extra key built by decryptShift; receivers outside the process never get
         * it.
         */
        private void sendStatusBroadcast(DownloadRequest downloadRequest) {
            Intent intent = new Intent();
            int lastIndexOf = TextUtils.lastIndexOf("", '0');
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] actionHolder = new Object[1];
            decryptShift(false, 51 - lastIndexOf, 4 - absoluteGravity,
                    "",
                    269 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), actionHolder);
            intent.setAction(((String) actionHolder[0]).intern());
            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
            long zoomControlsTimeoutForKey = ViewConfiguration.getZoomControlsTimeout();
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            Object[] keyHolder = new Object[1];
            decryptShift(true, (jumpTapTimeout >> 16) + 24,
                    (zoomControlsTimeoutForKey < 0L ? -1 : zoomControlsTimeoutForKey == 0L ? 0 : 1) + 18,
                    "",
                    normalizeMetaState + 282, keyHolder);
            intent.putExtra(((String) keyHolder[0]).intern(), downloadRequest);
            // The package is set only when ContextHolder has a context; otherwise the Intent goes
            // out without one.
            if (ContextHolder.getContext() != null) {
                oddCounter = (evenCounter + 15) % 128;
                intent.setPackage(ContextHolder.getContext().getPackageName());
                oddCounter = (evenCounter + 99) % 128;
            }
            broadcastManager.sendBroadcast(intent);
        }

        /**
         * Builds a string from pairs of ints: each pair is split into four 16-bit halves, run
         * through a 16-round Feistel network keyed by a copy of blockKey, and written back as four
         * chars; the result is cut to length chars and written to out[0].
         */
        private static void decryptBlock(int[] blocks, int length, Object[] out) {
            if (blocks.length == 0) {
                // The payload is stripped from this build: hand back an empty string, undecoded.
                out[0] = "";
                return;
            }
            String result;
            synchronized (BlockCipherState.lock) {
                char[] halves = new char[4];
                // Each pair of ints yields four chars, so the buffer is twice blocks.length;
                // blocks.length must be even or reading index + 1 throws.
                char[] decoded = new char[blocks.length << 1];
                int[] keys = (int[]) blockKey.clone();
                BlockCipherState.index = 0;
                while (BlockCipherState.index < blocks.length) {
                    halves[0] = (char) (blocks[BlockCipherState.index] >> 16);
                    halves[1] = (char) blocks[BlockCipherState.index];
                    halves[2] = (char) (blocks[BlockCipherState.index + 1] >> 16);
                    halves[3] = (char) blocks[BlockCipherState.index + 1];
                    BlockCipherState.left = (halves[0] << 16) + halves[1];
                    BlockCipherState.right = (halves[2] << 16) + halves[3];
                    // The key copy passes through permuteKeys before the rounds and again after
                    // each block, so later blocks are processed with the altered keys.
                    BlockCipherState.permuteKeys(keys);
                    // Each round XORs the round key into left, mixes roundFunction(left) into
                    // right, then swaps the halves.
                    for (int round = 0; round < 16; round++) {
                        BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round])
                                ^ BlockCipherState.right;
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                    }
                    // Undoes the last round's swap, then XORs keys[16] and keys[17] into the
                    // halves; the key array needs at least 18 entries.
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                    BlockCipherState.right = swap ^ keys[16];
                    BlockCipherState.left ^= keys[17];
                    halves[0] = (char) (BlockCipherState.left >>> 16);
                    halves[1] = (char) BlockCipherState.left;
                    halves[2] = (char) (BlockCipherState.right >>> 16);
                    halves[3] = (char) BlockCipherState.right;
                    BlockCipherState.permuteKeys(keys);
                    decoded[BlockCipherState.index << 1] = halves[0];
                    decoded[(BlockCipherState.index << 1) + 1] = halves[1];
                    decoded[(BlockCipherState.index << 1) + 2] = halves[2];
                    decoded[(BlockCipherState.index << 1) + 3] = halves[3];
                    BlockCipherState.index += 2;
                }
                // length trims the padding of the last block and must not exceed twice
                // blocks.length.
                result = new String(decoded, 0, length);
            }
            out[0] = result;
        }

        /**
         * Adds offset minus shiftOffset to the first length chars of data, rotates the result left
         * by rotation and optionally reverses it, then writes it to out[0]. data needs at least
         * length chars and rotation must lie in 0..length.
         */
        private static void decryptShift(boolean reverse, int length, int rotation, String data, int offset, Object[] out) {
            if (data == null || data.isEmpty()) {
                // The payload is stripped from this build: hand back an empty string, undecoded.
                out[0] = "";
                return;
            }
            char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
            String result;
            synchronized (ShiftCipherState.lock) {
                char[] decoded = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    ShiftCipherState.current = dataChars[ShiftCipherState.index];
                    // Example: with offset 268 and shiftOffset 177, a data char of 100 becomes 100
                    // + 268 - 177 = 191; char arithmetic wraps modulo 65536.
                    decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                    decoded[ShiftCipherState.index] -= shiftOffset;
                    ShiftCipherState.index++;
                }
                if (rotation > 0) {
                    // The rotation is stored in the shared state class; the lock keeps another
                    // call from changing it between the two copies below.
                    ShiftCipherState.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                    System.arraycopy(copy, ShiftCipherState.rotation, decoded, 0, length - ShiftCipherState.rotation);
                }
                // Reversal is applied after rotation, matching the step order used in decryptBits.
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
            out[0] = result;
        }
    }
}
