/*
 * Wires the settings screen's views into a SettingsL2Fragment. bind looks up each required view
 * under the root passed as the callback argument and stores it in the matching fragment field. It
 * also attaches click listeners that forward taps to the fragment's privacy, terms, content-lock,
 * logging and log-out handlers. The log-out row only gets a listener and is never stored in a
 * field. unbind nulls the seven stored fields.
 */
package uk.co.ee.myee.ui.fragments.settings;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import common.AppToolbar;
import common.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.SettingsItemView;
import uk.co.ee.myee.ui.widget.SettingsUnderlinedSwitchView;

public class SettingsL2Fragment$$ViewBinder<T extends SettingsL2Fragment> implements ViewBinder.Binder
{
    @Override
    public final void bind(ViewBinder.Finder finder, Object obj, KeyEvent.Callback callback)
    {
        // obj is the fragment and callback is the view root to search. t is final so the anonymous
        // listeners below can call back into it long after bind returns.
        final SettingsL2Fragment t = (SettingsL2Fragment)obj;
        t.toolbar = (AppToolbar)finder.castView((View)finder.findRequiredView(callback, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        t.phoneContactsItem = (SettingsUnderlinedSwitchView)finder.castView((View)finder.findRequiredView(callback, R.id.phone_contacts_item, "field 'phoneContactsItem'"), R.id.phone_contacts_item, "field 'phoneContactsItem'");
        // Fields typed as plain View need no castView step. The description string names both the
        // field and the click method that is bound to it.
        t.privacyPolicyView = (View)finder.findRequiredView(callback, R.id.privacy_policy_view, "field 'privacyPolicyView' and method 'privacyPolicyClick'");
        t.privacyPolicyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                t.privacyPolicyClick();
            }

        }
);
        t.termsAndConditionsView = (View)finder.findRequiredView(callback, R.id.terms_and_conditions_view, "field 'termsAndConditionsView' and method 'termsAndConditionsClick'");
        t.termsAndConditionsView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                t.termsAndConditionsClick();
            }

        }
);
        t.contentLockItem = (View)finder.findRequiredView(callback, R.id.content_lock_item, "field 'contentLockItem' and method 'contentLockItemClick'");
        t.contentLockItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                t.contentLockItemClick();
            }

        }
);
        t.versionTextView = (TextView)finder.castView((View)finder.findRequiredView(callback, R.id.version_textview, "field 'versionTextView'"), R.id.version_textview, "field 'versionTextView'");
        // The logging row is kept in a local so the same view instance is cast into the field and
        // also given the click listener.
        View view = (View)finder.findRequiredView(callback, R.id.logging_item, "field 'loggingItem' and method 'loggingItemClick'");
        t.loggingItem = (SettingsItemView)finder.castView(view, R.id.logging_item, "field 'loggingItem'");
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1)
            {
                t.loggingItemClick();
            }

        }
);
        ((View)finder.findRequiredView(callback, R.id.settings_log_out, "method 'logOutItemClick'")).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // Taps on the log-out row reach logOutItemClick, which shows a confirm dialog
                // before any logout happens. Because this row has no field, unbind has nothing to
                // clear for it.
                t.logOutItemClick();
            }

        }
);
    }

    @Override
    public final void unbind(BaseFragment basefragment)
    {
        // Clears exactly the seven fields that bind stored, so none of them may be used after
        // onDestroyView until the view is bound again.
        SettingsL2Fragment t = (SettingsL2Fragment)basefragment;
        t.toolbar = null;
        t.phoneContactsItem = null;
        t.privacyPolicyView = null;
        t.termsAndConditionsView = null;
        t.contentLockItem = null;
        t.versionTextView = null;
        t.loggingItem = null;
    }

}
