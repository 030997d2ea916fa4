/*
 * Shows a prepay subscription's current pack, its next pack (or a prompt to get one), and the
 * boosts added to the current pack. newInstance stores the subscription and pack list as
 * arguments. onCreate reads them back and picks out the prepay allowance key. onViewCreated fills
 * the pack and next-pack views from the pack list. Every onResume calls loadPacks, which sends a
 * PackRequest tagged with this class; PacksResponseCallback then builds the boosts section from
 * the response. onPause cancels requests carrying that tag. When the subscription is inactive or
 * has no current pack, only the no-pack layout is shown and no request is sent.
 */
package uk.co.ee.myee.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.common.base.Optional;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.AnalyticsHolder;
import common.Allowance;
import common.BindView;
import common.Boost;
import common.FragmentComponent;
import common.Inject;
import common.OnClick;
import common.Pack;
import common.PackBoostsResponse;
import common.PackList;
import common.PackRequest;
import common.PackSummaryModel;
import common.PackUtils;
import common.StateLayout;
import common.Subscription;
import common.ViewBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.widget.CtaTextView;
import uk.co.ee.myee.ui.widget.NextPackSummaryView;
import uk.co.ee.myee.util.error.GenericVolleyError;

/**
 * Fragment showing the current prepay pack, the next pack and the boosts
 * added to the current pack.
 *
 */

public class PrepayPacksL2Fragment extends BaseFragment {

    private static final Logger logger = LoggerFactory.getLogger("PrepayPacksL2Fragment");

    /**
     * Request queue used by loadPacks to send the boosts request; onPause cancels everything
     * tagged with this class on it.
     */
    @Inject
    HttpClient2<ApiService> httpService;

    @Inject
    Gson gson;

    /**
     * Passed into every PackRequest built in loadPacks, together with gson.
     */
    @Inject
    AnalyticsHolder requestConfig;

    @BindView
    RelativeLayout packLayout;

    @BindView
    TextView packTitleTextView;

    @BindView
    TextView packExpiresTextView;

    @BindView
    StateLayout boostsStateLayout;

    @BindView
    ViewStub boostsHeaderStub;

    @BindView
    RelativeLayout noPackLayout;

    @BindView
    TextView noPackTitleTextView;

    @BindView
    TextView noPackInfoTextView;

    @BindView
    Button btnNoNextPack;

    @BindView
    ViewStub nextPackViewStub;

    @BindView
    Button changePackButton;

    /**
     * Stays absent when the fragment has no arguments, and isPackMissing treats that the same as
     * having no current pack.
     */
    Optional<PackList> packs = Optional.absent();

    Subscription subscription;

    boolean initialized = false;
    /**
     * Set by the first response that inflates the boosts stub; later responses reuse it because an
     * inflated stub is no longer attached to a parent.
     */
    private View boostsHeaderView;

    /**
     * Only read in onPause, which dismisses it if it is showing.
     */
    Snackbar snackbar;

    /**
     * Copied from the subscription in onCreate; when true, isPackMissing returns true regardless
     * of the packs.
     */
    private boolean subscriptionInactive;

    /**
     * Stays null when there is no prepay allowance or its key is empty, and loadPacks then sends
     * nothing.
     */
    private String prepayAllowanceKey;

    /**
     * The views from the next-pack stub are set together when onViewCreated first inflates it.
     */
    private View nextPackView;

    private FrameLayout nextPackEmptyLayout;

    private NextPackSummaryView nextPackSummaryView;

