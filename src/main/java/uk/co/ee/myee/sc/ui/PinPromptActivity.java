/*
 * Shows a prompt about PIN setup in one of two layouts, chosen by an intent extra. After an update
 * only an OK button is shown; otherwise setup and decline buttons are shown. Setup opens
 * SetupPinActivity. OK and decline both record the prompt as viewed and dismissed, then submit the
 * injected PinPromptRequest through a fresh PinPromptController. As a ProgressHost it keeps at
 * most one progress dialog, found by tag.
 */
package uk.co.ee.myee.sc.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import o.Analytics;
import o.BaseActivity;
import o.DialogUtils;
import javax.inject.Inject;
import o.Navigator;
import o.PinPromptController;
import o.PinPromptRequest;
import o.ProgressDialogFragment;
import o.ProgressHost;
import javax.inject.Provider;
import o.SessionStore;
import o.TextFormatter;
import o.TrackingData;

import uk.co.ee.myee.R;
import uk.co.ee.myee.pin.SetupPinActivity;

public class PinPromptActivity extends BaseActivity implements ProgressHost {

    /**
     * Extra key written by createIntent. If the extra is absent, isAfterUpdate stays false.
     */
    private static final String PIN_PROMPT_EXTRA_IS_AFTER_UPDATE = "is after update";
    private static final String PROGRESS_DIALOG_TAG = "ProgressDialogFragment";

    @Inject
    public Navigator navigator;
    @Inject
    public Provider<PinPromptController> controllerProvider;
    @Inject
    public Analytics analytics;
    @Inject
    public TextFormatter textFormatter;
    @Inject
    public SessionStore sessionStore;
    @Inject
    public PinPromptRequest request;
    /**
     * A new controller is taken from the provider on each finishPrompt.
     */
    private PinPromptController controller;

    @BindView(R.id.decline_cta)
    TextView declineCta;
    @BindView(R.id.setup_cta)
    Button setupCta;
    @BindView(R.id.ok_cta)
    Button okCta;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.title)
    TextView title;

    private boolean isAfterUpdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_prompt);
        ButterKnife.bind(this);

        // A null intent or a missing extra leaves the login variant selected.
        if (getIntent() != null && getIntent().hasExtra(PIN_PROMPT_EXTRA_IS_AFTER_UPDATE)) {
            isAfterUpdate = getIntent().getBooleanExtra(PIN_PROMPT_EXTRA_IS_AFTER_UPDATE, false);
        }

        if (isAfterUpdate) {
            // INVISIBLE, unlike GONE, keeps each hidden button's space in the layout, so both
            // variants share one arrangement.
            declineCta.setVisibility(View.INVISIBLE);
            setupCta.setVisibility(View.INVISIBLE);
            okCta.setVisibility(View.VISIBLE);

            info.setText(textFormatter.format(getString(R.string.login_pinPromptUpdate_info)));
            title.setText(textFormatter.format(getString(R.string.login_pinPromptUpdate_title)));
        } else {
            declineCta.setVisibility(View.VISIBLE);
            setupCta.setVisibility(View.VISIBLE);
            okCta.setVisibility(View.INVISIBLE);

            info.setText(textFormatter.format(getString(R.string.login_pinPromptLogin_info)));
            title.setText(textFormatter.format(getString(R.string.login_pinPromptLogin_title)));
        }

        // This event is sent on every onCreate, including recreation after a configuration change.
        TrackingData trackingData = analytics.trackingProvider.get();
        trackingData.channel = analytics.resolveString(R.string.anl_login_alwaysUsePasswordHome_channel);
        trackingData.clickstream = analytics.resolveString(R.string.anl_login_alwaysUsePasswordHome_clickstream);
        analytics.trackEvent(R.string.anl_login_alwaysUsePasswordHome_state, trackingData.build());
    }

    public static Intent createIntent(Context context, boolean isAfterUpdate) {
        Intent intent = new Intent(context, PinPromptActivity.class);
        intent.putExtra(PIN_PROMPT_EXTRA_IS_AFTER_UPDATE, isAfterUpdate);
        return intent;
    }

    public static Intent Cancellable(Context context, boolean isAfterUpdate) {
        // This builds the same intent as createIntent.
        return createIntent(context, isAfterUpdate);
    }

    @OnClick
    void openSetupPin() {
        analytics.trackSetupClick();
        Intent intent = SetupPinActivity.createIntent(navigator.context);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        navigator.context.startActivity(intent);
    }

    @OnClick
    void sendToSpringboard() {
        finishPrompt();
    }

    @OnClick
    void tapOnDeclineCta() {
        analytics.trackDeclineClick();
        finishPrompt();
    }

    @Override
    public final void showProgress() {
        // The tag check keeps repeated calls from stacking a second dialog.
        if (DialogUtils.isShowing(getSupportFragmentManager(), PROGRESS_DIALOG_TAG)) {
            return;
        }
        ProgressDialogFragment.newInstance().show(getSupportFragmentManager(), PROGRESS_DIALOG_TAG);
    }

    @Override
    public final void hideProgress() {
        Fragment progress = getSupportFragmentManager().findFragmentByTag(PROGRESS_DIALOG_TAG);
        // The instanceof check also covers a null result when no dialog is showing.
        // dismissAllowingStateLoss lets it close after state has been saved.
        if (progress instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) progress).dismissAllowingStateLoss();
        }
    }

    @Override
    public final void trackScreen() {
        //do nothing.
    }

    private void finishPrompt() {
        // Both the view and the dismissal are recorded on either exit button.
        sessionStore.recordPromptView();
        sessionStore.recordPromptDismiss();

        // The controller is attached to the request before submit and released after, with all
        // three submit arguments null. This method does not call finish itself.
        controller = controllerProvider.get();
        controller.attach(request);
        controller.submit(null, null, null);
        controller.release();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        // Like the other lifecycle overrides, this forwards to the Callback hook and then to
        // super.
        Callback.onStop(this);
        super.onStop();
    }
}
