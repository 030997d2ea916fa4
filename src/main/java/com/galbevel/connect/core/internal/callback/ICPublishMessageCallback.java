/*
 * Receives the result of publishing a message as a JSON object, together with an ICException error
 * argument.
 */
package com.galbevel.connect.core.internal.callback;

import com.galbevel.connect.core.exception.ICException;

import org.json.JSONObject;

public interface ICPublishMessageCallback {

    void onPublishMessageComplete(JSONObject data, ICException error);
}
