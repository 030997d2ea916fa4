/*
 * VolleyError subtype that takes both a message and a cause and passes both to VolleyError.
 */
package uk.co.ee.myee.data.http.api.domain;

import com.android.volley.VolleyError;

public class UnrefreshableTokenVolleyError extends VolleyError {
    public UnrefreshableTokenVolleyError(String s, Throwable cause) {
        super(s, cause);
    }
}
