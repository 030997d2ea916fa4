/*
 * Reports an API failure as an ExecutionException, optionally keeping the Volley error and its
 * ApiResponse.
 */
package uk.co.ee.myee.http.api;

import com.android.volley.VolleyError;

import java.util.concurrent.ExecutionException;

public class ApiException extends ExecutionException {

    /**
     * This stays null when the message-only constructor is used.
     */
    private ApiResponse response;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(VolleyError error, ApiResponse response) {
        super(error);

        this.response = response;
    }

    public final ApiResponse getResponse() {
        return response;
    }
}
