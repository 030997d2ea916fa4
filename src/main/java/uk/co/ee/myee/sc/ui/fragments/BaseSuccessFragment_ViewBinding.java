/*
 * Binds BaseSuccessFragment's title, message and OK views from source and sends debounced clicks
 * on ok_cta to onCtaButtonClick. onTransact is this Unbinder's release step, which
 * BaseSuccessFragment calls from onDestroyView. It clears the three fields and the listener, and a
 * second call throws because target is cleared first.
 */
package uk.co.ee.myee.sc.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class BaseSuccessFragment_ViewBinding implements Unbinder {
  private BaseSuccessFragment target;

  /**
   * Kept so onTransact can remove the listener after target.okCta has been set to null.
   */
  private View okCtaView;

  public BaseSuccessFragment_ViewBinding(final BaseSuccessFragment target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    // Looked up as a plain View so the same reference is cast to Button for the field and used for
    // the listener.
    view = Utils.findRequiredView(source, R.id.ok_cta, "field 'okCta' and method 'onCtaButtonClick'");
    target.okCta = Utils.castView(view, R.id.ok_cta, "field 'okCta'", Button.class);
    okCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through Utils.castParam with Button.class, which
        // matches the Button parameter of onCtaButtonClick.
        target.onCtaButtonClick(Utils.castParam(p0, "doClick", "onCtaButtonClick", Button.class));
      }
    });
  }

  @Override
  public final void onTransact() {
    BaseSuccessFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleTextView = null;
    target.messageTextView = null;
    target.okCta = null;

    okCtaView.setOnClickListener(null);
    okCtaView = null;
  }
}
