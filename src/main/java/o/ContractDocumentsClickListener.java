/*
 * On tap, looks up contract-documents in the plan fragment's run links through
 * readColumns.onTransact, and only when the result's onTransact() is true does it parse
 * Cancellable() as a Uri and pass it to the fragment's cancel.
 */
package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** The contract documents section: opens the line's contract documents. */
public final class ContractDocumentsClickListener implements View.OnClickListener {
    private final PostpayPlanFragment fragment;

    public ContractDocumentsClickListener(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        setTag<String> link = readColumns.onTransact(fragment.run.getLinks(), "contract-documents");
        if (link.onTransact()) {
            fragment.cancel.cancel(android.net.Uri.parse(link.Cancellable()));
        }
    }
}
