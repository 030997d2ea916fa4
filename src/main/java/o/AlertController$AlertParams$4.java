package o;

import com.android.volley.VolleyError;

/** The listeners of a request of the charges screens: its answer (Cancellable) and its failure (asInterface). */
public final class AlertController$AlertParams$4 {
    private AlertController$AlertParams$4() {
    }

    public interface Cancellable {
        void onResponse(Object response);
    }

    public interface asInterface {
        void onErrorResponse(VolleyError error);
    }
}
