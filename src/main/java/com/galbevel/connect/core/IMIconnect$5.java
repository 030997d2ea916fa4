/*
 * Runs startup in the background. It loads an ICConfig from the context through
 * IMIconnect.access$16900 and passes it to IMIconnect.access$40300. Any failure sets the SDK
 * status to STOPPED and becomes the error that is reported. The result is posted as an
 * IMIconnect$5$3 to the main looper of val$mainContext, not val$context.
 */
package com.galbevel.connect.core;

import android.content.Context;
import android.os.Handler;

import com.galbevel.connect.core.callbacks.ICStartupCallback;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.SdkStatus;

final class IMIconnect$5 implements Runnable {
    private Context val$context;
    final ICStartupCallback val$callback;
    private Context val$mainContext;

    IMIconnect$5(Context context, ICStartupCallback callback, Context mainContext) {
        val$context = context;
        val$callback = callback;
        val$mainContext = mainContext;
    }

    @Override
    public final void run() {
        ICException e;
        try {
            if (false) {
                throw (ICException) null;
            }
            ICConfig config = IMIconnect.access$16900(val$context);
            IMIconnect.access$40300(val$context, config);
            e = null;
        } catch (ICException e1) {
            e = e1;
            com.galbevel.connect.core.internal.SdkState.setStatus(SdkStatus.STOPPED);
        } catch (Exception e1) {
            com.galbevel.connect.core.internal.SdkState.setStatus(SdkStatus.STOPPED);
            e = new ICException(ICErrorCode.Unknown, e1);
        }
        // With no callback the result is dropped, though a failure has still set the status to
        // STOPPED.
        if (val$callback != null) {
            new Handler(val$mainContext.getMainLooper()).post(new IMIconnect$5$3(this, e));
        }
    }
}
