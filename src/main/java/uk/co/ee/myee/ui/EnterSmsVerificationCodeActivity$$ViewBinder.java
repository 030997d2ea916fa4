/*
 * Binds the SMS-code screen's views into an EnterSmsVerificationCodeActivity and wires its event
 * handlers. The code field gets an editor action listener and a text watcher, and the next button
 * gets a click listener. Three call-to-action views are looked up only so they can receive click
 * listeners, and are never stored in fields. Unbind clears the four stored view fields and leaves
 * the listeners attached to their views.
 */
package uk.co.ee.myee.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import common.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class EnterSmsVerificationCodeActivity$$ViewBinder<T extends EnterSmsVerificationCodeActivity> implements ViewBinder.Binder {

  @Override
  public final void bind(final ViewBinder.Finder finder, final Object source,
    KeyEvent.Callback viewSource) {
    EnterSmsVerificationCodeActivity target = (EnterSmsVerificationCodeActivity) source;
    View view;
    view = (View) finder.findRequiredView(viewSource, R.id.enterSmsCodeEditText, "field 'smsPinEditText', method 'onKeypadDoneClicked', and method 'onPinChanged'");
    target.smsPinEditText = (EditText) finder.castView(view, R.id.enterSmsCodeEditText, "field 'smsPinEditText'");
    ((TextView) view).setOnEditorActionListener(new EditorActionListener(this, target));
    ((TextView) view).addTextChangedListener(new PinTextWatcher(this, target));
    view = (View) finder.findRequiredView(viewSource, R.id.enterSmsCodeInfoTextView, "field 'phoneNumberTextView'");
    target.phoneNumberTextView = (TextView) finder.castView(view, R.id.enterSmsCodeInfoTextView, "field 'phoneNumberTextView'");
    view = (View) finder.findRequiredView(viewSource, R.id.nextButton, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = (Button) finder.castView(view, R.id.nextButton, "field 'nextButton'");
    view.setOnClickListener(new NextClickListener(this, target));
    view = (View) finder.findRequiredView(viewSource, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // From here on, views are found only to attach listeners, so each description names a method
    // instead of a field.
    view = (View) finder.findRequiredView(viewSource, R.id.enterSmsCodeResendSmsCta, "method 'sendSmsAgain'");
    view.setOnClickListener(new SendSmsAgainListener(this, target));
    view = (View) finder.findRequiredView(viewSource, R.id.enterSmsCodeOtherNumberCta, "method 'sendSmsToOtherNumber'");
    view.setOnClickListener(new OtherNumberListener(this, target));
    view = (View) finder.findRequiredView(viewSource, R.id.enterSmsCodeLoginCta, "method 'onLoginClicked'");
    view.setOnClickListener(new LoginListener(this, target));
  }

  @Override
  public final void unbind(final BaseFragment _target) {
    // The cast goes through Object as in the other binder; an argument of any other type throws
    // ClassCastException.
    EnterSmsVerificationCodeActivity target = (EnterSmsVerificationCodeActivity) (Object) _target;
    target.smsPinEditText = null;
    target.phoneNumberTextView = null;
    target.nextButton = null;
    target.scrollView = null;
  }
}
