/*
 * Shows the confirmation screen after an add-on purchase. newInstance puts the purchase model in
 * the arguments, and onCreate reads it back and registers the page tracker. onViewCreated binds
 * the views and fills the title, info and button text from successMapper. It then sends postpay or
 * prepay analytics and posts a toolbar state to eventBus. The OK button starts the launcher
 * activity, and onDestroyView releases the bindings made in onViewCreated.
 */
package uk.co.ee.myee.addons;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import o.Fragment$4;
import o.InjectedFragment;
import o.PrepayAddonPurchaseAnalytics;
import o.ResourcesCompat$FontCallback;
import o.AddonSuccessTexts;
import javax.inject.Inject;
import javax.inject.Provider;
import o.AddonSuccessPageTracker;
import o.AddonSuccessTextsMapper;
import o.AnalyticsContextData;
import o.AppEventReporter;
import o.LinkAndHelpNavigator;
import o.PageViewTracker;
import o.ScreenToolbarHost;
import o.ScreenToolbarState;
import o.TrackedAppEvent;
import o.setTag;

import uk.co.ee.myee.R;
import uk.co.ee.myee.launcher.LauncherActivity;

public class AddonBoughtSuccessFragment extends InjectedFragment {

    /**
     * newInstance writes the model under this key and onCreate reads it back, so both must use the
     * same key.
     */
    private static final String BUNDLE_MODEL_KEY = "BUNDLE_MODEL_KEY";

    @Inject
    public PrepayAddonPurchaseAnalytics addonActions;

    @Inject
    public LinkAndHelpNavigator host;

    @Inject
    public AppEventReporter eventTracker;

    @Inject
    public AddonSuccessTextsMapper<ResourcesCompat$FontCallback, AddonSuccessTexts> successMapper;

    @Inject
    public Provider<AnalyticsContextData.onTransact> trackingStateProvider;

    @Inject
    public PageViewTracker analytics;

    @Inject
    public ScreenToolbarHost eventBus;

    @BindView(R.id.success_title)
    TextView successTitle;

    @BindView(R.id.success_info)
    TextView successInfo;

    @BindView(R.id.ok_cta)
    Button okCtaButton;

    @Fragment$4(getDefaultImpl = AddonSuccessPageTracker.class)
    public AddonSuccessPageTracker pageTracker;

    private ResourcesCompat$FontCallback model;

    private Unbinder unbinder;

    public static AddonBoughtSuccessFragment newInstance(ResourcesCompat$FontCallback model) {
        AddonBoughtSuccessFragment fragment = new AddonBoughtSuccessFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_MODEL_KEY, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is not checked here, so the fragment has to be created through
        // newInstance, which stores a model of this same type.
        model = (ResourcesCompat$FontCallback) getArguments().getSerializable(BUNDLE_MODEL_KEY);
        // The tracker is added to the fragment lifecycle, not the view lifecycle, so it gets
        // events from creation until the fragment is destroyed.
        getLifecycle().addObserver(pageTracker);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_addon_bought_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        eventTracker.asInterface(TrackedAppEvent.EVENT_ADDON_ADD_SUCCESS);
        pageTracker.onTransact();
        final AddonSuccessTexts content = successMapper.apply(model);
        successTitle.setText(content.asInterface);
        successInfo.setText(content.Cancellable);
        okCtaButton.setText(content.getDefaultImpl);

        // Postpay lines record a page view named by analytics_paymAddons. A fresh builder comes
        // from the provider on each call, and the same string goes into its getDefaultImpl field.
        if (model.onTransact.isPostpay()) {
            final AnalyticsContextData.onTransact builder;
            builder = trackingStateProvider.get();
            final String state = getString(R.string.analytics_paymAddons);
            builder.getDefaultImpl = state;
            AnalyticsContextData trackingState = builder.asInterface();
            analytics.asInterface(
                    getString(R.string.analytics_paymAddons), trackingState);
        } else {
            // Prepay tracking runs only if the line is prepay and all three wrapped values pass
            // onTransact(). If any one fails, nothing is sent, and a line that is neither postpay
            // nor prepay sends nothing either.
            final setTag title = setTag.getDefaultImpl(model.getDefaultImpl);
            final setTag price = setTag.getDefaultImpl(model.cancel);
            final setTag requestName = setTag.getDefaultImpl(model.Cancellable);
            final boolean paidRequest =
                    model.onTransact.isPrepay() && price.onTransact()
                            && requestName.onTransact() && title.onTransact();
            if (paidRequest) {
                addonActions.asInterface(model.asInterface.asInterface(""),
                        model.Cancellable, model.getDefaultImpl);
            }
        }
        // This runs for both payment types, after the analytics calls, and posts a toolbar state
        // with ComponentActivity set to true.
        ScreenToolbarState.asInterface eventBuilder = new ScreenToolbarState.asInterface();
        eventBuilder.ComponentActivity = true;
        eventBus.asInterface(new ScreenToolbarState(eventBuilder, (byte) 0));
    }

    @OnClick(R.id.ok_cta)
    void onOkCtaClick() {
        Context context = host.onTransact_3;
        context.startActivity(LauncherActivity.cancel(
                context, true, false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onViewCreated, and a second unbind throws, so each
        // onDestroyView must follow exactly one onViewCreated.
        unbinder.unbind();
    }
}
