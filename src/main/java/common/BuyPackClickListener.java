package common;

import android.view.View;

import uk.co.ee.myee.bottomtabs.prepay.packandaddons.PackAndAddonsBottomTabFragment;

/** The pack button when the line can buy a pack: the change-pack journey, buying. */
public class BuyPackClickListener implements View.OnClickListener {
    private final PackAndAddonsBottomTabFragment fragment;
    private final Gl2UiResponse response;

    public BuyPackClickListener(PackAndAddonsBottomTabFragment fragment, Gl2UiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        fragment.openChangePack(response);
    }
}
