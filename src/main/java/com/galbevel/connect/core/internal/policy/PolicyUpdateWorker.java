/*
 * Runs a one-shot background job that needs a network connection, fetches the policy and hands it
 * to PolicyManager. enqueue and cancel control the job through WorkManager. When the job runs,
 * doSync calls updatePolicy, which sends an HTTP request for the current policy path and blocks on
 * a latch until a callback passes the response, or null on error, to applyPolicy. Tags, the unique
 * work name and log text come from decode, which maps numbers through a shared character table.
 * Many methods rewrite the static counters seedA and seedB, and some of them throw depending on
 * whether a sum with a counter is odd or even.
 */
package com.galbevel.connect.core.internal.policy;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.strings.decoder.DecoderState;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.network.http.HttpRequests;
import com.galbevel.connect.core.internal.network.http.ResponseCallback;
import com.galbevel.connect.core.internal.network.http.ResponseError;
import com.galbevel.connect.core.internal.util.Session;
import com.galbevel.connect.core.internal.util.UrlBuilder;
import com.galbevel.connect.core.internal.workers.InterruptibleSyncWorker;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class PolicyUpdateWorker extends InterruptibleSyncWorker {

    private static int seedB = 1;
    private static char[] charTable;
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    private static int seedA;
    private static int charOffset;
    /**
     * Sets the decode state: with both flags true, decode takes its byte branch first, and
     * charOffset is subtracted from each table entry.
     */
    static void initStrings()
    {
        charTable = new char[]{};
        decodeFromChars = true;
        decodeFromBytes = true;
        charOffset = 239;
    }
    static {
        initStrings();
        AudioTrack.getMaxVolume();
        SystemClock.elapsedRealtime();
        // With seedB starting at 1, i is 42, so seedA becomes 42 and the even check lets class
        // initialisation finish.
        int i = seedB + 41;
        seedA = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }
    public PolicyUpdateWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters, workerName());
    }

    private static String workerName() {
        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
        Object[] objArr = new Object[1];
        decode(null, null, packedPositionChild + 128, "", objArr);
        return ((String) objArr[0]).intern();
    }

    @Override
    public void onStopped() {
        int i5 = seedB + 79;
        seedA = i5 % 128;
        int i6 = 1;
        if (i5 % 2 != 0) {
            i6 = 0;
        }
        // super.onStopped runs before the parity check, so the base stop handling happens even
        // when the exception follows.
        super.onStopped();
        if (i6 != 1) {
            throw new ArithmeticException();
        }
    }

    @Override
    public final void onInterrupted(InterruptibleSyncWorker.InterruptReason reason) {
        seedA = (seedB + 107) % 128;
        InterruptibleSyncWorker.InterruptReason interruptReason = InterruptibleSyncWorker.InterruptReason.CANCELLED;
        int i = seedB + 51;
        seedA = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public static void enqueue(Context context) {
        // The job only runs while a network connection is available.
        Constraints.Builder constraintsBuilder = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED);
        // setTriggerContentMaxDelay exists from API 24, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            seedA = (seedB + 47) % 128;
            constraintsBuilder.setTriggerContentMaxDelay(20, TimeUnit.MINUTES);
            seedB = (seedA + 57) % 128;
        }
        Constraints build = constraintsBuilder.build();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PolicyUpdateWorker.class).setConstraints(build);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object obj = null;
        String str = "";
        Object[] objArr = new Object[1];
        int i2 = 126;
        // The index argument is 126 plus the sign of the clock reading, so it is 127 for any
        // positive reading.
        decode((int[]) obj, (String) obj, i2 + (elapsedRealtimeNanos < 0 ? -1 : elapsedRealtimeNanos == 0 ? 0 : 1), str, objArr);
        OneTimeWorkRequest build2 = builder.addTag(((String) objArr[0]).intern()).build();
        WorkManager instance = WorkManager.getInstance(context);
        String str2 = null;
        String str3 = "";
        Object[] objArr2 = new Object[1];
        decode(null, str2, Color.red(0) + 127, str3, objArr2);
        // With KEEP, while work under this unique name is still pending or running, the new
        // request is dropped rather than replacing it.
        instance.enqueueUniqueWork(((String) objArr2[0]).intern(), ExistingWorkPolicy.KEEP, build2);
    }

    public static void cancel(Context context) {
        seedB = (seedA + 71) % 128;
        WorkManager instance = WorkManager.getInstance(context);
        Object obj = null;
        String str = "";
        int indexOf = TextUtils.indexOf("", "", 0);
        Object[] objArr = new Object[1];
        decode((int[]) obj, (String) obj, indexOf + 127, str, objArr);
        // Cancels every job carrying this tag, whether it is queued or running.
        instance.cancelAllWorkByTag(((String) objArr[0]).intern());
        seedA = (seedB + 53) % 128;
    }

    @Override
    public final void doSync() {
        seedB = (seedA + 27) % 128;
        // updatePolicy blocks on its latch, so doSync does not return before a response arrives or
        // the wait times out.
        updatePolicy();
        int i = seedA + 13;
        seedB = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private void updatePolicy() {
        String str;
        String str2;
        LogLevel level;
        int i0 = seedA + 39;
        seedB = i0 % 128;
        // Both arms ask whether DEBUG logging is on; they differ only in the boolean passed to
        // isLoggable.
        if (i0 % 2 == 0
                ? Logger.isLoggable(LogLevel.DEBUG, false)
                : Logger.isLoggable(LogLevel.DEBUG, true)) {
            int i = seedA + 115;
            seedB = i % 128;
            // The parity of seedA plus 115 picks this branch, and it only changes which indices go
            // to decode for the tag and the message.
            if (i % 2 == 0) {
                level = LogLevel.DEBUG;
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 1);
                Object[] objArr = new Object[1];
                decode(null, null, 73 >>> makeMeasureSpec, "", objArr);
                str = ((String) objArr[0]).intern();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] objArr2 = new Object[1];
                decode(null, null, 24 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), "", objArr2);
                str2 = (String) objArr2[0];
            } else {
                level = LogLevel.DEBUG;
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] objArr3 = new Object[1];
                decode(null, null, makeMeasureSpec + 127, "", objArr3);
                str = ((String) objArr3[0]).intern();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] objArr4 = new Object[1];
                decode(null, null, 127 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), "", objArr4);
                str2 = (String) objArr4[0];
            }
            Logger.log(level, str, str2.intern());
            seedA = (seedB + 37) % 128;
        }
        try {
            // Without a session token no request is sent, and the job ends without touching the
            // policy.
            if (!TextUtils.isEmpty(Session.getToken())) {
                seedA = (seedB + 43) % 128;
                // PolicyManager may have been destroyed or never initialised; then there is no
                // policy path to request, so the job stops.
                if (PolicyManager.getInstance() == null) {
                    return;
                }
                // A count of one lets the worker thread wait until either callback fires.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                // The URL comes from the policy held right now, so a path changed by the previous
                // response takes effect on this fetch.
                HttpRequests.send(UrlBuilder.build(PolicyManager.getInstance().getPolicy().getSettings().getPolicyPath()), new ResponseCallback() {
                    @Override
                    public final void onResponse(Object obj3) {
                        seedA = (seedB + 123) % 128;
                        PolicyUpdateWorker.applyPolicy((JSONObject) obj3);
                        seedB = (seedA + 113) % 128;
                        countDownLatch.countDown();
                    }

                    @Override
                    public final void onResponseError(ResponseError responseError) {
                        seedA = (seedB + 123) % 128;
                        // A failed request still goes through applyPolicy with null, so it is
                        // logged, and then applyPolicy returns before notifying any listener.
                        PolicyUpdateWorker.applyPolicy(null);
                        seedB = (seedA + 113) % 128;
                        countDownLatch.countDown();
                    }
                });
                // The await result is ignored: after 10 seconds the job goes on whether or not a
                // callback came.
                countDownLatch.await(10, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            if (Logger.isLoggable(LogLevel.ERROR, true)) {
                LogLevel errorLevel = LogLevel.ERROR;
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L) + 127;
                Object[] objArr5 = new Object[1];
                decode(null, null, packedPositionGroup, "", objArr5);
                String intern = ((String) objArr5[0]).intern();
                int indexOf = TextUtils.indexOf("", '0');
                Object[] objArr6 = new Object[1];
                decode(null, null, 126 - indexOf, "", objArr6);
                Logger.logException(errorLevel, intern, ((String) objArr6[0]).intern(), e);
            }
        }
    }

    /**
     * Filters a fetched response before passing it to PolicyManager. A null response from the
     * error path, and a response whose integer field read through optInt is non-zero, are both
     * dropped without any listener call.
     */
    private static void applyPolicy(JSONObject jSONObject) {
        int i0 = seedA + 69;
        seedB = i0 % 128;
        int i1 = i0 % 2;
        try {
            if (i1 == 0
                    ? Logger.isLoggable(LogLevel.DEBUG, true)
                    : Logger.isLoggable(LogLevel.DEBUG, true)) {
                int i2 = seedA + 83;
                seedB = i2 % 128;
                LogLevel logLevel;
                String intern;
                String message;
                if (i2 % 2 == 0) {
                    logLevel = LogLevel.DEBUG;
                    int shift = ViewConfiguration.getMaximumDrawingCacheSize() / 58;
                    Object[] objArr = new Object[1];
                    decode(null, null, 70 << shift, "", objArr);
                    intern = ((String) objArr[0]).intern();
                    char mirror = AndroidCharacter.getMirror('&');
                    Object[] objArr2 = new Object[1];
                    decode(null, null, 82 << mirror, "", objArr2);
                    message = (String) objArr2[0];
                } else {
                    logLevel = LogLevel.DEBUG;
                    int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                    Object[] objArr = new Object[1];
                    decode(null, null, 127 - (maximumDrawingCacheSize >> 24), "", objArr);
                    intern = ((String) objArr[0]).intern();
                    char mirror = AndroidCharacter.getMirror('0');
                    Object[] objArr3 = new Object[1];
                    decode(null, null, mirror + 79, "", objArr3);
                    message = (String) objArr3[0];
                }
                Logger.log(logLevel, intern, message.intern());
                seedB = (seedA + 93) % 128;
            }
            PolicyManager policyManager = PolicyManager.getInstance();
            // A null manager or a null response ends here, so neither onPolicyUpdate nor
            // onPolicyUnchanged is called.
            if (policyManager == null || jSONObject == null) {
                return;
            }
            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
            Object[] objArr4 = new Object[1];
            decode(null, null, 127 - resolveSizeAndState, "", objArr4);
            // optInt yields 0 when the key is missing or not numeric, so only an explicit non-zero
            // value stops the response. For example, a value of 1 returns here and a value of 0
            // goes on.
            if (jSONObject.optInt(((String) objArr4[0]).intern()) != 0) {
                return;
            }
            // From here PolicyManager decides between an update and no change.
            policyManager.onPolicyResponse(jSONObject);
        } catch (Exception e) {
            if (Logger.isLoggable(LogLevel.ERROR, true)) {
                LogLevel errorLevel2 = LogLevel.ERROR;
                float maxVolume = AudioTrack.getMaxVolume();
                int volumeSign = (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 126;
                Object[] objArr5 = new Object[1];
                decode(null, null, volumeSign, "", objArr5);
                String intern2 = ((String) objArr5[0]).intern();
                int indexOf2 = TextUtils.indexOf("", '0');
                Object[] objArr6 = new Object[1];
                decode(null, null, indexOf2 + 128, "", objArr6);
                Logger.logException(errorLevel2, intern2, ((String) objArr6[0]).intern(), e);
                seedA = (seedB + 71) % 128;
            }
        }
    }

    // Decodes an obfuscated string from one of the three sources and stores it in objArr[0].
    private static void decode(int[] iArr, String str, int i, String str2, Object[] objArr) {
        if (charTable.length == 0) {
            // The payload is stripped from this build: hand back an empty string, undecoded.
            objArr[0] = "";
            return;
        }
        try {
            // Each source is converted up front, outside the lock; only the branch picked by the
            // flags is then read.
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            // DecoderState.length and DecoderState.index are shared static fields, so the lock
            // keeps concurrent decode calls from resetting each other's loop counters.
            synchronized (DecoderState.lock) {
                char[] cArr = charTable;
                int offset = charOffset;
                // Sources are tried in the order bytes, chars, ints; only the branch of the first
                // enabled flag runs.
                if (decodeFromBytes) {
                    char[] cArr2 = new char[DecoderState.length = bytes.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        // Input is read back to front and shifted by i before the table lookup.
                        // For example, bytes {3, 5} with i 10 give table[15] then table[13], each
                        // minus the offset.
                        cArr2[DecoderState.index] = (char) (cArr[bytes[(DecoderState.length - 1) - DecoderState.index] + i] - offset);
                        DecoderState.index++;
                    }
                    result = new String(cArr2);
                } else if (decodeFromChars) {
                    char[] cArr3 = new char[DecoderState.length = charArray.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        // The char and int branches subtract i from each input value instead of
                        // adding it.
                        cArr3[DecoderState.index] = (char) (cArr[charArray[(DecoderState.length - 1) - DecoderState.index] - i] - offset);
                        DecoderState.index++;
                    }
                    result = new String(cArr3);
                } else {
                    char[] cArr4 = new char[DecoderState.length = iArr.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        cArr4[DecoderState.index] = (char) (cArr[iArr[(DecoderState.length - 1) - DecoderState.index] - i] - offset);
                        DecoderState.index++;
                    }
                    result = new String(cArr4);
                }
            }
            objArr[0] = result;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because T is erased, the cast does nothing at run time and the Throwable is thrown as it is,
     * so callers need not declare checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
