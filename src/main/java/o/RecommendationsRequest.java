package o;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommendations' request: for the user's role (getLastCustomNonConfigurationInstance), the
 * kind of line (getDefaultImpl) and the kinds asked for (asInterface), with at most cancel add-line
 * and onTransact add-on recommendations (set through their properties, named in Cancellable).
 */
public class RecommendationsRequest extends WhatsNewSource {
    public static final Object[] Cancellable = {"addlineLimit", "addonLimit"};

    /** A request value set as a property. */
    public static final class Limit {
        int value = -1;

        public void setValue(RecommendationsRequest request, Object property, int value) {
            this.value = value;
        }
    }

    public LineUserRole getLastCustomNonConfigurationInstance;
    public LinePaymentType getDefaultImpl;
    public List<RecommendationKind> asInterface = new ArrayList<>();
    public final Limit cancel = new Limit();
    public final Limit onTransact = new Limit();

    public RecommendationsRequest(Activity activity) {
        super(activity);
        path = "/home/whats-new/recommendations";
    }

    @Override
    protected String query() {
        return "?user=" + getLastCustomNonConfigurationInstance + "&tariff=" + getDefaultImpl + "&types=" + Uri.encode(String.valueOf(asInterface))
                + "&addlines=" + cancel.value + "&addons=" + onTransact.value;
    }
}
