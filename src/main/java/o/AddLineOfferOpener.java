package o;

import android.net.Uri;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** Opens the page of an add-line offer tapped in the contract section. */
public final class AddLineOfferOpener {
    private final PostpayPlanFragment.asInterface callback;

    public AddLineOfferOpener(PostpayPlanFragment.asInterface callback) {
        this.callback = callback;
    }

    public void onTransact(AddLineOffer offer) {
        if (offer.cancel != null) {
            callback.getFragment().cancel.cancel(Uri.parse(offer.cancel));
        }
    }
}
