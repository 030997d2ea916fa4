/*
 * Runs the confirm step of a top-up. It reads the top-up request, number, device, optional pack
 * and subscription URL from the launching intent and shows CheckAndConfirmFragment, swapping in
 * UseAnotherCardFragment on the back stack when the user wants a different card. The fragment
 * calls back through CheckAndConfirmListener, and onPay hands amount, pin and token to
 * PaymentPresenter, whose outcome returns through DialogCallback. A successful outcome starts
 * TopUpSuccessAndErrorActivity with request code 100, and a failure shows a dialog whose buttons
 * are handled by the three listener classes. The toolbar is redrawn from one shared builder
 * whenever the avatar, device name or loading flag changes.
 */
package uk.co.ee.myee.topup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import common.BreakToWebModel;

import core.AccountService;
import core.AddCardCallback;
import core.AddCardDialogFactory;
import core.AddCardDialogListener;
import core.BaseActivity;
import core.CardSelectionModel;
import core.CheckAndConfirmListener;
import core.DeviceInfo;
import core.DeviceInfoPresenter;
import core.DeviceInfoView;
import core.FeatureFlags;
import core.FragmentUtils;
import core.GeneralPaymentError;
import core.InvalidCardError;
import core.NotificationDialog;
import core.NotificationDialogListeners;
import core.PaymentError;
import core.PaymentPresenter;
import core.PaymentView;
import core.PendingPaymentError;
import core.PermissionRequester;
import core.PermissionStatus;
import core.PermissionType;
import core.ProcessingPaymentError;
import core.ResourceProvider;
import core.ScreenId;
import core.ToolbarModel;
import core.TopUpConfirmPresenter;
import core.TopUpPack;

import o.AmountFormatter;
import o.Card;
import o.ProgressDialogFragment;
import o.Selection;
import o.TextFormatter;
import o.TopUpViewModel;
import o.WebNavigator;
import javax.inject.Inject;
import o.getLifecycleCallbacksDispatcher;
import o.setTag;

import shared.Navigator;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.launcher.LauncherActivity;
import uk.co.ee.myee.topup.fragments.CheckAndConfirmFragment;
import uk.co.ee.myee.topup.fragments.UseAnotherCardFragment;

/**
 * Acts as the CheckAndConfirmListener for its fragments and owns both presenters' view callbacks,
 * so all payment, card-change and navigation events pass through this activity.
 */
public class TopUpCheckAndConfirmActivity extends BaseActivity implements CheckAndConfirmListener {

    /**
     * One mutable builder shared by loadAvatar, onResume and ActivityCallback; each change sets a
     * single field and renders a new ToolbarModel from it, so fields set earlier, such as the
     * avatar, stay in every later render.
     */
    private ToolbarModel.Builder viewState = new ToolbarModel.Builder();

    @Inject
    public AccountService accountService;
    @Inject
    public PermissionRequester permissionRequester;
    @Inject
    public FeatureFlags featureFlags;
    @Inject
    public AddCardDialogFactory dialogFactory;
    @Inject
    public TextFormatter urlFormatter;
    @Inject
    public Navigator navigation;
    /**
     * Its isGranted() result decides in onCreate whether the avatar permission is requested with
     * code 1.
     */
    @Inject
    public PermissionStatus dispatcher;

    @Inject
    public ResourceProvider contextProvider;
    @Inject
    public WebNavigator webNavigator;

    @Inject
    public TopUpConfirmPresenter presenter;
    @Inject
    public CardSelectionModel model;
    @Inject
    public PaymentPresenter paymentService;
    @Inject
    public DeviceInfoPresenter payPresenter;

    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;
    /**
     * Held weakly; onCardSelected writes the chosen card into this fragment before popping back to
     * it.
     */
    private WeakReference<CheckAndConfirmFragment> checkAndConfirmFragment;