    /**
     * Creates a new instance for the given subscription and packs.
     *
     */
    public static PrepayPacksL2Fragment newInstance(Subscription subscription, PackList packList) {
        final PrepayPacksL2Fragment fragment = new PrepayPacksL2Fragment();
        final Bundle args = new Bundle();
        // Both values go into the fragment's arguments Bundle, which the framework restores when
        // it recreates the fragment, so onCreate can always read them back from there.
        args.putSerializable("packs", packList);
        args.putSerializable("subscription", subscription);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, packs stays absent and subscription stays null.
        if (getArguments() != null) {
            packs = Optional.of((PackList) this.getArguments().getSerializable("packs"));
            this.subscription = (Subscription) this.getArguments().getSerializable("subscription");
            // Assumes the arguments include a subscription, as newInstance always puts one there.
            subscriptionInactive = this.subscription.isInactive();
            // Key of the prepay allowance, used to request the boosts
            String allowanceKey = null;
            if (subscription.getAllowances() != null) {
                Allowance allowance = PackUtils.findAllowance(subscription.getAllowances(), "allowances-prepay");
                if (allowance != null) {
                    String key = allowance.getKey();
                    // An empty key counts as no key, so allowanceKey stays null and no boosts
                    // request is made.
                    if (key != null && key.length() != 0) {
                        allowanceKey = allowance.getKey();
                    }
                }
            }
            this.prepayAllowanceKey = allowanceKey;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to container
        // itself.
        final View root = inflater.inflate(R.layout.fragment_prepay_packs_l2_details, container, false);
        // The bound fields must be set here, before onViewCreated reads them.
        ViewBinder.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View base, Bundle savedInstanceState) {
        super.onViewCreated(base, savedInstanceState);

        // Missing-pack case: only the no-pack texts are filled, and the next-pack and boosts
        // sections are left untouched.
        if (isPackMissing()) {
            packLayout.setVisibility(View.GONE);
            noPackLayout.setVisibility(View.VISIBLE);
            noPackTitleTextView.setText(cmsStrings.format(getString(R.string.packAddons_cumulative_packBenefitTitle)));
            noPackInfoTextView.setText(cmsStrings.format(getString(R.string.packAddons_cumulative_packBenefitInfo)));
            return;
        }

        this.packLayout.setVisibility(View.VISIBLE);
        this.noPackLayout.setVisibility(View.GONE);

        // Set active pack information
        Pack currentPack = packs.isPresent() ? packs.get().getCurrentPack() : null;

        // currentPack cannot be null at this point, because isPackMissing already returned false.
        if (currentPack != null) {
            packTitleTextView.setText(cmsStrings.format(getString(R.string.packAddons_cumulative_packTitle),
                    currentPack.getName()));
            String daySuffix = getString(R.string.global_common_qualifierDays);
            // The singular qualifier is used only for exactly one day; 0 days or 5 days both use
            // the plural qualifier.
            if (currentPack.getDays() == 1) {
                daySuffix = getString(R.string.global_common_qualifierDay);
            }
            packExpiresTextView.setText(cmsStrings.format(getString(R.string.packAddons_cumulative_packEndsTitle),
                    String.valueOf(currentPack.getDays()), daySuffix));
        }

        // Does the user have a next pack
        boolean noNextPack = true;
        // packs is present here because of the isPackMissing check. A next pack exists as soon as
        // any pack is locked or pending, and the loop stops at the first one found.
        for (Pack pack : packs.get().getPacks()) {
            if (pack.isLocked() || pack.isPending()) {
                noNextPack = false;
                break;
            }
        }

        // Build the views needed to represent the user's next pack (or lack of it)
        if (nextPackViewStub.getParent() != null) {
            // ViewStub.inflate throws once the stub has left its parent, so the parent check makes
            // sure inflation happens only once.
            nextPackView = nextPackViewStub.inflate();
            nextPackEmptyLayout = (FrameLayout) nextPackView.findViewById(R.id.frame_layout_pack_none);
            nextPackSummaryView = (NextPackSummaryView) nextPackView.findViewById(R.id.next_pack_summary_view);
        }

        // No next pack: show the empty layout and the get-a-pack button instead of the summary.
        if (noNextPack) {
            // show if there is no next pack
            nextPackEmptyLayout.setVisibility(View.VISIBLE);
            nextPackSummaryView.setVisibility(View.GONE);
            btnNoNextPack.setVisibility(View.VISIBLE);

            TextView titleView = (TextView) nextPackEmptyLayout.findViewById(R.id.textview_next_pack_title);
            titleView.setText(cmsStrings.format(getString(R.string.packAddons_cumulative_noNextPackTitle)));
            TextView infoView = (TextView) nextPackEmptyLayout.findViewById(R.id.textview_next_pack_info);
            infoView.setText(cmsStrings.format(getString(R.string.packAddons_cumulative_noNextPackInfo)));

            btnNoNextPack.setText(cmsStrings.format(getString(R.string.packAddons_cumulative_ctaGetAPack)));
            // Replaces any earlier listener on this button.
            btnNoNextPack.setOnClickListener(new NoNextPackListener(this));
        } else {
            // show if there is a next pack available
            Pack nextPack = packs.isPresent() ? packs.get().getNextPack() : null;

            // The summary model collects formatted texts for the heading, name, duration, data,
            // calls, texts and start day, and is then handed to the summary view.
            PackSummaryModel packSummary = new PackSummaryModel();

            packSummary.setHeading(cmsStrings.format(getString(R.string.packAddons_cumulative_nextPack)));
            packSummary.setPackName(cmsStrings.format(getString(R.string.packAddons_cumulative_packName),
                    nextPack.getName()));

            CharSequence lastsText;
            lastsText = cmsStrings.format(
                    getString(R.string.packAddons_cumulative_packLasts),
                    String.valueOf(nextPack.getDurationCount()), nextPack.getDurationUnit());
            packSummary.setLasts(lastsText);

            // Data Allowance
            CharSequence dataText;
            // When the pack has alternate data, its alternate amount and unit replace the normal
            // data amount and unit in the same template.
            if (!nextPack.hasAlternateData()) {
                // data
                dataText = cmsStrings.format(
                        getString(R.string.packAddons_cumulative_allowanceData),
                        nextPack.getDataAmount(), nextPack.getDataUnit());
            } else {
                // alternate data
                dataText = cmsStrings.format(
                        getString(R.string.packAddons_cumulative_allowanceData),
                        nextPack.getAlternateDataAmount(), nextPack.getAlternateDataUnit());
            }
            packSummary.setAllowance(dataText);

            // The minutes qualifier is formatted once and reused for all three call variants
            // below.
            String min = String.valueOf(cmsStrings.format(getString(R.string.global_common_qualifierMins)));

            CharSequence callsText = "";
            // Pooled calls win over unlimited ones: the unlimited check only runs when calls are
            // not pooled. A pooled pack shows its pooled amount even if it is also unlimited.
            if (!nextPack.hasPooledCalls()) {
                if (!nextPack.hasUnlimitedCalls()) {
                    callsText = cmsStrings.format(
                            getString(R.string.packAddons_cumulative_allowanceCalls),
                            String.valueOf(nextPack.getCallAmount()), min);
                } else {
                    callsText = cmsStrings.format(
                            getString(R.string.packAddons_cumulative_allowanceUnlimitedCalls), min);
                }
            } else {
                callsText = cmsStrings.format(
                        getString(R.string.packAddons_cumulative_allowanceCalls),
                        String.valueOf(nextPack.getPooledCallAmount()), min);
            }

            packSummary.setCalls(callsText);

            String textssms = String.valueOf(cmsStrings.format(getString(R.string.global_common_qualifierTexts)));

            CharSequence textsText = "";
            // Same order of checks as for calls: pooled texts first, then unlimited, then the
            // plain text amount.
            if (!nextPack.hasPooledTexts()) {
                if (!nextPack.hasUnlimitedTexts()) {
                    textsText = cmsStrings.format(
                            getString(R.string.packAddons_cumulative_allowanceTexts),
                            String.valueOf(nextPack.getTextAmount()), textssms);

                } else {
                    textsText = cmsStrings.format(
                            getString(R.string.packAddons_cumulative_allowanceUnlimitedTexts), textssms);
                }
            } else {
                textsText = cmsStrings.format(
                        getString(R.string.packAddons_cumulative_allowanceTexts),
                        String.valueOf(nextPack.getPooledTextAmount()), textssms);
            }
            packSummary.setTexts(textsText);

            CharSequence startsText;
            // Days until the next pack starts
            Pack currentPack_for_starts = packs.isPresent() ? packs.get().getCurrentPack() : null;
            // Non-null for the same reason as currentPack above.
            boolean isStarted = currentPack_for_starts.isStarted();
            boolean isOpenEnded = currentPack_for_starts.isOpenEnded();
            // The day count starts from the current pack. It is replaced by the next pack's days
            // only when the current pack is neither started nor open-ended. Example: current pack
            // started with 5 days left gives 5 with the plural qualifier; current pack not started
            // and not open-ended, with a next pack of 1 day, gives 1 with the singular qualifier.
            int days_for_starts = packs.isPresent() ? packs.get().getCurrentPack().getDays() : 0;
            if(isStarted || isOpenEnded) {
                // keep days value from current pack
            } else {
                // take days from next pack
                days_for_starts = nextPack.getDays();
            }
            // Only counts above one take the plural qualifier, so 0 and 1 both use the singular.
            if (days_for_starts > 1) {
                String days = String.valueOf(cmsStrings.format(getString(R.string.global_common_qualifierDays)));
                startsText = cmsStrings.format(
                        getString(R.string.packAddons_cumulative_packStarts),
                        String.valueOf(days_for_starts), days);

            } else {
                String days = String.valueOf(cmsStrings.format(getString(R.string.global_common_qualifierDay)));
                startsText = cmsStrings.format
                        (getString(R.string.packAddons_cumulative_packStarts),
                        String.valueOf(days_for_starts), days);
            }
            packSummary.setStarts(startsText);

            packSummary.setCallsPooled(nextPack.hasPooledCalls());
            packSummary.setTextsPooled(nextPack.hasPooledTexts());
            // The data-pooled flag follows hasAlternateData, which also chose between the normal
            // and alternate data amounts above.
            packSummary.setDataPooled(nextPack.hasAlternateData());

            if(nextPackSummaryView != null) {
                nextPackSummaryView.setPackSummary(packSummary);
            }

            // The summary is shown and the change-pack button is wired together, while the empty
            // layout is hidden.
            changePackButton.setOnClickListener(new ChangePackListener(this));

            nextPackEmptyLayout.setVisibility(View.GONE);
            nextPackSummaryView.setVisibility(View.VISIBLE);
            changePackButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // The boosts are requested again on every resume; addBoostRows clears the old rows first,
        // so repeated responses do not pile up rows.
        super.onResume();
        //update the Views with the latest Pack data
        if (!isPackMissing())
            loadPacks();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (snackbar != null && snackbar.isShown())
            snackbar.dismiss();

        // Cancels the requests that loadPacks tagged with this class.
        httpService.cancelAll(getClass());
    }

    @OnClick
    void getPackButtonClicked(){
        // With no pack list, the pack-change screen is opened with null packs.
        if(this.packs.isPresent()) {
            navigator.openPackChange(subscription,this.packs.get());
        } else {
            navigator.openPackChange(subscription,null);
        }

    }

    /**
     * Adds the boost rows to the boosts layout
     *
     * @param boostsResponse boosts response, nothing is added if null
     * @param boostsLayout   layout receiving the rows, nothing is added if null
     */
    private void addBoostRows(PackBoostsResponse boostsResponse, LinearLayout boostsLayout) {
        if (boostsResponse == null || boostsLayout == null) {
            return;
        }

        // Removing the old rows first lets this method run once per response without duplicating
        // them.
        boostsLayout.removeAllViews();

        List<Boost> boosts = boostsResponse.getBoosts();

        List<Boost> displayBoosts = new ArrayList<>();

        List<Boost> dataBoosts = new ArrayList<>();
        List<Boost> callBoosts = new ArrayList<>();
        List<Boost> textBoosts = new ArrayList<>();
        //filter the boosts and separate by type
        if (boosts != null) {
            for (Boost boost : boosts) {
                // Invalid boosts, and boosts that are none of data, call or text, are dropped and
                // never shown.
                if (boost.isValid()) {
                    if (boost.isDataBoost()) {
                        dataBoosts.add(boost);
                    } else if (boost.isCallBoost()) {
                        callBoosts.add(boost);
                    } else if (boost.isTextBoost()) {
                        textBoosts.add(boost);
                    }
                }
            }
        }

        //order the boosts
        sortBoosts(dataBoosts, callBoosts, textBoosts);

        //group boosts (in order) by DATA, CALLS then TEXTS
        displayBoosts.addAll(dataBoosts);
        // The groups are concatenated after each one has been sorted, so BoostComparator orders
        // boosts only within their own type.
        displayBoosts.addAll(callBoosts);
        displayBoosts.addAll(textBoosts);

        String allowanceText;
        String allowanceUnit;

        //create the view and add to parent
        for (Boost boost : displayBoosts) {
            // The row is inflated without a parent and then appended to boostsLayout below.
            TextView dataTextView = (TextView) getActivity().getLayoutInflater().inflate
                    (R.layout.text_view_row_layout, null);
            // Both values are reset for each boost. The type checks follow the same data, call,
            // text order as the filter above, so each row matches the group it came from.
            allowanceText = "";
            allowanceUnit = "";
            if (boost.isDataBoost()) {
                allowanceText = getString(R.string.packAddons_cumulative_boostsData);
                allowanceUnit = boost.getUnit();
            } else if (boost.isCallBoost()) {
                allowanceText = getString(R.string.packAddons_cumulative_boostsCalls);
                allowanceUnit = getString(R.string.global_common_qualifierMins);
                // The singular qualifier is used when PackUtils.pluralCount returns 1 for the
                // amount; data boosts take their unit from the boost itself instead.
                if (PackUtils.pluralCount(boost.getAmount()) == 1) {
                    allowanceUnit = getString(R.string.global_common_qualifierMin);
                }
            } else if (boost.isTextBoost()) {
                allowanceText = getString(R.string.packAddons_cumulative_boostsTexts);
                allowanceUnit = getString(R.string.global_common_qualifierTexts);
                if (PackUtils.pluralCount(boost.getAmount()) == 1) {
                    allowanceUnit = getString(R.string.global_common_qualifierText);
                }
            }
            // The allowance string is used as the format pattern, with the amount and unit filled
            // in as its arguments.
            dataTextView.setText(cmsStrings.format(allowanceText, boost.getAmount(), allowanceUnit));
            boostsLayout.addView(dataTextView);
        }
    }

    /**
     * Sorts each of the given lists of boosts.
     *
     * @param boosts lists of boosts to sort
     */
    private void sortBoosts(List<Boost>... boosts) {
        // Each list is sorted in place with a new BoostComparator; an empty list is simply left as
        // it is.
        for (int i = 0; i < boosts.length; i++) {
            Collections.sort(boosts[i], new BoostComparator(this));
        }
    }

    /**
     * Load the packs from the service
     */
    void loadPacks() {
        // Without a prepay allowance key, nothing is requested and the boosts state layout is not
        // switched to loading.
        if (prepayAllowanceKey != null) {
            boostsStateLayout.showLoading();
            PacksResponseCallback callback = new PacksResponseCallback();
            PackRequest result = new PackRequest(gson, requestConfig, callback, callback, prepayAllowanceKey);
            // The tag lets onPause cancel this request through httpService.cancelAll.
            result.setTag(getClass());
            httpService.add(result);
        }
    }

    /**
     * Checks if the pack data is missing for this user
     *
     * @return true if the subscription is inactive or there is no current pack
     */
    private boolean isPackMissing() {
        // Returns true in three cases: the subscription is inactive, the pack list is absent, or
        // the list has no current pack.
        PackList packList = (packs.isPresent()) ? packs.get() : null;
        boolean hasCurrentPack = (packList != null) && (packList.getCurrentPack() != null);

        return subscriptionInactive || packList == null || !hasCurrentPack;
    }

    @Override
    protected final void injectDependencies(FragmentComponent component) {
        // Fills the fields marked Inject from the supplied component.
        component.inject(this);
    }

    /**
     * Class to handle response from the Prepay packs service
     */
    final class PacksResponseCallback extends ApiCallback implements ResponseListener {

        @Override
        public final void onSuccess(ApiResponse responseObj, boolean fromCache) {
            // The response is cast to PackBoostsResponse and can still be null, which the count
            // check below handles.
            PackBoostsResponse packBoostsResponse = (PackBoostsResponse) responseObj;

            // Content is shown before the count check, so the loading state ends even when the
            // response has no boosts.
            PrepayPacksL2Fragment.this.boostsStateLayout.showContent();

            if (packBoostsResponse != null && packBoostsResponse.getBoostCount() > 0) {

                // Inflate only on the first response that has boosts; later responses reuse
                // boostsHeaderView.
                if (boostsHeaderStub.getParent() != null) {
                    boostsHeaderView = boostsHeaderStub.inflate();
                }

                LinearLayout boostsLayout = (LinearLayout) boostsHeaderView.findViewById(R.id.layout_boosts);
                TextView boostsHeaderTextView = (TextView) boostsHeaderView.findViewById(R.id.textview_boosts_header);
                ImageView boostsArrowImageView = (ImageView) boostsHeaderView.findViewById(R.id.image_view_boosts_arrow);
                CtaTextView boostClose = (CtaTextView) boostsHeaderView.findViewById(R.id.cta_boosts_close);
                LinearLayout layoutBoostsCTA = (LinearLayout) boostsHeaderView.findViewById(R.id.layout_boosts_cta);
                LinearLayout layoutBoosts = (LinearLayout) boostsHeaderView.findViewById(2131624547);

                //set the right boost label
                String boostsLabel = getString(R.string.global_common_qualifierBoosts);
                // The singular boost qualifier is used only for a count of exactly one.
                if (packBoostsResponse.getBoostCount() == 1) {
                    boostsLabel = getString(R.string.global_common_qualifierBoost);
                }
                boostsHeaderTextView.setText(cmsStrings.format(getString
                        (R.string.packAddons_cumulative_boostsCount), String.valueOf(packBoostsResponse.getBoostCount()), boostsLabel));
                // Tapping the header layout toggles the call-to-action layout and the arrow; the
                // close control gets the same two views.
                boostsLayout.setOnClickListener(new BoostsToggleListener(PrepayPacksL2Fragment.this, layoutBoostsCTA, boostsArrowImageView));
                // The close label is wrapped in [CTA] and [/CTA] markers before it is given to the
                // CtaTextView.
                boostClose.setText("[CTA]" + getString(R.string.global_common_ctaClose) +
                        "[/CTA]");
                boostClose.setOnClickListener(new BoostsCloseListener(PrepayPacksL2Fragment.this, layoutBoostsCTA, boostsArrowImageView));
                // Rows go into the layout looked up just above, which is separate from
                // boostsLayout; boostsLayout only receives the toggle listener.
                addBoostRows(packBoostsResponse, layoutBoosts);
            } else {
                // After inflation, ViewStub passes its visibility on to the inflated view, so this
                // also hides a boosts section that an earlier response showed.
                boostsHeaderStub.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onError(VolleyError error, ApiResponse packBoostsApiResponse) {
            // When the error carries a response body, its boosts are shown exactly as in
            // onSuccess.
            PackBoostsResponse packBoostsResponse = (PackBoostsResponse) packBoostsApiResponse;
            if (packBoostsResponse != null) {                                                                // show boosts header and data (if there is any)
                boostsStateLayout.showContent();

                if (packBoostsResponse.getBoostCount() > 0) {
                    if (boostsHeaderStub.getParent() != null) {
                        boostsHeaderView = boostsHeaderStub.inflate();
                    }

                    LinearLayout boostsLayout = (LinearLayout) boostsHeaderView.findViewById(R.id.layout_boosts);
                    TextView boostsHeaderTextView = (TextView) boostsHeaderView.findViewById(R.id.textview_boosts_header);
                    ImageView boostsArrowImageView = (ImageView) boostsHeaderView.findViewById(R.id.image_view_boosts_arrow);
                    CtaTextView boostClose = (CtaTextView) boostsHeaderView.findViewById(R.id.cta_boosts_close);
                    LinearLayout layoutBoostsCTA = (LinearLayout) boostsHeaderView.findViewById(R.id.layout_boosts_cta);
                    LinearLayout layoutBoosts = (LinearLayout) boostsHeaderView.findViewById(2131624547);

                    //set the right boost label
                    String boostsLabel = getString(R.string.global_common_qualifierBoosts);
                    if (packBoostsResponse.getBoostCount() == 1) {
                        boostsLabel = getString(R.string.global_common_qualifierBoost);
                    }
                    boostsHeaderTextView.setText(cmsStrings.format(getString
                            (R.string.packAddons_cumulative_boostsCount), String.valueOf(packBoostsResponse.getBoostCount()), boostsLabel));
                    boostsLayout.setOnClickListener(new BoostsToggleListener(PrepayPacksL2Fragment.this, layoutBoostsCTA, boostsArrowImageView));
                    boostClose.setText("[CTA]" + getString(R.string.global_common_ctaClose) +
                            "[/CTA]");
                    boostClose.setOnClickListener(new BoostsCloseListener(PrepayPacksL2Fragment.this, layoutBoostsCTA, boostsArrowImageView));
                    addBoostRows(packBoostsResponse, layoutBoosts);
                } else {
                    boostsHeaderStub.setVisibility(View.GONE);
                }
            } else {// no data available, show an error
                // Network errors are given a retry listener on the error object; any other error
                // is handed to the navigator's generic error display.
                if (GenericVolleyError.isNetworkError(error)) {
                    GenericVolleyError networkError = (GenericVolleyError) error;
                    Resources res = getResources();
                    // If it is a network error offer a retry
                    networkError.setRetryListener(new ErrorRetryListener(this, networkError, res));
                } else {
                    navigator.showError(getResources());
                }
            }
        }
    }
}
