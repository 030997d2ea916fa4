/*
 * Shows a screen with no add-on list, holding only the number, customer segment and ownership
 * flag. It binds the toolbar and contact text, shows the contact line for the number and records
 * an analytics event under the zero-add-ons name. The help menu item records a screen chosen by
 * the ownership flag, and the home item goes back. View access is valid only between onViewCreated
 * and onDestroyView.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import o.AccountType;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsScreen;
import o.AnalyticsTracker;
import o.AppToolbar;
import o.Bind;
import o.ButterKnife;
import o.ContactProvider;
import o.CustomerType;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.PackUtils;
import o.ToolbarActivity;

import uk.co.ee.myee.R;

/**
 * Fragment that is shown when there
 * are no available addons
 */
public class AddonsUnavailableFragment extends ContactFragment {
    @Inject AnalyticsTracker analyticsTracker;
    @Inject ContactProvider contactProvider;

    @Bind TextView contactTextView;
    @Bind AppToolbar toolbar;
    /**
     * Replaced in onCreate by the argument value, which is null if the arguments hold no number.
     */
    private String msisdn = "";
    private boolean isLegalOwner; //false is endUser
    private CustomerType segment;

    /**
     * Creates a new instance of the fragment.
     * {@link android.os.Bundle} contains the MSISDN, the customer segment and whether the user is the legal owner
     *
     * @return instance of AddonsUnavailableFragment
     */
    public static AddonsUnavailableFragment newInstance(String msisdn, CustomerType segment, boolean isLegalOwner) {
        // Keys here must match those read in onCreate.
        AddonsUnavailableFragment fragment = new AddonsUnavailableFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MSISDN_KEY", msisdn);
        bundle.putSerializable("segment", segment);
        bundle.putBoolean("is_legal_owner", isLegalOwner);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment came from newInstance; otherwise getArguments
        // returns null and this line throws.
        this.msisdn = getArguments().getString("MSISDN_KEY");
        this.segment = (CustomerType) getArguments().getSerializable("segment");
        this.isLegalOwner = getArguments().getBoolean("is_legal_owner");
        // Needed for the framework to call onCreateOptionsMenu and pass menu events here.
        setHasOptionsMenu(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_addon_unavailable, container, false);

        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before toolbar and contactTextView are used below.
        ButterKnife.bind(this, view);

        // Configure toolbar for use
            final ToolbarActivity toolbarActivity = (ToolbarActivity) getActivity();
            // The cast assumes the host is a ToolbarActivity and throws ClassCastException for any
            // other activity.
            toolbarActivity.setToolbar(toolbar);
            PackUtils.configureActionBar(toolbarActivity.getSupportActionBar());

        // Set contact text
        contactTextView.setText(contactProvider.forMsisdn(msisdn, R.drawable.avatar_m).getText());

        // Track
        AnalyticsEvent analyticsEvent = new AnalyticsEvent.Builder()
                .brand(AnalyticsBrand.EE)
                .label(getString(R.string.analytics_paymAddons))
                .journey(Journey.L2)
                .accountType(AccountType.POSTPAY)
                .build();
        // The event carries no msisdn. It is sent under the zero-add-ons string while its label
        // stays the general add-ons one.
        analyticsTracker.trackEvent(getString(R.string.analytics_paymAddons_zeroAddons), analyticsEvent.getParameters());
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Fills analyticsTracker and contactProvider, which are null until this runs.
     */
    @Override protected final void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.feedback_help_menu, menu);
    }

    /**
     * Home goes back and is reported as consumed. The help item records the screen but returns
     * false, so the event is left unconsumed for further handling. Other items go to the parent
     * class.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            case android.R.id.home: {
                getActivity().onBackPressed();
                handled = true;
                break;
            }
            case R.id.menu_feedback_help: {
                if (isLegalOwner){
                    screenTracker.trackScreen(AnalyticsScreen.POSTPAY_L2_LEGAL_OWNER__PLAN_AND_ADDONS, segment);
                }
                else {
                    screenTracker.trackScreen(AnalyticsScreen.POSTPAY_L2_END_USER__PLAN_AND_ADDONS, segment);
                }
                handled = false;
                break;
            }
            default: {
                handled = super.onOptionsItemSelected(item);
                break;
            }
        }

        return handled;
    }

    /**
     * Needs contactTextView bound, so it must run between onViewCreated and onDestroyView.
     */
    @Override protected final void refreshContactText() {
        contactTextView.setText(contactProvider.forMsisdn(msisdn, R.drawable.avatar_m).getText());
    }
}
