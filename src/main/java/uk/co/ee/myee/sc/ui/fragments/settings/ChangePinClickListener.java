package uk.co.ee.myee.sc.ui.fragments.settings;

import android.view.View;

import o.asInterface;

/**
 * Forwards change-PIN clicks to the fragment. It holds the fragment until unbinding removes the
 * listener.
 */
final class ChangePinClickListener extends asInterface {
  private SettingsLoggingInFragment fragment;

  ChangePinClickListener(SettingsLoggingInFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void asInterface(View view) {
    fragment.changePinClick(view);
  }
}
