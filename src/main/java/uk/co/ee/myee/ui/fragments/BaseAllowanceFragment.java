/*
 * Shared base for fragments that show minutes, messages and data allowance meters for one
 * subscription. onCreate reads the subscription and person from the arguments. onCreateView
 * inflates the subclass layout, binds views and sets titles by payment type, and onResume reloads
 * through updateAllowances when shouldUpdate allows it. For postpay subscriptions, URLs found
 * under the allowances-data and allowances-postpay keys are requested through the injected HTTP
 * client. Each request is tagged with the fragment class so onPause can cancel them together.
 * Subclasses supply the layout id, setAllowances and showEmptyState, and updateDataView renders a
 * data value.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

import com.google.gson.Gson;

import o.AnalyticsHolder;
import o.Allowance;
import o.ApiRequest;
import o.BindView;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Pack;
import o.PackUtils;
import o.Person;
import o.StateLayout;
import o.Subscription;
import o.ViewBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.SnackbarCallback;
import uk.co.ee.myee.ui.widget.DataAllowanceView;
import uk.co.ee.myee.ui.widget.UsageMeterView;

public abstract class BaseAllowanceFragment extends BaseFragment {

    static final Logger logger = LoggerFactory.getLogger("BaseAllowanceFragment");

    /**
     * A single handler instance serves as the click listener for both CTA buttons.
     */
    private ClickHandler clickListener = new ClickHandler(this);
    private Snackbar dataSnackbar;
    private boolean reloadPending;
    @Inject HttpClient2<ApiService> httpClient;
    @Inject Gson gson;
    @Inject AnalyticsHolder session;
    protected Person person;
    protected Subscription subscription;

    /**
     * Dismissed in onPause under the same conditions as dataSnackbar.
     */
    Snackbar messageSnackbar;

    @BindView StateLayout   minutesLayout;
    @BindView UsageMeterView usageMinutes;
    @BindView StateLayout   messagesLayout;
    @BindView UsageMeterView usageMessages;
    @BindView StateLayout   dataLayout;
    @BindView DataAllowanceView dataView;
    @BindView Button allowancesButton;
    @BindView ViewGroup allowancesLayout;
    @BindView ViewGroup buttonsLayout;
    @BindView Button buttonSeeAllowances;
    @BindView Button buttonBuyAddon;

    /**
     * Called by updateDataView when only a single pack is present.
     */
    public abstract void showEmptyState();

    public abstract void setAllowances(List<Pack> packs);

    @Override
    protected void inject(FragmentComponent fragments) {
        fragments.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The subscription is set only here, and onCreateView and updateAllowances dereference
            // it, so the fragment must be created with a subscription argument.
            subscription = (Subscription) getArguments().getSerializable("subscription");
            person = (Person) getArguments().getSerializable("person");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Subclasses choose the layout; it must contain the seven views the binder requires.
        View view = inflater.inflate(getLayoutId(), container, false);
        ViewBinder.bind(this, view);

        // Postpay and prepay use different title strings; a subscription that is neither keeps the
        // layout's own titles.
        if (subscription.isPostpay()) {
            dataView.setTitleText(localizer, getContext().getString(R.string.springboard_paymL1_dataAllowance));
            usageMinutes.setTitleText(localizer, getContext().getString(R.string.springboard_paymL1_qualifierMinutes));
            usageMessages.setTitleText(localizer, getContext().getString(R.string.springboard_paymL1_qualifierTexts));

            // Both CTA buttons come from optional bindings, so listeners are attached only when
            // the layout has both.
            if (buttonSeeAllowances != null && buttonBuyAddon != null) {
                buttonBuyAddon.setOnClickListener(clickListener);
                buttonSeeAllowances.setOnClickListener(clickListener);
            }

        } else if (subscription.isPrepay()) {
            dataView.setTitleText(localizer, getContext().getString(R.string.springboard_paygL1_dataAllowance));
            usageMinutes.setTitleText(localizer, getContext().getString(R.string.springboard_paygL1_minutesAllowance));
            usageMessages.setTitleText(localizer, getContext().getString(R.string.springboard_paygL1_messageAllowance));
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // shouldUpdate decides whether returning to the fragment triggers a fresh load.
        if (shouldUpdate()) {
            updateAllowances();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels every pending request tagged with this class, matching the tag set in
        // fetchAllowances and fetchUsageDetails.
        httpClient.cancel(getClass());

        if (dataSnackbar != null && dataSnackbar.ˎ()) {
            dataSnackbar.ˋ();
        }
        if (messageSnackbar != null && messageSnackbar.ˎ()) {
            messageSnackbar.ˋ();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads from the arguments.
        outState.putSerializable("subscription", subscription);
    }

    protected final void markReloadPending() {
        reloadPending = true;
    }

    final void updateAllowances() {
        // Skipped while the activity is finishing, so no loading states or requests start on a
        // closing screen.
        if (!getActivity().isFinishing()) {
            if (subscription.isPrepay()) {
                minutesLayout.showLoading();
                messagesLayout.showLoading();
                dataLayout.showLoading();
            } else if (subscription.isPostpay()) {
                // Each section is fetched only if the subscription has an allowance under that
                // key; a missing one leaves that section as it was.
                Allowance allowance = PackUtils.findAllowance(subscription.getIdentifier(), "allowances-data");
                if (allowance != null) {
                    fetchAllowances(allowance.getValue());
                }
                // When usage is hidden, the minutes and messages meters are removed from the
                // layout and no usage request is made.
                if (subscription.isUsageHidden()) {
                    usageMessages.setVisibility(View.GONE);
                    usageMinutes.setVisibility(View.GONE);
                } else {
                    allowance = PackUtils.findAllowance(subscription.getIdentifier(), "allowances-postpay");
                    if (allowance != null) {
                        fetchUsageDetails(allowance.getValue());
                    }
                }
            }
        }
    }

    private void fetchAllowances(String url) {
        ResponseHandler handler = new ResponseHandler(this);
        SuccessHandler listener = new SuccessHandler(this);
        // The data section shows loading until a handler changes its state; updateDataView
        // switches it to content.
        dataLayout.showLoading();
        ApiRequest request = new ApiRequest(gson, session, handler, listener, url);
        // The class tag is what onPause uses to cancel this request.
        request.setTag(getClass());
        httpClient.add(request);
    }

    protected final void updateDataView(String value, String allowanceUnit, boolean isFreeUnitsAvailable, boolean allowBolton, boolean singlePackOnly) {
        dataLayout.showContent();
        // A null or empty value hides the data view but keeps its space in the layout.
        if (TextUtils.isEmpty(value)) {
            dataView.setVisibility(View.INVISIBLE);
        } else if (singlePackOnly) {
            dataView.setDataValue(localizer, "0", isFreeUnitsAvailable, allowBolton, singlePackOnly);
            showEmptyState();
        } else {
            // Appends the unit after a space, so value 5 with unit GB becomes 5 GB.
            value += " " + allowanceUnit;
            dataView.setDataValue(localizer, value, isFreeUnitsAvailable, allowBolton, singlePackOnly);
        }
    }

    private void fetchUsageDetails(String usageUrl) {
        ErrorHandler errorListener = new ErrorHandler(this);
        FailureHandler failureListener = new FailureHandler(this);
        minutesLayout.showLoading();
        messagesLayout.showLoading();
        // This constructor takes the URL before the two handlers, unlike the one used in
        // fetchAllowances.
        ApiRequest request = new ApiRequest(gson, session, usageUrl, errorListener, failureListener);
        request.setTag(getClass());
        httpClient.add(request);
    }

    public final void attachToLayout(CoordinatorLayout coordinatorLayout, SnackbarCallback callback) {
        // Minutes and messages show their error state with no snackbar. Only the data section gets
        // the coordinator and callback, and its snackbar is kept so that onPause can act on it.
        minutesLayout.showError(null, null);
        messagesLayout.showError(null, null);
        dataSnackbar = dataLayout.showError(coordinatorLayout, callback);
    }

    /**
     * The returned id is inflated in onCreateView before binding.
     */
    public abstract int getLayoutId();
}
