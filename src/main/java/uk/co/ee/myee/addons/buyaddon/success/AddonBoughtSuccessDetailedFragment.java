/*
 * Fills a detail screen for an add-on from a serialized model and wires its buttons. The static
 * asInterface factory puts the model in the arguments, and onCreate reads it back. onViewCreated
 * binds views, then fills a getStateTransition builder field by field: title, info, name, cost
 * label, CTAs, VAT caption, recurring cost, duration, help and download texts. Each choice depends
 * on prepay or postpay and on the Fade type. Each optional text is then shown or hidden, and
 * analytics or reminder data is sent. LiveData from the injected addListener drives the reminder
 * dialog and label. The click handlers read the model, and infoOptional and packageNameOptional,
 * which onViewCreated sets.
 */
package uk.co.ee.myee.addons.buyaddon.success;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import o.AbstractCache$SimpleStatsCounter;
import o.PageAnalyticsData;
import o.PageViewLogger;
import o.InjectedScreenFragment;
import o.DefaultSpecialEffectsController$SpecialEffectsInfo;
import o.ExploreByTouchHelper$MyNodeProvider;
import o.Fade;
import o.BrowserNavigator;
import o.BrowserPage;
import o.Synchronized$SynchronizedSetMultimap;
import o.Synchronized$SynchronizedSortedSet;
import kotlin.jvm.internal.Intrinsics;
import o.TouchResponse$1;
import o.TransformedImmutableList;
import o.ScreenViewSetup;
import o.ViewTransition;
import o.ViewTransition$1;
import o.addListener;
import o.addTransition;
import o.byteArrayToHexString;
import o.HomeTabsStateCombiner;
import o.createFromParcel;
import o.ensureAnimationInfo;
import javax.inject.Inject;
import o.PlanTabRetryListener;
import o.getDrawableFromResourceValue;
import o.getFlags;
import o.AnswerLinkFinder;
import o.getLimitBoundsTo;
import o.getLoaderManager;
import o.AddonsCountSetter;
import o.getSpringStiffness;
import o.getStateTransition;
import o.getTouchRegion;
import o.getTouchRegionId;
import o.incrementBy;
import o.indexOfKeyframe;
import o.isTransitionViable;
import o.lambda$applyTransition$0$ViewTransition;
import o.PageToolbarPresenter;
import o.processTouchRotateEvent;
import o.releaseViewForPointerUp;
import o.scrollMove;
import o.scrollUp;
import o.setDown;
import o.setImageTintMode;
import o.setRTL;
import o.setScrapContainer;
import o.ToolbarContent;
import o.setUpTouchEvent;

import uk.co.ee.myee.R;
import uk.co.ee.myee.launcher.LauncherActivity;

public class AddonBoughtSuccessDetailedFragment extends InjectedScreenFragment {

    /**
     * Argument key written by the factory and read in onCreate. Both sides must use this same
     * constant, or onCreate gets no model.
     */
    private static final String BUNDLE_MODEL_KEY = "BUNDLE_MODEL_KEY";
    /**
     * Tag for the reminder dialog in the child fragment manager. The same tag is used to check for
     * it, show it and find it again to dismiss it.
     */
    private static final String ADD_REMINDER_DIALOG_TAG = "addReminderDialogTag";

