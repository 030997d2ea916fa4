/*
 * Consumer that puts whatever value it receives into the plan tab fragment's add-ons info text
 * view, casting the value to a CharSequence first.
 */
package o;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Shows the plan tab's add-ons text. */
public final class AddonsInfoSetter implements getLifecycleCallbacksDispatcher<Object> {
    private final PlanAndAddonsBottomTabFragment fragment;

    public AddonsInfoSetter(PlanAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object text) {
        // A value that is not a CharSequence fails this cast with a ClassCastException.
        fragment.txtAddonsInfo.setText((CharSequence) text);
    }
}
