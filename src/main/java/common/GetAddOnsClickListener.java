package common;

import android.content.Context;
import android.view.View;

import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;
import uk.co.ee.myee.bottomtabs.prepay.packandaddons.PackAndAddonsBottomTabFragment;

/** The get add-ons button: the buy flow for the line when add-ons can be bought, else the packs and add-ons page. */
public class GetAddOnsClickListener implements View.OnClickListener {
    private final PackAndAddonsBottomTabFragment fragment;
    private final boolean available;

    public GetAddOnsClickListener(PackAndAddonsBottomTabFragment fragment, boolean available) {
        this.fragment = fragment;
        this.available = available;
    }

    @Override
    public void onClick(View view) {
        if (available) {
            Context context = fragment.navigator.context;
            context.startActivity(BuyAddonFlowActivity.createIntent(context, fragment.createAddOnsArgs()));
        } else if (fragment.host != null) {
            fragment.host.openPacksAndAddons(false);
        }
    }
}
