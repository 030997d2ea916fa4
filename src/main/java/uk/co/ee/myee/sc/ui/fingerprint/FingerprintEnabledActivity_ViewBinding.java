/*
 * Connects FingerprintEnabledActivity to its inflated layout: the constructor assigns each view
 * field by id from source and attaches debounced listeners that call onUsePinClicked and
 * onOkClicked. The PIN and OK views are also kept here, because unbind clears the activity's
 * fields before it removes the listeners. Clearing target at the start of unbind marks the binding
 * as used, so a second call throws.
 */
package uk.co.ee.myee.sc.ui.fingerprint;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import o.FragmentManagerState;

import uk.co.ee.myee.R;

/**
 * Binds the activity's five views and routes the two clicks to it. unbind undoes both.
 */
public class FingerprintEnabledActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to detect a repeated call.
   */
  private FingerprintEnabledActivity target;

  private View usePinView;

  private View okButtonView;

  public FingerprintEnabledActivity_ViewBinding(final FingerprintEnabledActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.headerImageView, "field 'headerImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.infoTextView, "field 'infoTextView'", TextView.class);
    // Found as a plain View first so one reference serves the cast field, the saved usePinView and
    // the listener; the message names both field and method for the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.usePinTextView, "field 'usePinTextView' and method 'onUsePinClicked'");
    target.usePinTextView = Utils.castView(view, R.id.usePinTextView, "field 'usePinTextView'", FragmentManagerState.class);
    usePinView = view;
    // The listener calls the activity directly, so it keeps a reference to the activity until
    // unbind runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUsePinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.okButton, "field 'okButton' and method 'onOkClicked'");
    target.okButton = Utils.castView(view, R.id.okButton, "field 'okButton'", Button.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    FingerprintEnabledActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.headerImageView = null;
    target.titleTextView = null;
    target.infoTextView = null;
    target.usePinTextView = null;
    target.okButton = null;

    // Uses the saved views, since target.usePinTextView and target.okButton are already null by
    // this point.
    usePinView.setOnClickListener(null);
    usePinView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
