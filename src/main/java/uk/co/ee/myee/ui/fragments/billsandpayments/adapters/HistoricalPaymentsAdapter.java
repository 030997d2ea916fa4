/*
 * Adapts a list of payments to rows of a RecyclerView. setPayments copies the given payments into
 * the adapter's own list and asks for a full refresh. getItemCount reports that list's size, and
 * onCreateViewHolder inflates a row layout whose views ViewHolder binds. onBindViewHolder formats
 * the date, method, status and amount of one payment through the CmsStrings instance and colours
 * the status and amount by outcome.
 */
package uk.co.ee.myee.ui.fragments.billsandpayments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import o.BindView;
import o.ButterKnife;
import o.ColorUtils;
import o.OfferGroups;
import o.Payment;
import o.RecyclerView;

import uk.co.ee.myee.R;
import uk.co.ee.myee.util.cms.CmsStrings;

/**
 * Historical Payments Recycler View Adapter
 */
public final class HistoricalPaymentsAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter and created empty in the constructor, so getItemCount returns zero
     * until setPayments is called.
     */
    private ArrayList<Payment> payments;

    private CmsStrings contentStrings;
    private Context context;


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView parent, final int viewType) {
        // create a new view
        final View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(2130968727, parent, false);

        final ViewHolder viewHolder = new ViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // The position indexes the adapter's own list, which setPayments keeps in step with the
        // count that getItemCount reports.
        final Payment payment = payments.get(position);

        final String processedDate = OfferGroups.formatDate(
                payment.getDate(),
                OfferGroups.DateFormats.DTH_MMM_YYYY);

        int color;


        holder.txtPaymentDate.setText(contentStrings.format(
                context.getString(R.string.payments_date),
                processedDate));

        holder.txtPaymentMethodType.setText(contentStrings.format(
                context.getString(R.string.payments_paymentMethodType),
                payment.getMethodType()));

        holder.txtPaymentMethodLabel.setText(contentStrings.format(
                context.getString(R.string.payments_paymentMethodLabel)));

        // Successful payments show the paid status, the formatted amount and the ok icon. Failed
        // ones show the failed status, the zero-amount text in place of the real amount, and the
        // out icon. Each branch picks its own colour, which is applied to the status and amount
        // below.
        if (payment.isSuccessful()) {

            color = ColorUtils.getColor(context, 2131558431);
            holder.txtPaymentStatus.setText(contentStrings.format(
                    context.getString(R.string.payments_paymentStatusPaid)));

            holder.txtAmount.setText(contentStrings.format(
                    context.getString(R.string.global_common_amountBold),
                    payment.getAmount()));

            holder.iconPaymentStatus.setImageResource(R.drawable.spring_l1_usage_small_ok);

        } else {

            color = ColorUtils.getColor(context, 2131558438);

            holder.txtPaymentStatus.setText(contentStrings.format(
                    context.getString(R.string.payments_paymentStatusFailed)));

            holder.txtAmount.setText(contentStrings.format(
                    context.getString(R.string.global_common_amountZeroBold)));

            holder.iconPaymentStatus.setImageResource(R.drawable.spring_l1_usage_small_out);

        }
        // Type "DD" gets the direct debit icon and "CC" gets the card icon; any other type,
        // including null, hides the icon but keeps its space. Rows are recycled, so every branch
        // sets the visibility explicitly and no icon from an earlier payment remains.
        if("DD".equals(payment.getType())){

            holder.iconPaymentType.setImageResource(R.drawable.direct_debit_m_dark_grey);
            holder.iconPaymentType.setVisibility(View.VISIBLE);
        }
        else if("CC".equals(payment.getType())){
            holder.iconPaymentType.setImageResource(R.drawable.card_dark_grey_m);
            holder.iconPaymentType.setVisibility(View.VISIBLE);
       } else {
            holder.iconPaymentType.setVisibility(View.INVISIBLE);
        }
        holder.txtPaymentStatus.setTextColor(color);
        holder.txtAmount.setTextColor(color);
    }

    /**
     * Constructor
     *
     * @param contentStrings CmsStrings instance
     * @param context        Context instance
     */
    public HistoricalPaymentsAdapter(final CmsStrings contentStrings,
                                     final Context context) {
        payments = new ArrayList<>();
        this.contentStrings = contentStrings;
        this.context = context;
    }

    /**
     * Receives and sets the list of payments
     *
     * @param payments List of payments
     */
    public final void setPayments(final List<Payment> payments) {
        // Clearing before adding replaces the contents rather than appending to them, and because
        // the list is copied, later changes to the caller's list are not seen until setPayments is
        // called again.
        this.payments.clear();
        this.payments.addAll(payments);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return payments.size();
    }

    /**
     * Payment History List Item View Holder class
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView txtPaymentDate;

        @BindView
        ImageView iconPaymentStatus;

        @BindView
        TextView txtPaymentStatus;

        @BindView
        TextView txtPaymentMethodType;

        @BindView
        TextView txtPaymentMethodLabel;

        @BindView
        TextView txtAmount;

        @BindView
        ImageView iconPaymentType;

        /**
         * Constructor.
         *
         * @param itemView Top level view to bind with
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
