/*
 * Passes the password field's keyboard action to the activity's onPasswordTextAction with only the
 * action id, dropping the view and key event. Its return value tells the TextView whether the
 * action was consumed.
 */
package uk.co.ee.myee.login;

import android.view.KeyEvent;
import android.widget.TextView;

final class LoginViaEmailActivity_ViewBinding$1 implements TextView.OnEditorActionListener {
  private LoginViaEmailActivity activity;

  LoginViaEmailActivity_ViewBinding$1(LoginViaEmailActivity target) {
    activity = target;
  }

  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return activity.onPasswordTextAction(actionId);
  }
}
