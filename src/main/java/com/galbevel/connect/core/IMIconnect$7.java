/*
 * Runs startup in the background with a config the caller supplies, skipping the config load that
 * IMIconnect$5 performs. Any ICException, or other Exception wrapped with ICErrorCode.Unknown,
 * sets the SDK status to STOPPED. The result is posted to the main looper of the same context that
 * was used for startup.
 */
package com.galbevel.connect.core;

import android.content.Context;
import android.os.Handler;

import com.galbevel.connect.core.callbacks.ICStartupCallback;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.SdkStatus;

final class IMIconnect$7 implements Runnable {
    private Context val$context;
    private ICConfig val$config;
    final ICStartupCallback val$callback;

    IMIconnect$7(Context context, ICConfig config, ICStartupCallback callback) {
        val$context = context;
        val$config = config;
        val$callback = callback;
    }

    @Override
    public final void run() {
        ICException e;
        try {
            if (false) {
                throw (ICException) null;
            }
            IMIconnect.access$40300(val$context, val$config);
            e = null;
        } catch (ICException e1) {
            e = e1;
            com.galbevel.connect.core.internal.SdkState.setStatus(SdkStatus.STOPPED);
        } catch (Exception e1) {
            com.galbevel.connect.core.internal.SdkState.setStatus(SdkStatus.STOPPED);
            e = new ICException(ICErrorCode.Unknown, e1);
        }
        // With a null callback the outcome is not reported, though a failure has already set the
        // status to STOPPED.
        if (val$callback != null) {
            new Handler(val$context.getMainLooper()).post(new IMIconnect$7$4(this, e));
        }
    }
}
