package shared;

import com.android.volley.VolleyError;

/** The callbacks of an API request: the parsed answer, or the error. */
public final class ApiResponse {
    private ApiResponse() {
    }

    public interface Listener {
        void onResponse(Object response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