    /**
     * Registered as a lifecycle observer in onCreate. onViewCreated calls its Cancellable() each
     * time a view is made.
     */
    @ensureAnimationInfo(asInterface = Synchronized$SynchronizedSortedSet.class)
    public Synchronized$SynchronizedSortedSet getActivityResultRegistry;
    /**
     * Registered as a lifecycle observer in onCreate. It also supplies the three LiveData streams
     * observed at the end of onViewCreated and takes the product code on view creation and on the
     * add-reminder click.
     */
    @ensureAnimationInfo(asInterface = addListener.class)
    public addListener asInterface;
    @BindView
    public TextView addonDuration;
    @BindView
    public Group addonDurationGroup;
    @BindView
    public TextView recurringCost;
    @BindView
    public TextView vatCaption;
    @BindView
    public getLoaderManager helpCtaTextView;
    @BindView
    public Button downloadCta;
    @BindView
    public TextView downloadInfo;
    @BindView
    public Button okCtaButton;
    @BindView
    public View screenContainer;
    @BindView
    public TextView addonReminderLabel;
    @BindView
    public View reminderIcon;
    @BindView
    public Button addReminderCtaButton;
    /**
     * Observes the view lifecycle, not the fragment lifecycle. The help click uses it to open the
     * help page.
     */
    @Inject
    public BrowserNavigator ComponentActivity;
    /**
     * Its cancel field is the Context used to start the launcher, query the package manager and
     * launch other apps.
     */
    @Inject
    public HomeTabsStateCombiner getDefaultImpl;
    /**
     * Builds the formatted strings in onViewCreated, through its onTransact method and its cancel
     * and getDefaultImpl members.
     */
    @Inject
    public ViewTransition$1 onTransact;
    /**
     * Receives the reminder data in the prepay branch of onViewCreated.
     */
    @Inject
    public AbstractCache$SimpleStatsCounter getLifecycle;
    /**
     * Receives the add-on success event on every view creation.
     */
    @Inject
    public TransformedImmutableList access$001;
    @BindView
    TextView successTitle;
    @BindView
    TextView successInfo;
    @BindView
    TextView addonTitle;
    @BindView
    TextView costLabel;
    @BindView
    TextView costItem;
    /**
     * Logs the postpay page-view event together with the analytics name.
     */
    @Inject
    public PageViewLogger Cancellable;
    /**
     * Provider whose get() returns the analytics builder that is filled and built in the postpay
     * branch.
     */
    @Inject
    public getDrawableFromResourceValue<PageAnalyticsData.getDefaultImpl> initViewTreeOwners;
    /**
     * Receives the toolbar configuration built in onViewCreated.
     */
    @Inject
    public PageToolbarPresenter addContentView;
    /**
     * Receives the product name, the model data and the URL when the help CTA is clicked.
     */
    @Inject
    public incrementBy cancel;
    /**
     * Set only in onCreate from the arguments. Every later method dereferences it, so the fragment
     * must be made through the factory.
     */
    private lambda$applyTransition$0$ViewTransition model;
    private Unbinder unbinder;
    public Snackbar addOnContextAvailableListener;
    /**
     * Starts from addTransition.onTransact() and is replaced in onViewCreated with the info text
     * of the built transition. The help click reads it.
     */
    private addTransition<String> infoOptional = addTransition.onTransact();
    /**
     * Replaced in onViewCreated with the package value of the transition. The download click reads
     * it as the package to launch or pass to the fallback.
     */
    private addTransition<String> packageNameOptional = addTransition.onTransact();
    /**
     * Show step for the help CTA text. Unlike the other sections, it is kept in a field instead of
     * being made inside onViewCreated.
     */
    private byteArrayToHexString<CharSequence> helpCtaConsumer = new setDown(this);

    /**
     * The model goes in as a Serializable argument, so it comes back when the system recreates the
     * fragment. A fragment made without this factory has no arguments, and onCreate would fail on
     * args.
     */
    public static AddonBoughtSuccessDetailedFragment asInterface(lambda$applyTransition$0$ViewTransition model) {
        AddonBoughtSuccessDetailedFragment fragment = new AddonBoughtSuccessDetailedFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_MODEL_KEY, model);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The cast requires the stored object to be a lambda$applyTransition$0$ViewTransition. A
        // missing key gives null here, and that only fails later in onViewCreated.
        model = (lambda$applyTransition$0$ViewTransition) args.getSerializable(BUNDLE_MODEL_KEY);
        // Both observers are added once per fragment instance, not once per view, because this
        // runs in onCreate.
        getLifecycle().addObserver(getActivityResultRegistry);
        getLifecycle().addObserver(asInterface);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_addon_bought_success_detailed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any view field is touched below. The returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Tying this observer to the view lifecycle ends its observation when the view is
        // destroyed, even though the fragment may live on.
        getViewLifecycleOwner().getLifecycle().addObserver(ComponentActivity);
        ViewTransition$1 formatter = onTransact;
        lambda$applyTransition$0$ViewTransition buyAddonModel = model;

        String price;
        // When the raw value passes AnswerLinkFinder.getDefaultImpl, it is used as is. Otherwise
        // it goes through the model's addOnContextAvailableListener. The same check on price later
        // picks between the VAT caption and the recurring cost.
        if (AnswerLinkFinder.getDefaultImpl(buyAddonModel.initViewTreeOwners)) {
            price = buyAddonModel.initViewTreeOwners;
        } else {
            price = buyAddonModel.addOnContextAvailableListener.asInterface(buyAddonModel.initViewTreeOwners);
        }

