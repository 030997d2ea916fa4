package o;

import uk.co.ee.myee.addons.prepay.PrepayAddonInUseDetailFragment;

/** Names the payment's card picture by the add-on's product code, for screen readers. */
public final class ProductIdConsumer implements ValueConsumer<String> {
    private final PrepayAddonInUseDetailFragment fragment;

    public ProductIdConsumer(PrepayAddonInUseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String productId) {
        fragment.cardType.setContentDescription(productId);
    }
}
