/*
 * Consumer that puts whatever value it receives into the plan tab fragment's add-ons title view,
 * casting it to a CharSequence before setting it.
 */
package o;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Shows the plan tab's add-ons title. */
public final class AddonsTitleSetter implements getLifecycleCallbacksDispatcher<Object> {
    private final PlanAndAddonsBottomTabFragment fragment;

    public AddonsTitleSetter(PlanAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object text) {
        // The cast means only CharSequence values work here; any other type throws
        // ClassCastException.
        fragment.txtAddonsTitle.setText((CharSequence) text);
    }
}
