package common;

import android.view.View;

import uk.co.ee.myee.bottomtabs.prepay.topup.TopupBottomTabFragment;

/** The top-up button: the host opens the top-up journey. */
public class TopUpClickListener implements View.OnClickListener {
    private final TopupBottomTabFragment fragment;

    public TopUpClickListener(TopupBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.host != null) {
            fragment.host.openTopUp();
        }
    }
}
