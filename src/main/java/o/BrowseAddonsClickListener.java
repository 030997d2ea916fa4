/*
 * Starts the add-on buy flow for a postpay line when tapped. A BuyAddonLaunchParams builder is
 * filled from the fragment's line and allowance data.
 */
package o;

import android.view.View;

import android.content.Context;

import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;
import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Browse add-ons: the buy flow for the tab's line. */
public final class BrowseAddonsClickListener implements View.OnClickListener {
    private final PlanAndAddonsBottomTabFragment fragment;

    public BrowseAddonsClickListener(PlanAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BuyAddonLaunchParams.Cancellable builder = new BuyAddonLaunchParams.Cancellable();
        // The number and the legal-owner flag come from the fragment's onCreate object, and the
        // allowance refresh date from its ComponentActivity object.
        builder.getLastCustomNonConfigurationInstance = fragment.onCreate.getMsisdn();
        builder.access$001 = fragment.onCreate.isLegalOwner();
        // No group name is set, so the flow gets null as the group to open.
        builder.asInterface = false;
        builder.onTransact = fragment.ComponentActivity.getAllowanceRefreshDate();
        builder.getLifecycle = LinePaymentType.POSTPAY;
        Context context = fragment.onTransact.onTransact_3;
        // The constructor ignores the byte argument.
        context.startActivity(BuyAddonFlowActivity.getDefaultImpl(context, new BuyAddonLaunchParams(builder, (byte) 0)));
    }
}
