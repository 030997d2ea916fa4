/*
 * Passes the help content captured for one benefit card to the view holder's callbacks.showHelp
 * when tapped, so each card opens its own help.
 */
package o;

import android.view.View;

import uk.co.ee.myee.smartbenefits.view.SmartBenefitItemDelegate;

/** A tap on a benefit card's help icon. */
public class HelpClickListener implements View.OnClickListener {
    private final SmartBenefitItemDelegate.SmartBenefitItemViewHolder holder;
    private final HelpContent help;

    public HelpClickListener(SmartBenefitItemDelegate.SmartBenefitItemViewHolder holder, HelpContent help) {
        this.holder = holder;
        this.help = help;
    }

    @Override
    public void onClick(View view) {
        holder.callbacks.showHelp(help);
    }
}
