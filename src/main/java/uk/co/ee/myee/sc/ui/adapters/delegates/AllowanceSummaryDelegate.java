/*
 * Adapter delegate for ExtraChargeRow items in a RecyclerView list: it claims rows of that type,
 * inflates item_current_allowance and binds each row through AllowanceViewHolder. Binding maps the
 * row's access$001 type string to a code, and that code picks the icon, the summary text and
 * whether the row reacts to taps. Every visible string is built from a resource and run through
 * the inherited asInterface object. Tapped rows report their adapter position to the inherited
 * onTransact object.
 */
package uk.co.ee.myee.sc.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import java.util.List;
import java.util.concurrent.TimeUnit;

import o.FragmentManager$4;
import o.RowTapListener;
import o.ExtraChargeRow;
import o.HtmlTextFormatter;
import o.leftValue;

import uk.co.ee.myee.R;

/**
 * Delegate for ExtraChargeRow entries. multiCtn picks the MultiCTN or
 * SingleCTN strings for messages, data and third-party rows. Voice rows always use the SingleCTN
 * string.
 */
public final class AllowanceSummaryDelegate extends leftValue {
    /**
     * Set in the constructor and read on every bind, so changing it affects only rows bound
     * afterwards.
     */
    boolean multiCtn;

    public AllowanceSummaryDelegate(RowTapListener clickListener, HtmlTextFormatter formatter, boolean multiCtn)
    {
        super(clickListener, formatter);
        this.multiCtn = multiCtn;
    }

    @Override
    public final boolean getDefaultImpl(Object items, int position)
    {
        // items must be a List; the row is claimed only when its element is an ExtraChargeRow.
        return (((List) items).get(position) instanceof ExtraChargeRow);
    }

    @Override
    public final void onTransact(Object items, int position, RecyclerView.ViewHolder holder, List payloads)
    {
        ((AllowanceViewHolder) holder).bind((ExtraChargeRow) ((List) items).get(position), position);
    }

