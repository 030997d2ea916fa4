/*
 * Binds the usage screen's own views onto a UsageFragment after running the parent binder, and
 * clears them again on unbind. Each view is looked up by the id passed to findRequiredView and
 * cast into its field. The buy and renew buttons both get a debouncing click listener that
 * forwards to onPrepayActionButtonClick. That one handler then tells them apart by id. unbind runs
 * the parent first, then nulls the five fields so the fragment keeps no views after teardown.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;

import o.ViewBinder;

public class UsageFragment$$ViewBinder<T extends UsageFragment> extends BaseAllowanceFragment$$ViewBinder<T> {
  @Override public void bind(final ViewBinder.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.usageRemainingLayout = finder.castView((View) finder.findRequiredView(source, 2131624433, "field 'usageRemainingLayout'"), 2131624433, "field 'usageRemainingLayout'");
    target.rateMinutes = finder.castView((View) finder.findRequiredView(source, 2131624434, "field 'rateMinutes'"), 2131624434, "field 'rateMinutes'");
    target.rateMessages = finder.castView((View) finder.findRequiredView(source, 2131624435, "field 'rateMessages'"), 2131624435, "field 'rateMessages'");
    // The view is kept in a local because it is used twice: cast into the field and given the
    // click listener.
    View view = finder.findRequiredView(source, 2131624436, "field 'buyPackCta' and method 'onPrepayActionButtonClick'");
    target.buyPackCta = finder.castView(view, 2131624436, "field 'buyPackCta'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The clicked view is cast to Button so the shared handler can switch on its id.
          target.onPrepayActionButtonClick((Button) finder.castParam(p0, "doClick", "p0"));
        }
      });
    view = finder.findRequiredView(source, 2131624437, "field 'renewPackCta' and method 'onPrepayActionButtonClick'");
    target.renewPackCta = finder.castView(view, 2131624437, "field 'renewPackCta'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onPrepayActionButtonClick((Button) finder.castParam(p0, "doClick", "p0"));
        }
      });
  }

  /**
   * Mirrors bind: the parent is unbound first, then every field bound here is set to null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.usageRemainingLayout = null;
    target.rateMinutes = null;
    target.rateMessages = null;
    target.buyPackCta = null;
    target.renewPackCta = null;
  }
}
