/*
 * Links PinPromptActivity's layout views to its fields and click handlers, then undoes that on
 * request. The constructor finds each required id, casts it to the field's type and stores it in
 * the activity. It keeps its own reference to each of the three clickable views so Cancellable can
 * later remove their listeners. Cancellable works once; a second call finds target null and
 * throws.
 */
package uk.co.ee.myee.pin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class PinPromptActivity_ViewBinding implements Unbinder {
    private PinPromptActivity target;
    private View declineCtaView;
    private View setupCtaView;
    private View okCtaView;

    public PinPromptActivity_ViewBinding(PinPromptActivity pinPromptActivity, View view) {
        this.target = pinPromptActivity;
        // The description string names the field and method, so a missing id fails with a message
        // saying which binding broke.
        View declineView = Utils.findRequiredView(view, R.id.decline_cta, "field 'declineCta' and method 'tapOnDeclineCta'");
        // castView fails if the found view is not a TextView, in the same way findRequiredView
        // fails on a missing id.
        pinPromptActivity.declineCta = (TextView) Utils.castView(declineView, R.id.decline_cta, "field 'declineCta'", TextView.class);
        this.declineCtaView = declineView;
        declineView.setOnClickListener(new PinPromptActivity_ViewBinding$1(pinPromptActivity));
        View setupView = Utils.findRequiredView(view, R.id.setup_cta, "field 'setupCta' and method 'openSetupPin'");
        pinPromptActivity.setupCta = (Button) Utils.castView(setupView, R.id.setup_cta, "field 'setupCta'", Button.class);
        this.setupCtaView = setupView;
        setupView.setOnClickListener(new PinPromptActivity_ViewBinding$4(pinPromptActivity));
        View okView = Utils.findRequiredView(view, R.id.ok_cta, "field 'okCta' and method 'sendToSpringboard'");
        pinPromptActivity.okCta = (Button) Utils.castView(okView, R.id.ok_cta, "field 'okCta'", Button.class);
        this.okCtaView = okView;
        okView.setOnClickListener(new PinPromptActivity_ViewBinding$3(pinPromptActivity));
        // info and title take no listener, so no extra reference to them is kept.
        pinPromptActivity.info = (TextView) Utils.findRequiredViewAsType(view, R.id.info, "field 'info'", TextView.class);
        pinPromptActivity.title = (TextView) Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public final void Cancellable() {
        PinPromptActivity pinPromptActivity = this.target;
        // A null target means the bindings were already cleared, which makes a repeated call throw
        // instead of hitting null view references.
        if (pinPromptActivity != null) {
            this.target = null;
            pinPromptActivity.declineCta = null;
            pinPromptActivity.setupCta = null;
            pinPromptActivity.okCta = null;
            pinPromptActivity.info = null;
            pinPromptActivity.title = null;
            this.declineCtaView.setOnClickListener(null);
            this.declineCtaView = null;
            this.setupCtaView.setOnClickListener(null);
            this.setupCtaView = null;
            this.okCtaView.setOnClickListener(null);
            this.okCtaView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
