/*
 * Renders allowance items in a recycler list where several delegates share one adapter. isForItem
 * claims list entries that are AllowanceItem instances, and onCreateViewHolder inflates the
 * allowance summary row. onBindViewHolder then passes the item to the holder, which sets the
 * title, the formatted total cost, a type-specific icon and a summary line. The summary is built
 * from CMS templates, with singular or plural qualifiers chosen by count or duration. The multiCtn
 * flag, fixed at construction, picks between multi-CTN and single-CTN templates for data, message
 * and third-party rows. Voice, message and third-party rows get a visible go arrow and a click
 * listener; every other type gets neither.
 */
package uk.co.ee.myee.ui.adapters.delegates;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.Bind;
import butterknife.ButterKnife;
import common.AllowanceItem;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.currentusage.ExtraChargesFragment;
import uk.co.ee.myee.ui.widget.CtaTextView;
import uk.co.ee.myee.util.cms.CmsStrings;

/**
 * The type Allowance adapter delegate.
 */
public final class AllowanceSummaryDelegate extends AdapterDelegate<List<?>> {

    /**
     * Chooses the multi-CTN or single-CTN template for data, message and third-party summaries,
     * but not for voice. The inner holder reads it through its enclosing delegate.
     */
    private boolean multiCtn;

    /**
     * Instantiates a new Allowance adapter delegate.
     *
     * @param parent     the parent
     * @param cmsStrings the cms strings
     * @param multiCtn   the multi ctn
     */
    public AllowanceSummaryDelegate(final ExtraChargesFragment parent, final CmsStrings cmsStrings, final boolean multiCtn) {
        // The fragment and CMS strings go to the base delegate; the inner holder reads cmsStrings
        // from there.
        super(parent, cmsStrings);
        this.multiCtn = multiCtn;
    }

    @Override
    public final boolean isForItem(final List<?> items, final int position) {
        // position must be a valid index into items, or List.get throws.
        final Object item = items.get(position);

        return (item instanceof AllowanceItem);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false so RecyclerView can add the row itself, while the parent still
        // supplies layout params.
        return new AllowanceViewHolder(layoutInflater.inflate(R.layout.item_layout_allowance_summary, parent, false));
    }

    @Override
    public final void onBindViewHolder(final List<?> items, final int position, final RecyclerView.ViewHolder viewHolder) {
        // The cast assumes this delegate was picked through isForItem for this position; any other
        // item type throws ClassCastException.
        final AllowanceItem item = (AllowanceItem) items.get(position);
        ((AllowanceViewHolder) viewHolder).bind(item, position);
    }

    /**
     * The type Allowance view holder.
     */
    class AllowanceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each annotated id matches the lookup done in the holder's view binder, which fills these
         * fields when the constructor calls ButterKnife.bind.
         */
        @Bind(2131624113)
        View itemContainer;

        @Bind(2131624458)
        ImageView allowanceIcon;

        @Bind(2131624459)
        TextView categoryLabel;

        @Bind(2131624460)
        TextView categorySummary;

        @Bind(2131624461)
        CtaTextView allowanceTotalCost;

        @Bind(2131624456)
        ImageView itemImageGo;


        /**
         * Instantiates a new Allowance view holder.
         *
         * @param v the v
         */
        public AllowanceViewHolder(final View v) {
            super(v);
            // Binding must happen in the constructor, before bind(AllowanceItem, int) dereferences
            // any of these fields.
            ButterKnife.bind(this, v);
        }


        /**
         * Bind.
         *
         * @param item the item
         * @param position the adapter position
         */
        public final void bind(final AllowanceItem item, int position) {
            categoryLabel.setText(item.getTitle());

            // The amount template is read from app resources and then run through cmsStrings with
            // the item's total cost as its argument.
            allowanceTotalCost.setText(cmsStrings.format(itemView.getContext().getString(R.string.global_common_amountBold), item.getTotalCost()));

            allowanceIcon.setImageResource(getImage(item));
            categorySummary.setText(mof(item));

            // Every branch sets both the arrow visibility and the listener, so a recycled holder
            // never keeps the click behaviour of the row it showed before.
            if ("voice".equals(item.getType())
                    || "message".equals(item.getType()) ||
                    "thirdparty".equals(item.getType())) {

                itemImageGo.setVisibility(View.VISIBLE);
                // The listener gets this holder and the adapter position captured at bind time.
                itemContainer.setOnClickListener(new AllowanceClickListener(this, position));

            } else {
                // INVISIBLE rather than GONE keeps the arrow's space, so non-clickable rows keep
                // the same layout width.
                itemImageGo.setVisibility(View.INVISIBLE);
                itemContainer.setOnClickListener(null);
            }
        }

        /**
         * Builds the third-party summary from the item count and a qualifier; a count of 0 or 1
         * takes the singular qualifier, so a count of 3 gives the plural one.
         */
        private String formatItemCount(AllowanceItem item) {
            final String qualifierItems;
            if (item.getCount() > 1) {
                qualifierItems = cmsStrings.format(itemView.getContext().getString(R.string.global_common_qualifierItems), new String[0]).toString();
            } else {
                qualifierItems = cmsStrings.format(itemView.getContext().getString(R.string.global_common_qualifierItem), new String[0]).toString();
            }

            // The template receives the count as a string and the qualifier, in that order.
            int usageTypeItems = multiCtn ? R.string.currentUsage_extraChargesMultiCTN_usageTypeItems : R.string.currentUsage_extraChargesSingleCTN_usageTypeItems;
            return cmsStrings.format(itemView.getContext().getString(usageTypeItems),
                    String.valueOf(item.getCount()), qualifierItems).toString();
        }


