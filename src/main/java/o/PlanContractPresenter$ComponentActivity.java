/*
 * Opens the given URL with an ACTION_VIEW intent through the presenter's activity. An empty URL,
 * or a presenter without an activity, opens nothing. Every path returns setThumbTintList.cancel.
 */
package o;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

/** Opens the upgrade page (nothing when there is none). */
public final class PlanContractPresenter$ComponentActivity implements Function1<String, setThumbTintList> {
    private final PlanContractPresenter presenter;

    public PlanContractPresenter$ComponentActivity(PlanContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public setThumbTintList invoke(String page) {
        if (presenter.activity != null && !page.isEmpty()) {
            presenter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
        }
        return setThumbTintList.cancel;
    }
}
