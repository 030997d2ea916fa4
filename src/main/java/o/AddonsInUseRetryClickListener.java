package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonsInUseFragment;

/** The add-ons in use list's retry: loads the list again. */
public final class AddonsInUseRetryClickListener implements View.OnClickListener {
    private final AddonsInUseFragment fragment;

    public AddonsInUseRetryClickListener(AddonsInUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AddonsInUseFragment.refresh(fragment);
    }
}
