/*
 * Connects the springboard activity's view fields to the views in its layout and hooks up its
 * three click handlers. bind looks up each required view by resource id with a label naming the
 * field or method it serves, casts it into the matching activity field, and gives the register,
 * help and login views listeners built from this binder and the activity. unbind clears the seven
 * view fields that bind set. Nothing is cleared for the login button, because it is looked up only
 * to receive a listener.
 */
package uk.co.ee.myee.ui;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class SpringboardL1Activity$$ViewBinder<T extends SpringboardL1Activity> implements ViewBinder.Binder {
    @Override
    public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        SpringboardL1Activity activity = (SpringboardL1Activity) target;
        View view;
        view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        activity.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.deviceWidget, "field 'deviceView'");
        activity.deviceView = finder.castView(view, R.id.deviceWidget, "field 'deviceView'");
        view = finder.findRequiredView(source, R.id.balanceWidget, "field 'balanceView'");
        activity.balanceView = finder.castView(view, R.id.balanceWidget, "field 'balanceView'");
        view = finder.findRequiredView(source, R.id.balanceTextView, "field 'balanceTextView'");
        activity.balanceTextView = finder.castView(view, R.id.balanceTextView, "field 'balanceTextView'");
        view = finder.findRequiredView(source, R.id.contactTextView, "field 'contactTextView'");
        activity.contactTextView = finder.castView(view, R.id.contactTextView, "field 'contactTextView'");
        view = finder.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'onRegisterClick'");
        activity.registerButton = finder.castView(view, R.id.registerButton, "field 'registerButton'");
        // The listener goes on the view just looked up, which is the same view that was cast into
        // registerButton.
        view.setOnClickListener(new RegisterClickListener(this, activity));
        view = finder.findRequiredView(source, R.id.helpIcon, "field 'helpIcon' and method 'onHelpClick'");
        activity.helpIcon = finder.castView(view, R.id.helpIcon, "field 'helpIcon'");
        // The help icon gets both its field and its listener from this one lookup.
        view.setOnClickListener(new HelpClickListener(this, activity));
        // The login button has no field on the activity, so its view is used only to attach the
        // listener.
        view = finder.findRequiredView(source, R.id.loginButton, "method 'onLoginClick'");
        view.setOnClickListener(new LoginClickListener(this, activity));
    }

    @Override
    public final void unbind(BaseFragment target) {
        // The cast goes through Object because the compiler will not convert the declared
        // BaseFragment parameter straight to the activity type. At runtime the cast succeeds only
        // if the object passed in is really a SpringboardL1Activity.
        SpringboardL1Activity activity = (SpringboardL1Activity) (Object) target;
        // Only the fields are nulled. The click listeners attached in bind stay on their views.
        activity.rootLayout = null;
        activity.deviceView = null;
        activity.balanceView = null;
        activity.balanceTextView = null;
        activity.contactTextView = null;
        activity.registerButton = null;
        activity.helpIcon = null;
    }
}
