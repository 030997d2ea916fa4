/*
 * Looks up the login screen's views in a source view, stores them in the activity's fields and
 * wires their clicks, text changes and keyboard actions to activity methods. The constructor needs
 * a source that already contains every listed id, and unbind reverses each step. unbind may run
 * only once. Each listener object holds the activity, so the views keep it reachable until unbind
 * detaches them.
 */
package uk.co.ee.myee.login;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.FragmentManager$4;
import o.onBackStackChanged;
import o.onFragmentPreCreated;

import uk.co.ee.myee.R;

/**
 * Binds LoginViaEmailActivity's views and listeners, and unbind undoes this. Each view that
 * gets a listener is also kept in a field, so the listener can be detached later.
 */
public class LoginViaEmailActivity_ViewBinding implements Unbinder {
  private LoginViaEmailActivity target;

  /**
   * Only views that get a listener are kept in fields. forgotLoginCtaTextView and
   * emailAddressEditTextLayout are looked up but have nothing to detach, so they have no field
   * here.
   */
  private View view7f090086;

  /**
   * The exact watcher instance is stored because removeTextChangedListener removes only the object
   * that was added, and a new instance would leave this one attached.
   */
  private TextWatcher view7f090086TextWatcher;

  private View view7f090127;

  private View view7f0900fe;

  private TextWatcher view7f0900feTextWatcher;

  private View view7f09009c;

  private View view7f09013f;

  private View loginDifferentUserView;

  public LoginViaEmailActivity_ViewBinding(final LoginViaEmailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredViewAsType throws IllegalStateException with
    // the quoted description in its message. That happens before any listener is attached.
    target.forgotLoginCtaTextView = Utils.findRequiredViewAsType(source, R.id.forgot_login_cta_text_view, "field 'forgotLoginCtaTextView'", FragmentManager$4.class);
    // The description names both the field and the method, so an error for a missing view points
    // to everything bound to this id.
    view = Utils.findRequiredView(source, R.id.register_cta_text_view, "field 'registerCtaTextView' and method 'onRegisterClicked'");
    target.registerCtaTextView = Utils.castView(view, R.id.register_cta_text_view, "field 'registerCtaTextView'", FragmentManager$4.class);
    view7f090127 = view;
    view.setOnClickListener(new LoginViaEmailActivity_ViewBinding$3(target));
    view = Utils.findRequiredView(source, R.id.email_edit_text, "field 'emailEditText' and method 'validateEmailAndPasswordInput'");
    target.emailEditText = Utils.castView(view, R.id.email_edit_text, "field 'emailEditText'", onFragmentPreCreated.class);
    view7f090086 = view;
    // The email field gets the $5 watcher and the password field gets $4. Both call the same
    // validateEmailAndPasswordInput, so an edit in either field triggers the same check.
    view7f090086TextWatcher = new LoginViaEmailActivity_ViewBinding$5(target);
    ((TextView) view).addTextChangedListener(view7f090086TextWatcher);
    view = Utils.findRequiredView(source, R.id.back_image_view, "field 'backImageButton' and method 'onBackImageClicked'");
    target.backImageButton = Utils.castView(view, R.id.back_image_view, "field 'backImageButton'", ImageView.class);
    view7f09009c = view;
    view.setOnClickListener(new LoginViaEmailActivity_ViewBinding$2(target));
    // The password field carries two listeners, an editor-action listener for keyboard actions and
    // a text watcher for validation, and unbind must clear both.
    view = Utils.findRequiredView(source, R.id.password_edit_text, "field 'passwordEditText', method 'onPasswordTextAction', and method 'validateEmailAndPasswordInput'");
    target.passwordEditText = Utils.castView(view, R.id.password_edit_text, "field 'passwordEditText'", onBackStackChanged.class);
    // The TextView casts below throw ClassCastException if this view is not a TextView subclass.
    view7f0900fe = view;
    ((TextView) view).setOnEditorActionListener(new LoginViaEmailActivity_ViewBinding$1(target));
    view7f0900feTextWatcher = new LoginViaEmailActivity_ViewBinding$4(target);
    ((TextView) view).addTextChangedListener(view7f0900feTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onLoginButtonClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    view7f09013f = view;
    view.setOnClickListener(new LoginViaEmailActivity_ViewBinding$7(target));
    view = Utils.findRequiredView(source, R.id.login_different_user_text_view, "field 'loginAsDifferentUserCtaTextView' and method 'onLoginAsDifferentUserClicked'");
    target.loginAsDifferentUserCtaTextView = Utils.castView(view, R.id.login_different_user_text_view, "field 'loginAsDifferentUserCtaTextView'", FragmentManager$4.class);
    loginDifferentUserView = view;
    view.setOnClickListener(new LoginViaEmailActivity_ViewBinding$8(target));
    // This layout is looked up without a listener, so unbind only has to null the activity's
    // field.
    target.emailAddressEditTextLayout = Utils.findRequiredViewAsType(source, R.id.email_address_text_input_layout, "field 'emailAddressEditTextLayout'", FrameLayout.class);
  }

  @Override
  public final void unbind() {
    // The target is read into a local and this.target is cleared before anything else. A second
    // unbind call then fails at the null check instead of touching fields that are already null.
    LoginViaEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views, and activity code that
    // reads them after unbind gets null.
    target.forgotLoginCtaTextView = null;
    target.registerCtaTextView = null;
    target.emailEditText = null;
    target.backImageButton = null;
    target.passwordEditText = null;
    target.loginButton = null;
    target.loginAsDifferentUserCtaTextView = null;
    target.emailAddressEditTextLayout = null;

    // Clearing each listener removes the view's reference to the listener, and through it to the
    // activity.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    ((TextView) view7f090086).removeTextChangedListener(view7f090086TextWatcher);
    // The watcher field is cleared only after removeTextChangedListener has used it. Clearing it
    // first would pass null and leave the watcher attached.
    view7f090086TextWatcher = null;
    view7f090086 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    ((TextView) view7f0900fe).setOnEditorActionListener(null);
    ((TextView) view7f0900fe).removeTextChangedListener(view7f0900feTextWatcher);
    // A TextView holds a single editor-action listener, so setting it to null is enough; the
    // watcher needed its stored instance.
    view7f0900feTextWatcher = null;
    view7f0900fe = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    loginDifferentUserView.setOnClickListener(null);
    loginDifferentUserView = null;
  }
}
