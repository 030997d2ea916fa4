/*
 * Copies five required views from the given source view into InsidePlanActivity's fields, and
 * unbind sets those same five fields back to null.
 */
package uk.co.ee.myee.bills.charges.insideplan;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.AppToolbar;
import o.StatefulLayout;

import uk.co.ee.myee.R;

/**
 * Binds the required views from source onto the target's fields. unbind undoes this exactly
 * once.
 */
public class InsidePlanActivity_ViewBinding implements Unbinder {
  private InsidePlanActivity target;

  /**
   * Each lookup fails if its view id is missing or has the wrong type, so a layout without any of
   * these five views cannot be bound.
   */
  public InsidePlanActivity_ViewBinding(InsidePlanActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.headerLayout = Utils.findRequiredView(source, R.id.headerLayout, "field 'headerLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.insideAllowancesLayout = Utils.findRequiredViewAsType(source, R.id.insideAllowancesLayout, "field 'insideAllowancesLayout'", StatefulLayout.class);
  }

  @Override
  public final void unbind() {
    InsidePlanActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.toolbar = null;
    target.headerLayout = null;
    target.recyclerView = null;
    target.insideAllowancesLayout = null;
  }
}
