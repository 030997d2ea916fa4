package o;

import android.view.View;

import uk.co.ee.myee.addons.buyaddon.prepay.PrepayBuyAddonDetailsFragment;

/** The page's get-add-on button: checks the credit first (the balance goes to the page's dialog). */
public final class GetAddonClickListener implements View.OnClickListener {
    private final PrepayBuyAddonDetailsFragment fragment;

    public GetAddonClickListener(PrepayBuyAddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PrepayBalancePresenter balance = fragment.subscription;
        balance.getDefaultImpl._access$001();
        balance.onTransact.subscribe(balance.new Cancellable(balance));
    }
}
