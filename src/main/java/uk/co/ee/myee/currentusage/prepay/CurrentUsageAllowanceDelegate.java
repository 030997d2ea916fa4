/*
 * Binds AllowanceRow models into expandable allowance rows of a RecyclerView list whose items are
 * PrepayUsageRow. cancel picks the items, getDefaultImpl inflates a holder that carries the
 * callback, and onTransact fills it. It sets the icon, amount, units and right-aligned texts,
 * hands one value to either an AllowanceBarUpdater or an AllowanceBarHider, and builds a fresh
 * list of AllowanceInfoView sections from the model's info items. The sections enter the container
 * only when the header is tapped: clickToExpandAllowanceInfo and collapse toggle on the item
 * view's activated state, and the model's onExpand action runs after each expand.
 */
package uk.co.ee.myee.currentusage.prepay;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o.AllowanceBarHider;
import o.AllowanceBarUpdater;
import o.AllowanceInfoClickListener;
import o.AllowanceRow;
import o.AllowanceInfoRow;
import o.PrepayUsageRow;
import o.getLifecycleCallbacksDispatcher;
import o.internalRemoveGroup;
import o.setTag;

import uk.co.ee.myee.R;

/**
 * Row delegate for a RecyclerView that takes AllowanceRow items, inflates the
 * allowance layout and fills an AllowanceViewModelHolder from each model.
 */
public final class CurrentUsageAllowanceDelegate extends internalRemoveGroup {
    /**
     * Passed to every holder this delegate creates.
     */
    private final AllowanceCallback callback;

    /**
     * Items must be PrepayUsageRow. The cast throws ClassCastException for any other type
     * before the type test runs, and a null item passes the cast and returns false.
     */
    @Override
    public final boolean cancel(Object obj, List list) {
        return ((PrepayUsageRow) obj) instanceof AllowanceRow;
    }

    @Override
    public final void onTransact(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
        AllowanceRow model = (AllowanceRow) obj;
        AllowanceViewModelHolder allowanceViewModelHolder = (AllowanceViewModelHolder) viewHolder;
        allowanceViewModelHolder.allowanceIcon.setImageResource(model.getDefaultViewModelProviderFactory);
        allowanceViewModelHolder.allowanceAmount.setText(model.onTransact);
        allowanceViewModelHolder.allowanceUnits.setText(model.Cancellable);
        allowanceViewModelHolder.expandableSectionHeaderText.setText(model.getLifecycle);
        allowanceViewModelHolder.alignedRightHeaderText.setText((CharSequence) setTag.getDefaultImpl(model.asInterface).asInterface(""));
        allowanceViewModelHolder.alignedRightSubText.setText((CharSequence) setTag.getDefaultImpl(model.getDefaultImpl).asInterface(""));
        setTag defaultImpl = setTag.getDefaultImpl(model.getLastCustomNonConfigurationInstance);
        // Both objects are created on every bind, but only one is used: the updater receives the
        // value when defaultImpl.onTransact() is true, and otherwise the hider runs.
        getLifecycleCallbacksDispatcher dispatcher = new AllowanceBarUpdater(allowanceViewModelHolder, model);
        Runnable fallback = new AllowanceBarHider(allowanceViewModelHolder);
        if (defaultImpl.onTransact()) {
            dispatcher.accept(defaultImpl.Cancellable());
        } else {
            fallback.run();
        }
        // A recycled holder may still be expanded with the previous row's sections.
        allowanceViewModelHolder.collapse();
        // The expandable section is hidden when the model
        // has no info items.
        allowanceViewModelHolder.allowanceInfoExpandingSection.setVisibility(model.cancel.isEmpty() ? View.GONE : View.VISIBLE);
        if (!model.cancel.isEmpty()) {
            List<AllowanceInfoRow> infoItems = model.cancel;
            Iterator it = infoItems.iterator();
            // A new list replaces the previous bind's sections; none of these views is in the
            // container yet, because collapse above emptied it.
            allowanceViewModelHolder.expandableSections = new ArrayList(infoItems.size());
            while (it.hasNext()) {
                AllowanceInfoRow info = (AllowanceInfoRow) it.next();
                // it.hasNext() is false only for the last item, so every section except the last
                // shows its separator rule; with three items, the first two get one.
                AllowanceInfoView allowanceInfoView = new AllowanceInfoView(allowanceViewModelHolder.itemView.getContext(), info, it.hasNext());
                // Only info items with this flag become clickable, and their listener is built on
                // the holder.
                if (info.getDefaultViewModelProviderFactory) {
                    allowanceInfoView.setOnClickListener(new AllowanceInfoClickListener(allowanceViewModelHolder));
                }
                allowanceViewModelHolder.expandableSections.add(allowanceInfoView);
            }
        }
        // Replaced on every bind so the expand action belongs to the current model;
        // clickToExpandAllowanceInfo runs it after adding the sections.
        allowanceViewModelHolder.onExpand = model.access$001;
    }

    CurrentUsageAllowanceDelegate(AllowanceCallback allowanceCallback) {
        this.callback = allowanceCallback;
    }

