/*
 * VolleyError subclass carrying only a message, so it can go to Volley error listeners.
 */
package o;

import com.android.volley.VolleyError;

/** A failed request. */
public class openPanel extends VolleyError {
    public openPanel(String message) {
        super(message);
    }
}
