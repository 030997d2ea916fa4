/*
 * Wires PinPromptActivity's five views and three click listeners from a root view. It keeps the
 * clickable views so unbind can detach their listeners. Each clickable view is found once, cast
 * into its field, stored, then given its listener: decline calls tapOnDeclineCta, setup calls
 * openSetupPin and OK calls sendToSpringboard. The info and title views are bound without
 * listeners.
 */
package uk.co.ee.myee.sc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class PinPromptActivity_ViewBinding implements Unbinder {
    private PinPromptActivity target;

    /**
     * These are held only so unbind can clear their listeners.
     */
    private View declineView;
    private View setupView;
    private View okView;

    public PinPromptActivity_ViewBinding(PinPromptActivity target, View source) {
        this.target = target;

        View view;
        // A missing view fails here, and the message names both the field and the method that
        // depend on it.
        view = Utils.findRequiredView(source, R.id.decline_cta, "field 'declineCta' and method 'tapOnDeclineCta'");
        target.declineCta = Utils.castView(view, R.id.decline_cta, "field 'declineCta'", TextView.class);
        declineView = view;
        view.setOnClickListener(new PinPromptActivity_ViewBinding$3(target));
        view = Utils.findRequiredView(source, R.id.setup_cta, "field 'setupCta' and method 'openSetupPin'");
        target.setupCta = Utils.castView(view, R.id.setup_cta, "field 'setupCta'", Button.class);
        setupView = view;
        view.setOnClickListener(new PinPromptActivity_ViewBinding$4(target));
        view = Utils.findRequiredView(source, R.id.ok_cta, "field 'okCta' and method 'sendToSpringboard'");
        target.okCta = Utils.castView(view, R.id.ok_cta, "field 'okCta'", Button.class);
        okView = view;
        view.setOnClickListener(new PinPromptActivity_ViewBinding$5(target));
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public final void unbind() {
        PinPromptActivity target = this.target;
        // Unbinding works once only: a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.declineCta = null;
        target.setupCta = null;
        target.okCta = null;
        target.info = null;
        target.title = null;

        // Removing the listeners drops their references to the activity along with the field
        // references above.
        declineView.setOnClickListener(null);
        declineView = null;
        setupView.setOnClickListener(null);
        setupView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
