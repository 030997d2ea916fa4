/*
 * On each value, sets the fragment's paymentInfo to the expiry-info string resource with the
 * received expiry date filled in as its format argument.
 */
package o;

import uk.co.ee.myee.addons.prepay.PrepayAddonInUseDetailFragment;

import uk.co.ee.myee.R;

/** Tells when the add-on ends, under its payment. */
public final class ExpiryDateConsumer implements ValueConsumer<String> {
    private final PrepayAddonInUseDetailFragment fragment;

    public ExpiryDateConsumer(PrepayAddonInUseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String expiryDate) {
        fragment.paymentInfo.setText(fragment.getString(R.string.paygAddons_inUse_expiryInfo, expiryDate));
    }
}
