/*
 * A callback that puts the text it receives into the info text view of the premium add-on adapter
 * it was built with. The value must be a CharSequence or null, or the cast throws.
 */
package o;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Shows a premium add-on's text on its page. */
public final class PremiumAddonInfoSetter implements getLifecycleCallbacksDispatcher<Object> {
    private final PlanAndAddonsBottomTabFragment.PremiumAddonAdapter adapter;

    public PremiumAddonInfoSetter(PlanAndAddonsBottomTabFragment.PremiumAddonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(Object text) {
        adapter.infoText.setText((CharSequence) text);
    }
}
