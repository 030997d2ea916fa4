/*
 * Posts runnables to the Android main thread's message queue to run there later.
 */
package com.adobe.marketing.mobile.flutter;

import android.os.Handler;
import android.os.Looper;

class AndroidUtil {
    static void runOnUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
