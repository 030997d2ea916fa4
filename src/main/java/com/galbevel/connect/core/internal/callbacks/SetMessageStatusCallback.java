/*
 * Receives the result of a message-status post: the server's reply, or the failure.
 */
package com.galbevel.connect.core.internal.callbacks;

import com.galbevel.connect.core.exception.ICException;

import org.json.JSONObject;

public interface SetMessageStatusCallback {
    void onSetMessageStatusComplete(JSONObject response, ICException exception);
}
