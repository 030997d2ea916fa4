/*
 * Shows a prepaid account's current usage as a list made of an optional header item and the
 * allowance items, with a footer row of pack buttons that lead to a pack-change screen. The
 * UsageModel comes in through the fragment arguments in onCreate. Its header, footer and summary
 * are copied into the presenter's params in onCreateView, and every onResume calls
 * presenter.refresh(). The fragment implements UsageView, and showLoading, showContent, showUsage,
 * showError and showHelp each draw one state of the page. The page title, screen id and avatar URL
 * live in a single ViewState that is posted on the event bus whenever the avatar may change.
 */
package uk.co.ee.myee.currentusage.prepay;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import common.ErrorCallback;
import common.ErrorModel;
import common.HeaderModel;
import common.Screen;
import common.TitleProvider;
import common.PageTracker;
import common.HelpIntents;
import common.PageName;
import common.PackClickListener;
import common.RetryListener;
import common.Injected;
import common.UsageModel;
import common.AnalyticsTracker;
import common.Tracker;
import common.PackDetails;
import common.PackKind;
import common.ErrorUtils;
import common.ContextHolder;
import common.AnalyticsEvent;
import common.ViewVisibility;
import common.PermissionRequester;
import common.PermissionChecker;
import common.Item;
import common.Presenter;
import common.UsageView;
import common.ItemConsumer;
import common.AdapterBuilder;
import common.DelegateAdapter;
import common.StateLayout;
import common.ImageProvider;
import common.EventBus;
import common.BaseFragment;
import common.ViewAction;
import common.PackModel;
import common.Permissions;
import common.UsageState;
import common.Lists;
import common.Optionals;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public class PrepayCurrentUsageFragment extends BaseFragment implements UsageView, CurrentUsageAllowanceDelegate.Callback {

    public static final Logger LOGGER = LoggerFactory.getLogger("PrepayCurrentUsageFragment");

    @Injected
    public EventBus eventBus;

    @Injected
    public AnalyticsTracker tracker;

    @Injected
    public Presenter presenter;

    @BindView(R.id.current_usage_state_layout)
    StateLayout stateLayout;

    @BindView(R.id.prepay_usage_view_items)
    RecyclerView usageViewItems;

    @BindView(R.id.current_usage_footer_buttons_layout)
    LinearLayout footerLayout;

    @BindView(R.id.selected_pack_label)
    TextView selectedPackLabel;

    @Injected
    public ContextHolder contextHolder;

    @Injected
    public PageTracker pageTracker;

    @Injected
    public ImageProvider imageProvider;

    @Injected
    public TitleProvider titleProvider;

    @Injected
    public PermissionChecker permissionChecker;

    @Injected
    public PermissionRequester permissionRequester;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are only usable between those two calls.
     */
    private Unbinder unbinder;

    /**
     * Read from the arguments in onCreate; onCreateView and openChangePack dereference it without
     * a null check, so the fragment must be built through newInstance with a non-null model.
     */
    private UsageModel usageModel;

    /**
     * Set by PrepayErrorHandler.onTryAgain and dismissed in onPause, so a retry bar does not stay
     * up after the page stops being visible.
     */
    Snackbar errorSnackbar;

    /**
     * Pack code of the model shown; it is used to look up the avatar and is passed as
     * currentPackId to the change-pack screen.
     */
    public String packId;

    private DelegateAdapter<List<Item>> adapter;

    /**
     * One instance is changed and reposted by onViewCreated and updateHeader, so each post carries
     * the title and screen id set earlier together with the latest avatar URL.
     */
    private ViewAction.ViewState viewState = new ViewAction.ViewState();

    /**
     * Static bridge that lets PrepayErrorHandler, a separate class in this package, reach the
     * private one-argument buildErrorModel.
     */
    static ErrorModel buildErrorModel(PrepayCurrentUsageFragment fragment, BaseError error) {
        return fragment.buildErrorModel(error);
    }

    public static PrepayCurrentUsageFragment newInstance(UsageModel elements) {
        PrepayCurrentUsageFragment fragment = new PrepayCurrentUsageFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads back; arguments are kept by the framework when
        // the fragment is recreated.
        args.putParcelable("EXTRA_BUNDLE_MODEL", elements);
        fragment.setArguments(args);
        return fragment;
    }

    /** The page as the home screen opens it. */
    public static PrepayCurrentUsageFragment newInstance(shared.PrepayAllowancesParams params) {
        return newInstance(UsageModel.from(params));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments or no model, usageModel and packId stay null, and onCreateView then
        // fails at usageModel.header.
        if (getArguments() != null) {
            usageModel = getArguments().getParcelable("EXTRA_BUNDLE_MODEL");
            if (usageModel != null) {
                packId = usageModel.packCode;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_prepay_current_usage, container, false);
        unbinder = ButterKnife.bind(this, view);

        usageViewItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        usageViewItems.setHasFixedSize(true);

        FragmentActivity activity = getActivity();

        AdapterBuilder adapterBuilder = new AdapterBuilder<>();
        // The allowance delegate gets this fragment as its Callback, so events from those rows
        // come back here.
        adapterBuilder.add(new CurrentUsageHeaderDelegate(activity)).add(new CurrentUsageAllowanceDelegate(this));
        adapter = new DelegateAdapter<>(adapterBuilder);
        usageViewItems.setAdapter(adapter);

        // The params are filled here, before the first refresh, because onResume, which calls
        // refresh, runs after onCreateView.
        bindPresenter(this, presenter);
        presenter.params.header = usageModel.header;
        presenter.params.footer = usageModel.footer;
        presenter.params.summary = usageModel.summary;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the usage when the user comes back from the
        // change-pack, help or error screens.
        presenter.refresh();

        // The builder aliases all point to one object; the state event carries the channel and
        // clickstream strings and is sent on each resume.
        Tracker analytics = tracker;
        AnalyticsEvent.Builder builder = analytics.eventBuilderProvider.get();
        String channel = analytics.getString(R.string.anl_paygcurrentusage_paygcurrentusageView_channel);
        AnalyticsEvent.Builder builder1 = builder;
        builder1.channel = channel;
        String clickstream = analytics.getString(R.string.anl_paygcurrentusage_paygcurrentusageView_clickstream);
        AnalyticsEvent.Builder builder2 = builder1;
        builder2.clickstream = clickstream;
        analytics.trackState(R.string.anl_paygcurrentusage_paygcurrentusageView_state, builder2.build());

        pageTracker.trackPage(PageName.PAYG_CURRENT_USAGE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Title and screen id are set before updateHeader so that its post already carries them.
        viewState.pageTitle = titleProvider.getTitle(getString(R.string.paygCurrentUsage_cumulative_navBarTitle));
        viewState.screenId = Screen.PREPAY_L2_CURRENT_USAGE;

        updateHeader();

        // Request code 1 is matched again in onRequestPermissionsResult; the callback given here
        // also reruns updateHeader once the request is answered.
        if (!permissionChecker.hasPermission()) {
            PrepayCurrentUsageFragment fragment = this;
            permissionRequester.request(this, 1, () ->
                    fragment.updateHeader(), Permissions.PERMISSION);
        }

        // updateHeader has already posted, so each onViewCreated posts the view state at least
        // twice.
        eventBus.post(new ViewAction(viewState, (byte) 0));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (errorSnackbar != null && errorSnackbar.isShown()) {
            errorSnackbar.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice throws IllegalStateException; the presenter lets go of this view, so an
        // answer that comes after it is gone is dropped.
        presenter.view = null;
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any answer to request 1 refreshes the avatar, whatever was granted; other request codes
        // are ignored.
        if (requestCode == 1) {
            updateHeader();
        }
    }

    private void updateHeader() {
        // The avatar is looked up by pack code, with avatar_m as the fallback drawable, and only
        // its url is kept.
        viewState.imageUrl = imageProvider.getAvatar(packId, R.drawable.avatar_m).url;
        eventBus.post(new ViewAction(viewState, (byte) 0));
    }

    @Override
    public final void showContent() {
        StateLayout stateLayout = this.stateLayout;
        // This only switches when the content is hidden, so repeated calls leave the loading
        // indicator alone.
        if (stateLayout.contentView.getVisibility() != View.VISIBLE) {
            stateLayout.setLoadingVisibility(View.GONE);
            stateLayout.contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showLoading() {
        StateLayout stateLayout = this.stateLayout;
        stateLayout.contentView.setVisibility(View.GONE);
        stateLayout.setLoadingVisibility(View.VISIBLE);
    }

    @Override
    public final void showError(Throwable error) {
        PrepayCurrentUsageFragment fragment = this;
        // A new retry listener is made on each call and is handed to the error handler for its
        // snackbar action.
        View.OnClickListener retryListener = new RetryListener(fragment);

        // Valid errors are cast to BaseError and handed PrepayErrorHandler, whose onTryAgain shows
        // a retry bar and whose onGenericError opens the error screen. Anything else goes straight
        // to the error screen with a default model.
        if (ErrorUtils.isValidError(error)) {
            BaseError baseError = (BaseError) error;
            Resources resources = getResources();
            ErrorCallback result = new PrepayErrorHandler(fragment, resources, baseError, retryListener);
            baseError.handleError(result);
        } else {
            ErrorModel errorModel = buildErrorModel((BaseError) null);
            ContextHolder contextHolder = this.contextHolder;
            Context context = contextHolder.context;
            Intent intent = ErrorActivity.newIntent(context, errorModel);
            context.startActivity(intent);
        }
    }

    private ErrorModel buildErrorModel(BaseError error) {
        // Retry is made visible on every model, whether it is built from an error or from the
        // defaults.
        ErrorModel.Builder errorBuilder = new ErrorModel.Builder(getResources());
        ErrorModel.setRetryVisible(errorBuilder.model, true);
        if (error != null) {
            errorBuilder.fromError(error);
        } else {
            errorBuilder.fromDefault();
        }
        return errorBuilder.model;
    }

    @Override
    public final void showUsage(UsageState viewModel) {
        // The header goes first and only when it is non-null, followed by all the items in order.
        List<Item> data = new ArrayList<>();
        Optionals<HeaderModel> header = Optionals.of(viewModel.header);
        ItemConsumer<HeaderModel> dispatcher = data::add;
        if (header.isPresent()) {
            dispatcher.accept(header.get());
        }
        data.addAll(Lists.toList(viewModel.items));
        ViewVisibility.apply(viewModel.showSelectedPack, selectedPackLabel);

        // The whole list is replaced and rebound, with no per-item change events.
        adapter.setItems(data);
        adapter.notifyDataSetChanged();

        // The footer is cleared first so that repeated showUsage calls do not pile up buttons.
        footerLayout.removeAllViews();
        int footerCount = Lists.toList(viewModel.footerPacks).size();
        // A single pack gets one full-width yellow button. With more, the weight sum equals the
        // count and each button has weight 1, so they share the space equally; even indexes are
        // white and odd ones yellow. For example, 3 packs give white, yellow, white, each taking a
        // third.
        if (footerCount == 1) {
            PackModel packModel = Lists.toList(viewModel.footerPacks).get(0);
            int styleId = R.style.EE_Button_Yellow;
            Button packButton = createPackButton(packModel, styleId, false);
            footerLayout.addView(packButton);
        } else if (footerCount > 1) {
            footerLayout.setWeightSum(footerCount);
            List<PackModel> package_ = Lists.toList(viewModel.footerPacks);
            for (int i = 0; i < package_.size(); i++) {
                PackModel packModel = package_.get(i);
                int styleId;
                if (i % 2 == 0) {
                    styleId = R.style.EE_Button_White;
                } else {
                    styleId = R.style.EE_Button_Yellow;
                }
                Button packButton = createPackButton(packModel, styleId, true);
                footerLayout.addView(packButton);
            }
        }
    }

    private Button createPackButton(PackModel model, int styleId, boolean isFooterPacksMoreThanOne) {
        // The ContextThemeWrapper applies the chosen button style, and the default style attribute
        // is 0.
        Button button = new Button(new ContextThemeWrapper(getActivity(), styleId), null, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isFooterPacksMoreThanOne) {
            // A zero width with weight 1 lets the LinearLayout share its space by weight instead
            // of giving each button full width.
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
        }
        int margin = getActivity().getResources().getDimensionPixelSize(R.dimen.ee_margin_7);
        params.setMargins(margin, margin, margin, margin);
        button.setLayoutParams(params);
        button.setText(model.label);
        button.setOnClickListener(new PackClickListener(this, model));
        return button;
    }

    /**
     * Builds the change-pack details from the tapped pack (kind, id, name, subtitle, price) plus
     * this page's header, footer, summary, packs available and credit. The current pack code goes
     * in as currentPackId.
     */
    public final void openChangePack(PackModel model) {
        PackDetails.Builder builder = new PackDetails.Builder();
        builder.kind = Optionals.of(model.packKind).orNull();
        builder.packId = model.packId;
        builder.currentPackId = packId;
        builder.name = Optionals.of(model.name).orNull();
        builder.header = usageModel.header;
        builder.subtitle = Optionals.of(model.subtitle).orNull();
        builder.price = Optionals.of(model.price).orNull();
        builder.footer = usageModel.footer;
        builder.self = usageModel.summary;
        builder.packsAvailable = usageModel.packsAvailable;
        builder.credit = usageModel.credit;
        PackDetails packDetails = builder.build();
        ContextHolder contextHolder = this.contextHolder;
        Context context = contextHolder.context;
        Intent intent = ChangePackActivity.newIntent(context, packDetails);
        context.startActivity(intent);
    }

    @Override
    public final void showHelp() {
        ContextHolder contextHolder = this.contextHolder;
        String title = getString(R.string.help_dataRolloverCurrentUsage_title);
        String message = getString(R.string.help_dataRolloverCurrentUsage_info);
        Context context = contextHolder.context;
        Intent helpIntent = HelpIntents.create(context, R.drawable.help_largel, title, message);

        // FLAG_ACTIVITY_SINGLE_TOP reuses a help activity that is already on top instead of
        // stacking a second one.
        helpIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        contextHolder.context.startActivity(helpIntent);
    }

    /**
     * Used by PrepayErrorHandler.onGenericError. It starts the activity from the held context, not
     * from the fragment's activity.
     */
    static void openErrorScreen(PrepayCurrentUsageFragment fragment, ErrorModel errorModel) {
        Context context = fragment.contextHolder.context;
        context.startActivity(ErrorActivity.newIntent(context, errorModel));
    }
}