        /**
         * Returns the summary text for the item's type. Voice, data, message and thirdparty each
         * build their own string, and any other type returns the empty string.
         */
        private CharSequence mof(final AllowanceItem item) {
            CharSequence charSequence = "";

            switch (item.getType()) {
                case "voice":

                    final String qualifierCalls;
                    if (item.getCount() > 1) {
                        qualifierCalls = cmsStrings.format(itemView.getContext().getString(R.string.global_common_qualifierCalls), new String[0]).toString();
                    } else {
                        qualifierCalls = cmsStrings.format(itemView.getContext().getString(R.string.global_common_qualifierCall), new String[0]).toString();
                    }

                    final String qualifier;
                    final String duration;

                    // Durations of one minute or more are shown as m:ss with a minutes qualifier;
                    // shorter ones show seconds alone.
                    if (TimeUnit.SECONDS.toMinutes(item.getSeconds()) != 0) {
                        final long minutes = TimeUnit.SECONDS.toMinutes(item.getSeconds());
                        // Takes the whole minutes off the total. For 125 seconds that gives 2
                        // minutes and 125 - 120 = 5 seconds, shown as "2:05" with the plural
                        // minutes qualifier.
                        final long seconds = item.getSeconds() - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(item.getSeconds()));
                        if (minutes > 1) {
                            qualifier = cmsStrings.format(itemView.getContext().getString(R.string.global_common_qualifierMins), new String[0]).toString();
                        } else {
                            qualifier = cmsStrings.format(itemView.getContext().getString(R.string.global_common_qualifierMin), new String[0]).toString();
                        }
                        // %02d pads the remainder to two digits, so 5 seconds prints as "05".
                        duration = String.format("%d:%02d", minutes, seconds);

                    } else {

                        // A 45-second call gives the plural seconds qualifier and "45". One
                        // second, or zero, takes the singular qualifier.
                        qualifier = item.getSeconds() > 1
                                ? cmsStrings.format(itemView.getContext().getString(R.string.global_common_qualifierSeconds), new String[0]).toString()
                                : cmsStrings.format(itemView.getContext().getString(R.string.global_common_qualifierSecond), new String[0]).toString();

                        // The seconds are padded to two digits, so 7 seconds prints as "07".
                        duration = String.format("%02d", item.getSeconds());
                    }

                    // the single-CTN text is used for calls in both modes
                    int usageTypeCalls = R.string.currentUsage_extraChargesSingleCTN_usageTypeCalls;
                    charSequence = cmsStrings.format(itemView.getContext().getString(usageTypeCalls),
                            String.valueOf(item.getCount()), qualifierCalls, duration, qualifier).toString();


                    break;
                case "data":

                    // The data summary is two lines: the usage against the limit, then a help text
                    // from a template that has no arguments.
                    final StringBuilder sb = new StringBuilder();

                    int usageTypeData, helpUsageTypeData;
                    if (multiCtn) {
                        usageTypeData = R.string.currentUsage_extraChargesMultiCTN_usageTypeData;
                        helpUsageTypeData = R.string.currentUsage_extraChargesMultiCTN_helpUsageTypeData;
                    } else {
                        usageTypeData = R.string.currentUsage_extraChargesSingleCTN_usageTypeData;
                        helpUsageTypeData = R.string.currentUsage_extraChargesSingleCTN_helpUsageTypeData;
                    }

                    // The usage template gets the data used and the data limit as its two
                    // arguments, in that order.
                    sb.append(cmsStrings.format(itemView.getContext().getString(usageTypeData), item.getDataUsed(), item.getDataLimit()))
                            .append("\n")
                            .append(cmsStrings.format(itemView.getContext().getString(helpUsageTypeData)));

                    charSequence = sb.toString();
                    break;

                case "message":

                    final String qualifierMessages;
                    if (item.getCount() > 1) {
                        qualifierMessages = cmsStrings.format(itemView.getContext().getString(R.string.global_common_qualifierMessages), new String[0]).toString();
                    } else {
                        qualifierMessages = cmsStrings.format(itemView.getContext().getString(R.string.global_common_qualifierMessage), new String[0]).toString();
                    }


                    // Same count and qualifier pattern as the third-party case, but with message
                    // qualifiers and message templates.
                    int usageTypeMessages = multiCtn ? R.string.currentUsage_extraChargesMultiCTN_usageTypeMessages : R.string.currentUsage_extraChargesSingleCTN_usageTypeMessages;
                    charSequence = cmsStrings.format(itemView.getContext().getString(usageTypeMessages),
                            String.valueOf(item.getCount()), qualifierMessages).toString();

                    break;


                case "thirdparty":
                    // Third-party rows share formatItemCount with its item qualifiers and multiCtn
                    // template choice.
                    charSequence = formatItemCount(item);
                    break;

            }


            // The result is always a String built with toString, so no CharSequence spans from
            // cmsStrings survive.
            return charSequence;
        }

        /**
         * Maps the four known types to their drawable; any other type returns -1.
         */
        private int getImage(final AllowanceItem item) {
            int icon = -1;
            switch (item.getType()) {
                case "voice":
                    icon = R.drawable.icon_call_dark_aqua_l;
                    break;
                case "data":
                    icon = R.drawable.icon_data_dark_aqua_l;
                    break;
                case "message":
                    icon = R.drawable.icon_messages_dark_aqua_l;
                    break;
                case "thirdparty":
                    icon = R.drawable.service_other_companies_l;
                    break;

            }
            return icon;
        }
    }
}