    /**
     * These three start as setTag.cancel() and are replaced with setTag.getDefaultImpl(...)
     * values; readers check onTransact() before calling Cancellable().
     */
    private setTag<String> deviceUsed = setTag.cancel();
    /**
     * Set in onPay from the view model handed in by the fragment; the completion callbacks start
     * the next screen only when onTransact() is true for it.
     */
    private setTag<TopUpViewModel> subscription = setTag.cancel();
    private setTag<TopUpPack> pack = setTag.cancel();
    private String msisdn;
    private String subscriptionUrl;
    private TopUpViewModel request;
    /**
     * Passed to UseAnotherCardFragment each time it opens; it stays -1001 until onCardSelected
     * stores a card's index.
     */
    private int selectedCardIndex = -1001;

    /**
     * The five extra keys written here are the ones onCreate reads back; the view model and pack
     * are read back with getSerializable and cast, so both travel as Serializable extras.
     */
    public static Intent createIntent(Context from, String msisdn, String deviceUsed, TopUpViewModel request, TopUpPack pack, String subscriptionUrl) {
        Intent showConfirmation = new Intent(from, TopUpCheckAndConfirmActivity.class);
        showConfirmation.putExtra("viewModel", request);
        showConfirmation.putExtra("msisdn", msisdn);
        showConfirmation.putExtra("deviceUsed", deviceUsed);
        showConfirmation.putExtra("pack", pack);
        showConfirmation.putExtra("subscriptionUrl", subscriptionUrl);
        return showConfirmation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every lifecycle override in this class calls the matching Dynatrace Callback hook before
        // the superclass method.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up_check_and_confirm);
        ButterKnife.bind(this);
        // Each extra is read with the same key createIntent used; deviceUsed and pack are wrapped
        // with setTag.getDefaultImpl, so a missing extra is still wrapped rather than stored as a
        // bare null.
        if (getIntent().getExtras() != null) {
            request = (TopUpViewModel) getIntent().getExtras().getSerializable("viewModel");
            msisdn = getIntent().getExtras().getString("msisdn");
            deviceUsed = setTag.getDefaultImpl(getIntent().getExtras().getString("deviceUsed"));
            pack = setTag.getDefaultImpl((TopUpPack) getIntent().getExtras().getSerializable("pack"));
            subscriptionUrl = getIntent().getExtras().getString("subscriptionUrl");
        }
        List<Card> cards = request.cards;
        Date date = request.date;
        // A null card list leaves the model's existing list in place, while the date is always
        // wrapped and stored, even when it is null.
        if (cards != null) {
            model.cards = cards;
        }
        model.date = setTag.getDefaultImpl(date);
        getLifecycle().addObserver(webNavigator);
        // Each presenter gets an inner callback as its view and this activity, then joins the
        // presenters list kept by BaseActivity; device-info results go to ActivityCallback and
        // payment results to DialogCallback.
        payPresenter.attachView(new ActivityCallback());
        payPresenter.attachActivity((Activity) this);
        presenters.add(payPresenter);
        paymentService.attachView(new DialogCallback());
        paymentService.attachActivity((Activity) this);
        presenters.add(paymentService);
        // The screen id stored here is what the toolbar later exposes for the help menu item.
        viewState.screen = ScreenId.PREPAY_L2__TOP_UP;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back_btn);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The avatar loads once straight away; if permission is not yet granted it is requested
        // with code 1, and both the lambda and onRequestPermissionsResult load it again.
        loadAvatar();
        if(!dispatcher.isGranted()){
            permissionRequester.request(this, 1, () -> loadAvatar(), PermissionType.AVATAR);
        }
        // Replaced into fragmentContainer without addToBackStack, so a back press from this
        // fragment falls through to super.onBackPressed and leaves the screen.
        checkAndConfirmFragment = new WeakReference<>(CheckAndConfirmFragment.newInstance(request, msisdn));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, checkAndConfirmFragment.get(), "CheckAndConfirmFragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Runs on every resume. When a device was passed in, its details are loaded and
        // ActivityCallback fills in the toolbar; otherwise the device name is cleared and the
        // toolbar redrawn.
        if (deviceUsed.onTransact()) {
            payPresenter.loadDeviceInfo(deviceUsed.Cancellable());
        } else {
            viewState.deviceName = null;
            toolbar.render(new ToolbarModel(viewState, (byte) 0));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        switch (item.getItemId()) {
            case R.id.item_help: {
                // The help screen opens only when onTransact() is true for the wrapped toolbar
                // screen; the item is reported handled either way.
                setTag<ScreenId> helpScreen = setTag.getDefaultImpl(toolbar.screen);
                getLifecycleCallbacksDispatcher<ScreenId> openHelp = screen -> navigation.openHelp(screen);
                if (helpScreen.onTransact()) {
                    openHelp.accept(helpScreen.Cancellable());
                }
                // Each branch calls the EXIT hook before returning, so every ENTER has a matching
                // EXIT whichever item was pressed.
                Callback.onOptionsItemSelected_EXIT();
                return true;
            }

            case android.R.id.home:
                onBackPressed();
                Callback.onOptionsItemSelected_EXIT();
                return true;

            default:
                boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
                Callback.onOptionsItemSelected_EXIT();
                return onOptionsItemSelected;
        }
    }

