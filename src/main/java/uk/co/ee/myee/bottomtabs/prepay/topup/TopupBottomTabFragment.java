/*
 * Shows the prepay top-up tab: the current balance, the last top-up date, and top-up and recurring
 * top-up actions, with a loading state inside the main container. newInstance stores URLs and an
 * msisdn as arguments, and onCreate copies them into the presenter. onCreateView inflates and
 * binds the views, and onViewCreated attaches the web launcher observer and the presenter. Each
 * onResume zips account, top-up, history and packs data into one state that is delivered to the
 * presenter's ResultObserver. render applies a TopupViewState to the views, and
 * createBreakOutLayout and handleAction record a web breakout action and route its result to the
 * navigator.
 */
package uk.co.ee.myee.bottomtabs.prepay.topup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Set;

import common.ActionMatcher;
import common.AnalyticsEvent;
import common.TabAnalytics;
import common.AppConfig;
import common.BalanceResultMapper;
import common.TabFragment;
import common.BottomTabs;
import common.BreakoutCallbacks;
import common.BreakoutLayout;
import common.BreakoutResultCallback;
import common.Checks;
import common.FallbackSingle;
import common.Injected;
import common.IterableStream;
import common.MappedSingle;
import common.MsisdnParams;
import common.MsisdnResultMapper;
import common.OptionalValue;
import common.ReactiveSingle;
import common.RecurringTopUpClickListener;
import common.TopUpClickListener;
import common.TopupHost;
import common.TopupNavigator;
import common.TopupPresenter;
import common.TopupTabView;
import common.TopupViewState;
import common.ValuePair;
import common.VoidResult;
import common.WebBreakoutRequest;
import common.WebLauncher;
import common.WrappedIterableStream;
import o.makeFragmentName;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

public class TopupBottomTabFragment extends TabFragment implements TopupTabView, BottomTabs.TabListener
{
    /**
     * Container whose Cancellable_3 child is shown by showLoading and hidden by hideLoading;
     * render also reorders children inside it.
     */
    @BindView(R.id.container)
    makeFragmentName mainContainer;
    @BindView(R.id.last_top_up_date)
    TextView lastTopUpDate;
    @BindView(R.id.current_balance)
    TextView currentBalance;
    @BindView(R.id.btn_top_up)
    Button ctaTopup;
    @BindView(R.id.btn_recurring_top_up)
    Button ctaRecurringTopUp;
    @BindView(R.id.recurring_top_up_header)
    TextView recurringTopUpHeader;
    @BindView(R.id.recurring_top_up_text)
    TextView recurringTopUpText;
    @BindView(R.id.topup_section)
    ViewGroup topupSection;
    @Injected
    public TopupPresenter presenter;
    @Injected
    public WebLauncher lifecycleObserver;
    @Injected
    public TopupNavigator navigator;
    @Injected
    public AppConfig config;
    /**
     * Set in onStart only when the activity implements TopupHost, and reset to null in onStop, so
     * it is non-null at most between those two calls.
     */
    public TopupHost host;
    @BindView(R.id.balance_section)
    ViewGroup balanceSection;
    @BindView(R.id.divider)
    View divider;
    private Unbinder unbinder;
    /**
     * Recorded when a breakout prompt is confirmed and read by handleAction to choose the
     * navigator callback; it stays null until the first confirm.
     */
    private String action;

    static {
        LoggerFactory.getLogger("TopupBottomTabFragment");
    }

