package o;

import android.view.View;

import uk.co.ee.myee.smartbenefits.view.SmartBenefitItemDelegate;

/** A tap on a benefit card's cancel button: the choice being made is dropped. */
public class CancelClickListener implements View.OnClickListener {
    private final SmartBenefitItemDelegate.SmartBenefitItemViewHolder holder;

    public CancelClickListener(SmartBenefitItemDelegate.SmartBenefitItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.callbacks.onNoHelp();
    }
}
