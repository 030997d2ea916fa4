package uk.co.ee.myee.login;

import android.view.View;

import o.asInterface;

final class LoginViaEmailActivity_ViewBinding$2 extends asInterface {
  private LoginViaEmailActivity activity;

  LoginViaEmailActivity_ViewBinding$2(LoginViaEmailActivity target) {
    activity = target;
  }

  /**
   * Forwards a back-image click to the activity and ignores the clicked view.
   */
  public void asInterface(View view) {
    activity.onBackImageClicked();
  }
}
