/*
 * Looks up the views of MonthlyPlanGroupItemsActivity in the given source view and assigns them to
 * its fields, then clears them in unbind. Every lookup is required and typed.
 */
package uk.co.ee.myee.sc.ui.inplanitemization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import core.BindingUtils;
import core.LoadingContentLayout;
import core.StyledTextView;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

/**
 * Binds the views of {@link MonthlyPlanGroupItemsActivity}.
 */
public class MonthlyPlanGroupItemsActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null while bindings are live; unbind sets it to null to mark them cleared.
	 */
	private MonthlyPlanGroupItemsActivity target;

	public MonthlyPlanGroupItemsActivity_ViewBinding(MonthlyPlanGroupItemsActivity target,
													 View source) {
		this.target = target;

		// Each call takes the view id, a field description and the class the view is expected to
		// be.
		target.rootLayout = BindingUtils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
		target.toolbar = BindingUtils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
		target.amountTextView = BindingUtils.findRequiredViewAsType(source, R.id.amountTextView, "field 'amountTextView'", TextView.class);
		target.headlineTextView = BindingUtils.findRequiredViewAsType(source, R.id.headlineTextView, "field 'headlineTextView'", StyledTextView.class);
		target.recyclerView = BindingUtils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.recyclerLayout = BindingUtils.findRequiredViewAsType(source, R.id.recyclerLayout, "field 'recyclerLayout'", LoadingContentLayout.class);
		// The sorting fields come from ids whose names differ from the field names: sorting_root
		// and sorting_txt_name.
		target.sortingContainer = BindingUtils.findRequiredViewAsType(source, R.id.sorting_root, "field 'sortingContainer'", LinearLayout.class);
		target.sortingLabel = BindingUtils.findRequiredViewAsType(source, R.id.sorting_txt_name, "field 'sortingLabel'", TextView.class);
	}

	@Override
	public final void unbind() {
		MonthlyPlanGroupItemsActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every field drops the activity's references to the views.
		target.rootLayout = null;
		target.toolbar = null;
		target.amountTextView = null;
		target.headlineTextView = null;
		target.recyclerView = null;
		target.recyclerLayout = null;
		target.sortingContainer = null;
		target.sortingLabel = null;
	}
}
