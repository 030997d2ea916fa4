/*
 * Shows the result screen after a pay-as-you-go top-up and reports it to analytics. A caller
 * builds the launching intent with createIntent; onCreate reads the view model and failure flag
 * back from the extras, fills the card views, then takes one of three paths: pack bought, top-up
 * done but pack purchase failed, or plain top-up, each sending one analytics state. The OK and
 * continue buttons record the outcome in resultHandler, set RESULT_OK and finish. The manage-cards
 * and recurring top-up buttons ask for confirmation before opening a web page through
 * webNavigator.
 */
package uk.co.ee.myee.topup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;
import javax.inject.Provider;

import o.AmountFormatter;
import o.AnalyticsEvents;
import o.AnalyticsParams;
import o.AnalyticsSender;
import o.AnalyticsState;
import o.AnalyticsTracker;
import o.BaseActivity;
import o.CallToActionView;
import o.CardImageMapper;
import o.ConfirmationDialog;
import o.ContextItem;
import o.ContextMenuState;
import o.DialogCallback;
import o.EventLogger;
import o.NewStackChecker;
import o.ObservedBy;
import o.OptionalValue;
import o.PageLifecycleObserver;
import o.ResultHandler;
import o.TextFormatter;
import o.TopUpViewModel;
import o.ViewHelper;
import o.WebBreakOutModel;
import o.WebNavigator;

import uk.co.ee.myee.R;

public class TopUpSuccessAndErrorActivity extends BaseActivity {

    /**
     * Extra keys written by createIntent and read back in onCreate, so both sides must use the
     * same constants.
     */
    private static final String TOP_UP_VIEW_MODEL_EXTRA = "viewModel";
    private static final String PACK_PURCHASE_FAILED_EXTRA = "packPurchaseFailed";
    private static final String MSISDN_EXTRA = "msisdn";

    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null until setContentView and bind
     * have both run.
     */
    @BindView(R.id.cardDigitsTextView)
    TextView cardDigitsTextView;
    @BindView(R.id.successInfoTextView)
    TextView successInfoTextView;
    @BindView(R.id.topupInfoTextView)
    TextView topupInfoTextView;
    @BindView(R.id.okButton)
    Button okButton;
    @BindView(R.id.errorLayout)
    ViewGroup errorLayout;
    @BindView(R.id.continueToBuyPackButton)
    Button continueToBuyPackButton;
    @BindView(R.id.manageRecurringCardsCta)
    CallToActionView manageRecurringCardsCta;
    @BindView(R.id.nonRecurringTopUpLayout)
    ViewGroup nonRecurringTopUpLayout;
    @BindView(R.id.cardImageView)
    ImageView cardImageView;
    /**
     * Injected collaborators that onCreate and the click handlers call, so they must be set before
     * onCreate runs.
     */
    @Inject
    public CardImageMapper cardImageMapper;
    @Inject
    public AnalyticsSender analyticsSender;
    @Inject
    public Provider<AnalyticsState.Builder> stateBuilderProvider;
    @Inject
    public TextFormatter textFormatter;
    @Inject
    public WebNavigator webNavigator;
    @Inject
    public EventLogger eventLogger;
    @Inject
    public ViewHelper viewHelper;
    @Inject
    public NewStackChecker newStackChecker;
    @Inject
    public ResultHandler resultHandler;
    @Inject
    public AnalyticsTracker analyticsTracker;

    /**
     * Added to the lifecycle and then bound in onCreate, before any view is filled.
     */
    @ObservedBy(PageLifecycleObserver.class)
    public PageLifecycleObserver pageLifecycleObserver;

    /**
     * Comes from the intent extras. onCreate reads its fields without a check after the extras
     * block, so the launching intent must carry it.
     */
    private TopUpViewModel viewModel;
    /**
     * Both start absent and are set only when a view model arrives. packTitle picks the success
     * branch, and recurringPackId is handed on by the continue button.
     */
    private OptionalValue<String> packTitle = OptionalValue.absent();
    private OptionalValue<String> recurringPackId = OptionalValue.absent();
    /**
     * Defaults to false when the extra is missing, which leads to the plain top-up success path.
     */
    private boolean packPurchaseFailed;

