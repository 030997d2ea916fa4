package common;

import android.view.View;

import uk.co.ee.myee.bottomtabs.prepay.packandaddons.PackAndAddonsBottomTabFragment;

/** The pack button when the line has a pack: the change-pack journey. */
public class ChangePackClickListener implements View.OnClickListener {
    private final PackAndAddonsBottomTabFragment fragment;
    private final Gl2UiResponse response;

    public ChangePackClickListener(PackAndAddonsBottomTabFragment fragment, Gl2UiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        fragment.openChangePack(response);
    }
}
