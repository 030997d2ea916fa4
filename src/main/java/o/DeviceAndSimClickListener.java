/*
 * On click, looks up the plan's "device-and-sim" link and opens it.
 */
package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** The device and SIM section: opens the line's device and SIM page. */
public final class DeviceAndSimClickListener implements View.OnClickListener {
    private final PostpayPlanFragment fragment;

    public DeviceAndSimClickListener(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The lookup runs on each click, against the links fragment.run holds at that moment.
        setTag<String> link = readColumns.onTransact(fragment.run.getLinks(), "device-and-sim");
        // Without the link, the click does nothing.
        if (link.onTransact()) {
            fragment.cancel.cancel(android.net.Uri.parse(link.Cancellable()));
        }
    }
}