    /**
     * The view model goes in under the Serializable overload of putExtra, matching the
     * getSerializable cast in onCreate.
     */
    public static Intent createIntent(Context context, TopUpViewModel topUpViewModel, boolean packPurchaseFailed, String msisdn) {
        Intent intent = new Intent(context, TopUpSuccessAndErrorActivity.class);
        intent.putExtra(TOP_UP_VIEW_MODEL_EXTRA, topUpViewModel);
        intent.putExtra(PACK_PURCHASE_FAILED_EXTRA, packPurchaseFailed);
        intent.putExtra(MSISDN_EXTRA, msisdn);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.activity_top_up_success_and_error);
        ButterKnife.bind(this);

        // With no extras at all, viewModel stays null and both optionals stay absent.
        if (getIntent().getExtras() != null) {
            viewModel = (TopUpViewModel) getIntent().getExtras().getSerializable(TOP_UP_VIEW_MODEL_EXTRA);
            packPurchaseFailed = getIntent().getExtras().getBoolean(PACK_PURCHASE_FAILED_EXTRA, false);
            getIntent().getExtras().getString(MSISDN_EXTRA);
            if (viewModel != null) {
                packTitle = OptionalValue.of(viewModel.packName);
                recurringPackId = OptionalValue.of(viewModel.recurringPackId);
            }
        }
        getLifecycle().addObserver(webNavigator);
        getLifecycle().addObserver(pageLifecycleObserver);
        // Sends the buy-pack success event when a pack title is present, and the plain top-up
        // success event otherwise.
        analyticsTracker.trackEvent(packTitle.isPresent() ? AnalyticsEvents.EVENT_PAYG_TOPUP_BUY_PACK_SUCCESS :
            AnalyticsEvents.EVENT_PAYG_TOPUP_SUCCESS);

        pageLifecycleObserver.bind();

        // Both trailing flags are passed as false. The card digits are inserted into a localised
        // template by textFormatter.
        cardImageView.setImageResource(CardImageMapper.imageResourceFor(viewModel.cardType, false, false));
        cardDigitsTextView.setText(textFormatter.format(getString(R.string.paygTopUp_cumulative_cardDigits), viewModel.cardDigits));

