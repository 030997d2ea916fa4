/*
 * ButterKnife.bind creates this binding in the fragment's onViewCreated, and it looks up the views
 * in the inflated layout. It keeps the OK button so that unbind can detach the click listener, and
 * the fragment calls unbind from onDestroyView.
 */
package uk.co.ee.myee.addons;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

/**
 * Binds the three views of AddonBoughtSuccessFragment by id and wires the OK button to
 * onOkCtaClick. unbind reverses both.
 */
public class AddonBoughtSuccessFragment_ViewBinding implements Unbinder {
    private AddonBoughtSuccessFragment target;

    /**
     * This field is kept only so unbind can clear the click listener set on the OK button.
     */
    private View view7f0a0205;

    public AddonBoughtSuccessFragment_ViewBinding(final AddonBoughtSuccessFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw IllegalStateException, naming the field, when an id is
        // missing or the view has the wrong type, so layout mismatches fail at bind time.
        target.successTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'successTitle'", TextView.class);
        target.successInfo = Utils.findRequiredViewAsType(source, R.id.success_info, "field 'successInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok_cta, "field 'okCtaButton' and method 'onOkCtaClick'");
        target.okCtaButton = Utils.castView(view, R.id.ok_cta, "field 'okCtaButton'", Button.class);
        view7f0a0205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkCtaClick();
            }
        });
    }

    @Override
    public final void unbind() {
        AddonBoughtSuccessFragment target = this.target;
        // target is cleared first, so a second unbind call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.successTitle = null;
        target.successInfo = null;
        target.okCtaButton = null;

        view7f0a0205.setOnClickListener(null);
        view7f0a0205 = null;
    }
}
