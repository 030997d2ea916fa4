package uk.co.ee.myee.login;

import android.view.View;

import o.asInterface;

final class LoginViaEmailActivity_ViewBinding$7 extends asInterface {
  private LoginViaEmailActivity activity;

  LoginViaEmailActivity_ViewBinding$7(LoginViaEmailActivity target) {
    activity = target;
  }

  /**
   * Forwards a login-button click to the activity and ignores the clicked view.
   */
  public void asInterface(View view) {
    activity.onLoginButtonClicked();
  }
}
