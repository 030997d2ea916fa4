package o;

import android.view.View;

import uk.co.ee.myee.bills.BillsMessagingActivity;

/** A tap on "charges explained": hands it to the messages screen. */
public final class ChargesExplainedClickListener implements View.OnClickListener {
    private final BillsMessagingActivity activity;

    public ChargesExplainedClickListener(BillsMessagingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onChargesHelpClicked(view);
    }
}