    /**
     * Code 1 matches the avatar request made in onCreate. The avatar reloads whatever the grant
     * results are, and other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                loadAvatar();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Only onUseAnotherCard adds to the back stack, so a pop returns from
        // UseAnotherCardFragment to the confirm fragment. With an empty stack the activity handles
        // back itself.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the request code the completion callbacks use to start
        // TopUpSuccessAndErrorActivity. This screen closes only when
        // that screen returns OK; any other result keeps the user here.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Fetches the avatar for the current number, with avatar_m as the fallback drawable, stores
     * the image in the shared builder and redraws the toolbar.
     */
    private void loadAvatar() {
        viewState.avatar = accountService.getAvatar(msisdn, R.drawable.avatar_m).image;
        toolbar.render(new ToolbarModel(viewState, (byte) 0));
    }

    /**
     * Called from the fragment, from the card-security dialog and from the three-button failure
     * dialog. The amount and the last selected index go to the new fragment, and addToBackStack
     * lets back or onCardSelected return to the confirm fragment. Fade animations are set for
     * entering, exiting and popping.
     */
    @Override
    public final void onUseAnotherCard(double amount) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.fragmentContainer, UseAnotherCardFragment.newInstance(request, selectedCardIndex, amount, msisdn), "UseAnotherCardFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Puts the chosen card on the confirm fragment and remembers its index so the next
     * UseAnotherCardFragment receives it. It then tells the presenter and pops back to the confirm
     * fragment.
     */
    @Override
    public final void onCardSelected(Card card) {
        if (checkAndConfirmFragment != null) {
            checkAndConfirmFragment.get().selectedCard = Selection.of(card);
            selectedCardIndex = card.index;
            presenter.onCardChanged();
            onBackPressed();
        }
    }

    /**
     * The fragment's view model is stored first, so the completion callbacks can build the success
     * screen from it.
     */
    @Override
    public final void onPay(int pin, int amount, TopUpViewModel deviceDetails, String accessToken) {
        subscription = setTag.getDefaultImpl(deviceDetails);
        // A pack with a non-null id turns the payment into a pack purchase posted to the
        // subscription URL plus "/packs"; for example a base of "base" gives "base/packs".
        // Otherwise an empty PackOptions is sent.
        if (pack.onTransact() && pack.Cancellable().id != null) {
            // PackOptions is an inner class of PaymentPresenter, so it must be created through the
            // presenter instance.
            PaymentPresenter.PackOptions packOptions = paymentService.new PackOptions();
            packOptions.url = String.format("%s/packs", subscriptionUrl);
            packOptions.packId = pack.Cancellable().id;
            paymentService.makePayment(msisdn, amount, pin, packOptions, accessToken);
        } else {
            paymentService.makePayment(msisdn, amount, pin, paymentService.new PackOptions(), accessToken);
        }
    }

