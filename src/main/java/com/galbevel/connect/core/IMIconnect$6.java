/*
 * Tears down the SDK in a fixed order. It releases permissions, shuts down the workers and file
 * manager, and polls until the workers terminate. It then stops messaging, unregisters from and
 * resets the policy manager, clears state through access$44600(null), and stops event dispatch.
 * Next it closes the data store and disables store settings for the held context. Only then does
 * it clear that context and mark the SDK STOPPED. Finally it optionally logs at INFO and posts
 * IMIconnect$6$2 to the main looper.
 */
package com.galbevel.connect.core;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.strings.decoding.XorDecoderState;
import com.galbevel.connect.core.callbacks.ICShutdownCallback;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.filemanager.FileManager;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.store.DataStore;
import com.galbevel.connect.core.internal.store.StoreSettings;
import com.galbevel.connect.core.internal.permission.PermissionHandler;
import com.galbevel.connect.core.internal.policy.PolicyManager;
import com.galbevel.connect.core.messaging.ICMessaging;

final class IMIconnect$6 implements Runnable {
    // Counters that are updated along the control-flow paths.
    private static int stepCounter = 1;
    /**
     * Multiplied by each character's position in decode, so every position is XOR-ed with a
     * different mask.
     */
    private static long xorKey = 7661875903893965910L;
    private static int pathCounter;
    private static char[] encodedChars = {};
    final ICShutdownCallback val$callback;

    IMIconnect$6(ICShutdownCallback callback) {
        val$callback = callback;
    }

    // Waits briefly while the workers finish.
    private static void pause() {
        int next = stepCounter + 111;
        pathCounter = next % 128;
        int parity = next % 2;
        slept: {
            InterruptedException interrupted;
            try {
                if (parity == 0) {
                    // Sleeps about 100 ms per poll; an InterruptedException returns at once, and
                    // run simply checks isTerminated again.
                    Thread.sleep(100L);
                    break slept;
                }
                Thread.sleep(100L);
            } catch (InterruptedException e1) {
                interrupted = e1;
                return;
            }
            try {
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    throw new ArithmeticException();
                } catch (InterruptedException e1) {
                    interrupted = e1;
                }
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        pathCounter = (stepCounter + 13) % 128;
    }

    @Override
    public final void run() {
        PermissionHandler.release();
        com.galbevel.connect.core.internal.workers.WorkerManager.shutdown();
        FileManager.stop();
        // The wait has no upper bound; shutdown continues only after WorkerManager reports
        // termination.
        while (!com.galbevel.connect.core.internal.workers.WorkerManager.isTerminated()) {
            pause();
        }
        try {
            if (false) {
                throw (ICException) null;
            }
            // A failed messaging shutdown is ignored so that the rest of the teardown still runs.
            ICMessaging.syncShutdown();
        } catch (ICException e) {}
        PolicyManager.getInstance().unregister(IMIconnect.access$18300());
        IMIconnect.access$44600(null);
        com.galbevel.connect.core.internal.event.dispatch.EventDispatcher.stop();
        PolicyManager.reset();
        // DataStore and StoreSettings look up ContextHolder.get(), so both must run before the
        // context is cleared below.
        DataStore.getInstance(com.galbevel.connect.core.internal.context.ContextHolder.get()).close();
        StoreSettings.setEnabled(com.galbevel.connect.core.internal.context.ContextHolder.get(), false);
        com.galbevel.connect.core.internal.context.ContextHolder.set(null);
        // STOPPED is set before the callback is posted, so the callback sees the final status.
        com.galbevel.connect.core.internal.SdkState.setStatus(com.galbevel.connect.core.internal.SdkStatus.STOPPED);
        if (Logger.isLoggable(com.galbevel.connect.core.internal.g.ErrorLevel.INFO)) {
            stepCounter = (pathCounter + 17) % 128;
            com.galbevel.connect.core.internal.g.ErrorLevel level = com.galbevel.connect.core.internal.g.ErrorLevel.INFO;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char tagKey = (char) View.resolveSize(0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] tagOut = new Object[1];
            // A positive AudioTrack.getMaxVolume() gives length 1 + 9 = 10 characters for the tag.
            decode(-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), tagKey,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9, tagOut);
            String tag = ((String) tagOut[0]).intern();
            int myPid = android.os.Process.myPid();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char messageKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            Object[] messageOut = new Object[1];
            // A process id below 4194304 shifts to 0, giving offset 10.
            // Gravity.getAbsoluteGravity(0, 0) is 0, giving 32 characters.
            decode((myPid >> 22) + 10, messageKey, absoluteGravity + 32, messageOut);
            Logger.log(level, tag, ((String) messageOut[0]).intern());
            stepCounter = (pathCounter + 101) % 128;
        }
        // Without a callback nothing is posted, but the teardown above has already finished.
        if (val$callback != null) {
            new Handler(Looper.getMainLooper()).post(new IMIconnect$6$2(this));
            stepCounter = (pathCounter + 101) % 128;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(int offset, char key, int length, Object[] out) {
        String result;
        synchronized (XorDecoderState.lock) {
            char[] decoded = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                // Character i is encodedChars[i + offset] ^ (i * xorKey) ^ key, cut to 16 bits. At
                // i = 0 the product is 0, so only the key is applied.
                decoded[XorDecoderState.index] = (char) (int) (encodedChars[XorDecoderState.index
                        + offset] ^ XorDecoderState.index * xorKey ^ key);
                XorDecoderState.index++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }
}
