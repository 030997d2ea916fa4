/*
 * Shows a screen saying no add-ons are available, with text chosen by tariff type. newInstance
 * stores the tariff type as an argument, onCreate reads it, and onViewCreated binds the two text
 * views, fills them with formatted strings, and for postpay tariffs records a page view.
 * onDestroyView unbinds the views.
 */
package uk.co.ee.myee.addons;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import o.HtmlTextFormatter;
import javax.inject.Inject;
import javax.inject.Provider;
import o.AnalyticsContextData;
import o.InjectedPresenterFragment;
import o.LinePaymentType;
import o.NumberAvatarProvider;
import o.PageViewTracker;

import uk.co.ee.myee.R;

public class AddonsUnavailableFragment extends InjectedPresenterFragment {
    @Inject
    public Resources resources;
    @Inject
    public PageViewTracker cancel;
    @Inject
    public NumberAvatarProvider onTransact;
    @Inject
    public HtmlTextFormatter asInterface;
    @Inject
    public Provider<AnalyticsContextData.onTransact> transactProvider;
    @BindView(R.id.body_title)
    TextView mainBodyTitle;
    @BindView(R.id.body_text)
    TextView mainBodyText;
    private Unbinder unbinder;
    /**
     * Read in onCreate; onViewCreated calls isPostpay on it without a null check.
     */
    private LinePaymentType tariffType;

    public static AddonsUnavailableFragment newInstance(LinePaymentType tariffType) {
        AddonsUnavailableFragment fragment = new AddonsUnavailableFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_TARIFF_TYPE", tariffType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires arguments set through newInstance(tariffType); getArguments() is not
        // checked for null, and a missing value leaves tariffType null for onViewCreated.
        tariffType = (LinePaymentType)
                getArguments().getSerializable("EXTRA_TARIFF_TYPE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_addons_unavailable, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Postpay gets the pay-monthly info text and title; every other tariff gets the
        // pay-as-you-go ones.
        if (tariffType.isPostpay()) {
            asInterface(R.string.paymAddons_cumulative_zeroAddonsAvailableInfo, R.string.paymAddons_cumulative_zeroAddonsAvailableTitle);
        } else {
            asInterface(R.string.paygAddons_cumulative_zeroAddonsAvailableInfo, R.string.paygAddons_cumulative_addonsTitleZero);
        }

        // Only postpay tariffs record analytics, using the pay-monthly add-ons name as context and
        // the zero-add-ons screen name for the page view.
        if (tariffType.isPostpay()) {
            AnalyticsContextData.onTransact builder = transactProvider.get();
            builder.getDefaultImpl = getString(R.string.analytics_paymAddons);
            AnalyticsContextData state = builder.asInterface();
            cancel.asInterface(getString(R.string.analytics_paymAddons_zeroAddons), state);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Takes the body text id first and the title id second. Both strings go through the HTML
     * formatter before being set, so markup in the resources is rendered.
     */
    private void asInterface(int bodyTextResId, int bodyTitleResId) {
        mainBodyText.setText(this.asInterface.Cancellable(resources.getString(bodyTextResId)));

        mainBodyTitle.setText(this.asInterface.Cancellable(resources.getString(bodyTitleResId)));
    }
}