    @Override
    public final void onAddCard() {
        // A two-button dialog with an empty message. AddCardDialogListener receives the dialog
        // factory, the dialog and a callback bound to this activity, and handles both buttons.
        NotificationDialog layout = NotificationDialog.twoButtons(getString(R.string.paygTopUp_webBreakOutAddCard_title),
                "",
                getString(R.string.paygTopUp_webBreakOutAddCard_ctaAccept),
                getString(R.string.paygTopUp_webBreakOutAddCard_ctaDecline));
        AddCardCallback callback = new AddCardCallback(this);
        layout.listener = new AddCardDialogListener(dialogFactory, layout, callback);
        layout.show(getSupportFragmentManager(), "notification_dialog");
    }

    /**
     * Goes through onBackPressed, so it pops UseAnotherCardFragment when that is on the back stack
     * and otherwise leaves the screen.
     */
    @Override
    public final void onClose() {
        onBackPressed();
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
    public final void onSaveInstanceState() {}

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

    /**
     * Device-info view for payPresenter. Every method changes one field of the shared toolbar
     * builder and re-renders, so these results never touch the payment flow.
     */
    final class ActivityCallback implements DeviceInfoView {
        private TopUpCheckAndConfirmActivity activity;

        private ActivityCallback() {
            activity = TopUpCheckAndConfirmActivity.this;
        }

        @Override
        public final void showDeviceInfo(DeviceInfo bankCheckResponse) {
            // The make and model are joined with one space, for example make X and model Y give "X
            // Y", and the result is passed through the injected formatter before display.
            activity.viewState.deviceName = activity.urlFormatter.format(bankCheckResponse.make + " " + bankCheckResponse.model);
            activity.toolbar.render(new ToolbarModel(activity.viewState, (byte) 0));
        }

        @Override
        public final void showLoading() {
            activity.viewState.loading = true;
            activity.toolbar.render(new ToolbarModel(activity.viewState, (byte) 0));
        }

        @Override
        public final void hideLoading() {
            activity.viewState.loading = false;
            activity.toolbar.render(new ToolbarModel(activity.viewState, (byte) 0));
        }

        @Override
        public final void showError(Throwable e) {
            // A failed device lookup shows no device name rather than keeping an old one.
            activity.viewState.deviceName = null;
            activity.toolbar.render(new ToolbarModel(activity.viewState, (byte) 0));
        }
    }

    /**
     * Payment view for paymentService. It shows or hides the progress dialog, routes each
     * PaymentError to a matching dialog, and starts the result screen on success.
     */
    final class DialogCallback implements PaymentView {
        private TopUpCheckAndConfirmActivity activity;

        private DialogCallback() {
            activity = TopUpCheckAndConfirmActivity.this;
        }

        @Override
        public final void showLoading() {
            // Looking up the tag first stops repeated showLoading calls from stacking a second
            // progress dialog.
            if (!FragmentUtils.isAdded(activity.getSupportFragmentManager(), "ProgressDialogFragment")) {
                ProgressDialogFragment.newInstance().showDialog(activity.getSupportFragmentManager(), "ProgressDialogFragment");
            }
        }

        @Override
        public final void hideLoading() {
            // Dismissed only when the tagged fragment really is a ProgressDialogFragment; the
            // state-loss variant lets this run after state is saved.
            Fragment dialog = getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
            if (dialog instanceof ProgressDialogFragment) {
                ((ProgressDialogFragment) dialog).dismissAllowingStateLoss();
            }
        }

        @Override
        public final void showPaymentError(PaymentError error, double amount) {
            // The presenter is told about the failure with the amount formatted by AmountFormatter
            // before the progress dialog closes and the error dialog opens.
            activity.presenter.onPaymentFailed(AmountFormatter.format(amount));
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
            if (dialog instanceof ProgressDialogFragment) {
                ((ProgressDialogFragment) dialog).dismissAllowingStateLoss();
            }
            ResourceProvider contextProvider = activity.contextProvider;
            // More than one saved card allows a use-other-card button; for example two cards give
            // a three-button dialog, while one card or none gives two buttons.
            boolean multipleCards = activity.model.cards.size() > 1;
            // All three listeners are built in advance, but each branch attaches only one of them
            // to the dialog it creates.
            ConfirmClickListener confirmListener = new ConfirmClickListener(error);
            CancelClickListener cancelListener = new CancelClickListener(amount, error);
            IgnoreClickListener ignoreListener = new IgnoreClickListener(error);
            // The dialog depends on the kind of failure and on whether other saved cards can be offered
            NotificationDialog layout;
            // Invalid-card and general failures use CancelClickListener when several cards exist
            // and ConfirmClickListener otherwise. Pending and processing failures get a single
            // button handled by IgnoreClickListener.
            if (error.equals(InvalidCardError.INSTANCE)) {
                if (multipleCards) {
                    layout = NotificationDialog.threeButtons(contextProvider.resources.getString(R.string.paygTopUp_paymentFailedInvalidCardMultipleCardAlert_title),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedInvalidCardMultipleCardAlert_info),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedInvalidCardMultipleCardAlert_ctaCancel),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedInvalidCardMultipleCardAlert_ctaUseOtherCard),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedInvalidCardMultipleCardAlert_ctaAddCard));
                    layout.listener = cancelListener;
                } else {
                    layout = NotificationDialog.twoButtons(contextProvider.resources.getString(R.string.paygTopUp_paymentFailedInvalidCardSingleCardAlert_title),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedInvalidCardSingleCardAlert_info),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedInvalidCardSingleCardAlert_ctaCancel),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedInvalidCardSingleCardAlert_ctaAddCard));
                    layout.listener = confirmListener;
                }
            } else if (error.equals(PendingPaymentError.INSTANCE)) {
                layout = NotificationDialog.oneButton(contextProvider.resources.getString(R.string.paygTopUp_paymentFailedPendingAlert_title),
                        contextProvider.resources.getString(R.string.paygTopUp_paymentFailedPendingAlert_info),
                        contextProvider.resources.getString(R.string.paygTopUp_paymentFailedPendingAlert_ctaOkay));
                layout.listener = ignoreListener;
            } else if (error.equals(ProcessingPaymentError.INSTANCE)) {
                layout = NotificationDialog.oneButton(contextProvider.resources.getString(R.string.paygTopUp_paymentFailedProcessingAlert_title),
                        contextProvider.resources.getString(R.string.paygTopUp_paymentFailedProcessingAlert_info),
                        contextProvider.resources.getString(R.string.paygTopUp_paymentFailedProcessingAlert_ctaOkay));
                layout.listener = ignoreListener;
            } else {
                // Any error that is none of the three singleton instances must be a
                // GeneralPaymentError, or NoWhenBranchMatchedException is thrown; a new
                // PaymentError type needs its own branch above.
                if (!(error instanceof GeneralPaymentError)) {
                    throw new NoWhenBranchMatchedException();
                }
                if (multipleCards) {
                    layout = NotificationDialog.threeButtons(contextProvider.resources.getString(R.string.paygTopUp_paymentFailedMultipleCardAlert_title),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedMultipleCardAlert_info),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedMultipleCardAlert_ctaRetry),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedMultipleCardAlert_ctaUseOtherCard),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedMultipleCardAlert_ctaAddCard));
                    layout.listener = cancelListener;
                } else {
                    layout = NotificationDialog.twoButtons(contextProvider.resources.getString(R.string.paygTopUp_paymentFailedSingleCardAlert_title),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedSingleCardAlert_info),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedSingleCardAlert_ctaRetry),
                            contextProvider.resources.getString(R.string.paygTopUp_paymentFailedSingleCardAlert_ctaAddCard));
                    layout.listener = confirmListener;
                }
            }
            // Uses the same tag as the add-card and security dialogs, and the presenter is told
            // which error was shown only after show is called.
            layout.show(activity.getSupportFragmentManager(), "notification_dialog");
            activity.presenter.onErrorShown(error);
        }

        /**
         * The false flag passed to createIntent here and in onPackPurchaseComplete is the only
         * difference from onSubscriptionComplete, which passes true. Request code 100 is what
         * onActivityResult checks before finishing this screen.
         */
        @Override
        public final void onTopUpComplete() {
            if (activity.subscription.onTransact()) {
                Navigator navigation = activity.navigation;
                Intent intent = TopUpSuccessAndErrorActivity.createIntent(navigation.activity, activity.subscription.Cancellable(), false, activity.msisdn);
                navigation.activity.startActivityForResult(intent, 100);
            }
        }

        @Override
        public final void onPackPurchaseComplete() {
            // Needs the stored view model, a pack and a non-null pack title; if any is missing, no
            // screen opens. The title and details are copied into the view model so the result
            // screen receives them.
            if (activity.subscription.onTransact() && activity.pack.onTransact() && activity.pack.Cancellable().title != null) {
                activity.subscription.Cancellable().packName = activity.pack.Cancellable().title;
                activity.subscription.Cancellable().packDetails = activity.pack.Cancellable().details;
                Navigator navigation = activity.navigation;
                Intent intent = TopUpSuccessAndErrorActivity.createIntent(navigation.activity, activity.subscription.Cancellable(), false, activity.msisdn);
                navigation.activity.startActivityForResult(intent, 100);
            }
        }

        @Override
        public final void onSubscriptionComplete() {
            if (activity.subscription.onTransact()) {
                // Copies the pack id onto the view model as its recurring pack id when a pack was
                // passed in, even if that id is null.
                if (activity.pack.onTransact()) {
                    activity.subscription.Cancellable().recurringPackId = activity.pack.Cancellable().id;
                }
                Navigator navigation = activity.navigation;
                Intent intent = TopUpSuccessAndErrorActivity.createIntent(navigation.activity, activity.subscription.Cancellable(), true, activity.msisdn);
                navigation.activity.startActivityForResult(intent, 100);
            }
        }

        /**
         * Shown when the payment needs a card security check. With more than one card the dialog
         * also offers another card at the same amount; the accept button breaks out to the web
         * route with waitTime as the second value.
         */
        @Override
        public final void showCardSecurityCheck(double amount, String waitTime) {
            if (activity.model.cards.size() > 1) {
                NotificationDialog layout = NotificationDialog.threeButtons(activity.getString(R.string.paygTopUp_confirmCVVSecurityMultipleCards_title),
                        activity.getString(R.string.paygTopUp_confirmCVVSecurityMultipleCards_info),
                        activity.getString(R.string.paygTopUp_confirmCVVSecurityMultipleCards_ctaAccept),
                        activity.getString(R.string.paygTopUp_confirmCVVSecurityMultipleCards_ctaUseOtherCard),
                        activity.getString(R.string.paygTopUp_confirmCVVSecurityMultipleCards_ctaDecline));
                layout.listener = new NotificationDialogListeners.ThreeButtonListener() {

                    @Override
                    public final void onMiddleButtonClick() {
                        activity.onUseAnotherCard(amount);
                    }

                    @Override
                    public final void onLastButtonClick() {
                        // Decline only closes the dialog; the user stays on the confirm screen.
                        layout.dismiss();
                    }

                    @Override
                    public final void onFirstButtonClick() {
                        WebNavigator navigator = activity.webNavigator;
                        BreakToWebModel breakToWebModel = new BreakToWebModel(activity.getString(R.string.global_urls_breakToMyEEWeb), waitTime);
                        navigator.breakToWeb(breakToWebModel, null);
                    }
                };
                layout.show(activity.getSupportFragmentManager(), "notification_dialog");
            } else {
                NotificationDialog layout = NotificationDialog.twoButtons(activity.getString(R.string.paygTopUp_confirmCVVSecurity_title),
                        activity.getString(R.string.paygTopUp_confirmCVVSecurity_info),
                        activity.getString(R.string.paygTopUp_confirmCVVSecurity_ctaAccept),
                        activity.getString(R.string.paygTopUp_confirmCVVSecurity_ctaDecline));
                layout.listener = new NotificationDialogListeners.TwoButtonListener() {

                    @Override
                    public final void onLastButtonClick() {
                        layout.dismiss();
                    }

                    @Override
                    public final void onFirstButtonClick() {
                        WebNavigator navigator = activity.webNavigator;

                        // The new-stack route is chosen when featureFlags.isEnabled(waitTime) is
                        // true, otherwise the standard route; the multi-card dialog above always
                        // uses the standard route.
                        String route = activity.featureFlags.isEnabled(waitTime) ? activity.getString(R.string.global_urls_breakToMyEEWebNewStack) : activity.getString(R.string.global_urls_breakToMyEEWeb);

                        BreakToWebModel breakToWebModel = new BreakToWebModel(route, waitTime);
                        navigator.breakToWeb(breakToWebModel, null);
                    }
                };
                layout.show(activity.getSupportFragmentManager(), "notification_dialog");
            }
        }

        /**
         * Has an empty body, so a generic Throwable passed to this view changes nothing on screen;
         * payment failures reach showPaymentError instead.
         */
        @Override
        public final void showError(Throwable e) {

        }
    }

    /**
     * Handles the three-button failure dialogs. Each button reports to the presenter or navigates,
     * and the stored amount lets use-other-card reopen the card list for the same sum.
     */
    final class CancelClickListener implements NotificationDialogListeners.ThreeButtonListener {
        private TopUpCheckAndConfirmActivity activity;
        private final double amount;
        private final PaymentError error;

        CancelClickListener(double amount, PaymentError error) {
            this.activity = TopUpCheckAndConfirmActivity.this;
            this.amount = amount;
            this.error = error;
        }

        /**
         * The first button only reports the error as cancelled to the presenter; this path does
         * not start a new payment.
         */
        @Override
        public final void onFirstButtonClick() {
            activity.presenter.onErrorCancelled(error);
        }

        @Override
        public final void onMiddleButtonClick() {
            activity.onUseAnotherCard(amount);
        }

        @Override
        public final void onLastButtonClick() {
            activity.presenter.onAddCardSelected(error);
            WebNavigator navigator = activity.webNavigator;
            // The feature flag named "addCard" chooses between the new-stack and the standard web
            // route, and the same name is passed as the model's second value.
            String route = activity.featureFlags.isEnabled("addCard") ? activity.getString(R.string.global_urls_breakToMyEEWebNewStack) : activity.getString(R.string.global_urls_breakToMyEEWeb);
            BreakToWebModel breakToWebModel = new BreakToWebModel(route, "addCard");
            navigator.breakToWeb(breakToWebModel, null);
        }
    }

    /**
     * Handles the single-button pending and processing dialogs. The first button reports the
     * cancellation and then starts LauncherActivity with the flags true and false.
     */
    final class IgnoreClickListener implements NotificationDialogListeners.TwoButtonListener {
        private TopUpCheckAndConfirmActivity activity;
        private final PaymentError error;

        IgnoreClickListener(PaymentError error) {
            this.activity = TopUpCheckAndConfirmActivity.this;
            this.error = error;
        }

        @Override
        public final void onLastButtonClick() {

        }

        @Override
        public final void onFirstButtonClick() {
            activity.presenter.onErrorCancelled(error);
            // The intent is built with and started from the navigator's activity, not from this
            // activity.
            Context context = activity.navigation.activity;
            context.startActivity(LauncherActivity.createIntent(context, true, false));
        }
    }

    /**
     * Handles the two-button failure dialogs, where no other saved card exists. Cancel only
     * reports to the presenter, and add card goes to the same web route as CancelClickListener's
     * last button.
     */
    final class ConfirmClickListener implements NotificationDialogListeners.TwoButtonListener {
        private TopUpCheckAndConfirmActivity activity;
        private final PaymentError error;

        ConfirmClickListener(PaymentError error) {
            this.activity = TopUpCheckAndConfirmActivity.this;
            this.error = error;
        }

        @Override
        public final void onLastButtonClick() {
            activity.presenter.onAddCardSelected(error);
            WebNavigator navigator = activity.webNavigator;
            String route = activity.featureFlags.isEnabled("addCard") ? activity.getString(R.string.global_urls_breakToMyEEWebNewStack) : activity.getString(R.string.global_urls_breakToMyEEWeb);
            BreakToWebModel breakToWebModel = new BreakToWebModel(route, "addCard");
            navigator.breakToWeb(breakToWebModel, null);
        }

        @Override
        public final void onFirstButtonClick() {
            activity.presenter.onErrorCancelled(error);
        }
    }
}
