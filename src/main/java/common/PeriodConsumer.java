/*
 * Writes each value it receives into the details fragment's addonPeriod text, replacing what was
 * shown; that view must already be set when a value arrives.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Shows how often the price is charged. */
public final class PeriodConsumer implements ValueConsumer<CharSequence> {
    private final AddonDetailsFragment fragment;

    public PeriodConsumer(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence value) {
        fragment.addonPeriod.setText(value);
    }
}
