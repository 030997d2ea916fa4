/*
 * Posts a message-status body to the message-status endpoint on the SDK's shared executor,
 * returning at once, and later hands the server's reply or the failure to the callback.
 */
package com.galbevel.connect.core.internal.api.messaging;

import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.callbacks.SetMessageStatusCallback;
import com.galbevel.connect.core.internal.server.Endpoint;
import com.galbevel.connect.core.internal.server.Server;
import com.galbevel.connect.core.internal.tasks.TaskExecutors;

import org.json.JSONObject;

/** Sends message statuses to the server. */
public final class MessageStatusRequests {
    private MessageStatusRequests() {
    }

    /** Posts the status on the SDK's executor; the callback has the server's reply or the failure. */
    public static void setMessageStatus(final JSONObject status, final SetMessageStatusCallback callback) {
        TaskExecutors.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject response = null;
                ICException error = null;
                try {
                    // On success error stays null; a server failure is passed on as is, and a
                    // runtime exception is wrapped as Unknown so the callback still fires.
                    response = Server.post(Endpoint.MessageStatusEndpoint, status);
                } catch (ICException e) {
                    error = e;
                } catch (RuntimeException e) {
                    error = new ICException(ICErrorCode.Unknown, e);
                }
                // The callback is invoked without a null check, so it must not be null.
                callback.onSetMessageStatusComplete(response, error);
            }
        });
    }
}
