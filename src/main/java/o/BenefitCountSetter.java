/*
 * Receives a value through accept and writes it into the plan and add-ons fragment's
 * benefits-count TextView; the value must be a CharSequence, or the cast throws
 * ClassCastException.
 */
package o;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Shows the number of smart benefits in use. */
public final class BenefitCountSetter implements getLifecycleCallbacksDispatcher<Object> {
    private final PlanAndAddonsBottomTabFragment.asInterface view;

    public BenefitCountSetter(PlanAndAddonsBottomTabFragment.asInterface view) {
        this.view = view;
    }

    @Override
    public void accept(Object text) {
        view.fragment.numberOfBenefitsTextView.setText((CharSequence) text);
    }
}
