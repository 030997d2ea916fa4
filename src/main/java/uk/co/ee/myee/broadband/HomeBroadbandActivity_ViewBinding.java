/*
 * Connects HomeBroadbandActivity to its inflated layout. The constructor finds the greeting text
 * view and the three buttons in the source view, assigns the text view to the activity field, and
 * gives each button a debounced click listener that forwards to the matching activity handler. The
 * button views are kept so that unbind can remove their listeners and drop every reference.
 */
package uk.co.ee.myee.broadband;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class HomeBroadbandActivity_ViewBinding implements Unbinder {
  private HomeBroadbandActivity target;

  private View viewLogOut;

  private View viewAddMobile;

  private View viewManageBroadband;

  public HomeBroadbandActivity_ViewBinding(final HomeBroadbandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, using the quoted description in
    // its error message.
    target.greetingTextView = Utils.findRequiredViewAsType(source, R.id.greeting, "field 'greetingTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.log_out, "method 'onLogoutClicked'");
    viewLogOut = view;
    // The debouncing listener stops a rapid double tap from running a handler such as logout
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_mobile_cta, "method 'onAddMobileClicked'");
    viewAddMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMobileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_broadband_cta, "method 'onViewBroadbandCtnClicked'");
    viewManageBroadband = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBroadbandCtnClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    HomeBroadbandActivity target = this.target;
    // Unbinding is allowed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above also catches calls made after this
    // point.
    this.target = null;

    target.greetingTextView = null;

    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
    viewAddMobile.setOnClickListener(null);
    viewAddMobile = null;
    viewManageBroadband.setOnClickListener(null);
    viewManageBroadband = null;
  }
}
