/*
 * A callback that casts the value it is given to CharSequence and puts it in the fragment's
 * txtNoOfAddons view. A value of any other type throws ClassCastException.
 */
package o;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Shows the number of add-ons on the plan. */
public final class AddonsCountSetter implements getLifecycleCallbacksDispatcher<Object> {
    private final PlanAndAddonsBottomTabFragment fragment;

    public AddonsCountSetter(PlanAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object text) {
        fragment.txtNoOfAddons.setText((CharSequence) text);
    }
}
