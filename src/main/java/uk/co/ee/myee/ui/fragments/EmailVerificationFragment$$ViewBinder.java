/*
 * Wires an EmailVerificationFragment to its inflated view. bind looks up four required views,
 * stores one in the fragment's emailSentView field and attaches click listeners to the other
 * three. unbind clears only that field.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import common.ViewBinder.Binder;
import common.ViewBinder.Finder;

public class EmailVerificationFragment$$ViewBinder<T extends EmailVerificationFragment> implements Binder
{
  /**
   * The description strings passed to the finder pair each view with the fragment member it
   * serves. The same strings are repeated in castView for the one stored field.
   */
  @Override
  public final void bind(final Finder finder, Object target, KeyEvent.Callback source)
  {
    EmailVerificationFragment fragment = (EmailVerificationFragment) target;
    View view;
    view = (View)finder.findRequiredView(source, 0x7f0e01d7, "field 'emailSentView'");
    fragment.emailSentView = (TextView) finder.castView(view, 0x7f0e01d7, "field 'emailSentView'");
    view = (View)finder.findRequiredView(source, 0x7f0e01d5, "method 'sendToDifferentEmail'");
    ((View)view).setOnClickListener(new SendToDifferentEmailClickListener(this, fragment));
    view = (View)finder.findRequiredView(source, 0x7f0e01d4, "method 'sendAgainButton'");
    ((View)view).setOnClickListener(new SendAgainClickListener(this, fragment));
    view = (View)finder.findRequiredView(source, 0x7f0e01d6, "method 'verifiedEmailButton'");
    ((View)view).setOnClickListener(new CoordinatorHost(this, fragment));
  }

  /**
   * Listeners attached in bind stay on their views; only the field reference is dropped here.
   */
  @Override
  public final void unbind(BaseFragment target)
  {
    ((EmailVerificationFragment) target).emailSentView = null;
  }
}
