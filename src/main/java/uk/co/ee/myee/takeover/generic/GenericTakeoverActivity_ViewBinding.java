/*
 * Connects GenericTakeoverActivity's layout to its click handlers. The constructor finds five
 * required views in source, keeps each in its own field and gives it a debouncing listener that
 * forwards to onClickRegister or onCardViewClick. unbind undoes this by removing every listener
 * and dropping every reference, and it can succeed only once per binding instance.
 */
package uk.co.ee.myee.takeover.generic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class GenericTakeoverActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to tell whether the bindings are
   * already cleared.
   */
  private GenericTakeoverActivity target;

  /**
   * Each view field is kept only so unbind can reach that view again to remove its listener.
   */
  private View view2131427468;

  private View view2131427457;

  private View view2131427463;

  private View view2131427459;

  private View view2131427467;

  public GenericTakeoverActivity_ViewBinding(final GenericTakeoverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The quoted text only names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.register_button, "method 'onClickRegister'");
    view2131427468 = view;
    // DebouncingOnClickListener ignores further clicks until it resets on the main thread, so a
    // rapid double tap runs onClickRegister only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onCardViewClick'");
    view2131427457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded, but the login button and all three cards call the same
        // handler.
        target.onCardViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ee_card_view, "method 'onCardViewClick'");
    view2131427463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_card_view, "method 'onCardViewClick'");
    view2131427459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usage_card_view, "method 'onCardViewClick'");
    view2131427467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClick(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    // Clearing target first makes a second call throw here, instead of calling setOnClickListener
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, because the field is the only path back
    // to that view.
    view2131427468.setOnClickListener(null);
    view2131427468 = null;
    view2131427457.setOnClickListener(null);
    view2131427457 = null;
    view2131427463.setOnClickListener(null);
    view2131427463 = null;
    view2131427459.setOnClickListener(null);
    view2131427459 = null;
    view2131427467.setOnClickListener(null);
    view2131427467 = null;
  }
}
