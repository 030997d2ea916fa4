/*
 * Turns a tap on the balance card into a top-up card event sent to the holder's page container.
 * The tap is ignored while no container is set.
 */
package common;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.balance.PrePaidPlansBalanceViewHolder;

/** A click on the balance card asks for a top-up. */
public class BalanceClickListener implements View.OnClickListener {
    private final PrePaidPlansBalanceViewHolder holder;
    private final BalanceItem item;

    public BalanceClickListener(PrePaidPlansBalanceViewHolder holder, BalanceItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (holder.pageContainer != null) {
            holder.pageContainer.accept(new CardEvent(CardEvent.Type.TOP_UP, null));
        }
    }
}
