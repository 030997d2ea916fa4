/*
 * Forwards each click on the refresh view to the fragment's onRefreshClick and ignores the clicked
 * view argument.
 */
package uk.co.ee.myee.whatsnew;

import android.view.View;

import o.AbstractClickListener;

final class WhatsNewFragment_ViewBinding$3 extends AbstractClickListener {
  private WhatsNewFragment target;

  WhatsNewFragment_ViewBinding$3(WhatsNewFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View v) {
    target.onRefreshClick();
  }
}
