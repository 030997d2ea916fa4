/*
 * Runs a two-pass PIN creation screen. The Cancellable flag picks the title, and the
 * navigation-bar title, for first entry or for confirmation. onCreateView logs a page-view event.
 * onViewCreated binds the views, resets the display with cancel(), registers PinSetupCallbackImpl
 * with the injected removeIfEmpty, and gives pinView an AddonSuccessShowDuration listener built
 * around this fragment. On a mismatch, the dialog's accept clears the flag and redraws, which
 * restarts at the first entry.
 */
package uk.co.ee.myee.settings.loggingin;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import o.AddonSuccessHideDuration;
import o.AddonSuccessShowDuration;
import o.AddonSuccessShowPartnerAppText;
import o.PageAnalyticsData;
import o.PageViewLogger;
import o.ScreenViewSetup;
import javax.inject.Inject;
import o.PlanTabRetryListener;
import o.getAncestor;
import o.getAttribute;
import o.getDrawableFromResourceValue;
import o.removeIfEmpty;
import o.DialogAcceptListener;

import uk.co.ee.myee.R;

public class SettingsPinSetupFragment extends AddonSuccessShowPartnerAppText {

    @BindView
    public getAttribute pinView;

    @BindView
    TextView pinTitleView;

    @BindView
    ScrollView scrollView;

    @Inject
    public Handler access$001;

    @Inject
    public removeIfEmpty initViewTreeOwners;

    @Inject
    public getDrawableFromResourceValue<PageAnalyticsData.getDefaultImpl> onTransact;

    @Inject
    public PageViewLogger asInterface;

    public String ComponentActivity;

    // true while the PIN is entered a second time for confirmation
    public boolean Cancellable;

    private Unbinder unbinder;

    /**
     * Starts on the first-entry pass.
     */
    public SettingsPinSetupFragment() {
        Cancellable = false;
    }

    public static Fragment onTransact() {
        return new SettingsPinSetupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        PageAnalyticsData.getDefaultImpl builder = onTransact.get();
        builder.onTransact = getString(R.string.analytics_settings);
        PageAnalyticsData analyticsEvent = builder.cancel();

        // Logged each time the view is created, with only the channel set on the builder.
        asInterface.cancel(getString(R.string.analytics_settings_loggingInPinSetUp), analyticsEvent);

        return inflater.inflate(R.layout.fragment_settings_change_pin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.getDefaultImpl(this, view);
        ScreenViewSetup.asInterface(getContext(), pinView);
        ScreenViewSetup.getDefaultImpl(scrollView, pinView);
        // Resets the title and PIN field before the callback and entry listener are attached.
        cancel();
        cancel(new PinSetupCallbackImpl(), initViewTreeOwners);
        pinView.setPinEnteredListener(new AddonSuccessShowDuration(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.Cancellable();
    }

    @Override
    public
    final int getDefaultImpl() {
        // Example: when Cancellable is true, the navigation bar shows the CreatePinConfirm title;
        // otherwise it shows the CreatePin title.
        return Cancellable ? R.string.settings_loggingInCreatePinConfirm_navBarTitle : R.string.settings_loggingInCreatePin_navBarTitle;
    }

    /**
     * Reads Cancellable, so callers must set the flag before calling. It then calls the inherited
     * no-argument Cancellable() and clears pinView's stored entry.
     */
    public final void cancel() {
        final int title = Cancellable ? R.string.settings_loggingInCreatePinConfirm_title : R.string.settings_loggingInCreatePin_title;
        pinTitleView.setText(getDefaultImpl.onTransact(getString(title)));
        Cancellable();
        pinView.getDefaultImpl_3.clear();
        pinView.getDefaultImpl(false);
    }

    final class PinSetupCallbackImpl implements getAncestor {

        @Override
        public final void asInterface() {
            // Success only notifies the host, and only when the host is an
            // AddonSuccessHideDuration.
            if (getActivity() instanceof AddonSuccessHideDuration) {
                ((AddonSuccessHideDuration) getActivity()).Cancellable();
            }
        }

        @Override
        public final void Cancellable() {
            // Error dialog with the mismatch title and a try-again button, shown in the child
            // fragment manager under the tag "notification_dialog".
            PlanTabRetryListener dialog = PlanTabRetryListener.asInterface(null, getString(R.string.errors_pinNotMatched_title), getString(R.string.errors_pinNotMatched_ctaTryAgain), null);
            dialog.initViewTreeOwners = new DialogAcceptListener() {
                @Override
                public void getDefaultImpl() {
                    // The flag must be false before cancel() runs, because cancel() reads it to
                    // choose the title. Reversing these two lines would leave the confirm title on
                    // screen.
                    SettingsPinSetupFragment.this.Cancellable = false;
                    SettingsPinSetupFragment.this.cancel();
                }
            };
            dialog.show(getChildFragmentManager(), "notification_dialog");
        }

        @Override
        public
        final void e_() {

        }

        @Override
        public
        final void f_() {

        }

        @Override
        public
        final void asInterface(Throwable e) {

        }
    }
}
