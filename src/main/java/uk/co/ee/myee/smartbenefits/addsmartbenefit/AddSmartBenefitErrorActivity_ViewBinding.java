/*
 * Generated ButterKnife binder for the error screen. It binds no fields and only connects the
 * ok_button view to onOkCtaClick through a debounced listener, which unbind later removes.
 */
package uk.co.ee.myee.smartbenefits.addsmartbenefit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class AddSmartBenefitErrorActivity_ViewBinding implements Unbinder {
  private AddSmartBenefitErrorActivity target;

  private View okButtonView;

  public AddSmartBenefitErrorActivity_ViewBinding(final AddSmartBenefitErrorActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing ok_button makes findRequiredView throw here, and the message names the method it
    // was meant for.
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkCtaClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkCtaClick();
      }
    });
  }

  @Override
  public final void unbind() {
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
