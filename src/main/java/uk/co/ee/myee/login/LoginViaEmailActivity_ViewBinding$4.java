/*
 * Text watcher that the binding attaches to the password field. Each onTextChanged reruns the
 * activity's validateEmailAndPasswordInput, and the before and after callbacks do nothing.
 */
package uk.co.ee.myee.login;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginViaEmailActivity_ViewBinding$4 implements TextWatcher {
  private LoginViaEmailActivity activity;

  LoginViaEmailActivity_ViewBinding$4(LoginViaEmailActivity target) {
    activity = target;
  }

  public void onTextChanged(CharSequence s, int start, int before, int count) {
    activity.validateEmailAndPasswordInput();
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  public void afterTextChanged(Editable s) {
  }
}
