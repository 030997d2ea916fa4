/*
 * Connects the eight views of the monthly plan items screen to the activity's fields, and later
 * releases them. bind looks up each view id in the given source through the finder, casts it to
 * the field's type, and passes the field name as the text that describes the lookup. unbind sets
 * the same eight fields back to null. bind works on the source's view tree, so the layout must
 * already be set when it runs.
 */
package uk.co.ee.myee.ui.billingitemization;

import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import o.StateLayout;
import o.RecyclerView;
import o.ViewBinder;
import o.AppToolbar;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.HeadlineTextView;

public class MonthlyPlanGroupItemsActivity$$ViewBinder<T extends MonthlyPlanGroupItemsActivity> implements ViewBinder.Binder{
    @Override
	public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source){
		// The cast is unchecked; the generic bound lets the assignments below reach the activity's
		// package-private fields directly.
		T t = (T)target;
		// Each line first looks the view up by id and then casts it, with the same id and field
		// label given to both calls.
		t.rootLayout = (CoordinatorLayout)finder.castView((View)finder.findRequiredView(source, R.id.coordinator, "field 'rootLayout'"), R.id.coordinator, "field 'rootLayout'");
		t.toolbar = (AppToolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
		t.txtTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
		t.txtSubtitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txtSubtitle, "field 'txtSubtitle'"), R.id.txtSubtitle, "field 'txtSubtitle'");
		t.amountTextView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.amountTextView, "field 'amountTextView'"), R.id.amountTextView, "field 'amountTextView'");
		t.headlineTextView = (HeadlineTextView)finder.castView((View)finder.findRequiredView(source, R.id.headlineTextView, "field 'headlineTextView'"), R.id.headlineTextView, "field 'headlineTextView'");
		t.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
		t.recyclerLayout = (StateLayout)finder.castView((View)finder.findRequiredView(source, R.id.recyclerLayout, "field 'recyclerLayout'"), R.id.recyclerLayout, "field 'recyclerLayout'");
	}

    @Override
	public final void unbind(BaseFragment target){
		// BaseFragment and the activity are unrelated class types, so a direct cast to T would not
		// compile; widening to Object first makes the unchecked cast legal.
		T t = (T)(Object)target;
		// Clearing every bound field drops the activity's references to the view tree.
		t.rootLayout = null;
		t.toolbar = null;
		t.txtTitle = null;
		t.txtSubtitle = null;
		t.amountTextView = null;
		t.headlineTextView = null;
		t.recyclerView = null;
		t.recyclerLayout = null;
	}
}
