package o;

import uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment;

/** Shows the plan tab's add-ons title. */
public final class onVirtualViewKeyboardFocusChanged implements getLifecycleCallbacksDispatcher<Object> {
    private final PlanAndAddonsBottomTabFragment fragment;

    public onVirtualViewKeyboardFocusChanged(PlanAndAddonsBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object text) {
        fragment.txtAddonsTitle.setText((CharSequence) text);
    }
}
