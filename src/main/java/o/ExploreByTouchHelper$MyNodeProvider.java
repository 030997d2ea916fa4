package o;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Shows the label under the number of add-ons on the plan. */
public final class ExploreByTouchHelper$MyNodeProvider implements getLifecycleCallbacksDispatcher<Object> {
    private final PlanAndAddonsBottomTabFragment fragment;

    public ExploreByTouchHelper$MyNodeProvider(PlanAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object text) {
        fragment.txtNoOfAddonsLabel.setText((CharSequence) text);
    }
}
