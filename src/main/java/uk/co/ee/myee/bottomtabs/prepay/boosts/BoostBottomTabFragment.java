/*
 * Drives a prepaid boosts tab with several sections: free-boost progress, a claim-a-boost
 * selector, current boosts and an empty state. Each section has its own inner view class that
 * onViewCreated binds to an injected presenter; presenters call back into it to swap the section's
 * StateLayout between progress and content and fill its widgets. Section errors go through
 * handleSectionError, which either shows a retry snackbar kept in run or opens the error screen.
 * Analytics and a claim-boosts refresh run only while the tab is shown. Click handlers claim the
 * chosen boost, open the terms page or launch a pack screen built from URLs looked up in
 * urlProvider.
 */
package uk.co.ee.myee.bottomtabs.prepay.boosts;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import common.AnalyticsEvent;

import com.google.android.material.snackbar.Snackbar;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import o.AnalyticsTracker;
import o.BaseFragment;
import o.BoostAdapterListener;
import o.BoostDetails;
import o.BoostItem;
import o.BoostTag;
import o.BoostsController;
import o.BoostsData;
import o.BoostsLoader;
import o.BoostsObserver;
import o.Callbacks;
import o.ClaimBoostsContract;
import o.ClaimBoostsData;
import o.ClaimBoostsModel;
import o.ClaimBoostsRetry;
import o.ClaimCallback;
import o.ClaimSuccessActivity;
import o.BoostsTabCountsCombiner;
import o.ContextHost;
import o.CurrentBoostsContract;
import o.CurrentBoostsRetry;
import o.DataRequest;
import o.ErrorHandler;
import o.ErrorPage;
import o.ErrorUtils;
import o.FreeBoostsContract;
import o.FreeBoostsData;
import o.FreeBoostsModel;
import o.FreeBoostsPresenter;
import o.FreeBoostsRetry;
import o.NewStackSet;
import o.NewStackSetImpl;
import o.ActionKey;
import o.WebLink;
import o.Navigator;
import o.NoBoostsContract;
import o.CurrentBoostsPresenter;
import o.NoBoostsRetry;
import o.PackInfo;
import o.PackRequest;
import o.PackRouter;
import o.RetryAction;
import io.reactivex.Single;
import o.SessionStore;
import o.SnackbarHostProvider;
import o.StampsView;
import o.StateLayout;
import o.SubscriptionUtils;
import o.TagConsumer;
import o.TagFallbackAction;
import o.TagSuccessHandler;
import o.TermsCallback;
import o.UnhandledErrorLogger;
import o.Tracker;
import o.UrlProvider;
import o.ViewModelStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.bottomtabs.prepay.boosts.claimfreeboosts.BoostsAvailableAdapter;
import uk.co.ee.myee.common.util.exception.AppUrlMissingException;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.simplepayments.PacksFullScreenOverlayActivity;

public class BoostBottomTabFragment extends BaseFragment implements Callbacks.Listener {

    /**
     * Shared by the URL helpers below to log a missing URL key before they return null.
     */
    private static final Logger logger = LoggerFactory.getLogger("BoostBottomTabFragment");

    /**
     * Latest retry snackbar from handleSectionError; null until the first recoverable error, and
     * dismissed in onPause and onHidden so it does not stay on screen once the tab is left.
     */
    Snackbar run;

    /**
     * Set by NoBoostsView.showNoBoosts and consumed by onGetPackClick, which resets it after one
     * full-screen launch so later taps open ChangePackActivity instead.
     */
    private boolean showFullScreenPacks;
    /**
     * Starts false and is true only between onShown and the next onHidden or onPause, so
     * trackSpringboard does nothing on a resume while the tab is hidden.
     */
    private boolean trackingEnabled;
    /**
     * Comes from ButterKnife.bind in onViewCreated and is released in onDestroyView; bound views
     * must not be used after that.
     */
    private Unbinder unbinder;
    /**
     * Filled only through setBoostDetails; onClaimingFreeBoost reads its id and
     * FreeBoostClaimListener.onSuccess reads its successUrl, so it must be set before either runs.
     */
    private BoostDetails boostDetails;

    @BindView(R.id.current_boosts_info)
    public TextView currentBoostsInfo;

    @BindView(R.id.current_boosts_container)
    LinearLayout currentBoostsContainer;

    @BindView(R.id.cta_add_this_boost)
    public Button addThisBoostCta;

