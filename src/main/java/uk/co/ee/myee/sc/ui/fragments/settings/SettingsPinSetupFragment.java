/*
 * Runs the two-step PIN creation screen. confirmingPin chooses between the create and confirm
 * headings and nav-bar titles, and updatePinStep redraws the heading and clears pinView for the
 * current step. onViewCreated binds the views, shows the current step, registers PinSetupListener
 * with pinSetupPresenter and passes pinView's entries to a PinSetupEntryListener built on this
 * fragment. The presenter's answers come back through PinSetupListener: asInterface shows a
 * not-matched dialog that resets to the create step, and onTransact calls the host's
 * asInterface().
 */
package uk.co.ee.myee.sc.ui.fragments.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import o.HtmlText;
import o.NoticeDialogListener;
import javax.inject.Inject;
import javax.inject.Provider;
import o.AnalyticsContextData;
import o.KeyboardAndSnackbarHelper;
import o.LoggingInSettingsHost;
import o.PageViewTracker;
import o.PinSetupPresenter;
import o.PinSetupView;
import o.onFragmentPreAttached;
import o.PinSetupEntryListener;
import o.NoticeDialogFragment;
import o.LoggingInStepFragment;

import uk.co.ee.myee.R;

public class SettingsPinSetupFragment extends LoggingInStepFragment {

    @Inject
    public PageViewTracker analyticsTracker;
    @Inject
    public Provider<AnalyticsContextData.onTransact> eventBuilderProvider;
    @BindView(R.id.pin) public onFragmentPreAttached pinView;

    @BindView(R.id.pinTitle)
    TextView pinTitleView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Inject
    public Handler handler;

    /**
     * confirmingPin starts false, so a new fragment opens on the create step; after it changes,
     * updatePinStep must be called so the heading and entry follow.
     */
    public String enteredPin;
    public boolean confirmingPin = false;

    @Inject
    public PinSetupPresenter pinSetupPresenter;

    private Unbinder unbinder;

    public static Fragment newInstance() {
        return new SettingsPinSetupFragment();
    }

    // Title shown in the navigation bar
    @Override
    public final int Cancellable() {
        // Example: confirmingPin true gives settings_loggingInCreatePinConfirm_navBarTitle, and
        // false gives settings_loggingInCreatePin_navBarTitle.
        return confirmingPin ? R.string.settings_loggingInCreatePinConfirm_navBarTitle
                : R.string.settings_loggingInCreatePin_navBarTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Sends the loggingInPinSetUp page event each time a view is created. Unlike trackState in
        // SettingsLoggingInFragment, only getDefaultImpl is filled, so the builder's cancel field
        // stays as the provider supplied it.
        AnalyticsContextData.onTransact builder = eventBuilderProvider.get();
        builder.getDefaultImpl = getString(R.string.analytics_settings);
        AnalyticsContextData event = builder.asInterface();
        analyticsTracker.asInterface(getString(R.string.analytics_settings_loggingInPinSetUp), event);
        return inflater.inflate(R.layout.fragment_settings_change_pin, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        KeyboardAndSnackbarHelper.cancel(getContext(), pinView);
        KeyboardAndSnackbarHelper.getDefaultImpl(scrollView, pinView);
        // updatePinStep needs the bound pinTitleView and pinView, so it runs after
        // ButterKnife.bind; the PIN-entry listener is attached last, after the presenter is
        // registered.
        updatePinStep();
        asInterface(new PinSetupListener(), pinSetupPresenter);
        pinView.setPinEnteredListener(new PinSetupEntryListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Used both for the first display and for the not-matched reset. It sets the heading for the
     * current confirmingPin, calls the inherited asInterface(), then clears pinView.getDefaultImpl
     * and passes false to pinView.getDefaultImpl.
     */
    public final void updatePinStep() {
        @StringRes int res =
                confirmingPin ? R.string.settings_loggingInCreatePinConfirm_title
                        : R.string.settings_loggingInCreatePin_title;
        pinTitleView.setText(HtmlText.Cancellable(getString(res)));
        asInterface();
        pinView.getDefaultImpl.clear();
        pinView.getDefaultImpl(false);
    }

    final class PinSetupListener implements PinSetupView {

        private PinSetupListener() {
        }

        final SettingsPinSetupFragment getFragment() {
            return SettingsPinSetupFragment.this;
        }

        @Override
        public void asInterface() {
            // The dialog gets null as its first and last arguments, so only a title and a
            // try-again label are supplied.
            NoticeDialogFragment layout = NoticeDialogFragment.onTransact(null,
                    getFragment().getString(R.string.errors_pinNotMatched_title),
                    getFragment().getString(R.string.errors_pinNotMatched_ctaTryAgain),
                    null);
            layout.getDefaultImpl = new NoticeDialogListener() {
                @Override
                public void cancel() {
                    // Setting confirmingPin to false before updatePinStep sends the user back to
                    // the create step with an empty entry.
                    getFragment().confirmingPin = false;
                    getFragment().updatePinStep();
                }
            };
            // Shown in the child fragment manager under the tag notification_dialog, so it follows
            // this fragment's lifecycle.
            layout.show(getChildFragmentManager(), "notification_dialog");
        }

        @Override
        public void onTransact() {
            // Success is handed to the host activity. Nothing happens if the activity is not a
            // LoggingInSettingsHost.
            if (getFragment().getActivity() instanceof LoggingInSettingsHost) {
                ((LoggingInSettingsHost) getFragment().getActivity()).asInterface();
            }
        }

        @Override
        public void a_(Throwable throwable) {
            // Do nothing
        }

        @Override
        public void _access$001() {
            // Do nothing
        }

        @Override
        public void k_() {
            // Do nothing
        }
    }
}