    @Override
    public final RecyclerView.ViewHolder getDefaultImpl(ViewGroup parent)
    {
        // attachToRoot is false, so the RecyclerView itself attaches the inflated row to parent.
        return new AllowanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_current_allowance, parent, false));
    }

    class AllowanceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.allowance_icon)
        ImageView allowanceIcon;
        @BindView(R.id.allowance_total_cost)
        FragmentManager$4 allowanceTotalCost;
        @BindView(R.id.allowance_category_label)
        TextView categoryLabel;
        @BindView(R.id.allowance_category_summary)
        TextView categorySummary;
        @BindView(R.id.extra_charge_items_container)
        View itemContainer;
        @BindView(R.id.item_image_go)
        ImageView itemImageGo;

        AllowanceViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Gives the anonymous click listener in bind a way to reach the outer delegate.
         */
        final AllowanceSummaryDelegate getDelegate()
        {
            return AllowanceSummaryDelegate.this;
        }

        /**
         * position is captured by the click listener, so a tap reports the position from the last
         * bind, not the row's current one.
         */
        public final void bind(ExtraChargeRow allowance, final int position)
        {
            this.categoryLabel.setText(allowance.getLastCustomNonConfigurationInstance);
            // The amountBold template is filled with the row's onTransact string to form the total
            // cost.
            this.allowanceTotalCost.setText(AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(R.string.global_common_amountBold), allowance.onTransact));
            // 0 = voice, 1 = message, 2 = data, 3 = third party, -1 = anything else
            int type = -1;
            // A String switch throws NullPointerException when access$001 is null, and any other
            // unknown string leaves type at -1.
            switch (allowance.access$001) {
                case "voice":
                    type = 0;
                    break;
                case "message":
                    type = 1;
                    break;
                case "data":
                    type = 2;
                    break;
                case "thirdparty":
                    type = 3;
                    break;
                default:
                    break;
            }
            int iconRes;
            switch (type) {
                case 0:
                    iconRes = R.drawable.icon_call_dark_aqua_l;
                    break;
                case 1:
                    iconRes = R.drawable.icon_messages_dark_aqua_l;
                    break;
                case 2:
                    iconRes = R.drawable.icon_data_dark_aqua_l;
                    break;
                case 3:
                    iconRes = R.drawable.service_other_companies_l;
                    break;
                default:
                    // Unknown types pass -1 to setImageResource as the icon id.
                    iconRes = -1;
                    break;
            }
            this.allowanceIcon.setImageResource(iconRes);
            String summary;
            switch (type) {
                case 0: {
                    int count = allowance.ComponentActivity;
                    String callsQualifier;
                    // Only counts above 1 take the plural qualifier; 0 and 1 both take the
                    // singular one.
                    if (count > 1) {
                        callsQualifier = AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(R.string.global_common_qualifierCalls)).toString();
                    } else {
                        callsQualifier = AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(R.string.global_common_qualifierCall)).toString();
                    }
                    int seconds = allowance.getLifecycle;
                    long totalSeconds = seconds;
                    // For 125 seconds, minutes is 2 and remainingSeconds is 125 - 120 = 5, so
                    // duration is "2:05" with the plural minutes qualifier. For 60 seconds it is
                    // "1:00" with the singular qualifier.
                    long minutes = TimeUnit.SECONDS.toMinutes(totalSeconds);
                    String durationQualifier;
                    String duration;
                    if (minutes != 0L) {
                        if (minutes > 1L) {
                            durationQualifier = AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(R.string.global_common_qualifierMins)).toString();
                        } else {
                            durationQualifier = AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(R.string.global_common_qualifierMin)).toString();
                        }
                        long remainingSeconds = totalSeconds - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(totalSeconds));
                        duration = String.format("%d:%02d", Long.valueOf(minutes), Long.valueOf(remainingSeconds));
                    } else {
                        // Below one minute only seconds are shown: 45 gives "45" with the plural
                        // qualifier, 7 gives "07", and 0 or 1 take the singular qualifier.
                        if (seconds > 1) {
                            durationQualifier = AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(R.string.global_common_qualifierSeconds)).toString();
                        } else {
                            durationQualifier = AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(R.string.global_common_qualifierSecond)).toString();
                        }
                        duration = String.format("%02d", Integer.valueOf(seconds));
                    }
                    // The calls template gets count, calls qualifier, duration and duration
                    // qualifier, in that order.
                    summary = AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(R.string.currentUsage_extraChargesSingleCTN_usageTypeCalls), String.valueOf(count), callsQualifier, duration, durationQualifier).toString();
                    break;
                }
                case 1: {
                    String messagesQualifier;
                    int count = allowance.ComponentActivity;
                    if (count > 1) {
                        messagesQualifier = AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(R.string.global_common_qualifierMessages)).toString();
                    } else {
                        messagesQualifier = AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(R.string.global_common_qualifierMessage)).toString();
                    }
                    int usageRes = AllowanceSummaryDelegate.this.multiCtn
                            ? R.string.currentUsage_extraChargesMultiCTN_usageTypeMessages
                            : R.string.currentUsage_extraChargesSingleCTN_usageTypeMessages;
                    // The messages template gets the count and the singular or plural qualifier.
                    summary = AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(usageRes), String.valueOf(count), messagesQualifier).toString();
                    break;
                }
                case 2: {
                    StringBuilder builder = new StringBuilder();
                    int usageRes;
                    int helpRes;
                    if (AllowanceSummaryDelegate.this.multiCtn) {
                        usageRes = R.string.currentUsage_extraChargesMultiCTN_usageTypeData;
                        helpRes = R.string.currentUsage_extraChargesMultiCTN_helpUsageTypeData;
                    } else {
                        usageRes = R.string.currentUsage_extraChargesSingleCTN_usageTypeData;
                        helpRes = R.string.currentUsage_extraChargesSingleCTN_helpUsageTypeData;
                    }
                    // Data rows join two texts with a newline. The first is the usage line, filled
                    // with the row's getDefaultImpl and asInterface values, and the second is the
                    // matching help line, so the summary takes two lines.
                    summary = builder.append(AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(usageRes), allowance.getDefaultImpl, allowance.asInterface).toString()).append("\n").append(AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(helpRes)).toString()).toString();
                    break;
                }
                case 3: {
                    String itemsQualifier;
                    int count = allowance.ComponentActivity;
                    if (count > 1) {
                        itemsQualifier = AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(R.string.global_common_qualifierItems)).toString();
                    } else {
                        itemsQualifier = AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(R.string.global_common_qualifierItem)).toString();
                    }
                    int usageRes = AllowanceSummaryDelegate.this.multiCtn
                            ? R.string.currentUsage_extraChargesMultiCTN_usageTypeItems
                            : R.string.currentUsage_extraChargesSingleCTN_usageTypeItems;
                    // Third-party rows follow the same count-and-qualifier pattern as messages,
                    // using the items strings.
                    summary = AllowanceSummaryDelegate.this.asInterface.Cancellable(this.itemView.getContext().getString(usageRes), String.valueOf(count), itemsQualifier).toString();
                    break;
                }
                default:
                    // Unknown types show an empty summary.
                    summary = "";
                    break;
            }
            this.categorySummary.setText(summary);
            // Only voice, message and thirdparty rows show the arrow and get a listener. Data and
            // unknown rows hide the arrow with INVISIBLE and drop any listener left from an
            // earlier binding of this recycled view.
            if (!("voice".equals(allowance.access$001)) && (!("message".equals(allowance.access$001))) && (!("thirdparty".equals(allowance.access$001)))) {
                this.itemImageGo.setVisibility(View.INVISIBLE);
                this.itemContainer.setOnClickListener(null);
            } else {
                this.itemImageGo.setVisibility(View.VISIBLE);
                this.itemContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The Dynatrace enter and exit calls surround the delegate call so that
                        // the tap is recorded around it.
                        Callback.onClick_ENTER(view);
                        getDelegate().onTransact.Cancellable(position);
                        Callback.onClick_EXIT();
                    }
                });
            }
        }
    }
}
