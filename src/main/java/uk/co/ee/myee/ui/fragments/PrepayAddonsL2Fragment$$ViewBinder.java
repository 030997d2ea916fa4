/*
 * Binds the two text views of a PrepayAddonsL2Fragment and attaches a ContinueClickListener to its
 * action button; unbind clears only the two text fields.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import o.ViewBinder;

import uk.co.ee.myee.R;

public class PrepayAddonsL2Fragment$$ViewBinder<T extends PrepayAddonsL2Fragment> implements ViewBinder.Binder {

	@Override
	public final void bind(ViewBinder.Finder finder, Object object, KeyEvent.Callback source) {
		PrepayAddonsL2Fragment target = (PrepayAddonsL2Fragment) object;

		target.titleTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTextView'"), R.id.title_tv, "field 'titleTextView'");
		target.infoTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.info_tv, "field 'infoTextView'"), R.id.info_tv, "field 'infoTextView'");

		// The action button is not kept in a field and only receives a listener, so unbind has
		// nothing of it to reset.
		View child = finder.findRequiredView(source, R.id.action_button, "method 'continueButtonClicked'");
		((View) child).setOnClickListener(new ContinueClickListener(this, target));
	}

	@Override
	public final void unbind(BaseFragment fragment) {
		PrepayAddonsL2Fragment target = (PrepayAddonsL2Fragment) fragment;
		target.titleTextView = null;
		target.infoTextView = null;
	}

}