    @BindView(R.id.packs_remaining_text_view)
    TextView packsRemainingLabelTextView, freeBoostAdviceLabelTextView, claimBoostsHeader, claimBoostsSubHeader, claimBoostsMessage;

    @BindView(R.id.no_boosts_view)
    ConstraintLayout noBoostsView, freeBoostsView, claimBoostsView;

    /**
     * Each StateLayout wraps one section with a progressView and content; the inner views'
     * showLoading and hideLoading flip between the two.
     */
    @BindView(R.id.no_boosts_layout)
    StateLayout noBoostsStateLayout, freeBoostsProgressStateLayout, claimBoostsStateLayout, currentBoostsLayout;

    @BindView(R.id.loyalty_stamp_view)
    StampsView loyaltyStampsView, claimBoostsStampsView;

    @BindView(R.id.claim_boost_selector_container)
    RecyclerView claimBoostsSelectorRecycler;

    /**
     * Its context is used to start every activity this fragment opens, including the error screen.
     */
    @Inject
    public ContextHost host;

    @Inject
    public ClaimBoostsModel claimBoostsModel;

    @Inject
    public Provider<AnalyticsEvent.Builder> eventBuilderProvider;

    @Inject
    public BoostsController boostsController;

    @Inject
    public PackInfo packInfo;

    @Inject
    public FreeBoostsPresenter freeBoostsPresenter;

    @Inject
    public SessionStore sessionStore;

    @Inject
    public Navigator navigator;

    /**
     * Despite the field name this is a CurrentBoostsPresenter; it is bound to CurrentBoostsView,
     * and NoBoostsView.onRequest asks it to request again.
     */
    @Inject
    public CurrentBoostsPresenter noBoostsModel;

    @Inject
    public UrlProvider urlProvider;

    @Inject
    public Tracker tracker;

    @Inject
    public BoostsLoader boostsLoader;

    @Inject
    public FreeBoostsModel freeBoostsModel;

    @Inject
    public PackRouter packRouter;

    @Inject
    public ViewModelStore viewModelStore;

    /**
     * Static setter that stores the details on the given fragment and returns the same object so
     * callers can use it inline; no null check is made.
     */
    public static BoostDetails setBoostDetails(BoostBottomTabFragment fragment, BoostDetails details) {
        fragment.boostDetails = details;
        return details;
    }

