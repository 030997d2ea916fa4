/*
 * Debounced click handler for the login-as-different-user text; each accepted click calls
 * onLoginAsDifferentUserClicked and ignores the clicked view.
 */
package uk.co.ee.myee.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginViaEmailActivity_ViewBinding$8 extends DebouncingOnClickListener {
  private LoginViaEmailActivity activity;

  LoginViaEmailActivity_ViewBinding$8(LoginViaEmailActivity target) {
    activity = target;
  }

  public void doClick(View view) {
    activity.onLoginAsDifferentUserClicked();
  }
}
