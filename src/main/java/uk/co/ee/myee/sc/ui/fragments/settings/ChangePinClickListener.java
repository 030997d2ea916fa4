/*
 * Forwards clicks on the change-PIN row to SettingsLoggingInFragment.changePinClick; the
 * debouncing base class drops further clicks that arrive in quick succession.
 */
package uk.co.ee.myee.sc.ui.fragments.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChangePinClickListener extends DebouncingOnClickListener {
  private SettingsLoggingInFragment fragment;

  ChangePinClickListener(SettingsLoggingInFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.changePinClick(view);
  }
}
