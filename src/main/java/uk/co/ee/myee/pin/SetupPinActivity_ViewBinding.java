/*
 * Binds the six views of the setup PIN activity from its layout and gives both skip buttons a
 * debounced listener that calls skipClicked on the activity. unbind nulls the same fields and
 * detaches the two listeners, and it throws if called a second time.
 */
package uk.co.ee.myee.pin;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import o.FragmentManagerState;
import o.onFragmentPreAttached;

import uk.co.ee.myee.R;

public class SetupPinActivity_ViewBinding implements Unbinder {
    private SetupPinActivity target;
    private View skipPinConfirmView;
    private View skipPinSetupView;

    public SetupPinActivity_ViewBinding(SetupPinActivity target, View view) {
        this.target = target;
        target.setupPinTitleTextView = Utils.findRequiredViewAsType(view, R.id.setupPinTitle, "field 'setupPinTitleTextView'", TextView.class);
        // Each skip view is looked up untyped first because it is needed both for the cast field
        // and for the listener; castView then checks its type against FragmentManagerState.
        View skipSetup = Utils.findRequiredView(view, R.id.skipPinSetup, "field 'skipPinSetupCta' and method 'skipClicked'");
        target.skipPinSetupCta = Utils.castView(skipSetup, R.id.skipPinSetup, "field 'skipPinSetupCta'", FragmentManagerState.class);
        // Kept so unbind can detach this listener, which holds the activity passed to the
        // constructor.
        this.skipPinSetupView = skipSetup;
        skipSetup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.skipClicked();
            }
        });
        target.confirmPinTitleTextView = Utils.findRequiredViewAsType(view, R.id.confirmPinTitle, "field 'confirmPinTitleTextView'", TextView.class);
        View skipConfirm = Utils.findRequiredView(view, R.id.skipPinConfirm, "field 'skipPinConfirmCta' and method 'skipClicked'");
        target.skipPinConfirmCta = Utils.castView(skipConfirm, R.id.skipPinConfirm, "field 'skipPinConfirmCta'", FragmentManagerState.class);
        this.skipPinConfirmView = skipConfirm;
        // The confirm-step skip button gets its own listener but runs the same skipClicked, which
        // decides what happens from pinStore rather than from the current step.
        skipConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.skipClicked();
            }
        });
        target.pinView = Utils.findRequiredViewAsType(view, R.id.pin, "field 'pinView'", onFragmentPreAttached.class);
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.rootLayout, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public final void unbind() {
        SetupPinActivity setupPinActivity = this.target;
        if (setupPinActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field right after copying it makes a repeated unbind hit the check above and
        // throw.
        this.target = null;
        setupPinActivity.setupPinTitleTextView = null;
        setupPinActivity.skipPinSetupCta = null;
        setupPinActivity.confirmPinTitleTextView = null;
        setupPinActivity.skipPinConfirmCta = null;
        setupPinActivity.pinView = null;
        setupPinActivity.scrollView = null;
        // Removing the listeners releases the references that the views hold to the activity
        // through the anonymous classes.
        this.skipPinSetupView.setOnClickListener(null);
        this.skipPinSetupView = null;
        this.skipPinConfirmView.setOnClickListener(null);
        this.skipPinConfirmView = null;
    }
}
