package uk.co.ee.myee.sc.ui.inplanitemization;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import core.BindingUtils;
import core.LoadingContentLayout;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

/**
 * A view binder for {@link InsidePlanActivity} so ButterKnife can get the views out.
 */
public class InsidePlanActivity_ViewBinding implements Unbinder {
	/**
	 * The target is kept so unbind() can clear its fields; null means already unbound.
	 */
	private InsidePlanActivity target;

	/**
	 * Constructor that will bind the views inside the target activity.
	 *
	 * @param target the InsidePlanActivity containing the views.
	 * @param source the layout containing the views.
	 */
	public InsidePlanActivity_ViewBinding(InsidePlanActivity target, View source) {
		this.target = target;

		// Each view is required, so the source layout must hold all these ids with matching types.
		// The string names the field for the failure message.
		target.rootLayout = BindingUtils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
		target.toolbar = BindingUtils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
		target.headerLayout = BindingUtils.findRequiredView(source, R.id.headerLayout, "field 'headerLayout'");
		target.recyclerView = BindingUtils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.insideAllowancesLayout = BindingUtils.findRequiredViewAsType(source, R.id.insideAllowancesLayout, "field 'insideAllowancesLayout'", LoadingContentLayout.class);
	}

	@Override
	public final void unbind() {
		InsidePlanActivity target = this.target;
		// A second unbind throws, because the target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields drops the activity's references to the views.
		target.rootLayout = null;
		target.toolbar = null;
		target.headerLayout = null;
		target.recyclerView = null;
		target.insideAllowancesLayout = null;
	}
}
