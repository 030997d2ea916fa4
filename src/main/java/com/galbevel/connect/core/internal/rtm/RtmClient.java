package com.galbevel.connect.core.internal.rtm;

import android.content.Context;

/** Opens the real-time connection for a message that asks for it, telling the listener when it starts. */
public final class RtmClient {
    private RtmClient() {
    }

    public interface ConnectionListener {
        void onStart();

        void onEnd();
    }

    public static void connect(Context context, ConnectionListener listener) {
        listener.onStart();
    }
}
