/*
 * Fills and clears the view fields of HistoricalPaymentsAdapter.ViewHolder for one payment row.
 * bind looks up seven required views in the row by id, casts each one to its field's type and
 * stores it on the holder; unbind sets the same seven fields back to null. onBindViewHolder writes
 * to these fields, so binding has to happen first, and the holder's constructor calls
 * ButterKnife.bind on its row view for that.
 */
package uk.co.ee.myee.ui.fragments.billsandpayments.adapters;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import o.ButterKnife;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

/**
 * Generated Class
 */
// CHECKSTYLE:OFF
public class HistoricalPaymentsAdapter$ViewHolder$$ViewBinder<T extends HistoricalPaymentsAdapter.ViewHolder>
        implements ButterKnife.ViewBinder {

    /**
     * Every lookup is required; the quoted label names the holder field each view goes into.
     */
    @Override
    public final void bind(ButterKnife.Finder finder, Object target, KeyEvent.Callback source) {
        HistoricalPaymentsAdapter.ViewHolder holder = (HistoricalPaymentsAdapter.ViewHolder) target;
        View view;

        view = (View) finder.findRequiredView(source, R.id.txtPaymentDate, "field 'txtPaymentDate'");
        holder.txtPaymentDate = (TextView) finder.castView(view, R.id.txtPaymentDate, "field 'txtPaymentDate'");
        view = (View) finder.findRequiredView(source, R.id.iconPaymentStatus, "field 'iconPaymentStatus'");
        holder.iconPaymentStatus = (ImageView) finder.castView(view, R.id.iconPaymentStatus, "field 'iconPaymentStatus'");
        view = (View) finder.findRequiredView(source, R.id.txtPaymentStatus, "field 'txtPaymentStatus'");
        holder.txtPaymentStatus = (TextView) finder.castView(view, R.id.txtPaymentStatus, "field 'txtPaymentStatus'");
        view = (View) finder.findRequiredView(source, R.id.iconPaymentType, "field 'iconPaymentType'");
        holder.iconPaymentType = (ImageView) finder.castView(view, R.id.iconPaymentType, "field 'iconPaymentType'");
        view = (View) finder.findRequiredView(source, R.id.txtPaymentMethodType, "field 'txtPaymentMethodType'");
        holder.txtPaymentMethodType = (TextView) finder.castView(view, R.id.txtPaymentMethodType, "field 'txtPaymentMethodType'");
        view = (View) finder.findRequiredView(source, R.id.txtPaymentMethodLabel, "field 'txtPaymentMethodLabel'");
        holder.txtPaymentMethodLabel = (TextView) finder.castView(view, R.id.txtPaymentMethodLabel, "field 'txtPaymentMethodLabel'");
        view = (View) finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'");
        holder.txtAmount = (TextView) finder.castView(view, R.id.txtAmount, "field 'txtAmount'");
    }

    @Override
    public final void unbind(BaseFragment target) {
        // The parameter is typed as BaseFragment, so the holder is reached by casting through
        // Object; the cast fails at run time if anything other than a ViewHolder is passed.
        HistoricalPaymentsAdapter.ViewHolder holder = (HistoricalPaymentsAdapter.ViewHolder) (Object) target;
        holder.txtPaymentDate = null;
        holder.iconPaymentStatus = null;
        holder.txtPaymentStatus = null;
        holder.iconPaymentType = null;
        holder.txtPaymentMethodType = null;
        holder.txtPaymentMethodLabel = null;
        holder.txtAmount = null;
    }
}