    public static BoostBottomTabFragment newInstance() {
        return new BoostBottomTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.payg_boost_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The navigator observes the view lifecycle, so it follows view creation and destruction
        // rather than the fragment's longer lifetime.
        getViewLifecycleOwner().getLifecycle().addObserver(navigator);

        // Bind each section's view to its presenter
        bind(new FreeBoostsView(), freeBoostsModel);
        // The pairings go by type, not by field name: the empty-state view is driven by
        // claimBoostsModel and the current-boosts view by noBoostsModel.
        bind(new NoBoostsView(), claimBoostsModel);
        bind(new CurrentBoostsView(), noBoostsModel);
        // Claim results from boostsController come back through this listener, which opens the
        // success screen or an error page.
        bind(new FreeBoostClaimListener(), boostsController);
        bind(new ClaimBoostsView(), freeBoostsPresenter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag means a later onResume records nothing until onShown turns tracking on
        // again.
        trackingEnabled = false;

        if (run != null && run.isShown()) {
            run.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackSpringboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references; any presenter callback after this point would touch
        // views that are gone.
        unbinder.unbind();
    }

    @Override
    public final void onHidden() {
        // Same teardown as onPause, applied when the tab is hidden without the fragment pausing.
        trackingEnabled = false;

        if (run != null && run.isShown()) {
            run.dismiss();
        }
    }

    @Override
    public final void onShown() {
        // The flag must be set first because trackSpringboard checks it before doing anything.
        trackingEnabled = true;
        trackSpringboard();
    }

    @OnClick
    public void onClaimingFreeBoost() {
        BoostsController controller = boostsController;
        // Needs boostDetails to have been set through setBoostDetails beforehand.
        String boostId = boostDetails.id;
        try {
            // Fills the controller's shared claimRequest with the boosts URL and the chosen id,
            // then runs it with a ClaimObserver; if the URL key is missing the error is logged and
            // no request is sent.
            DataRequest claimRequest = controller.claimRequest;
            claimRequest.url = controller.urlProvider.getUrl("boosts");
            claimRequest.boostId = boostId;
            controller.claimRequest.execute(controller.new ClaimObserver(controller));
        } catch (AppUrlMissingException e) {
            BoostsController.logger.error("Missing Boosts URL.", e);
        }
        // The loader is cancelled whether or not the claim request was sent.
        boostsLoader.cancel();
    }

    @OnClick
    void termsAndConditionsClick() {
        Set<String> newStackActions = sessionStore.preferences.getStringSet("ssoNewStackActions");
        // A plain set from preferences is wrapped in NewStackSetImpl so that contains can be asked
        // with an ActionKey.
        NewStackSet actionSet = newStackActions instanceof NewStackSet ? (NewStackSet) newStackActions
                : new NewStackSetImpl(newStackActions, newStackActions);
        String boostInfoUrl;
        // When the stored actions include viewBoostInfo, the new-stack web URL is used; otherwise
        // the other web URL string is used, and TermsCallback receives the result of opening it.
        if (actionSet.contains(new ActionKey("viewBoostInfo"))) {
            boostInfoUrl = getString(R.string.global_urls_breakToMyEEWebNewStack);
        } else {
            boostInfoUrl = getString(R.string.global_urls_breakToMyEEWeb);
        }
        navigator.open(new WebLink(boostInfoUrl, "viewBoostInfo"), new TermsCallback(this));
    }

    @OnClick
    void onGetPackClick() {
        // Both branches build the same PackRequest; only the first tap after showNoBoosts(true)
        // goes full screen, because the flag is cleared right after the launch.
        if (showFullScreenPacks) {
            PackRequest packRequest = buildPackRequest();
            Context context = host.context;
            context.startActivity(PacksFullScreenOverlayActivity.newIntent(context, packRequest));
            showFullScreenPacks = false;
        } else {
            PackRequest packRequest = buildPackRequest();
            Context context = host.context;
            context.startActivity(ChangePackActivity.newIntent(context, packRequest));
        }
    }

    private void trackSpringboard() {
        // Both checks must pass. For example, onResume while the tab is hidden finds
        // trackingEnabled false and skips everything, so the claim section is not reloaded and no
        // springboard event is sent.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED) && trackingEnabled) {
            // Puts the claim-boosts section into its loading state before asking the model for
            // fresh data.
            claimBoostsModel.view.showLoading();
            claimBoostsModel.request();
            final AnalyticsEvent.Builder eventBuilder = eventBuilderProvider.get();
            eventBuilder.channel = getString(R.string.analytics_springboard);
            final AnalyticsEvent customerEvent = eventBuilder.build();
            tracker.track(getString(R.string.analytics_springboard_paygL2Tabs), customerEvent);
        }
    }

    /**
     * Any of the four URLs can be null, because each helper logs a missing key and returns null
     * instead of throwing.
     */
    private PackRequest buildPackRequest() {
        PackRequest.Builder builder = new PackRequest.Builder();
        builder.packId = packInfo.getPackId();
        builder.allowancesPrepayUrl = allowancesPrepayUrl();
        builder.packsAvailableUrl = packsAvailableUrl();
        builder.prepayCreditUrl = prepayCreditUrl();
        builder.subscriptionUrl = subscriptionUrl();
        return builder.build();
    }

    private String allowancesPrepayUrl() {
        String url = null;
        try {
            url = urlProvider.getUrl("allowances-prepay");
        } catch (AppUrlMissingException e) {
            logger.error("Missing Allowances Prepay URL", e);
        }
        return url;
    }

    private String packsAvailableUrl() {
        String url = null;
        try {
            url = urlProvider.getUrl("packs-available");
        } catch (AppUrlMissingException e) {
            logger.error("Missing Packs Available URL", e);
        }
        return url;
    }

    private String prepayCreditUrl() {
        String url = null;
        try {
            url = urlProvider.getUrl("prepay-credit");
        } catch (AppUrlMissingException e) {
            logger.error("Missing Prepay Credit URL", e);
        }
        return url;
    }

    private String subscriptionUrl() {
        String url = null;
        try {
            // The lookup key is derived from the current pack id, so the subscription URL depends
            // on which pack is active.
            url = urlProvider.getUrl(SubscriptionUtils.getSubscriptionKey(packInfo.getPackId()));
        } catch (AppUrlMissingException e) {
            logger.error("Missing SubscriptionResponse URL", e);
        }
        return url;
    }

    // Recoverable errors show a retry snackbar on the section, anything else opens the error screen.
    static void handleSectionError(final BoostBottomTabFragment fragment, Throwable error, final StateLayout stateLayout,
            final Runnable retry) {
        // Only errors that ErrorUtils accepts are cast to BaseError; the error itself then chooses
        // between onTryAgain and onGenericError.
        if (ErrorUtils.isValidError(error)) {
            final BaseError e = (BaseError) error;
            final Resources resources = fragment.getResources();

            e.handleError(new ErrorHandler() {
                @Override
                public void onTryAgain() {
                    // Needs the host activity to implement SnackbarHostProvider, since the cast
                    // fails otherwise; keeping the snackbar in run lets onPause and onHidden
                    // dismiss it, and its action re-runs the section's retry.
                    fragment.run = stateLayout.showErrorSnackbar(
                            ((SnackbarHostProvider) fragment.getActivity()).getSnackbarView(),
                            resources.getString(e.getErrorMessage()),
                            resources.getString(e.getErrorCta()),
                            new RetryAction(retry)
                    );
                }

                @Override
                public void onGenericError() {
                    ErrorPage.Builder builder = new ErrorPage.Builder(resources).withError(e);
                    // The error page is marked retryable in every path here.
                    ErrorPage.setRetryable(builder.page, true);
                    Context context = fragment.host.context;
                    context.startActivity(ErrorActivity.newIntent(context, builder.page));
                }
            });
            return;
        }
        // Errors that ErrorUtils does not accept get the default error page rather than a message
        // from the error.
        ErrorPage.Builder builder = new ErrorPage.Builder(fragment.getResources()).withDefaults();
        ErrorPage.setRetryable(builder.page, true);
        Context context = fragment.host.context;
        context.startActivity(ErrorActivity.newIntent(context, builder.page));
    }


    /**
     * Receives claim results from boostsController; loading callbacks do nothing, so no progress
     * is shown while a claim is in flight.
     */
    final class FreeBoostClaimListener implements ClaimCallback {

        private BoostBottomTabFragment fragment = BoostBottomTabFragment.this;

        @Override
        public void onSuccess() {
            Context context = fragment.host.context;
            // Reads successUrl from the fragment's boostDetails, which must still be set when the
            // claim completes.
            context.startActivity(ClaimSuccessActivity.newIntent(context, fragment.boostDetails.successUrl));

            // boostsLoader also acts as the AnalyticsTracker here; its event gets both a channel
            // and a clickstream before the success state is tracked.
            AnalyticsTracker analytics = fragment.boostsLoader;
            AnalyticsEvent.Builder eventBuilder = analytics.eventBuilderProvider.get();
            eventBuilder.channel = analytics.getString(R.string.anl_packAddons_boostsTabFreeBoostsSuccess_channel);
            eventBuilder.clickstream = analytics.getString(R.string.anl_packAddons_boostsTabFreeBoostsSuccess_clickstream);
            analytics.track(R.string.anl_packAddons_boostsTabFreeBoostsSuccess_state, eventBuilder.build());
        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showError(Throwable error) {
            // Unlike the section views, a failed claim always opens the full error screen and
            // never a snackbar.
            ErrorPage.Builder builder = new ErrorPage.Builder(fragment.getResources());

            if (ErrorUtils.isValidError(error)) {
                builder.withError((BaseError) error);
            } else {
                builder.withDefaults();
            }
            ErrorPage.setRetryable(builder.page, true);
            Context context = fragment.host.context;
            context.startActivity(ErrorActivity.newIntent(context, builder.page));
        }
    }


    public final class FreeBoostsView implements FreeBoostsContract {

        private FreeBoostsView() {
        }

        @Override
        public void refresh() {
            // Delegates to freeBoostsPresenter, which is the presenter bound to ClaimBoostsView.
            freeBoostsPresenter.refresh();
        }

        @Override
        public void showLoading() {
            // The visibility guard makes repeated showLoading calls harmless: content is hidden
            // only on the first one.
            if (freeBoostsProgressStateLayout.progressView.getVisibility() != View.VISIBLE) {
                freeBoostsProgressStateLayout.setContentVisibility(View.GONE);
                freeBoostsProgressStateLayout.progressView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void hideLoading() {
            freeBoostsProgressStateLayout.progressView.setVisibility(View.GONE);
            freeBoostsProgressStateLayout.setContentVisibility(View.VISIBLE);
        }

        @Override
        public void showError(Throwable error) {
            BoostBottomTabFragment fragment = BoostBottomTabFragment.this;
            // FreeBoostsRetry wraps this view so the snackbar action can repeat the request.
            handleSectionError(fragment, error, fragment.freeBoostsProgressStateLayout, new FreeBoostsRetry(this));
        }

        @Override
        public void showFreeBoosts(final FreeBoostsData model) {
            freeBoostsView.setVisibility(View.VISIBLE);
            packsRemainingLabelTextView.setText(model.packsRemaining);
            loyaltyStampsView.setStamps(model.stampsEarned, model.stampsTotal);
            freeBoostAdviceLabelTextView.setText(model.advice);

            // Sets both URLs, then zips the two prepared singles so the combiner runs only after
            // both requests succeed; its result goes to BoostsObserver and any failure goes to
            // UnhandledErrorLogger.
            BoostsLoader loader = boostsLoader;
            try {
                loader.stampsRequest.url = loader.urlProvider.getUrl("loyalty-stamps");
                loader.boostsRequest.url = loader.urlProvider.getUrl("boosts");
                Single stamps = loader.stampsRequest.schedulerPreparedSingle();
                Single boosts = loader.boostsRequest.schedulerPreparedSingle();
                BoostsTabCountsCombiner combiner = loader.combiner;
                Single.zip(stamps, boosts, (first, second) -> combiner.combine(first, second))
                        .subscribe(new BoostsObserver(loader), UnhandledErrorLogger.DEFAULT);
            } catch (AppUrlMissingException e) {
                // A missing key for either URL means nothing is subscribed and only this log line
                // records it.
                BoostsLoader.logger.error("Missing URL's", e);
            }
        }
    }


    public final class ClaimBoostsView implements ClaimBoostsContract {

        /**
         * Keeps the latest data passed to showClaimBoosts; the widgets are filled from this field.
         */
        private ClaimBoostsData data;

        private ClaimBoostsView() {
        }

        @Override
        public void showClaimBoosts(final ClaimBoostsData data) {
            this.data = data;

            // When data is not visible the whole section is hidden, and widgets set by an earlier
            // call are left unchanged.
            if (data.visible) {
                claimBoostsStateLayout.setVisibility(View.VISIBLE);
                claimBoostsView.setVisibility(View.VISIBLE);

                claimBoostsHeader.setText(this.data.header);
                claimBoostsSubHeader.setText(this.data.subHeader);
                claimBoostsMessage.setText(this.data.message);
                addThisBoostCta.setText(this.data.ctaText);

                // A positive count shows that many stamps, all of them earned: 3 gives 3 of 3.
                // Zero or a negative count hides the stamp view.
                if (this.data.stampCount > 0) {
                    claimBoostsStampsView.setVisibility(View.VISIBLE);
                    claimBoostsStampsView.setStamps(this.data.stampCount, this.data.stampCount);
                } else {
                    claimBoostsStampsView.setVisibility(View.GONE);
                }

                // The call-to-action starts disabled on every call, even when it was enabled
                // before.
                addThisBoostCta.setEnabled(false);
        		claimBoostsSelectorRecycler.setHasFixedSize(true);
        		claimBoostsSelectorRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

                // A fresh adapter replaces any earlier one on each call, and its listener is tied
                // to this view.
                BoostsAvailableAdapter adapter = new BoostsAvailableAdapter();
                adapter.boosts = this.data.boosts;
                adapter.notifyDataSetChanged();
                adapter.listener = new BoostAdapterListener(this);
                claimBoostsSelectorRecycler.setAdapter(adapter);

            } else {
                claimBoostsStateLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public void showLoading() {
            if (claimBoostsStateLayout.progressView.getVisibility() != View.VISIBLE) {
                claimBoostsStateLayout.setContentVisibility(View.GONE);
                claimBoostsStateLayout.progressView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void hideLoading() {
            claimBoostsStateLayout.progressView.setVisibility(View.GONE);
            claimBoostsStateLayout.setContentVisibility(View.VISIBLE);
        }

        @Override
        public void showError(Throwable error) {
            BoostBottomTabFragment fragment = BoostBottomTabFragment.this;
            handleSectionError(fragment, error, fragment.claimBoostsStateLayout, new ClaimBoostsRetry(this));
        }
    }

    public final class CurrentBoostsView implements CurrentBoostsContract {

        private CurrentBoostsView() {
        }

        @Override
        public void showLoading() {
            if (currentBoostsLayout.progressView.getVisibility() != View.VISIBLE) {
                currentBoostsLayout.setContentVisibility(View.GONE);
                currentBoostsLayout.progressView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void hideLoading() {
            currentBoostsLayout.progressView.setVisibility(View.GONE);
            currentBoostsLayout.setContentVisibility(View.VISIBLE);
        }

        @Override
        public void showError(Throwable error) {
            BoostBottomTabFragment fragment = BoostBottomTabFragment.this;
            handleSectionError(fragment, error, fragment.currentBoostsLayout, new CurrentBoostsRetry(this));
        }

        @Override
        public void showCurrentBoosts(BoostsData data) {
            // Clearing first keeps repeated calls from stacking duplicate rows; when hasBoosts is
            // false the container stays empty, but the layout's visibility is left as it was.
            currentBoostsContainer.removeAllViews();

            if (data.hasBoosts) {
                currentBoostsLayout.setVisibility(View.VISIBLE);

                // Only the first row gets its top divider made visible; with three boosts, row one
                // shows it and rows two and three keep the layout's default.
                boolean isFirst = true;
                for (BoostItem item : data.boosts) {
                    View itemView = LayoutInflater.from(currentBoostsContainer.getContext()).inflate(R.layout.boost_item_layout, currentBoostsContainer, false);

                    ImageView iconView = itemView.findViewById(R.id.boost_icon);
                    TextView volumeView = itemView.findViewById(R.id.boost_volume);
                    TextView unitView = itemView.findViewById(R.id.boost_unit);
                    TextView statusView = itemView.findViewById(R.id.boost_status);
                    View topDivider = itemView.findViewById(R.id.boost_top_divider);

                    iconView.setImageResource(item.iconRes);
                    // The item's alpha fades the icon, volume and unit but not the status label.
                    iconView.setAlpha(item.alpha);
                    volumeView.setText(item.volume);
                    volumeView.setAlpha(item.alpha);
                    unitView.setText(item.unit);
                    unitView.setAlpha(item.alpha);
                    statusView.setText(item.status);
                    statusView.setBackgroundColor(item.statusColor);

                    if (isFirst) {
                        topDivider.setVisibility(View.VISIBLE);
                    }
                    currentBoostsContainer.addView(itemView);
                    isFirst = false;
                }
            }

            // Exactly one of the two handlers runs on every call, even when there are no boosts:
            // TagSuccessHandler when the key maps to a tag, TagFallbackAction otherwise.
            BoostTag tag = BoostTag.forKey(data.tag);
            TagConsumer onTag = new TagSuccessHandler(this);
            Runnable onNoTag = new TagFallbackAction(this);
            if (tag.isPresent()) {
                onTag.accept(tag.get());
                return;
            }
            onNoTag.run();
        }
    }


    public final class NoBoostsView implements NoBoostsContract {

        private NoBoostsView() {
        }

        @Override
        public void showNoBoosts(boolean showFullScreenPacks) {
            // Stores the flag on the fragment for onGetPackClick, shows the empty state and starts
            // the loader with zero for both arguments.
            BoostBottomTabFragment.this.showFullScreenPacks = showFullScreenPacks;
            noBoostsView.setVisibility(View.VISIBLE);
            boostsLoader.load(0, 0);
        }

        @Override
        public void onRequest() {
            // Swaps the empty state for the free-boosts section, then refreshes the free-boosts
            // model and asks the current-boosts presenter to request again.
            freeBoostsProgressStateLayout.setVisibility(View.VISIBLE);
            noBoostsView.setVisibility(View.GONE);
            freeBoostsModel.refresh();
            noBoostsModel.request();
        }

        @Override
        public void showLoading() {
            // Same guard as the other sections: content is hidden only when the progress view is
            // not yet visible.
            if (noBoostsStateLayout.progressView.getVisibility() != View.VISIBLE) {
                noBoostsStateLayout.setContentVisibility(View.GONE);
                noBoostsStateLayout.progressView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void hideLoading() {
            noBoostsStateLayout.progressView.setVisibility(View.GONE);
            noBoostsStateLayout.setContentVisibility(View.VISIBLE);
        }

        @Override
        public void showError(Throwable throwable) {
            BoostBottomTabFragment fragment = BoostBottomTabFragment.this;
            // NoBoostsRetry wraps this view, so the snackbar action re-runs this section's
            // request.
            handleSectionError(fragment, throwable, fragment.noBoostsStateLayout, new NoBoostsRetry(this));
        }
    }

}
