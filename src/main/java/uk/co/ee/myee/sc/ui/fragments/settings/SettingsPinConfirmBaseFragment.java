/*
 * Provides the shared PIN-confirmation screen, where a subclass only supplies the heading through
 * getTitleResId. Once the view is created, PinConfirmListener receives pinView's entries and
 * passes pinView.Cancellable() to pinValidator.getDefaultImpl. The presenter's answers come back
 * through ConfirmCallbacks, which is registered with asInterface. Its onTransact and asInterface
 * post a WrongPinEntryClearer after 500 ms and show TooManyIncorrectPinsDialog or
 * IncorrectPinDialog. Its cancel posts a RightPinContinuation after 500 ms. All posts go through
 * the injected handler, and the dialogs are shown in the child fragment manager.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import o.PinCheckView;
import o.HtmlText;
import o.NoticeDialogListener;
import javax.inject.Inject;
import o.IncorrectPinDialog;
import o.KeyboardAndSnackbarHelper;
import o.LoggingInSettingsHost;
import o.PinCheckPresenter;
import o.TooManyIncorrectPinsDialog;
import o.WrongPinEntryClearer;
import o.RightPinContinuation;
import o.onFragmentPreAttached;
import o.LoggingInStepFragment;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

/**
 * Base settings screen for confirming the PIN.
 */
public abstract class SettingsPinConfirmBaseFragment extends LoggingInStepFragment {

    /**
     * Supplies the string resource whose text, passed through HtmlText.Cancellable, becomes the
     * heading in changePinTitleView.
     */
    protected abstract @StringRes int getTitleResId();

    /**
     * pinView is public and the other bound fields are package-private so
     * SettingsPinConfirmBaseFragment_ViewBinding can assign them; all are null outside the span
     * from onViewCreated to onDestroyView.
     */
    @BindView(R.id.pin) public onFragmentPreAttached pinView;

    @BindView(R.id.changePinTitleView)
    TextView changePinTitleView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Inject
    public Handler handler;
    @Inject
    public PinCheckPresenter pinValidator;

    private Unbinder unbinder;

    static {
        LoggerFactory.getLogger("SettingsPinConfirmFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_settings_confirm_pin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Both helpers take the bound pinView and scrollView, so they must run after
        // ButterKnife.bind.
        KeyboardAndSnackbarHelper.cancel(getContext(), pinView);
        KeyboardAndSnackbarHelper.getDefaultImpl(scrollView, pinView);
        pinView.setPinEnteredListener(new PinConfirmListener());
        changePinTitleView.setText(HtmlText.Cancellable(getString(getTitleResId())));
        // Registers ConfirmCallbacks with pinValidator through the inherited asInterface, so the
        // presenter's answers reach this fragment.
        asInterface(new ConfirmCallbacks(), pinValidator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Does nothing if the host activity is not a LoggingInSettingsHost.
     */
    public static void goBack(SettingsPinConfirmBaseFragment fragment) {
        if (fragment.getActivity() instanceof LoggingInSettingsHost) {
            ((LoggingInSettingsHost) fragment.getActivity()).E_();
        }
    }

    final class PinConfirmListener implements onFragmentPreAttached.getDefaultImpl {
        final private SettingsPinConfirmBaseFragment fragment;

        private PinConfirmListener() {
            fragment = SettingsPinConfirmBaseFragment.this;
        }

        @Override
        public void onTransact() {
            // Passes pinView.Cancellable() with a fixed true to the presenter; this class does no
            // checking of its own.
            fragment.pinValidator.getDefaultImpl(fragment.pinView.Cancellable(), true);
        }
    }

    public final class ConfirmCallbacks implements PinCheckView {
        private ConfirmCallbacks() {

        }

        public final SettingsPinConfirmBaseFragment getFragment() {
            return SettingsPinConfirmBaseFragment.this;
        }

        @Override
        public void onTransact() {
            // The clearer runs 500 ms later on the injected handler, while the dialog is shown at
            // once.
            getFragment().handler.postDelayed(new WrongPinEntryClearer(this), 500);
            TooManyIncorrectPinsDialog dialog = TooManyIncorrectPinsDialog.getDefaultImpl();
            // cancel calls the host's Cancellable(), which is skipped when the activity is not a
            // LoggingInSettingsHost.
            dialog.getDefaultImpl = new NoticeDialogListener() {
                @Override
                public void cancel() {
                    if (getFragment().getActivity() instanceof LoggingInSettingsHost) {
                        ((LoggingInSettingsHost) getFragment().getActivity()).Cancellable();
                    }
                }
            };
            // The child fragment manager ties the dialog to this fragment rather than to the
            // activity.
            dialog.show(getFragment().getChildFragmentManager(),
                    TooManyIncorrectPinsDialog.class.getName());
        }

        @Override
        public void asInterface() {
            getFragment().handler.postDelayed(new WrongPinEntryClearer(this), 500);
            IncorrectPinDialog.Cancellable().show(getFragment().getChildFragmentManager(),
                    IncorrectPinDialog.class.getName());
        }

        @Override
        public void cancel() {
            // Only the continuation is posted, after 500 ms; no dialog is shown for this answer.
            getFragment().handler.postDelayed(new RightPinContinuation(this), 500);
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
