/*
 * Binds the six widgets of an allowance summary row onto an AllowanceViewHolder and releases them
 * again. bind looks each view up in the source by id, casts it to the field's type and assigns it;
 * unbind clears the same six fields.
 */
package uk.co.ee.myee.ui.adapters.delegates;

import android.view.View;

import butterknife.ButterKnife;

public class AllowanceSummaryDelegate$AllowanceViewHolder$$ViewBinder<T extends uk.co.ee.myee.ui.adapters.delegates.AllowanceSummaryDelegate.AllowanceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails if no view with this id is in the source, and the quoted field
        // name identifies the missing widget in that failure.
        view = finder.findRequiredView(source, 2131624113, "field 'itemContainer'");
        // itemContainer is declared as a plain View, so a direct cast is enough here instead of
        // castView.
        target.itemContainer = (android.view.View) view;
        view = finder.findRequiredView(source, 2131624458, "field 'allowanceIcon'");
        target.allowanceIcon = finder.castView(view, 2131624458, "field 'allowanceIcon'");
        view = finder.findRequiredView(source, 2131624459, "field 'categoryLabel'");
        target.categoryLabel = finder.castView(view, 2131624459, "field 'categoryLabel'");
        view = finder.findRequiredView(source, 2131624460, "field 'categorySummary'");
        target.categorySummary = finder.castView(view, 2131624460, "field 'categorySummary'");
        view = finder.findRequiredView(source, 2131624461, "field 'allowanceTotalCost'");
        target.allowanceTotalCost = finder.castView(view, 2131624461, "field 'allowanceTotalCost'");
        view = finder.findRequiredView(source, 2131624456, "field 'itemImageGo'");
        target.itemImageGo = finder.castView(view, 2131624456, "field 'itemImageGo'");
    }

    @Override
    public void unbind(T target) {
        // Each field is set to null so the holder holds no view references after unbinding, and it
        // must be bound again before bind(AllowanceItem, int) touches them.
        target.itemContainer = null;
        target.allowanceIcon = null;
        target.categoryLabel = null;
        target.categorySummary = null;
        target.allowanceTotalCost = null;
        target.itemImageGo = null;
    }
}
