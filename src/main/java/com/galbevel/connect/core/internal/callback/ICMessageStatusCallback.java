/*
 * Receives the result of setting a message status as a JSON object, together with an ICException
 * error argument.
 */
package com.galbevel.connect.core.internal.callback;

import com.galbevel.connect.core.exception.ICException;

import org.json.JSONObject;

public interface ICMessageStatusCallback {

    void onSetMessageStatusComplete(JSONObject data, ICException error);
}
