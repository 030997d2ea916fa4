package uk.co.ee.myee.login;

import android.view.View;

import o.asInterface;

final class LoginViaEmailActivity_ViewBinding$3 extends asInterface {
  private LoginViaEmailActivity activity;

  LoginViaEmailActivity_ViewBinding$3(LoginViaEmailActivity target) {
    activity = target;
  }

  /**
   * Forwards a register click to the activity and ignores the clicked view.
   */
  public void asInterface(View view) {
    activity.onRegisterClicked();
  }
}