        // Every builder field is filled in the steps below, most of them with null in the branch
        // that does not apply. The builder is then turned into a getStateTransition at the end.
        getStateTransition.onTransact builder = new getStateTransition.onTransact();
        builder.cancel = formatter.onTransact(buyAddonModel.onTransact, price,
                ViewTransition$1.asInterface(buyAddonModel.asInterface));

        // Prepay picks the payg resource and otherwise the paym resource. The same split recurs in
        // the info, name, cost-label, CTA and VAT steps.
        int titleRes = buyAddonModel.getActivityResultRegistry.isPrepay()
                ? R.string.paygAddons_cumulative_purchaseSuccessTitle
                : R.string.paymAddons_cumulative_purchaseSuccessTitle;
        builder.getLifecycle = formatter.cancel.onTransact(formatter.getDefaultImpl.getString(titleRes));

        int infoRes = buyAddonModel.getActivityResultRegistry.isPrepay()
                ? R.string.paygAddons_cumulative_purchaseSuccessInfo
                : R.string.paymAddons_cumulative_purchaseSuccessInfo;
        builder.getDefaultViewModelProviderFactory = formatter.cancel.onTransact(formatter.getDefaultImpl.getString(infoRes));

        // Prepay uses the model's Cancellable value as the name argument directly. Postpay derives
        // it with setScrapContainer.Cancellable and uses "" when that returns null.
        if (buyAddonModel.getActivityResultRegistry.isPrepay()) {
            builder.asInterface = formatter.cancel.onTransact(
                    formatter.getDefaultImpl.getString(R.string.paygAddons_cumulative_addonName),
                    buyAddonModel.Cancellable);
        } else {
            CharSequence productName = setScrapContainer.Cancellable(buyAddonModel.onTransact,
                    buyAddonModel.Cancellable, formatter.onTransact);
            builder.asInterface = formatter.cancel.onTransact(
                    formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_addonName),
                    productName != null ? productName.toString() : "");
        }

        if (buyAddonModel.getActivityResultRegistry.isPrepay()) {
            builder.getDefaultImpl = formatter.cancel.onTransact(
                    formatter.getDefaultImpl.getString(R.string.paygAddons_cumulative_labelCost));
        } else {
            String productCode = buyAddonModel.onTransact;
            String period = buyAddonModel.addContentView.asInterface("");
            boolean hasProductCode = !indexOfKeyframe.getDefaultImpl(productCode);
            // Example: code "PDF_5GB" with period "monthly" makes monthlyDataPack true, because
            // equalsIgnoreCase ignores case. With period "Weekly" both flags are false and the
            // standard cost label is used.
            boolean exclusive = hasProductCode && productCode.startsWith("EXC_");
            boolean monthlyDataPack = hasProductCode && productCode.startsWith("PDF_") && "Monthly".equalsIgnoreCase(period);
            // Monthly wording only for exclusive or monthly data add-ons that have a period
            int costLabelRes = hasProductCode && !indexOfKeyframe.getDefaultImpl(period) && (exclusive || monthlyDataPack)
                    ? R.string.paymAddons_cumulative_labelMonthlyCost
                    : R.string.paymAddons_cumulative_labelCost;
            builder.getDefaultImpl = formatter.cancel.onTransact(formatter.getDefaultImpl.getString(costLabelRes));
        }

        // Switching on an enum throws NullPointerException if the add-on type is null. The later
        // .equals calls on it need it non-null too. Only the four partner types get their own
        // continue text; every other type falls to the prepay/postpay default.
        switch (buyAddonModel.asInterface) {
            case BT_SPORT:
                builder.Cancellable = formatter.cancel.onTransact(
                        formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_btSportContinueCTA));
                break;
            case MTV_PLAY:
                builder.Cancellable = formatter.cancel.onTransact(
                        formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_mtvPlayContinueCTA));
                break;
            case AMAZON:
                builder.Cancellable = formatter.cancel.onTransact(
                        formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_amazonPrimeVideoContinueCTA));
                break;
            case BRIT_BOX:
                builder.Cancellable = formatter.cancel.onTransact(
                        formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_britBoxContinueCTA));
                break;
            default:
                int ctaRes = buyAddonModel.getActivityResultRegistry.isPrepay()
                        ? R.string.paygAddons_cumulative_ctaSuccess
                        : R.string.paymAddons_cumulative_ctaAccept;
                builder.Cancellable = formatter.cancel.onTransact(formatter.getDefaultImpl.getString(ctaRes));
                break;
        }

        // This check and the one in the recurring-cost step test opposite results of
        // AnswerLinkFinder.getDefaultImpl(price). So the VAT caption and the recurring cost are
        // never both set.
        if (!AnswerLinkFinder.getDefaultImpl(price)) {
            String productCode = buyAddonModel.onTransact;
            // Like the cost-label step, this checks productCode with indexOfKeyframe before reading
            // its prefix. A missing code gets the VAT-minus caption.
            int vatRes = buyAddonModel.getActivityResultRegistry.isPrepay()
                    ? R.string.paygAddons_cumulative_vatCostsIncluded
                    : !indexOfKeyframe.getDefaultImpl(productCode) && productCode.startsWith("PDF_")
                    ? R.string.paymAddons_cumulative_vatDataCosts
                    : R.string.paymAddons_cumulative_vatCostsMinus;
            builder.getLastCustomNonConfigurationInstance = formatter.cancel.onTransact(formatter.getDefaultImpl.getString(vatRes));
        } else {
            builder.getLastCustomNonConfigurationInstance = null;
        }

        // Requires both the model's optional recurring value and a price that passes the check. A
        // passing price already suppressed the VAT caption above.
        if (buyAddonModel.getLifecycle.Cancellable() && AnswerLinkFinder.getDefaultImpl(price)) {
            String recurringCostText = buyAddonModel.getLifecycle.cancel();
            String productCode = buyAddonModel.onTransact;
            Fade addonType = buyAddonModel.asInterface;
            // Partner add-ons get extra handling. When their price optional is absent, or its
            // value fails indexOfKeyframe.getDefaultImpl, the VAT-minus string is appended after
            // the literal "[NL]" marker.
            boolean partnerAddon = Fade.AMAZON.equals(addonType) || Fade.BT_SPORT.equals(addonType)
                    || Fade.MTV_PLAY.equals(addonType) || Fade.BRIT_BOX.equals(addonType);
            if (partnerAddon) {
                addTransition<String> priceOptional = buyAddonModel.addOnContextAvailableListener;
                if (!priceOptional.Cancellable() || indexOfKeyframe.getDefaultImpl(priceOptional.cancel())) {
                    recurringCostText = recurringCostText.concat("[NL]")
                            .concat(formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_vatCostsMinus));
                }
                // Formatting is applied to the whole joined text, marker included, and converted
                // back to a String for formatter.onTransact.
                recurringCostText = formatter.cancel.onTransact(recurringCostText).toString();
            }
            builder.getActivityResultRegistry = formatter.onTransact(productCode, recurringCostText,
                    ViewTransition$1.asInterface(buyAddonModel.asInterface));
        } else {
            builder.getActivityResultRegistry = null;
        }

        // Duration needs prepay and both optionals present. The cast means getDefaultImpl must
        // hold an Integer, or a ClassCastException follows.
        if (buyAddonModel.getActivityResultRegistry.isPrepay()
                && buyAddonModel.getDefaultImpl.Cancellable()
                && buyAddonModel.ComponentActivity.Cancellable()) {
            Integer days = (Integer) buyAddonModel.getDefaultImpl.cancel();
            // The day count picks between the singular and plural qualifier resources. The count
            // itself is inserted as days.toString(), for example "7" with the chosen qualifier.
            String qualifier = ScreenViewSetup.asInterface(days.intValue(), R.string.global_common_qualifierDay,
                    R.string.global_common_qualifierDays, formatter.getDefaultImpl);
            builder.initViewTreeOwners = formatter.cancel.onTransact(
                    formatter.getDefaultImpl.getString(R.string.paygAddons_cumulative_addonDuration),
                    days.toString(), qualifier);
        } else {
            builder.initViewTreeOwners = null;
        }

        // Only APPLE_MUSIC sets both the help CTA text and the help URL. For every other type both
        // stay null, so both sections are hidden below.
        if (buyAddonModel.asInterface.equals(Fade.APPLE_MUSIC)) {
            builder.access$001 = formatter.cancel.onTransact(
                    formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_ctaAppleMusicHelp));
        } else {
            builder.access$001 = null;
        }
        builder.addContentView = buyAddonModel.asInterface.equals(Fade.APPLE_MUSIC)
                ? formatter.getDefaultImpl.getString(R.string.global_urls_appleMusicHelp) : null;

        // Partner success info, download CTA and app name are filled only for the four partner
        // types. Others get null, or no app name.
        switch (buyAddonModel.asInterface) {
            case BT_SPORT:
                builder.ComponentActivity = formatter.cancel.onTransact(
                        formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_btSportSuccessInfo));
                break;
            case MTV_PLAY:
                builder.ComponentActivity = formatter.cancel.onTransact(
                        formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_mtvPlaySuccessInfo));
                break;
            case AMAZON:
                builder.ComponentActivity = formatter.cancel.onTransact(
                        formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_amazonPrimeVideoSuccessInfo));
                break;
            case BRIT_BOX:
                builder.ComponentActivity = formatter.cancel.onTransact(
                        formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_britBoxSuccessInfo));
                break;
            default:
                builder.ComponentActivity = null;
                break;
        }

        switch (buyAddonModel.asInterface) {
            case BT_SPORT:
                builder.addOnContextAvailableListener = formatter.cancel.onTransact(
                        formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_btSportDownloadCTA));
                break;
            case MTV_PLAY:
                builder.addOnContextAvailableListener = formatter.cancel.onTransact(
                        formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_mtvPlayDownloadCTA));
                break;
            case AMAZON:
                builder.addOnContextAvailableListener = formatter.cancel.onTransact(
                        formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_amazonPrimeVideoDownloadCTA));
                break;
            case BRIT_BOX:
                builder.addOnContextAvailableListener = formatter.cancel.onTransact(
                        formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_britBoxDownloadCTA));
                break;
            default:
                builder.addOnContextAvailableListener = null;
                break;
        }

        String downloadAppName = null;
        switch (buyAddonModel.asInterface) {
            case BT_SPORT:
                downloadAppName = formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_btSportDownloadAppName);
                break;
            case MTV_PLAY:
                downloadAppName = formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_mtvPlayDownloadAppName);
                break;
            case AMAZON:
                downloadAppName = formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_amazonPrimeVideoDownloadAppName);
                break;
            case BRIT_BOX:
                downloadAppName = formatter.getDefaultImpl.getString(R.string.paymAddons_cumulative_britBoxDownloadAppName);
                break;
            default:
                break;
        }
        builder.onTransact = downloadAppName;

        // The second argument only selects this constructor overload. After this the builder is
        // not read again.
        getStateTransition transition = new getStateTransition(builder, (byte) 0);

        // These two values are captured here so the help and download clicks can use them after
        // this method returns.
        infoOptional = addTransition.onTransact(transition.ComponentActivity);
        packageNameOptional = addTransition.onTransact(transition.asInterface);

        ToolbarContent.Cancellable dialogConfig = new ToolbarContent.Cancellable();
        // The toolbar flag is set before the config object is wrapped and passed to the presenter.
        dialogConfig.addContentView = true;
        addContentView.asInterface(new ToolbarContent(dialogConfig, (byte) 0));

        // These six texts are set unconditionally, so a null value simply shows as empty text.
        successTitle.setText(transition.getLifecycle);
        successInfo.setText(transition.ensureViewModelStore);
        addonTitle.setText(transition.onTransact);
        okCtaButton.setText(transition.cancel);
        costLabel.setText(transition.getDefaultImpl);
        costItem.setText(transition.Cancellable);

        // Each optional section follows the same pattern: the value is wrapped in addTransition,
        // and Cancellable() picks between a consumer that gets the value and a runnable that hides
        // the section.
        addTransition vatCaptionText = addTransition.onTransact(transition.getLastCustomNonConfigurationInstance);
        byteArrayToHexString showVatCaption = new getFlags(this);
        Runnable hideVatCaption = new TouchResponse$1(this);
        if (vatCaptionText.Cancellable()) {
            showVatCaption.accept(vatCaptionText.cancel());
        } else {
            hideVatCaption.run();
        }

        addTransition infoText = addTransition.onTransact(transition.getDefaultViewModelProviderFactory);
        byteArrayToHexString showInfo = new getTouchRegionId(this);
        Runnable hideInfo = new getTouchRegion(this);
        if (infoText.Cancellable()) {
            showInfo.accept(infoText.cancel());
        } else {
            hideInfo.run();
        }

        addTransition helpCtaText = addTransition.onTransact(transition.access$001);
        byteArrayToHexString showHelpCta = helpCtaConsumer;
        Runnable hideHelpCta = new scrollMove(this);
        if (helpCtaText.Cancellable()) {
            showHelpCta.accept(helpCtaText.cancel());
        } else {
            hideHelpCta.run();
        }

        addTransition durationText = addTransition.onTransact(transition.initViewTreeOwners);
        byteArrayToHexString showDuration = new getLimitBoundsTo(this);
        Runnable hideDuration = new setRTL(this);
        if (durationText.Cancellable()) {
            showDuration.accept(durationText.cancel());
        } else {
            hideDuration.run();
        }

        addTransition helpUrlText = addTransition.onTransact(transition.addContentView);
        byteArrayToHexString showHelpUrl = new processTouchRotateEvent(this);
        Runnable hideHelpUrl = new setUpTouchEvent(this);
        if (helpUrlText.Cancellable()) {
            showHelpUrl.accept(helpUrlText.cancel());
        } else {
            hideHelpUrl.run();
        }

        addTransition downloadCtaText = addTransition.onTransact(transition.addOnContextAvailableListener);
        byteArrayToHexString showDownloadCta = new ViewTransition(this);
        Runnable hideDownloadCta = new getSpringStiffness(this);
        if (downloadCtaText.Cancellable()) {
            showDownloadCta.accept(downloadCtaText.cancel());
        } else {
            hideDownloadCta.run();
        }

        // Postpay logs a page event. Otherwise the reminder data is sent only when the model is
        // prepay and all four values are present. A model that is neither sends neither.
        if (model.getActivityResultRegistry.isPostpay()) {
            // A fresh builder is taken from the provider on each call, named with the analytics
            // string, built with cancel() and logged under that same name.
            PageAnalyticsData.getDefaultImpl eventBuilder = initViewTreeOwners.get();
            eventBuilder.onTransact = getString(R.string.analytics_paymAddons);
            PageAnalyticsData event = eventBuilder.cancel();
            Cancellable.cancel(getString(R.string.analytics_paymAddons), event);
        } else {
            addTransition priceOptional = addTransition.onTransact(model.initViewTreeOwners);
            addTransition packageSelOptional = addTransition.onTransact(model.getDefaultViewModelProviderFactory);
            addTransition packageNameOpt = addTransition.onTransact(model.Cancellable);
            addTransition<String> cancelOptional = model.cancel;

            boolean remindMe = model.getActivityResultRegistry.isPrepay()
                    && packageSelOptional.Cancellable()
                    && cancelOptional.Cancellable()
                    && packageNameOpt.Cancellable()
                    && priceOptional.Cancellable();

            if (remindMe) {
                // Passes the value from model.cancel.asInterface(""), the model's Cancellable
                // value and the raw price string, not the formatted one.
                getLifecycle.cancel(model.cancel.asInterface(""), model.Cancellable, model.initViewTreeOwners);
            }
        }

        // This runs on every view creation, so a recreated view sends the success event again, as
        // it also does the analytics above.
        access$001.Cancellable(Synchronized$SynchronizedSetMultimap.EVENT_ADDON_ADD_SUCCESS);

        getActivityResultRegistry.Cancellable();

        // Passes the product code so the observer can act on this add-on.
        asInterface.cancel(model.onTransact);

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // All three observers use the view lifecycle owner, so they stop when the view is
        // destroyed and are added again with the next view.
        asInterface.initViewTreeOwners.observe(viewLifecycleOwner, new isTransitionViable(this, transition));
        asInterface.cancel_3.observe(viewLifecycleOwner, event -> {
            if (event instanceof ExploreByTouchHelper$MyNodeProvider.asInterface) {
                AddonsCountSetter data = (AddonsCountSetter) ((ExploreByTouchHelper$MyNodeProvider.asInterface) event).asInterface;

                // The dialog is created and shown only when createFromParcel.asInterface returns
                // false for the child manager and the dialog tag.
                if (!createFromParcel.asInterface(getChildFragmentManager(), ADD_REMINDER_DIALOG_TAG)) {
                    PlanTabRetryListener dialog = PlanTabRetryListener.asInterface(
                            data.addOnContextAvailableListener, data.asInterface, data.Cancellable, data.cancel);
                    // The callback is set on the dialog before show, so it is in place before the
                    // dialog runs.
                    dialog.initViewTreeOwners = new scrollUp(this);
                    dialog.show(getChildFragmentManager(), ADD_REMINDER_DIALOG_TAG);
                }
            } else {
                // The cast requires whatever is stored under the tag to be of this type.
                // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws
                // after state is saved.
                DialogFragment dialog = (DefaultSpecialEffectsController$SpecialEffectsInfo) getChildFragmentManager()
                        .findFragmentByTag(ADD_REMINDER_DIALOG_TAG);

                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
        asInterface.getDefaultImpl_3.observe(viewLifecycleOwner, reminder -> {
            // The same value drives the label and the icon, so the two change together. The label
            // text is then replaced.
            releaseViewForPointerUp.onTransact(addonReminderLabel, reminder.onTransact);
            releaseViewForPointerUp.onTransact(reminderIcon, reminder.onTransact);
            addonReminderLabel.setText(reminder.getDefaultImpl);
        });
    }

    /**
     * Runs after super, and unbind releases the bound views. Nothing may touch a view field after
     * this until the next onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Calls ScreenViewSetup.asInterface with false on the single view. The hide runnables above
     * go through this.
     */
    public static void asInterface(View view) {
        ScreenViewSetup.asInterface(false, new View[]{view});
    }

    /**
     * Sets the text before calling ScreenViewSetup.asInterface with true. The view's text is
     * already in place when that call runs.
     */
    public static void Cancellable(CharSequence text, TextView view) {
        view.setText(text);
        ScreenViewSetup.asInterface(true, new View[]{view});
    }

    /**
     * Starts the launcher with the intent from LauncherActivity.cancel, using the injected
     * Context, not the fragment's own context.
     */
    @OnClick
    void onOkCtaClick(View view) {
        Context context = getDefaultImpl.cancel;
        context.startActivity(LauncherActivity.cancel(context, true, false));
    }

    /**
     * Static helper that only invokes the function held in the mode's getDefaultImpl.
     */
    public static void onTransact(setImageTintMode mode) {
        mode.getDefaultImpl.invoke();
    }

    /**
     * Does nothing until onViewCreated has stored an info value. The same value is then the page
     * to open and the URL for the reminder.
     */
    @OnClick
    void onHelpCtaClick() {
        if (infoOptional.Cancellable()) {
            BrowserNavigator navigator = ComponentActivity;
            BrowserPage breakToWebModel = new BrowserPage(infoOptional.cancel());
            // This null check always passes, because the page was just constructed.
            Intrinsics.checkNotNullParameter(breakToWebModel, "breakToWebModel");
            navigator.getDefaultImpl(breakToWebModel, null);

            String url = infoOptional.cancel();
            addTransition packageSelOptional = addTransition.onTransact(model.getDefaultViewModelProviderFactory);
            addTransition<String> cancelOptional = model.cancel;
            addTransition packageNameOpt = addTransition.onTransact(model.Cancellable);
            // Unlike the prepay branch of onViewCreated, this check does not test prepay or the
            // price. It tests only the three model values.
            boolean remindMe = packageSelOptional.Cancellable()
                    && cancelOptional.Cancellable()
                    && packageNameOpt.Cancellable();

            if (remindMe) {
                cancel.cancel(model.cancel.asInterface(""), model.Cancellable, url);
            }
        }
    }

    @OnClick
    void onDownloadCtaClick() {
        if (packageNameOptional.Cancellable()) {
            HomeTabsStateCombiner appLauncher = getDefaultImpl;
            String packageName = packageNameOptional.cancel();
            // Launch the app when installed, otherwise hand the package name to the launcher fallback
            try {
                // getPackageInfo throws NameNotFoundException when the package is not installed,
                // which sends control to the fallback in the catch.
                appLauncher.cancel.getPackageManager().getPackageInfo(packageName, 0);
                Intent launchIntent = appLauncher.cancel.getPackageManager().getLaunchIntentForPackage(packageName);
                // An installed package without a launch intent leaves the click with no visible
                // effect.
                if (launchIntent != null) {
                    // NEW_TASK is needed because the injected Context need not be an Activity, and
                    // starting an activity from another context without it throws.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appLauncher.cancel.startActivity(launchIntent);
                }
            } catch (PackageManager.NameNotFoundException e) {
                appLauncher.cancel(packageName);
            }
        }
    }

    @OnClick
    void onAddReminderClick() {
        // Passes only the product code. Any reminder dialog or label change comes back through the
        // LiveData observed in onViewCreated.
        asInterface.getDefaultImpl(model.onTransact);
    }
}
