/*
 * Connects an allowance fragment's fields to the views in its layout and disconnects them again.
 * The interface methods cast their arguments to the fragment type and forward them to typed
 * overloads, which look up each view by resource id. Seven views are required. The two layout
 * groups and two extra buttons use optional lookups, so layouts without them can still be bound,
 * and the fragment checks the two buttons for null before use.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import o.StateLayout;
import o.ViewBinder;

import uk.co.ee.myee.ui.widget.DataAllowanceView;
import uk.co.ee.myee.ui.widget.UsageMeterView;

public class BaseAllowanceFragment$$ViewBinder<T extends BaseAllowanceFragment> implements ViewBinder.Binder {
	@Override
	public void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
		// Passing source as Object selects the typed overload below rather than calling this
		// method again.
		bind(finder, (T) target, (Object) source);
	}

	@Override
	public void unbind(BaseFragment fragment) {
		unbind((T) fragment);
	}

	/**
	 * Each required lookup passes a field description that names the field, for use when the view
	 * is missing.
	 */
	public void bind(ViewBinder.Finder finder, T target, Object source) {
		target.minutesLayout = (StateLayout) finder.castView((View) finder.findRequiredView(source, 2131624351, "field 'minutesLayout'"), 2131624351, "field 'minutesLayout'");
		target.usageMinutes = (UsageMeterView) finder.castView((View) finder.findRequiredView(source, 2131624352, "field 'usageMinutes'"), 2131624352, "field 'usageMinutes'");
		target.messagesLayout = (StateLayout) finder.castView((View) finder.findRequiredView(source, 2131624353, "field 'messagesLayout'"), 2131624353, "field 'messagesLayout'");
		target.usageMessages = (UsageMeterView) finder.castView((View) finder.findRequiredView(source, 2131624354, "field 'usageMessages'"), 2131624354, "field 'usageMessages'");
		target.dataLayout = (StateLayout) finder.castView((View) finder.findRequiredView(source, 2131624358, "field 'dataLayout'"), 2131624358, "field 'dataLayout'");
		target.dataView = (DataAllowanceView) finder.castView((View) finder.findRequiredView(source, 2131624359, "field 'dataView'"), 2131624359, "field 'dataView'");
		target.allowancesButton = (Button) finder.castView((View) finder.findRequiredView(source, 2131624348, "field 'allowancesButton'"), 2131624348, "field 'allowancesButton'");
		// Optional lookups pass null as the description because a missing view is allowed for
		// these four fields.
		target.allowancesLayout = (ViewGroup) finder.castView((View) finder.findOptionalView(source, 2131624350, null), 2131624350, "field 'allowancesLayout'");
		target.buttonsLayout = (ViewGroup) finder.castView((View) finder.findOptionalView(source, 2131624355, null), 2131624355, "field 'buttonsLayout'");
		target.buttonSeeAllowances = (Button) finder.castView((View) finder.findOptionalView(source, 2131624357, null), 2131624357, "field 'buttonSeeAllowances'");
		target.buttonBuyAddon = (Button) finder.castView((View) finder.findOptionalView(source, 2131624356, null), 2131624356, "field 'buttonBuyAddon'");
	}

	/**
	 * Clears every field set in bind, including the optional ones, so the fragment keeps no view
	 * reference after unbinding.
	 */
	public void unbind(T target) {
		target.minutesLayout = null;
		target.usageMinutes = null;
		target.messagesLayout = null;
		target.usageMessages = null;
		target.dataLayout = null;
		target.dataView = null;
		target.allowancesButton = null;
		target.allowancesLayout = null;
		target.buttonsLayout = null;
		target.buttonSeeAllowances = null;
		target.buttonBuyAddon = null;
	}

}