    /**
     * The argument keys written here must match those read in onCreate. Passing a null packs or
     * history URL leaves that key null, which later disables loading in onResume.
     */
    public static TopupBottomTabFragment newInstance(String packsUrl, String topUpHistoryUrl, String msisdn)
    {
        TopupBottomTabFragment topupBottomTabFragment = new TopupBottomTabFragment();
        Bundle args = new Bundle();
        args.putString("packs.url", packsUrl);
        args.putString("topup.history.url", topUpHistoryUrl);
        args.putString("msisdn", msisdn);
        topupBottomTabFragment.setArguments(args);
        return topupBottomTabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A missing URL becomes an empty OptionalValue rather than null; onResume checks for that
        // before it starts any request.
        OptionalValue packsUrl = OptionalValue.ofNullable(getArguments().getString("packs.url"));
        OptionalValue historyUrl = OptionalValue.ofNullable(getArguments().getString("topup.history.url"));
        String msisdn = getArguments().getString("msisdn");
        // Writes straight into presenter fields, so the injected presenter must already be set
        // when onCreate runs.
        presenter.packsUrl = packsUrl;
        presenter.topUpHistoryUrl = historyUrl;
        presenter.msisdn = msisdn;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        final View inflate = inflater.inflate(R.layout.fragment_top_up_bottom_tab, container, false);
        // The Unbinder is kept so that onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Registered on the view lifecycle, so the observer follows the fragment's view rather
        // than the fragment itself.
        getViewLifecycleOwner().getLifecycle().addObserver(lifecycleObserver);
        attachPresenter(this, presenter);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (getActivity() instanceof TopupHost)
        {
            host = (TopupHost) getActivity();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        final TopupPresenter mPresenter = this.presenter;

        // Both URLs are required. For example, newInstance(null, historyUrl, msisdn) leaves
        // packsUrl empty, so each resume does nothing: no loading view and no requests.
        if (mPresenter.packsUrl.isPresent() && mPresenter.topUpHistoryUrl.isPresent()) {
            mPresenter.view.showLoading();
            // The use case inputs are assigned before their singles are prepared below.
            mPresenter.topUpUseCase.params = MsisdnParams.of(mPresenter.msisdn);
            mPresenter.historyUseCase.url = mPresenter.topUpHistoryUrl.get();
            mPresenter.packsUseCase.url = mPresenter.packsUrl.get();
            ReactiveSingle packsDataSingle = mPresenter.accountUseCase.schedulerPreparedSingle();
            ReactiveSingle topupObservable = mPresenter.topUpUseCase.schedulerPreparedSingle();
            final MsisdnResultMapper packsMapper = MsisdnResultMapper.INSTANCE;
            // The top-up result passes through MsisdnResultMapper and is then wrapped in a
            // FallbackSingle whose value is ValuePair(null, TRUE). The account and packs singles
            // get no such wrapper.
            Checks.requireNonNull(packsMapper, "mapper is null"); final MappedSingle mapped = new MappedSingle(topupObservable, packsMapper);
            final ValuePair value = new ValuePair(null, Boolean.TRUE);
            Checks.requireNonNull(value, "value is null"); final FallbackSingle combined = new FallbackSingle(mapped, null, value);
            final ReactiveSingle balanceSchedulerPreparedSingle = mPresenter.historyUseCase.schedulerPreparedSingle();
            final BalanceResultMapper balanceMapper = BalanceResultMapper.INSTANCE;
            // The history result is mapped by BalanceResultMapper and given the same kind of
            // ValuePair(null, TRUE) fallback as the top-up stream.
            Checks.requireNonNull(balanceMapper, "mapper is null"); final MappedSingle balanceMap = new MappedSingle(balanceSchedulerPreparedSingle, balanceMapper);
            final ValuePair defaultObservable = new ValuePair(null, Boolean.TRUE);
            Checks.requireNonNull(defaultObservable, "value is null");
            // Combines the four sources with the presenter's stateCombiner and sends the outcome
            // to ResultObserver. This runs on every resume, so returning to the tab loads the data
            // again.
            ReactiveSingle.zip(packsDataSingle, combined, new FallbackSingle(balanceMap, null, defaultObservable), mPresenter.packsUseCase.schedulerPreparedSingle(), mPresenter.stateCombiner).subscribe(new TopupPresenter.ResultObserver(mPresenter, mPresenter.view));
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        host = null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases whichever Unbinder was stored last, which may come from render rather than from
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public final void showLoading()
    {
        makeFragmentName mainContainer = this.mainContainer;
        // Acts only while the loading view is not visible, so repeated calls do not repeat
        // cancel(GONE) on the container.
        if (mainContainer.Cancellable_3.getVisibility() != View.VISIBLE) {
            mainContainer.cancel(View.GONE);
            mainContainer.Cancellable_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideLoading()
    {
        makeFragmentName mainContainer = this.mainContainer;
        // Unlike showLoading this is unconditional: the loading view is hidden and cancel(VISIBLE)
        // is applied every time.
        mainContainer.Cancellable_3.setVisibility(View.GONE);
        mainContainer.cancel(View.VISIBLE);
    }

    /**
     * heading, body and cta are string resource ids. The cta id also decides what a decline
     * reports, and action is the key the confirm path records and launches with.
     */
    public final BreakoutLayout createBreakOutLayout(int heading, int body, int cta, final String action)
    {
        BreakoutLayout breakoutLayout = BreakoutLayout.create("",
                getString(heading),
                getString(body),
                getString(cta)
        );

        breakoutLayout.listener = new BreakoutCallbacks.Listener()
        {
            @Override
            public final void onConfirm()
            {
                // The action is stored before the launch, so handleAction can tell which flow the
                // breakout result belongs to.
                TopupBottomTabFragment.this.action = action;
                // The remote config set picks the URL. If any entry matches the action, the
                // new-stack breakout URL is used, otherwise the standard one. The set is wrapped
                // in WrappedIterableStream unless it already is an IterableStream.
                Set<String> newStackActions = config.remoteConfig.getStringSet("ssoNewStackActions");
                lifecycleObserver.launch(new WebBreakoutRequest
                        ((newStackActions instanceof IterableStream ? (IterableStream) newStackActions
                                : new WrappedIterableStream(newStackActions, newStackActions)).anyMatch(new ActionMatcher(action))
                                ? getString(R.string.global_urls_breakToMyEEWebNewStack)
                                : getString(R.string.global_urls_breakToMyEEWeb),
                        action
                ), new BreakoutResultCallback(this));
            }

            @Override
            public final void onDecline()
            {
                // Only the two recurring top-up decline ctas report to the navigator; any other
                // cta id makes decline a no-op.
                if (cta == R.string.paygRecurringTopUp_webBreakOutAmendRecurringTopUp_ctaDecline) {
                    navigator.onAmendRecurringTopUpDeclined();
                } else if (cta == R.string.paygRecurringTopUp_webBreakOutSetUpRecurringTopUp_ctaDecline) {
                    navigator.onSetUpRecurringTopUpDeclined();
                }
            }
        };
        return breakoutLayout;
    }

    @Override
    public final void onTabSelected()
    {
        // Builds one analytics event from the tab's channel, sub-channel and clickstream strings
        // and tracks it against the top-up tab state.
        TabAnalytics tracker = analytics;
        AnalyticsEvent.Builder builder = tracker.eventBuilderProvider.get();
        builder.channel = tracker.resolveString(R.string.anl_springboardL2_topUpTab_channel);
        builder.subChannel = tracker.resolveString(R.string.anl_springboardL2_topUpTab_sub_channel);
        builder.clickstream = tracker.resolveString(R.string.anl_springboardL2_topUpTab_clickstream);
        tracker.trackState(R.string.anl_springboardL2_topUpTab_state, builder.build());
    }

    public static VoidResult handleAction(TopupBottomTabFragment bottomTabFragment, String text)
    {
        String action = bottomTabFragment.action;
        // The hash comparison only narrows the choice; equals confirms the exact action. Any other
        // action leaves n at -1, so no navigator call is made, yet VoidResult.INSTANCE is still
        // returned.
        int hashCode = action.hashCode();
        int n = -1;
        if (hashCode != 109074928) {
            if (hashCode == 482820792 && action.equals("manageRecurringTopUp")) {
                n = 1;
            }
        } else if (action.equals("setUpRecurringTopUp")) {
            n = 0;
        }

        switch (n) {
            case 0:
                bottomTabFragment.navigator.onSetUpRecurringTopUpResult(text);
                break;
            case 1:
                bottomTabFragment.navigator.onManageRecurringTopUpResult(text);
                break;
            default:
                break;
        }

        return VoidResult.INSTANCE;
    }

    @Override
    public final void render(final TopupViewState viewState)
    {
        // Hiding the section also hides its divider, so no stray separator remains.
        if (viewState.hideTopUpSection) {
            topupSection.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            // When the section does not belong on top, the divider and then the section are
            // removed and appended again, ending up last in the container. The binding is then
            // rebuilt against the fragment view and its new Unbinder kept.
            if (!viewState.topUpSectionOnTop) {
                // Move the top-up section below the balance section
                mainContainer.removeView(topupSection);
                mainContainer.removeView(divider);
                mainContainer.addView(divider);
                mainContainer.addView(topupSection);
                unbinder = ButterKnife.bind(this, getView());
            }
            topupSection.setVisibility(View.VISIBLE);
        }
        // The balance section is shown for every state, whatever happens to the top-up section.
        balanceSection.setVisibility(View.VISIBLE);
        if (viewState.showLastTopUpDate) {
            lastTopUpDate.setVisibility(View.VISIBLE);
        } else {
            lastTopUpDate.setVisibility(View.GONE);
        }
        recurringTopUpHeader.setText(viewState.recurringTopUpHeader);
        recurringTopUpText.setText(viewState.recurringTopUpText);
        ctaRecurringTopUp.setText(viewState.recurringTopUpCta);
        // The date text is written only when the date is shown; a hidden date keeps whatever text
        // it had before.
        if (viewState.showLastTopUpDate) {
            lastTopUpDate.setText(viewState.lastTopUpDate);
        }
        currentBalance.setText(viewState.balance);
        // Listeners are replaced on each render, so the recurring top-up click always sees the
        // latest viewState.
        ctaRecurringTopUp.setOnClickListener(new RecurringTopUpClickListener(this, viewState));
        ctaTopup.setOnClickListener(new TopUpClickListener(this));
    }

    @Override
    public final void onError(Throwable throwable)
    {
    }

    @Override
    public final void onTabUnselected()
    {
    }

}
