// Stand-in for the monitoring agent's OkHttp instrumentation hook (the agent is not served):
// executes the call unchanged.
package com.dynatrace.android.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class OkCallback {
    private OkCallback() {}

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
