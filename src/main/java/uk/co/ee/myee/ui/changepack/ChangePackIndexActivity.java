/*
 * Shows a subscription's current pack, a fixed list of three pack types and, when the subscription
 * has a prepay allowances link, a summary of its active boosts. onCreate reads the subscription
 * and an optional pack list from the intent, fills the header texts and sets up the pack type
 * list. Each onResume calls loadBoosts, whose request is answered by PacksResponseListener; it
 * passes the result to showBoosts, which builds the rows in showBoostRows. Requests are tagged
 * with the activity class so that onPause can cancel any that are still pending.
 */
package uk.co.ee.myee.ui.changepack;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.u2bc;
import com.google.gson.u2ce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import o.AnalyticsScreen;
import o.AnalyticsHolder;
import o.StateLayout;
import o.PackUtils;
import o.Formatter;
import o.Subscription;
import o.Pack;
import o.Allowance;
import o.Boost;
import o.PackList;
import o.RecyclerView;
import o.ActivityComponent;
import o.BindView;
import o.LinearLayoutManager;
import o.LifecycleLogger;
import o.ViewBinder;
import javax.inject.Inject;
import o.PackRequest;
import o.AppToolbar;
import o.PackBoostsResponse;

import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.BaseActivity;
import uk.co.ee.myee.ui.widget.CtaTextView;
import uk.co.ee.myee.util.cms.CmsStrings;
import uk.co.ee.myee.util.error.GenericVolleyError;

public class ChangePackIndexActivity extends BaseActivity
{
    /**
     * Receives the result of the boosts request. The same instance is passed to PackRequest both
     * as the response listener and, after a cast, as the error listener. The cached flag is
     * ignored, so cached and fresh responses are shown the same way.
     */
    final class PacksResponseListener extends ApiCallback implements ResponseListener
    {
        @Override
        public final void onResponse(final ApiResponse response, final boolean cached)
        {
            // The cast assumes the request only delivers PackBoostsResponse objects; any other
            // ApiResponse type would throw ClassCastException here.
            PackBoostsResponse boostsResponse = (PackBoostsResponse) response;
            showBoosts(boostsResponse);
        }

        @Override
        public final void onError(final VolleyError volleyError, final ApiResponse response)
        {
            PackBoostsResponse boostsResponse = (PackBoostsResponse) response;
            // If a response comes with the error, it is still shown and the error is not reported.
            if (boostsResponse != null)
            {
                showBoosts(boostsResponse);
                return;
            }

            // Errors recognised as generic are passed to their own handle method with an
            // ErrorCallback. Every other error ends the loading state and is reported through
            // analytics.
            if (GenericVolleyError.isGenericVolleyError(volleyError))
            {
                GenericVolleyError genericError = (GenericVolleyError) volleyError;
                Resources resources = ChangePackIndexActivity.this.getResources();
                genericError.handle(new ErrorCallback(this, genericError, resources));
                return;
            }
            // Ends the loading state that loadBoosts started, so the layout does not stay in
            // loading after a failure.
            ChangePackIndexActivity.this.boostsStateLayout.showContent();
            ChangePackIndexActivity.this.analytics.showError(ChangePackIndexActivity.this.getResources());
        }
    }

    @Inject
    HttpClient2<ApiService> requestManager;

    @Inject
    Formatter formatter;

    @Inject
    CmsStrings cmsText;

    @Inject
    u2ce gson;

    @Inject
    AnalyticsHolder apiConfig;

    @BindView
    AppToolbar toolbar;

    @BindView
    StateLayout boostsStateLayout;

    @BindView
    ViewStub boostsHeaderStub;

    @BindView
    RecyclerView recyclerView;

    @BindView
    TextView txtTitle;

    @BindView
    TextView txtCtn;

    @BindView
    TextView packTitleTextView;

    @BindView
    TextView packExpiresTextView;

    Snackbar snackbar;

