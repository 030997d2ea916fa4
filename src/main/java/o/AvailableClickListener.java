/*
 * Each benefit card's action button gets its own listener holding the view holder and the benefit,
 * so a tap hands exactly that benefit to the holder's callbacks.onAction.
 */
package o;

import android.view.View;

import uk.co.ee.myee.smartbenefits.view.SmartBenefitItemDelegate;

/** A tap on a benefit card's action button. */
public class AvailableClickListener implements View.OnClickListener {
    private final SmartBenefitItemDelegate.SmartBenefitItemViewHolder holder;
    private final SmartBenefit benefit;

    public AvailableClickListener(SmartBenefitItemDelegate.SmartBenefitItemViewHolder holder, SmartBenefit benefit) {
        this.holder = holder;
        this.benefit = benefit;
    }

    @Override
    public void onClick(View view) {
        holder.callbacks.onAction(benefit);
    }
}
