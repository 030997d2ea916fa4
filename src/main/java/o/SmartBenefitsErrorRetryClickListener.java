package o;

import android.view.View;

import uk.co.ee.myee.smartbenefits.SmartBenefitsFragment;

/** The retry of the smart benefits list's error bar: forgets the bar and loads the list again. */
public class SmartBenefitsErrorRetryClickListener implements View.OnClickListener {
    private final SmartBenefitsFragment fragment;

    public SmartBenefitsErrorRetryClickListener(SmartBenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getDefaultImpl = null;
        fragment.asInterface.getDefaultImpl();
    }
}
