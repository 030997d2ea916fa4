/*
 * Fills the data gifting row holder's title, subtitle and progress bar fields from its item view
 * by id, and nulls them again on unbind, which is allowed once.
 */
package uk.co.ee.myee.allowances.postpay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.onFragmentSaveInstanceState;

import uk.co.ee.myee.R;

public class DataGiftingDelegate$ItemHolder_ViewBinding implements Unbinder {
    private DataGiftingDelegate.ItemHolder target;

    public DataGiftingDelegate$ItemHolder_ViewBinding(DataGiftingDelegate.ItemHolder itemHolder, View view) {
        this.target = itemHolder;
        itemHolder.titleTextView = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'titleTextView'", TextView.class);
        itemHolder.extraTextView = Utils.findRequiredViewAsType(view, R.id.txt_subtitle, "field 'extraTextView'", TextView.class);
        // The progress bar must be an onFragmentSaveInstanceState, since DataGiftingDelegate calls
        // its setBackgroundResourceId and setProgress. A view of another class fails this lookup.
        itemHolder.progressBar = Utils.findRequiredViewAsType(view, R.id.data_progress, "field 'progressBar'", onFragmentSaveInstanceState.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        DataGiftingDelegate.ItemHolder itemHolder = this.target;
        if (itemHolder != null) {
            // Clearing the target first makes any later unbind throw.
            this.target = null;
            itemHolder.titleTextView = null;
            itemHolder.extraTextView = null;
            itemHolder.progressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
