package shared;

import android.app.Activity;

import uk.co.ee.myee.R;

/** Adding a product to a single-line account happens on the web. */
public class ProductActions {
    private final Activity activity;

    public ProductActions(Activity activity) {
        this.activity = activity;
    }

    public void addProduct() {
        new WebBreakout(activity).open(new BreakToWebModel(activity.getString(R.string.global_urls_addProduct)), null);
    }
}
