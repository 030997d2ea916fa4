/*
 * Debounced click handler for the register text; each accepted click calls the activity's
 * onRegisterClicked and ignores which view was clicked.
 */
package uk.co.ee.myee.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginViaEmailActivity_ViewBinding$3 extends DebouncingOnClickListener {
  private LoginViaEmailActivity activity;

  LoginViaEmailActivity_ViewBinding$3(LoginViaEmailActivity target) {
    activity = target;
  }

  public void doClick(View view) {
    activity.onRegisterClicked();
  }
}
