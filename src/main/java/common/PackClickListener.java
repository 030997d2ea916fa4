package common;

import android.view.View;

import uk.co.ee.myee.currentusage.prepay.PrepayCurrentUsageFragment;

/** A pack button: opens the change pack screen on its pack. */
public class PackClickListener implements View.OnClickListener {
    private final PrepayCurrentUsageFragment fragment;
    private final PackModel pack;

    public PackClickListener(PrepayCurrentUsageFragment fragment, PackModel pack) {
        this.fragment = fragment;
        this.pack = pack;
    }

    @Override
    public void onClick(View view) {
        fragment.openChangePack(pack);
    }
}
