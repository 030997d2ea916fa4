/*
 * Connects ManualInputActivity to its layout. bind looks up each required view by id in source and
 * stores phoneEditText and nextButton on the target. It also attaches listener objects that hold
 * both this binder and the target. unbind later clears only the stored fields.
 */
package uk.co.ee.myee.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class ManualInputActivity$$ViewBinder<T extends uk.co.ee.myee.ui.ManualInputActivity> implements ViewBinder.Binder {
	@Override
	public final void bind(final ViewBinder.Finder finder, final Object object, KeyEvent.Callback source) {
		ManualInputActivity target = (ManualInputActivity) object;
		View view;
		view = finder.findRequiredView(source, R.id.phoneEditText, "field 'phoneEditText', method 'onKeypadDoneClicked', and method 'onTextChanged'");
		target.phoneEditText = finder.castView(view, R.id.phoneEditText, "field 'phoneEditText'");
		((TextView) view).setOnEditorActionListener(new ManualInputDoneActionListener(this, target));
		((TextView) view).addTextChangedListener(new ManualInputTextWatcher(this, target));
		view = finder.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onNextClicked'");
		target.nextButton = finder.castView(view, R.id.nextButton, "field 'nextButton'");
		view.setOnClickListener(new ManualInputNextClickListener(this, target));
		// The detect-number and login views only get click listeners and are never stored in
		// fields, so unbind has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.detectNumberButton, "method 'onDetectNumberClicked'");
		view.setOnClickListener(new ManualInputDetectNumberClickListener(this, target));
		view = finder.findRequiredView(source, R.id.tvLoginLink, "method 'onLoginClicked'");
		view.setOnClickListener(new ManualInputLoginClickListener(this, target));
	}

	@Override
	public final void unbind(final BaseFragment fragment) {
		// Only the two view fields are nulled; the listeners attached in bind stay on their views.
		ManualInputActivity target = (ManualInputActivity) (Object) fragment;
		target.phoneEditText = null;
		target.nextButton = null;
	}

}
