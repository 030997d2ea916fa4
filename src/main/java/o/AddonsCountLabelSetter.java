package o;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Shows the label under the number of add-ons on the plan. */
public final class AddonsCountLabelSetter implements getLifecycleCallbacksDispatcher<Object> {
    private final PlanAndAddonsBottomTabFragment fragment;

    public AddonsCountLabelSetter(PlanAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object text) {
        fragment.txtNoOfAddonsLabel.setText((CharSequence) text);
    }
}
