/*
 * Renders a benefit card whose buttons, help icon and colour depend on the benefit. The delegate
 * receives resources and a callbacks object once and passes both to every holder it creates. Each
 * bind sets the title, logo and description, and attaches fresh click listeners that receive the
 * holder. It then shows one of an action button, a cancel button or a pending label, or none of
 * them, according to the status.
 */
package uk.co.ee.myee.smartbenefits.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import o.ActionDispatcher;
import o.ActionOption;
import o.AvailableClickListener;
import o.CancelClickListener;
import o.HelpClickListener;
import o.HelpContent;
import o.ItemDelegate;
import o.SmartBenefit;

import uk.co.ee.myee.R;

public final class SmartBenefitItemDelegate extends ItemDelegate<List<Object>> {

    private Resources resources;
    private ItemCallbacks callbacks;

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof SmartBenefit;
    }

    public SmartBenefitItemDelegate(Resources resources, ItemCallbacks callbacks) {
        this.resources = resources;
        this.callbacks = callbacks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smart_benefit, parent, false);
        return new SmartBenefitItemViewHolder(view, resources, callbacks);
    }

    @Override
    public void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SmartBenefitItemViewHolder viewHolder = (SmartBenefitItemViewHolder) holder;
        SmartBenefit benefit = (SmartBenefit) items.get(position);
        viewHolder.title.setText(benefit.title);
        // The help icon gets a listener for the option's help content only when the option is
        // present. When it is absent, the icon is made invisible, which still keeps its space in
        // the layout.
        ActionOption maybeActionOption = ActionOption.fromNullable(benefit.actionSource);
        ActionDispatcher<HelpContent> delegate = (HelpContent helpContent) -> SmartBenefitItemViewHolder.showHelpIcon(viewHolder, helpContent);
        Runnable noHelp = () -> SmartBenefitItemViewHolder.hideHelpIcon(viewHolder);
        if (maybeActionOption.isPresent()) {
            delegate.accept(maybeActionOption.getHelpContent());
        } else {
            noHelp.run();
        }
        viewHolder.logo.setImageResource(benefit.logoResId);
        viewHolder.description.setText(benefit.description);
        // Listeners are replaced on every bind because holders are recycled, so this listener
        // carries the current benefit rather than one bound earlier into the same holder.
        viewHolder.availableButton.setOnClickListener(new AvailableClickListener(viewHolder, benefit));
        viewHolder.cancelButton.setOnClickListener(new CancelClickListener(viewHolder));
        // Only AVAILABLE gets the white card. Every other status gets the grey one, including a
        // cancellable SWAPPABLE benefit that shows the action button.
        viewHolder.cardView.setCardBackgroundColor(viewHolder.resources.getColor(benefit.status == SmartBenefit.Status.AVAILABLE ? R.color.ee_white : R.color.fog_grey));
        // Each of the four status branches sets the visibility of all three of the action button,
        // cancel button and pending label, since a recycled holder may still carry settings from a
        // previous item; statuses without a case leave them unchanged.
        switch (benefit.status) {
            case SWAPPABLE:
            case EMPTY:
                // For example, an EMPTY benefit with cancellable false shows only the cancel
                // button, labelled with cancelLabel.
                if (!benefit.cancellable) {
                    viewHolder.cancelButton.setText(benefit.cancelLabel);
                    viewHolder.availableButton.setVisibility(View.GONE);
                    viewHolder.cancelButton.setVisibility(View.VISIBLE);
                    viewHolder.pendingText.setVisibility(View.GONE);
                    break;
                }
                // otherwise falls through and is shown like an available benefit
            case AVAILABLE:
                viewHolder.availableButton.setText(benefit.actionText);
                // When actionEnabled is false the button is still shown, only disabled.
                viewHolder.availableButton.setEnabled(benefit.actionEnabled);
                viewHolder.availableButton.setVisibility(View.VISIBLE);
                viewHolder.cancelButton.setVisibility(View.GONE);
                viewHolder.pendingText.setVisibility(View.GONE);
                break;
            case IN_USE:
                viewHolder.availableButton.setVisibility(View.GONE);
                viewHolder.cancelButton.setVisibility(View.GONE);
                viewHolder.pendingText.setVisibility(View.GONE);
                break;
            case PENDING:
                // Pending benefits show actionText in the label rather than on a button.
                viewHolder.pendingText.setText(benefit.actionText);
                viewHolder.availableButton.setVisibility(View.GONE);
                viewHolder.cancelButton.setVisibility(View.GONE);
                viewHolder.pendingText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public interface ItemCallbacks {
        void showHelp(HelpContent helpContent);

        void onAction(SmartBenefit benefit);

        void onNoHelp();
    }

    public static class SmartBenefitItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.benefit_card)
        CardView cardView;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.help_icon)
        ImageView helpIcon;

        @BindView(R.id.logo)
        ImageView logo;

        @BindView(R.id.description)
        TextView description;

        @BindView(R.id.available_button)
        Button availableButton;

        @BindView(R.id.cancel_button)
        Button cancelButton;

        @BindView(R.id.pending)
        TextView pendingText;

        Resources resources;

        public ItemCallbacks callbacks;

        /**
         * Resources and callbacks are stored before the views are bound, so everything is set by
         * the time the delegate binds data.
         */
        SmartBenefitItemViewHolder(View itemView, Resources resources, ItemCallbacks callbacks) {
            super(itemView);
            this.resources = resources;
            this.callbacks = callbacks;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Static so the bind lambdas can call it with the holder. It replaces any earlier help
         * listener with one built from this holder and help content.
         */
        public static void showHelpIcon(SmartBenefitItemViewHolder viewHolder, HelpContent helpContent) {
            viewHolder.helpIcon.setVisibility(View.VISIBLE);
            viewHolder.helpIcon.setOnClickListener(new HelpClickListener(viewHolder, helpContent));
        }

        public static void hideHelpIcon(SmartBenefitItemViewHolder holder) {
            holder.helpIcon.setVisibility(View.INVISIBLE);
        }
    }
}
