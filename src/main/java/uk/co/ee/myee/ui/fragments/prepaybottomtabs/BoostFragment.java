/*
 * Shows a prepay customer's boost packs in a bottom tab. The Allowance given to newInstance
 * travels through the fragment arguments into prepayLink in onCreate, and onViewCreated binds the
 * views. loadBoosts then posts a PackRequest to that link, tagged with the fragment class.
 * BoostCallback fills the boost view and prompt texts from a BoostViewModel and switches the
 * StateLayout to content, or passes a failure to retry or error handling. onStop dismisses any
 * snackbar and cancels requests carrying that tag.
 */
package uk.co.ee.myee.ui.fragments.prepaybottomtabs;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import common.AnalyticsHolder;
import common.Allowance;
import common.BindView;
import common.BoostViewModel;
import common.FragmentComponent;
import common.Inject;
import common.PackBoostsResponse;
import common.PackRequest;
import common.StateLayout;
import common.ViewBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.tabs.BoostView;
import uk.co.ee.myee.ui.widget.tabs.TabHost;
import uk.co.ee.myee.util.error.GenericVolleyError;

public class BoostFragment extends BaseFragment implements TabHost.Listener {

    private static final Logger LOG = LoggerFactory.getLogger(BoostFragment.class.getSimpleName());
    
    @BindView
    BoostView boostView;

    @BindView
    TextView prompting;

    @BindView
    TextView promptingInfoNav;

    @BindView
    StateLayout boostsLayout;

    @Inject
    AnalyticsHolder accountStore;

    @Inject
    HttpClient2<ApiService> requestQueue;

    @Inject
    Gson gson;

    Snackbar snackbar;

    /**
     * Stays null when the fragment was created without arguments, and loadBoosts then does
     * nothing.
     */
    private Allowance prepayLink;
    
    @Override
    protected final void inject(FragmentComponent component) {
        component.inject(this);
    }

    public static BoostFragment newInstance(Allowance prepayLink) {
        BoostFragment fragment = new BoostFragment();
        Bundle args = new Bundle();
        // putSerializable needs Allowance to be Serializable, and onCreate reads it back under
        // this exact key, so the two keys must match.
        args.putSerializable("EXTRA_ALLOWANCES_PREPAY_LINK_KEY", prepayLink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        	prepayLink = (Allowance) getArguments().getSerializable("EXTRA_ALLOWANCES_PREPAY_LINK_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_bottom_tab_boost, container, false);
        
        return v;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view fields are bound here rather than in onCreateView, so they stay null until this
        // runs, and loadBoosts relies on boostsLayout being bound.
        ViewBinder.bind(this, view);
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelRequests();
    }

    @Override
    public final void cancelRequests() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        // The tag is the class object that loadBoosts also uses, so it is shared by every
        // BoostFragment instance rather than unique to this one.
        this.requestQueue.cancelAll(getClass());
    }
    
    @Override
    public final void loadBoosts() {
    	// A missing or empty link skips the load entirely, and the layout keeps whatever state it
    	// already had.
    	if(prepayLink != null && !TextUtils.isEmpty(prepayLink.getLink())) {
	    	boostsLayout.showLoading();
	        // One callback serves as both the response and the error listener
	        BoostCallback callback = new BoostCallback();
	        PackRequest request = new PackRequest(gson, accountStore, callback, callback, prepayLink.getLink());
	        // This tag is what cancelRequests matches on when the fragment stops.
	        request.setTag(BoostFragment.this.getClass());
	        requestQueue.add(request);
    	}
    }
    
    /**
     * A non-static inner class, so it can reach the fragment's bound view fields.
     */
    final class BoostCallback extends ApiCallback implements
	    ResponseListener {

	@Override
	public final void onError(VolleyError error, ApiResponse response) {
		
	    // A usable response still gets shown even when an error is reported
	    PackBoostsResponse packBoostsResponse = (PackBoostsResponse) response;
	    if (packBoostsResponse != null) {
		BoostViewModel viewModel = new BoostViewModel(
			getAllowance(), strings, packBoostsResponse);

		boostView.setProperties(viewModel.getProperties());
		// The get-pack action is offered only when there is neither an active nor a pending pack.
		boostView.setPackAvailable(!viewModel.hasActivePack()
			&& !viewModel.hasPendingPack());
		boostView.setGetPackOnClickListener(new GetPackClickListener(
			BoostFragment.this));

		prompting
			.setText(strings.resolve(
				getString(R.string.springboard_paygL2Tabs_boostsNextBoostTitle),
				new String[] {}));

		promptingInfoNav
			.setText(strings.resolve(
				getString(R.string.springboard_paygL2Tabs_ctaNextBoost),
				new String[] {}));
		// setPaintFlags replaces every paint flag, so the text ends up with only the underline
		// flag set.
		promptingInfoNav.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		promptingInfoNav
			.setOnClickListener(new PromptClickListener(
				BoostFragment.this));
		
		// Switching to content comes last, so the loading state from loadBoosts stays visible
		// until every view has been filled.
		boostsLayout.showContent();
	    } else if (GenericVolleyError.isGenericError(error)) {
		GenericVolleyError retryError = (GenericVolleyError) error;
		Resources resources = getResources();

		retryError.setListener(new GenericErrorCallback(this,
			retryError, resources));
	    } else {
		errorHandler.handle(getResources());
	    }
	}

	@Override
	public final void onSuccess(ApiResponse response, boolean fromCache) {
		PackBoostsResponse packBoostsResponse = (PackBoostsResponse) response;
		BoostViewModel viewModel = new BoostViewModel(getAllowance(),
			strings, packBoostsResponse);

		boostView.setProperties(viewModel.getProperties());
		boostView.setPackAvailable(!viewModel.hasActivePack()
			&& !viewModel.hasPendingPack());
		boostView.setGetPackOnClickListener(new GetPackClickListener(
			BoostFragment.this));

		prompting
			.setText(strings.resolve(
				getString(R.string.springboard_paygL2Tabs_boostsNextBoostTitle),
				new String[] {}));
		
		promptingInfoNav
			.setText(strings.resolve(
				getString(R.string.springboard_paygL2Tabs_ctaNextBoost),
				new String[] {}));
		promptingInfoNav.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		promptingInfoNav
			.setOnClickListener(new PromptClickListener(
				BoostFragment.this));
		
		// This repeats the response branch of onError, so any change to how boosts are shown must
		// be made in both places.
		boostsLayout.showContent();
	    }
	}

}
