/*
 * Click handler for the back image. DebouncingOnClickListener drops clicks that arrive before it
 * re-enables itself, so a fast double tap calls onBackImageClicked once.
 */
package uk.co.ee.myee.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginViaEmailActivity_ViewBinding$2 extends DebouncingOnClickListener {
  private LoginViaEmailActivity activity;

  LoginViaEmailActivity_ViewBinding$2(LoginViaEmailActivity target) {
    activity = target;
  }

  public void doClick(View view) {
    activity.onBackImageClicked();
  }
}