    /**
     * Read from the intent in onCreate. Its links supply prepayLink, and its id is sent with the
     * packs and add-ons analytics event.
     */
    private Subscription subscription;
    /**
     * Optional pack list from the intent; when it is null, the pack title and expiry texts stay
     * unset.
     */
    private PackList packs;
    /**
     * Stays null unless an allowances-prepay link with a non-empty href is found; while it is
     * null, loadBoosts sends nothing.
     */
    private String prepayLink;
    /**
     * Inflated from boostsHeaderStub by the first response with at least one boost, and reused
     * after that.
     */
    private View boostsHeaderView;
    boolean loadStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pack_index);
        ViewBinder.bind(this);

        setupToolbar(toolbar);

        getComponent().setup();
        getComponent().load();
        getComponent().start();

        // The screen cannot work without a subscription extra, so it closes. The return stops the
        // code below from dereferencing a null subscription.
        if (!getIntent().hasExtra("subscription"))
        {
            finish();
            return;
        }
        subscription = (Subscription)this.getIntent().getSerializableExtra("subscription");
        packs = (PackList)this.getIntent().getSerializableExtra("packs");
        // Link for the prepay allowances, if the subscription has a non-empty one
        String link = null;
        // prepayLink stays null when there are no links, when no allowances-prepay entry exists,
        // or when its href is null or empty.
        if (subscription.getLinks() != null)
        {
            Allowance allowance = PackUtils.findLink(subscription.getLinks(), "allowances-prepay");
            if (allowance != null)
            {
                String href = allowance.getHref();
                if (href != null && href.length() != 0)
                {
                    link = allowance.getHref();
                }
            }
        }
        prepayLink = link;
        txtCtn.setText(formatter.format(subscription.getMsisdn(), R.drawable.avatar_m).getText());
        txtTitle.setText(cmsText.format(getString(R.string.packAddons_cumulative_navBarTitleIndex)));
        if (packs != null) {
            Pack currentPack = packs.getPack();
            if (currentPack != null) {
                packTitleTextView.setText(cmsText.format(getString(R.string.packAddons_cumulative_packTitle), currentPack.getTitleArgs()));
                String packDurationQualifierMultiple = getString(R.string.global_common_qualifierDays);
                // Picks the day word from the duration: 1 takes the singular string, while any
                // other value, such as 0 or 7, takes the plural. The number itself is passed
                // separately as a string.
                String packDurationQualifierSingle = currentPack.getDuration() == 1 ? getString(R.string.global_common_qualifierDay) : packDurationQualifierMultiple;
                packExpiresTextView.setText(cmsText.format(getString(R.string.packAddons_cumulative_packEndsTitle), String.valueOf(currentPack.getDuration()), packDurationQualifierSingle));
            }
        }
        // The pack type list is fixed at three items in this order: everything, data, then talk
        // and text. Each has a title and an info string.
        PackTypeAdapter packTypeAdapter = new PackTypeAdapter(cmsText);
        List<PackTypeAdapter.Item> packTypeList = new LinkedList<PackTypeAdapter.Item>();
        PackTypeAdapter.Item everythingItem = new PackTypeAdapter.Item();
        everythingItem.title = getString(R.string.packAddons_cumulative_packTypeEverythingTitle);
        everythingItem.info = getString(R.string.packAddons_cumulative_packTypeEverythingInfo);
        packTypeList.add(everythingItem);
        PackTypeAdapter.Item dataItem = new PackTypeAdapter.Item();
        dataItem.title = getString(R.string.packAddons_cumulative_packTypeDataTitle);
        dataItem.info = getString(R.string.packAddons_cumulative_packTypeDataInfo);
        packTypeList.add(dataItem);
        PackTypeAdapter.Item talkTextItem = new PackTypeAdapter.Item();
        talkTextItem.title = getString(R.string.packAddons_cumulative_packTypeTalkTextTitle);
        talkTextItem.info = getString(R.string.packAddons_cumulative_packTypeTalkTextInfo);
        packTypeList.add(talkTextItem);
        packTypeAdapter.setItems(packTypeList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager());
        recyclerView.setAdapter(packTypeAdapter);
    }

    @Override
    public void onResume()
    {
        LifecycleLogger.logResume(this);
        super.onResume();
        // Boosts are reloaded on every resume, so coming back to the screen refreshes them;
        // without a prepayLink this does nothing.
        loadBoosts();
    }

    @Override
    public void onPause()
    {
        LifecycleLogger.logPause(this);
        super.onPause();
        // Cancels requests carrying this class as their tag, which is the tag loadBoosts sets on
        // the boosts request.
        requestManager.cancel(getClass());
        if (snackbar != null && snackbar.isShown())
        {
            snackbar.dismiss();
        }
    }

    final void loadBoosts()
    {
        if (prepayLink != null)
        {
            // Loading is shown only when a request is actually sent. It ends in showBoosts or in
            // the listener's non-generic error path.
            boostsStateLayout.showLoading();
            final ChangePackIndexActivity.PacksResponseListener packsResponseListener2 = new ChangePackIndexActivity.PacksResponseListener();
            final PackRequest packRequest = new PackRequest(this.gson, apiConfig, packsResponseListener2, (u2bc.iF)packsResponseListener2, prepayLink);
            // This tag pairs the request with the cancel call in onPause.
            packRequest.setTag(this.getClass());
            this.requestManager.add(packRequest);
        }
    }

    private void showBoosts(PackBoostsResponse boostsResponse)
    {
        // Content is shown first, so the loading state ends even when there are no boosts to list.
        boostsStateLayout.showContent();

        if (boostsResponse != null && boostsResponse.getBoostCount() > 0)
        {
            // A ViewStub leaves its parent once it is inflated. A non-null parent therefore means
            // this is the first inflation, and later calls reuse boostsHeaderView.
            if(boostsHeaderStub.getParent() != null)
            {
                boostsHeaderView = boostsHeaderStub.inflate();
            }

            LinearLayout boostRowHeader = (LinearLayout) boostsHeaderView.findViewById(R.id.boostRowHeader);
            TextView boostTextView = (TextView) boostsHeaderView.findViewById(R.id.boostTextViewHeader);
            ImageView arrowImageView = (ImageView) boostsHeaderView.findViewById(R.id.arrowImageView);
            CtaTextView closeTextView = (CtaTextView) boostsHeaderView.findViewById(R.id.closeTextView);
            LinearLayout boostResponseLayout = (LinearLayout) boostsHeaderView.findViewById(R.id.boostResponseLayout);
            LinearLayout boostRowsLayout = (LinearLayout) boostsHeaderView.findViewById(R.id.boostRowsLayout);
            String boostsString = getString(R.string.global_common_qualifierBoosts);
            // Uses the same singular and plural choice as the pack duration: a count of 1 gives
            // the singular boost word, and 2 or more gives the plural.
            String boostQualifierString = boostsResponse.getBoostCount() == 1 ? getString(R.string.global_common_qualifierBoost) : boostsString;
            boostTextView.setText(cmsText.format(getString(R.string.packAddons_cumulative_boostsCount), String.valueOf(boostsResponse.getBoostCount()), boostQualifierString));
            //Row click listener for boostRowHeader
            boostRowHeader.setOnClickListener(new BoostRowClickListener(this, boostResponseLayout, arrowImageView));
            //Click listener for closeTextView
            closeTextView.setText("[CTA]" + getString(R.string.global_common_ctaClose) + "[/CTA]");
            closeTextView.setOnClickListener(new CloseClickListener(this, boostResponseLayout, arrowImageView));

            // Rows are rebuilt from the whole response each time, inside the layouts found in the
            // header view.
            showBoostRows(boostsResponse, boostRowsLayout);
        }
        else {
            boostsHeaderStub.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts each list in place with a new BoostComparator. The loop reads exactly three lists,
     * which matches the only call, in showBoostRows.
     */
    private void sortLists(List<Boost>... boostLists)
    {
        for(int i = 0; i < 3; i++)
        {
            Collections.sort(boostLists[i], new BoostComparator(this));
        }
    }

    private void showBoostRows(PackBoostsResponse source, LinearLayout mainLayout)
    {
        if (source != null && mainLayout != null)
        {
            // Clearing the old rows first stops a reload on resume from adding a second copy of
            // every row.
            mainLayout.removeAllViews();
            final List<Boost> boostList = source.getBoosts();
            final List<Boost> dataList = new ArrayList<Boost>();
            final List<Boost> callList = new ArrayList<Boost>();
            final List<Boost> textsList = new ArrayList<Boost>();
            final List<Boost> sortedList = new ArrayList<Boost>();
            if (boostList != null)
            {
                for (Boost boost : boostList)
                {
                    // Only active boosts are kept. Each one goes under the first matching kind out
                    // of data, calls and texts, and a boost matching none of them is left out.
                    if(boost.isActive())
                    {
                        if(boost.isData())
                        {
                            dataList.add(boost);
                        }
                        else if(boost.isCalls())
                        {
                            callList.add(boost);
                        }
                        else if(boost.isTexts())
                        {
                            textsList.add(boost);
                        }
                    }
                }
            }

            sortLists(dataList, callList, textsList);

            // The final order is all data boosts, then calls, then texts, each group already
            // sorted. For example, active text A, data B and call C plus an inactive data D give
            // the rows B, C, A.
            sortedList.addAll(dataList);
            sortedList.addAll(callList);
            sortedList.addAll(textsList);

            TextView rowView;

            String labelText;
            String qualifierText;
            for (Boost b : sortedList)
            {
                // Each row is a TextView inflated with no parent and then added to mainLayout.
                rowView = (TextView) getLayoutInflater().inflate(R.layout.boost_row_item, null);
                labelText = "";
                qualifierText = "";
                if(b.isData())
                {
                    labelText = getString(R.string.packAddons_cumulative_boostsData);
                    // Data rows use the boost's own data value as the qualifier, while calls and
                    // texts choose a singular or plural word.
                    qualifierText = b.getDataValue();
                }
                else if(b.isCalls())
                {
                    labelText = getString(R.string.packAddons_cumulative_boostsCalls);
                    qualifierText = getString(R.string.global_common_qualifierMins);
                    // The parsed amount decides the word: a count of 1 gives the singular minute
                    // string, and any other count keeps the plural.
                    qualifierText = PackUtils.parseCount(b.getAmount()) == 1 ? getString(R.string.global_common_qualifierMin) : qualifierText;
                }
                else if(b.isTexts())
                {
                    labelText = getString(R.string.packAddons_cumulative_boostsTexts);
                    qualifierText = getString(R.string.global_common_qualifierTexts);
                    qualifierText = PackUtils.parseCount(b.getAmount()) == 1 ? getString(R.string.global_common_qualifierText) : qualifierText;
                }

                // Each row text formats the label with the raw amount and the chosen qualifier.
                rowView.setText(cmsText.format(labelText, b.getAmount(), qualifierText));
                mainLayout.addView(rowView);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_pack_index, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        LifecycleLogger.logMenuItemSelected(item);
        boolean retval = true;
        switch (item.getItemId())
        {
            case R.id.action_packs_addons:
                // This item only records an analytics event with the subscription id. It does not
                // navigate, and it is reported as handled.
                this.analytics.trackEvent(AnalyticsScreen.PREPAY_L2__PACKS_AND_ADDONS, this.subscription.getId());
                break;
            case android.R.id.home:
                this.finish();
                break;
            default:
                // Any other item goes to the base class, and its result is returned.
                retval = super.onOptionsItemSelected(item);
                break;
        }
        // Runs after every branch, including finish and the default case.
        LifecycleLogger.logMenuItemHandled();
        return retval;
    }

    @Override
    protected final void inject(ActivityComponent component)
    {
        // Fills this activity's @Inject fields from the given component.
        component.inject(this);
    }

    /**
     * This override and the lifecycle overrides below it only log the event and then defer to the
     * base class.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        LifecycleLogger.logPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume()
    {
        LifecycleLogger.logPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart()
    {
        LifecycleLogger.logRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart()
    {
        LifecycleLogger.logStart(this);
        super.onStart();
    }

    @Override
    public void onStop()
    {
        LifecycleLogger.logStop(this);
        super.onStop();
    }
}
