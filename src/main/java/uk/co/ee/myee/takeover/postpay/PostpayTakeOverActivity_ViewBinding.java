/*
 * Wires PostpayTakeOverActivity to its layout. The constructor first assigns the activity's
 * ImageView field, then finds seven required click targets, keeps each in a field and gives it a
 * debouncing listener that calls onClickRegister or onCardViewClick. unbind clears the ImageView
 * field on the activity, removes every listener and drops the stored views. A second call to
 * unbind throws instead of repeating that work.
 */
package uk.co.ee.myee.takeover.postpay;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class PostpayTakeOverActivity_ViewBinding implements Unbinder {
  private PostpayTakeOverActivity target;

  /**
   * Each view field is held only so unbind can reach that view again to detach its listener.
   */
  private View view2131427468;

  private View view2131427457;

  private View view2131427464;

  private View view2131427453;

  private View view2131427469;

  private View view2131427455;

  private View view2131427460;

  public PostpayTakeOverActivity_ViewBinding(final PostpayTakeOverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the type and throws if the view under this id is not an
    // ImageView. The quoted text names the field in that error.
    target.appleMusicBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.apple_music_image_view, "field 'appleMusicBackgroundImageView'", ImageView.class);
    // This lookup and each one after it throws if the id is absent from source. A layout lacking
    // any of these views therefore fails inside ButterKnife.bind, before any tap.
    view = Utils.findRequiredView(source, R.id.register_button, "method 'onClickRegister'");
    view2131427468 = view;
    // The debouncing listener ignores repeat clicks until it resets on the main thread, so a fast
    // double tap reaches the handler once.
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
        target.onCardViewClick(p0);
      }
    });
    // The login listener and the five card listeners all pass the tapped view into the same
    // onCardViewClick.
    view = Utils.findRequiredView(source, R.id.apple_music_card_view, "method 'onCardViewClick'");
    view2131427464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.early_upgrade_card_view, "method 'onCardViewClick'");
    view2131427453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.your_bill_card_view, "method 'onCardViewClick'");
    view2131427469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_to_call_card_view, "method 'onCardViewClick'");
    view2131427455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_gifting_card_view, "method 'onCardViewClick'");
    view2131427460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClick(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    // The local copy keeps the activity reachable after this.target is cleared, so its ImageView
    // field can still be nulled below.
    PostpayTakeOverActivity target = this.target;
    // A null target means unbind already ran, so the second call fails here before touching any
    // nulled field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's appleMusicBackgroundImageView reads as null.
    target.appleMusicBackgroundImageView = null;

    // Listeners are removed before their fields are nulled, since each field is the only route
    // back to its view.
    view2131427468.setOnClickListener(null);
    view2131427468 = null;
    view2131427457.setOnClickListener(null);
    view2131427457 = null;
    view2131427464.setOnClickListener(null);
    view2131427464 = null;
    view2131427453.setOnClickListener(null);
    view2131427453 = null;
    view2131427469.setOnClickListener(null);
    view2131427469 = null;
    view2131427455.setOnClickListener(null);
    view2131427455 = null;
    view2131427460.setOnClickListener(null);
    view2131427460 = null;
  }
}
