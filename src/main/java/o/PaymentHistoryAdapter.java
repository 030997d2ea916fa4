/*
 * Lists payments from the public onTransact list, binding each entry's date, amount and method
 * texts into an item_payment row. The list is filled from outside, and the count and binds read it
 * live, so changes appear once the adapter is notified.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.R;

/** The payment history list: one row a payment (date, amount, how it was paid). */
public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.Row> {
    public final List<PaymentHistoryEntry> onTransact = new ArrayList<>();
    private final Context context;

    public PaymentHistoryAdapter(HtmlTextFormatter strings, Context context) {
        this.context = context;
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView amount;
        final TextView method;

        Row(View view) {
            super(view);
            // Each row's three views are looked up once, when the row is made, and reused on every
            // later bind.
            date = view.findViewById(R.id.paymentDate);
            amount = view.findViewById(R.id.paymentAmount);
            method = view.findViewById(R.id.paymentMethod);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because the RecyclerView attaches the row
        // itself.
        return new Row(LayoutInflater.from(context).inflate(R.layout.item_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        PaymentHistoryEntry payment = onTransact.get(position);
        row.date.setText(payment.date);
        row.amount.setText(payment.amount);
        row.method.setText(payment.method);
    }

    @Override
    public int getItemCount() {
        return onTransact.size();
    }
}
