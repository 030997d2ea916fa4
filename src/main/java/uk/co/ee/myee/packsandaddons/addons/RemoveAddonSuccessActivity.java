/*
 * Shows the result screen after an add-on has been removed. createIntent stores a RemovedAddon
 * under the "bundleModel" extra, and onCreate reads it back. onCreate then picks message copy by
 * the add-on's kind, fills the title, message and button, and reports a removal event.
 * onSaveInstanceState sends analytics state built from the same model. Both the accept button and
 * back navigation finish the screen and open LauncherActivity, and every lifecycle override
 * reports to the Dynatrace Callback before delegating to super.
 */
package uk.co.ee.myee.packsandaddons.addons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import java.util.Map;

import o.ApiDateFormatter;
import o.Fragment$4;
import o.AddonsScreenAnalytics;
import o.AnalyticsContextEvent;
import javax.inject.Inject;
import o.AnalyticsContextData;
import o.AnalyticsStateTracker;
import o.LinkAndHelpNavigator;
import o.RemoveSuccessTexts;
import o.RemovedAddon;
import o.TrackedAppEvent;
import o.ResultScreenTexts;
import o.AnalyticsContextDataBuilder;
import o.AddonSuccessPageTracker;
import o.AnalyticsContextEntry;
import o.AppEventReporter;
import o.PlainScreenActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.launcher.LauncherActivity;

public class RemoveAddonSuccessActivity extends PlainScreenActivity {
    private static final Logger LOG = LoggerFactory.getLogger("RemoveAddonSuccessActivity");

    @BindView(R.id.AcceptCta)
    Button acceptCta;

    @BindView(R.id.removeSuccessInfoImmediately)
    TextView messageText;

    @BindView(R.id.removeSuccessTitle)
    TextView titleText;

    @Inject
    public RemoveSuccessTexts resources;

    /**
     * Registered on the lifecycle in onCreate, and told to run its onTransact once setup ends.
     */
    @Fragment$4(getDefaultImpl = AddonSuccessPageTracker.class)
    public AddonSuccessPageTracker observer;

    @Inject
    public LinkAndHelpNavigator launchParams;

    @Inject
    public AppEventReporter analytics;

    @Inject
    public AddonsScreenAnalytics stateTracker;

    /**
     * Stays null when the intent carries no extras or nothing under the "bundleModel" key. The
     * views then keep their layout content, and the button is not made visible here.
     */
    private RemovedAddon bundleModel;

    /**
     * Never reassigned in this class, so both exits pass true to LauncherActivity.cancel.
     */
    private boolean returnToHome = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(observer);
        setContentView(R.layout.activity_remove_addon_success);
        // Binding has to follow setContentView, because the required lookups search the content
        // just set and would throw on an empty window.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // getExtras returns null for an intent without extras, which skips all text setup.
        if (extras != null) {
            bundleModel = getIntent().getParcelableExtra("bundleModel");

            if (bundleModel != null) {
                RemoveSuccessTexts res = resources;
                ResultScreenTexts successMessage;
                // The success copy depends on the kind of add-on that was removed
                switch (bundleModel.getDefaultImpl) {
                    case BT_SPORT: {
                        // BT_SPORT chooses between immediate and dated copy on the Cancellable
                        // flag; both fill in only the add-on name from asInterface.
                        Spanned message = bundleModel.Cancellable
                                ? res.cancel.Cancellable(res.onTransact.getString(R.string.paymAddons_cumulative_premiumRemoveSuccessInfoImmediately),
                                bundleModel.asInterface)
                                : res.cancel.Cancellable(res.onTransact.getString(R.string.paymAddons_cumulative_premiumRemoveSuccessInfoDated),
                                bundleModel.asInterface);
                        // Every branch builds the result from the same two text fields of res;
                        // only the message differs.
                        successMessage = new ResultScreenTexts(res.asInterface, message, res.Cancellable);
                        break;
                    }
                    case APPLE_MUSIC: {
                        Spanned message = res.cancel.Cancellable(res.onTransact.getString(R.string.paymAddons_cumulative_removeSuccessInfoImmediately),
                                bundleModel.asInterface);
                        successMessage = new ResultScreenTexts(res.asInterface, message, res.Cancellable);
                        break;
                    }
                    // These kinds add a second argument, the value from
                    // getDefaultViewModelProviderFactory.asInterface called with an empty string,
                    // inserted as it is.
                    case MTV_PLAY:
                    case AMAZON:
                    case BRIT_BOX: {
                        Spanned message = res.cancel.Cancellable(res.onTransact.getString(R.string.paymAddons_cumulative_premiumRemoveSuccessInfoOnDate),
                                bundleModel.asInterface,
                                bundleModel.getDefaultViewModelProviderFactory.asInterface(""));
                        successMessage = new ResultScreenTexts(res.asInterface, message, res.Cancellable);
                        break;
                    }
                    case EE_VIDEO_PASS:
                    case MUSIC_PASS:
                    case GAMING_PASS: {
                        // Passes show the end date reformatted
                        Spanned message = res.cancel.Cancellable(res.onTransact.getString(R.string.paymAddons_cumulative_premiumRemoveSuccessInfoOnDate),
                                bundleModel.asInterface,
                                ApiDateFormatter.getDefaultImpl(bundleModel.getDefaultViewModelProviderFactory.asInterface(""),
                                        ApiDateFormatter.cancel.DTH_MMM_YYYY));
                        successMessage = new ResultScreenTexts(res.asInterface, message, res.Cancellable);
                        break;
                    }
                    // Any kind not listed above, including values added to the enum later, gets
                    // the dated copy with the name and the unformatted second value.
                    default: {
                        Spanned message = res.cancel.Cancellable(res.onTransact.getString(R.string.paymAddons_cumulative_removeSuccessInfoDated),
                                bundleModel.asInterface,
                                bundleModel.getDefaultViewModelProviderFactory.asInterface(""));
                        successMessage = new ResultScreenTexts(res.asInterface, message, res.Cancellable);
                        break;
                    }
                }
                titleText.setText(successMessage.onTransact);
                messageText.setText(successMessage.getDefaultImpl);
                acceptCta.setText(successMessage.cancel);
                // Only reached when a model was read, so without one this method does not show the
                // button.
                acceptCta.setVisibility(View.VISIBLE);
            }
        }

