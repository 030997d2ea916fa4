/*
 * Connects SetupPinActivity to its layout. bind finds six required views by id and casts each one
 * into the matching target field. It also gives the two skip buttons click listeners of separate
 * classes, one for the setup step and one for the confirm step. unbind nulls all six fields.
 */
package uk.co.ee.myee.ui;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class SetupPinActivity$$ViewBinder<T extends SetupPinActivity> implements ViewBinder.Binder {
	@Override
	public final void bind(final ViewBinder.Finder finder, final Object object, KeyEvent.Callback source) {
		SetupPinActivity target = (SetupPinActivity) object;
		View view;
		view = finder.findRequiredView(source, R.id.setupPinTitleTextView, "field 'setupPinTitleTextView'");
		target.setupPinTitleTextView = finder.castView(view, R.id.setupPinTitleTextView, "field 'setupPinTitleTextView'");
		// The description strings for both skip buttons name the same 'skipClicked' method,
		// although each button gets its own listener class.
		view = finder.findRequiredView(source, R.id.skipPinSetupCta, "field 'skipPinSetupCta' and method 'skipClicked'");
		target.skipPinSetupCta = finder.castView(view, R.id.skipPinSetupCta, "field 'skipPinSetupCta'");
		view.setOnClickListener(new SetupPinSkipClickListener(this, target));
		view = finder.findRequiredView(source, R.id.confirmPinTitleTextView, "field 'confirmPinTitleTextView'");
		target.confirmPinTitleTextView = finder.castView(view, R.id.confirmPinTitleTextView, "field 'confirmPinTitleTextView'");
		view = finder.findRequiredView(source, R.id.skipPinConfirmCta, "field 'skipPinConfirmCta' and method 'skipClicked'");
		target.skipPinConfirmCta = finder.castView(view, R.id.skipPinConfirmCta, "field 'skipPinConfirmCta'");
		view.setOnClickListener(new SetupPinConfirmSkipClickListener(this, target));
		// pinView and scrollView get no listeners here; SetupPinActivity attaches the PIN-entered
		// listener itself in onCreate.
		view = finder.findRequiredView(source, R.id.pinView, "field 'pinView'");
		target.pinView = finder.castView(view, R.id.pinView, "field 'pinView'");
		view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
		target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
	}

	@Override
	public final void unbind(final BaseFragment fragment) {
		// Clearing every field drops the activity's references to its views; the listeners
		// attached in bind remain on the views.
		SetupPinActivity target = (SetupPinActivity) (Object) fragment;
		target.setupPinTitleTextView = null;
		target.skipPinSetupCta = null;
		target.confirmPinTitleTextView = null;
		target.skipPinConfirmCta = null;
		target.pinView = null;
		target.scrollView = null;
	}

}
