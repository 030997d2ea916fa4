/*
 * Copies views from the login layout into LoginViaEmailActivity's fields and clears them again.
 * bind looks each view up by resource id through the Finder, casts it to the field's type, and
 * also attaches a text watcher, built with this binder and the activity, to the email and password
 * inputs. unbind sets the same seven fields back to null, so the activity may use its views only
 * between bind and unbind.
 */
package uk.co.ee.myee.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class LoginViaEmailActivity$$ViewBinder<T extends LoginViaEmailActivity> implements ViewBinder.Binder {
    @Override
    public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        // The description strings passed to the Finder name the field being bound, and for the two
        // input views they also name validateEmailAndPasswordInput.
        LoginViaEmailActivity activity = (LoginViaEmailActivity) target;
        activity.forgottenThingsCta = finder.castView(finder.findRequiredView(source, R.id.forgotten_things_cta, "field 'forgottenThingsCta'"), R.id.forgotten_things_cta, "field 'forgottenThingsCta'");
        activity.registerEeAccountCta = finder.castView(finder.findRequiredView(source, R.id.register_ee_account_cta, "field 'registerEeAccountCta'"), R.id.register_ee_account_cta, "field 'registerEeAccountCta'");
        // The found view is kept in a local so that one lookup serves both the field assignment
        // and the text watcher registration.
        View view = finder.findRequiredView(source, R.id.email_address, "field 'emailAddressView' and method 'validateEmailAndPasswordInput'");
        activity.emailAddressView = finder.castView(view, R.id.email_address, "field 'emailAddressView'");
        ((TextView) view).addTextChangedListener(new EmailTextWatcher(this, activity));
        activity.backImageButton = finder.castView(finder.findRequiredView(source, R.id.back, "field 'backImageButton'"), R.id.back, "field 'backImageButton'");
        view = finder.findRequiredView(source, R.id.password, "field 'passwordView' and method 'validateEmailAndPasswordInput'");
        activity.passwordView = finder.castView(view, R.id.password, "field 'passwordView'");
        ((TextView) view).addTextChangedListener(new PasswordTextWatcher(this, activity));
        activity.loginButton = finder.castView(finder.findRequiredView(source, R.id.cta, "field 'loginButton'"), R.id.cta, "field 'loginButton'");
        activity.rememberEmailAddressSwitch = finder.castView(finder.findRequiredView(source, R.id.remember_email_address_switch, "field 'rememberEmailAddressSwitch'"), R.id.remember_email_address_switch, "field 'rememberEmailAddressSwitch'");
    }

    @Override
    public final void unbind(BaseFragment target) {
        // The target arrives typed as BaseFragment, so it is widened to Object before the cast to
        // the activity type.
        LoginViaEmailActivity activity = (LoginViaEmailActivity) (Object) target;
        activity.forgottenThingsCta = null;
        activity.registerEeAccountCta = null;
        activity.emailAddressView = null;
        activity.backImageButton = null;
        activity.passwordView = null;
        activity.loginButton = null;
        activity.rememberEmailAddressSwitch = null;
    }
}