        // The event and the observer call run whether or not a model was found.
        analytics.asInterface(TrackedAppEvent.EVENT_ADDON_REMOVED_SUCCESS);
        observer.onTransact();
    }

    /**
     * The extra key must match the one onCreate reads, or the screen opens with no model.
     */
    public static Intent createIntent(Context context, RemovedAddon bundleModel) {
        Intent intent = new Intent(context, RemoveAddonSuccessActivity.class);
        intent.putExtra("bundleModel", bundleModel);
        return intent;
    }

    /**
     * Builds the analytics state for this screen. Channel, sub-channel and clickstream come from
     * string resources. The context data pairs the product key with the add-on name and the
     * remove-success key with "1", plus two entries that AddonsScreenAnalytics derives from the
     * cancelled and auto-renew flags. The state is then passed to the tracker under the
     * remove-success state resource.
     */
    @Override
    public final void onSaveInstanceState() {
        AnalyticsStateTracker tracker = stateTracker;
        String addonName = bundleModel.asInterface;
        boolean cancelled = bundleModel.cancel;
        boolean autoRenew = bundleModel.onTransact;
        AnalyticsContextData.onTransact state = tracker.getDefaultViewModelProviderFactory.get();
        state.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_planAndAddons_removeAddonSuccess_channel);
        state.getLastCustomNonConfigurationInstance = tracker.getDefaultImpl(R.string.anl_planAndAddons_removeAddonSuccess_sub_channel);
        state.cancel = tracker.getDefaultImpl(R.string.anl_planAndAddons_removeAddonSuccess_clickstream);
        String productKey = tracker.getDefaultImpl(R.string.anl_planAndAddons_removeAddonSuccess_product_key);
        AnalyticsContextEntry productPair = new AnalyticsContextEntry<>(productKey, addonName);
        String removeSuccessKey = tracker.getDefaultImpl(R.string.anl_planAndAddons_removeAddonSuccess_paymaddon_removesuccess_key);
        Map contextData = AnalyticsContextDataBuilder.getDefaultImpl(productPair, new AnalyticsContextEntry<>(removeSuccessKey, "1"),
                AddonsScreenAnalytics.asInterface(cancelled),
                AddonsScreenAnalytics.Cancellable(autoRenew));
        // The map is attached to the state before asInterface is called on it for the tracker.
        state.asInterface = contextData;
        tracker.onTransact(R.string.anl_planAndAddons_removeAddonSuccess_state,
                state.asInterface());
    }

    @Override
    public void onBackPressed() {
        // Calls super first, then finish and the launcher start. The launcher is started from the
        // context held by launchParams, not from this activity.
        super.onBackPressed();
        finish();
        Context context = launchParams.onTransact_3;
        context.startActivity(LauncherActivity.cancel(context, returnToHome, false));
    }

    /**
     * Does the same as back navigation, but without the super call.
     */
    @OnClick(R.id.AcceptCta)
    public void onClickAcceptButton() {
        finish();
        Context context = launchParams.onTransact_3;
        context.startActivity(LauncherActivity.cancel(context, returnToHome, false));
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
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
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
        Callback.onStop(this);
        super.onStop();
    }
}
