package o;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Shows when the smart benefits can change. */
public final class obtainBounds implements getLifecycleCallbacksDispatcher<Object> {
    private final PlanAndAddonsBottomTabFragment.asInterface view;

    public obtainBounds(PlanAndAddonsBottomTabFragment.asInterface view) {
        this.view = view;
    }

    @Override
    public void accept(Object text) {
        view.fragment.smartBenefitsChangeInfoTextView.setText((CharSequence) text);
    }
}
