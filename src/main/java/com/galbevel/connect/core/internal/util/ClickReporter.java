package com.galbevel.connect.core.internal.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galbevel.connect.core.IMIconnect;

/** Tells the server that a notification or one of its actions was tapped, as an app event with its extras. */
public final class ClickReporter {
    private ClickReporter() {
    }

    public static void reportClick(Context context, Intent intent) {
        if (IMIconnect.isStarted() && intent != null) {
            Bundle extras = intent.getExtras();
            IMIconnect.publishEvent(extras == null ? new Bundle() : extras, null);
        }
    }
}
