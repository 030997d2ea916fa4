/*
 * Debounced click handler for the login button; each accepted click calls the activity's
 * onLoginButtonClicked and ignores which view was clicked.
 */
package uk.co.ee.myee.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginViaEmailActivity_ViewBinding$7 extends DebouncingOnClickListener {
  private LoginViaEmailActivity activity;

  LoginViaEmailActivity_ViewBinding$7(LoginViaEmailActivity target) {
    activity = target;
  }

  public void doClick(View view) {
    activity.onLoginButtonClicked();
  }
}
