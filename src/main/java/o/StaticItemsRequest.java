package o;

import android.app.Activity;

/** The fixed items' request: for the kind of line (cancel), the user's role (Cancellable) and small business (getDefaultImpl). */
public class StaticItemsRequest extends WhatsNewSource {
    public LinePaymentType cancel;
    public LineUserRole Cancellable;
    public boolean getDefaultImpl;

    public StaticItemsRequest(Activity activity) {
        super(activity);
        path = "/home/whats-new/static";
    }

    @Override
    protected String query() {
        return "?tariff=" + cancel + "&user=" + Cancellable + "&sme=" + getDefaultImpl;
    }
}
