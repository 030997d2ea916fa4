package core;

import android.app.Activity;
import android.view.View;

/** Opens the button's page in the browser, and reports the click. */
public class CtaClickListener implements View.OnClickListener {
    private final CtaClickModel model;

    public CtaClickListener(Object owner, CtaClickModel model) {
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        o.AnalyticsLog.send("click " + model.analyticsTag);
        new BreakToWebLauncher((Activity) view.getContext()).open(new BreakToWebModel(model.value), null);
    }
}
