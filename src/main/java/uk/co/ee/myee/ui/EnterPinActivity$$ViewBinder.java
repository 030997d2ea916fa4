/*
 * Copies four required views from the inflated layout into an EnterPinActivity's fields on bind,
 * and clears those fields on unbind. The finder looks up and casts each view by id. The
 * description string it receives names the field being filled.
 */
package uk.co.ee.myee.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import common.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.PinTextView;
import uk.co.ee.myee.ui.widget.PinView;

/** A view injector for {@link uk.co.ee.myee.ui.EnterPinActivity} */
public class EnterPinActivity$$ViewBinder<T extends EnterPinActivity> implements ViewBinder.Binder {

  @Override
  public final void bind(final ViewBinder.Finder finder, final Object source,
    KeyEvent.Callback viewSource) {
    // The object whose fields are set is source, while views are searched in viewSource, so the
    // two arguments can be different objects.
    EnterPinActivity target = (EnterPinActivity) source;
    View view;
    view = (View) finder.findRequiredView(viewSource, R.id.setupPinTitleTextView, "field 'setupPinTitleTextView'");
    target.setupPinTitleTextView = (TextView) finder.castView(view, R.id.setupPinTitleTextView, "field 'setupPinTitleTextView'");
    view = (View) finder.findRequiredView(viewSource, R.id.skipPinConfirmCta, "field 'skipPinConfirmCta'");
    target.skipPinConfirmCta = (PinTextView) finder.castView(view, R.id.skipPinConfirmCta, "field 'skipPinConfirmCta'");
    view = (View) finder.findRequiredView(viewSource, R.id.pinView, "field 'pinView'");
    target.pinView = (PinView) finder.castView(view, R.id.pinView, "field 'pinView'");
    view = (View) finder.findRequiredView(viewSource, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  @Override
  public final void unbind(final BaseFragment _target) {
    // The cast goes through Object because BaseFragment and EnterPinActivity are unrelated types
    // at compile time; any argument that is not an EnterPinActivity throws ClassCastException
    // here.
    EnterPinActivity target = (EnterPinActivity) (Object) _target;
    // After unbind all four fields are null, so any later use of them throws NullPointerException
    // until bind runs again.
    target.setupPinTitleTextView = null;
    target.skipPinConfirmCta = null;
    target.pinView = null;
    target.scrollView = null;
  }
}
