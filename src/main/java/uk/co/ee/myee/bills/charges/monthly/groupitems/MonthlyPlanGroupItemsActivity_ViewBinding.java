/*
 * Binds the views of the monthly plan group items screen onto MonthlyPlanGroupItemsActivity's
 * fields when constructed, and clears them in unbind. The constructor and unbind cover the same
 * eight fields, so a field added to one also needs adding to the other. The toolbar, the headline
 * and the recycler layout are looked up as the types getNextAnim, swapBasedOnImageSize and
 * readShort.
 */
package uk.co.ee.myee.bills.charges.monthly.groupitems;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.getNextAnim;
import o.readShort;
import o.swapBasedOnImageSize;

import uk.co.ee.myee.R;

/**
 * Binds eight views onto MonthlyPlanGroupItemsActivity fields and clears the same eight in
 * unbind.
 */
public class MonthlyPlanGroupItemsActivity_ViewBinding implements Unbinder {
  private MonthlyPlanGroupItemsActivity target;

  /**
   * The source view is the one searched for every id. A view that is missing, or not of the
   * requested class, makes the lookup fail.
   */
  public MonthlyPlanGroupItemsActivity_ViewBinding(MonthlyPlanGroupItemsActivity target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", getNextAnim.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amountTextView, "field 'amountTextView'", TextView.class);
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.headlineTextView, "field 'headlineTextView'", swapBasedOnImageSize.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recyclerLayout, "field 'recyclerLayout'", readShort.class);
    // The sortingContainer and sortingLabel fields are bound to the ids sorting_root and
    // sorting_txt_name, whose names differ from the field names.
    target.sortingContainer = Utils.findRequiredViewAsType(source, R.id.sorting_root, "field 'sortingContainer'", LinearLayout.class);
    target.sortingLabel = Utils.findRequiredViewAsType(source, R.id.sorting_txt_name, "field 'sortingLabel'", TextView.class);
  }

  @Override
  public final void unbind() {
    MonthlyPlanGroupItemsActivity target = this.target;
    // A second unbind call throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this binding keeps no reference to
    // the activity afterwards.
    this.target = null;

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