    @Override
    public final RecyclerView.ViewHolder getDefaultImpl(ViewGroup viewGroup) {
        // Inflated against the parent for its layout params but not attached, since the
        // RecyclerView adds the holder's view itself.
        return new AllowanceViewModelHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.current_usage_allowance_view_item, viewGroup, false), this.callback);
    }

    /**
     * Receives allowance clicks; the delegate hands the same instance to each holder.
     */
    public interface AllowanceCallback {
        void onClicked();
    }

    /** The usage page: a click on an allowance's info opens its help. */
    public interface Callback extends AllowanceCallback {
        void showHelp();

        @Override
        default void onClicked() {
            // Implementers of Callback only provide showHelp; a click reaches it through this
            // default.
            showHelp();
        }
    }

    /**
     * Holds the bound views plus per-bind state: the section views for the current model and its
     * expand action. The item view's activated flag records whether the row is expanded.
     */
    public static class AllowanceViewModelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.aligned_right_header_text)
        TextView alignedRightHeaderText;
        @BindView(R.id.aligned_right_sub_text)
        TextView alignedRightSubText;
        @BindView(R.id.allowance_amount)
        TextView allowanceAmount;
        @BindView(R.id.allowance_type_icon)
        ImageView allowanceIcon;
        @BindView(R.id.allowance_info_expanding_section)
        ConstraintLayout allowanceInfoExpandingSection;
        @BindView(R.id.allowance_amount_units)
        TextView allowanceUnits;
        /**
         * Built by onTransact and present in expandableSectionContainer only while the row is
         * expanded.
         */
        private List<ConstraintLayout> expandableSections;
        @BindView(R.id.expandable_section_container)
        LinearLayout expandableSectionContainer;
        @BindView(R.id.expandable_section_expand_icon)
        ImageView expandableSectionExpandIcon;
        @BindView(R.id.expandable_section_header_text)
        TextView expandableSectionHeaderText;
        public AllowanceCallback callback;
        @BindView(R.id.allowance_percent_remaining_bar)
        public ProgressBar percentRemainingBar;
        private Runnable onExpand;

        /**
         * Toggles the row: a collapsed row adds every stored section to the container, switches
         * the icon to minus and runs onExpand, while an expanded row collapses.
         */
        @OnClick(R.id.expandable_section_header_text)
        public void clickToExpandAllowanceInfo() {
            if (!this.itemView.isActivated()) {
                this.itemView.setActivated(true);
                this.expandableSectionExpandIcon.setImageResource(R.drawable.ic_minus);
                // A view can have only one parent, so these adds depend on collapse having removed
                // the same views from the container earlier.
                for (ConstraintLayout view : this.expandableSections) {
                    this.expandableSectionContainer.addView(view);
                }
                this.onExpand.run();
                return;
            }
            collapse();
        }

        /**
         * Clears activated, sets the plus icon and removes the sections, leaving
         * expandableSections intact so a later expand can add them again.
         */
        private void collapse() {
            this.itemView.setActivated(false);
            this.expandableSectionExpandIcon.setImageResource(R.drawable.ic_plus);
            this.expandableSectionContainer.removeAllViews();
        }

        AllowanceViewModelHolder(View view, AllowanceCallback allowanceCallback) {
            super(view);
            this.callback = allowanceCallback;
            // Uses the generated binding to fill the @BindView fields and wire the header click.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One info line inside an expanded allowance row, built entirely in its constructor from an
     * AllowanceInfoRow.
     */
    public static class AllowanceInfoView extends ConstraintLayout {
        @BindView(R.id.allowance_info_footer)
        TextView footerText;
        private final AllowanceInfoRow info;
        @BindView(R.id.allowance_info_header)
        TextView headerText;
        @BindView(R.id.allowance_info_type_icon)
        ImageView icon;
        /**
         * False for the last section of a row, which hides its separator rule.
         */
        private final boolean showSeparator;
        @BindView(R.id.allowance_info_align_right_text)
        TextView rightAlignText;
        @BindView(R.id.allowance_info_horizontal_rule)
        View ruleSeparator;
        @BindView(R.id.allowance_info_subtitle)
        TextView subText;

        AllowanceInfoView(Context context, AllowanceInfoRow info, boolean showSeparator) {
            super(context);
            this.info = info;
            this.showSeparator = showSeparator;
            // With attachToRoot true, inflate returns this view, so the binding fills this view's
            // own fields.
            ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.current_usage_allowance_view_info_item, this, true));
            setTag defaultImpl = setTag.getDefaultImpl(this.info.asInterface);
            // Applies the optional colour resource to all text labels
            getLifecycleCallbacksDispatcher textColorSetter = (getLifecycleCallbacksDispatcher<Integer>) colorRes -> {
                int color = ContextCompat.getColor(getContext(), colorRes.intValue());
                headerText.setTextColor(color);
                subText.setTextColor(color);
                footerText.setTextColor(color);
            };
            if (defaultImpl.onTransact()) {
                textColorSetter.accept(defaultImpl.Cancellable());
            }
            this.icon.setImageResource(this.info.getDefaultImpl);
            this.headerText.setText(this.info.onTransact);
            this.subText.setText((CharSequence) setTag.getDefaultImpl(this.info.access$001).asInterface(""));
            this.footerText.setText(this.info.cancel);
            this.rightAlignText.setText((CharSequence) setTag.getDefaultImpl(this.info.Cancellable).asInterface(""));
            this.rightAlignText.setVisibility(setTag.getDefaultImpl(this.info.Cancellable).onTransact() ? View.VISIBLE : View.GONE);
            this.rightAlignText.setVisibility(setTag.getDefaultImpl(this.info.Cancellable).onTransact() ? View.VISIBLE : View.GONE);
            // The separator visibility comes only from the constructor argument.
            this.ruleSeparator.setVisibility(this.showSeparator ? View.VISIBLE : View.GONE);
            // TextUtils.isEmpty treats null like an empty string, so a missing footer also hides
            // the label.
            this.footerText.setVisibility(TextUtils.isEmpty(this.info.cancel) ? View.GONE : View.VISIBLE);
        }
    }
}
