package shared;

import com.android.volley.VolleyError;

import uk.co.ee.myee.data.util.error.BaseError;

/** Whether an error is one of the app's known API errors, which know how they are handled. */
public final class ErrorValidator {
    private ErrorValidator() {
    }

    public static boolean isValidError(VolleyError error) {
        return error instanceof BaseError;
    }
}