        // Pack path. Its text and analytics state differ from the top-up-only path in the else
        // branch.
        if (packTitle.isPresent()) {
            successInfoTextView.setText(textFormatter.format(getString(R.string.paygTopUp_cumulative_successInfoTopupAndBuy)));
            topupInfoTextView.setText(textFormatter.format(getString(R.string.paygTopUp_cumulative_packTitle), packTitle.get()));

            // The formatted amount is sent raw as the revenue value and also wrapped in the common
            // amount template as the top-up amount value.
            String topUpAmount = AmountFormatter.format(viewModel.topUpAmount);
            String  revenueAmount = viewModel.revenueAmount;

            String topUpAmountKey   = getString(R.string.anl_paygTopUps_keys_top_up_amount_key);
            String topUpWithPackAmountValue =  textFormatter.formatAmount(getString(R.string.global_common_amount), topUpAmount);

            String revenueKey   = getString(R.string.anl_paygTopUps_keys_paygpackandaddons_pack_revenueamount_key);
            String buySuccessKey= getString(R.string.anl_paygTopUps_keys_paygpackandaddons_pack_buysuccess_key);
            String topUpRevenueKey = getString(R.string.anl_paygTopUps_keys_topupregisteredcard_topup_revenueamount_key);
            String topUpRevenueSuccessKey = getString(R.string.anl_paygTopUps_keys_topupregisteredcard_topup_buysuccess_key);

            // Analytics context data for a top-up with a pack
            AnalyticsParams.put(topUpAmountKey,topUpWithPackAmountValue);
            // These puts write the same key/value pairs that paygRevenueData carries below, so a
            // key change must be made in both places.
            AnalyticsParams.put(revenueKey,revenueAmount);
            AnalyticsParams.put(buySuccessKey,"1");
            AnalyticsParams.put(topUpRevenueKey, topUpAmount);
            AnalyticsParams.put(topUpRevenueSuccessKey,"1");

            // Five key/value pairs, in the same order as the AnalyticsParams puts above.
            ContextItem paygRevenueData = ContextItem.of(5, topUpAmountKey, topUpWithPackAmountValue,
                    revenueKey, revenueAmount,
                    buySuccessKey, "1",
                    topUpRevenueKey, topUpAmount,
                    topUpRevenueSuccessKey, "1");

            // Each state starts from a new builder taken from the provider, so no channel or
            // context data carries over from an earlier state.
            AnalyticsState topUpSuccessWithPackState = stateBuilderProvider.get()
                    .channel(getString(R.string.anl_paygTopUps_topUpSuccessWithPack_channel))
                    .subChannel(getString(R.string.anl_paygTopUps_topUpSuccessWithPack_sub_channel))
                    .clickstream(getString(R.string.anl_paygTopUps_topUpSuccessWithPack_clickstream))
                    .contextData(paygRevenueData)
                    .build();
            analyticsSender.trackState(getString(R.string.anl_paygTopUps_topUpSuccessWithPack_state), topUpSuccessWithPackState);


        } else {

            // Top-up succeeded but the pack did not: show the error layout and the continue
            // button, and hide OK so the user can only go on to buy the pack.
            if(packPurchaseFailed) {

                errorLayout.setVisibility(View.VISIBLE);
                continueToBuyPackButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.GONE);


                String  topUpAmount = AmountFormatter.format(viewModel.topUpAmount);

                // Reports the top-up revenue and top-up success together with the pack buy-error
                // flag, all under the pack-error state.
                ContextMenuState topUpRevenueAndBuyErrorState = ContextMenuState.create(
                        getString(R.string.anl_paygTopUps_keys_top_up_amount_key),
                        textFormatter.formatAmount(getString(R.string.global_common_amount), topUpAmount),
                        getString(R.string.anl_paygTopUps_keys_topupregisteredcard_topup_revenueamount_key), topUpAmount,
                        getString(R.string.anl_paygTopUps_keys_topupregisteredcard_topup_buysuccess_key), "1",
                        getString(R.string.anl_paygTopUps_keys_paygpackandaddons_pack_buyerror_key), "1");
                AnalyticsState topUpWithPackErrorState = stateBuilderProvider.get()
                        .channel(getString(R.string.anl_paygTopUps_topUpSuccessWithPackError_channel))
                        .subChannel(getString(R.string.anl_paygTopUps_topUpSuccessWithPackError_sub_channel))
                        .clickstream(getString(R.string.anl_paygTopUps_topUpSuccessWithPackError_clickstream))
                        .contextData(topUpRevenueAndBuyErrorState)
                        .build();
                analyticsSender.trackState(getString(R.string.anl_paygTopUps_topUpSuccessWithPackError_state), topUpWithPackErrorState);
            }
            // Both the failed-pack path and the plain path show the top-up-only text with the
            // formatted amount.
            successInfoTextView.setText(textFormatter.format(getString(R.string.paygTopUp_cumulative_successInfoTopup)));
            topupInfoTextView.setText(textFormatter.format(getString(R.string.paygTopUp_cumulative_topupInfo), AmountFormatter.format(viewModel.topUpAmount)));

