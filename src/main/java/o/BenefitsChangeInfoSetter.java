/*
 * Receives a value through accept and puts it into the plan and add-ons fragment's smart-benefits
 * change-info TextView; any value that is not a CharSequence fails the cast with
 * ClassCastException.
 */
package o;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Shows when the smart benefits can change. */
public final class BenefitsChangeInfoSetter implements getLifecycleCallbacksDispatcher<Object> {
    private final PlanAndAddonsBottomTabFragment.asInterface view;

    public BenefitsChangeInfoSetter(PlanAndAddonsBottomTabFragment.asInterface view) {
        this.view = view;
    }

    @Override
    public void accept(Object text) {
        view.fragment.smartBenefitsChangeInfoTextView.setText((CharSequence) text);
    }
}