            // Sends the success state only when the pack did not fail, since the failure path has
            // already sent its own state. Each visit therefore sends exactly one state.
            if (!packPurchaseFailed) {
                /**
                 * Track the top-up success without a pack
                 */
                String topUpAmount = AmountFormatter.format(viewModel.topUpAmount);

                String wrapRevenueKey = getString(R.string.anl_paygTopUps_keys_topupregisteredcard_topup_revenueamount_key);
                String buySuccessKey = getString(R.string.anl_paygTopUps_keys_topupregisteredcard_topup_buysuccess_key);
                String buyAmountKey = getString(R.string.anl_paygTopUps_keys_top_up_amount_key);

                // Three pairs: the display amount, the raw revenue amount and the success flag.
                ContextMenuState additionalContextDataIn = ContextMenuState.create(buyAmountKey, textFormatter.formatAmount(getString(R.string.global_common_amount), topUpAmount),
                        wrapRevenueKey, topUpAmount,
                        buySuccessKey, "1");


                AnalyticsState topUpWithoutPackSuccessState = stateBuilderProvider.get()
                        .channel(getString(R.string.anl_paygTopUps_topUpSuccessWithoutPack_channel))
                        .subChannel(getString(R.string.anl_paygTopUps_topUpSuccessWithoutPack_sub_channel))
                        .clickstream(getString(R.string.anl_paygTopUps_topUpSuccessWithoutPack_clickstream))
                    .contextData(additionalContextDataIn)
                    .build();
                 analyticsSender.trackState(getString(R.string.anl_paygTopUps_topUpSuccessWithoutPack_state), topUpWithoutPackSuccessState);

            }

        }

        // For non-recurring top-ups, show the one-off layout and hide the manage-cards call to
        // action. Recurring top-ups keep the visibility set in the layout.
        if (!viewModel.isRecurring) {
            nonRecurringTopUpLayout.setVisibility(View.VISIBLE);
            manageRecurringCardsCta.setVisibility(View.GONE);
        }
    }

    @OnClick
    void onOkButtonClick() {
        // Save 'true' to the reply in the stored flow
        resultHandler.setConfirmed(true);
        // RESULT_OK is returned on both buttons. The caller tells them apart only by which
        // resultHandler flag was set.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick
    void onContinueToBuyPackButtonClick() {
        // The pack id is handed on only when present, so a missing id leaves the selected pack in
        // resultHandler unchanged.
        resultHandler.setContinueToBuyPack(true);
        if(recurringPackId.isPresent()) {
            resultHandler.setSelectedPackId(recurringPackId.orNull());
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick
    void onManageCardsClick() {
        // The dialog has no message text, only a title and accept/decline labels.
        final ConfirmationDialog dialog = ConfirmationDialog.newInstance(getString(R.string.paygTopUp_webBreakOutManageCard_title), "",
            getString(R.string.paygTopUp_webBreakOutManageCard_ctaAccept), getString(R.string.paygTopUp_webBreakOutManageCard_ctaDecline));
        dialog.setListener(new DialogCallback.Listener() {
            @Override
            public void onDismiss() {
                // Declining closes the dialog. Confirming does not dismiss it here; it only opens
                // the web page.
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // The URL depends on whether the "manageCards" journey is on the new stack. The
                // same key is then passed to the break-out model.
                String breakToMyEEUrl = newStackChecker.isNewStack("manageCards") ?
                    getString(R.string.global_urls_breakToMyEEWebNewStack) : getString(R.string.global_urls_breakToMyEEWeb);
                WebBreakOutModel webBreakOutModel = new WebBreakOutModel(breakToMyEEUrl, "manageCards");
                // The second argument is passed as null.
                webNavigator.open(webBreakOutModel, null);
            }
        });
        // Both break-out dialogs use the tag "notification_dialog".
        dialog.show(getSupportFragmentManager(), "notification_dialog");
    }

    @OnClick
    void onSetUpRecurringTopUpClick() {
        final ConfirmationDialog dialog = ConfirmationDialog.newInstance(getString(R.string.paygTopUp_webBreakOutRecurringTopup_title), "",
            getString(R.string.paygTopUp_webBreakOutRecurringTopup_ctaAccept), getString(R.string.paygTopUp_webBreakOutRecurringTopup_ctaDecline));
        dialog.setListener(new DialogCallback.Listener() {
            @Override
            public void onDismiss() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Same flow as manage cards, keyed by "setUpRecurringTopUp" both for the stack
                // check and for the break-out model.
                String breakToMyEEUrl = newStackChecker.isNewStack("setUpRecurringTopUp") ?
                    getString(R.string.global_urls_breakToMyEEWebNewStack) : getString(R.string.global_urls_breakToMyEEWeb);
                WebBreakOutModel webBreakOutModel = new WebBreakOutModel(breakToMyEEUrl, "setUpRecurringTopUp");
                webNavigator.open(webBreakOutModel, null);
            }
        });
        dialog.show(getSupportFragmentManager(), "notification_dialog");
    }

    /**
     * Empty override. This screen's fields are filled through the annotated injection points
     * above.
     */
    @Override
    public final void setUpComponent() {}
}
