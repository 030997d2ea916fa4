/*
 * Lets a user pick a family member who gives data, a member who receives it and one of the giver's
 * data options, then confirm and send the gift. Intent extras seed one side, the giver when
 * isGifter is true and otherwise the receiver, and onResume reapplies both sides. The picker
 * dialog lists candidates for either side, filled by the family-members presenter through
 * pickerCallback. The allowances presenter feeds the restart text through allowancesCallback, and
 * the gift presenter reports loading, errors and the sent result through giftDataCallback.
 * updateButtons keeps the data-option picker disabled until both sides are set and the giver has
 * options, and a confirmed result from the result screen closes this screen with RESULT_OK.
 */
package uk.co.ee.myee.familygifting.datagifting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

import app.AccountPlan;
import app.AllowanceInfo;
import app.AllowancesPresenter;
import app.AllowancesRetryClickListener;
import app.AllowancesView;
import app.AnalyticsEvent;
import app.AvatarImageView;
import app.BaseActivity;
import app.BaseErrorHandler;
import app.ConfigurableToolbarView;
import app.ContextData;
import app.DataAmountPickerDialog;
import app.DataAmountSelectedListener;
import app.DataBundleOption;
import app.DataGiftingBundleModel;
import app.ErrorHandlerAdapter;
import app.ErrorScreenModel;
import app.ErrorUtils;
import app.FamilyGiftingAnalytics;
import app.FamilyMembers;
import app.FamilyMembersPresenter;
import app.FromUserPickerClickListener;
import app.GiftDataPresenter;
import app.GiftDataRequestBody;
import app.GiftDataUseCase;
import app.GiftDataView;
import app.GiftParty;
import app.GiftResult;
import app.GiftResultIntentFactory;
import app.HelpSection;
import app.IdentityMapper;
import app.Injected;
import app.LookupTable;
import app.Navigator;
import app.NotificationDialog;
import app.NotificationDialogCallbacks;
import app.OptionalValue;
import app.PickerAcceptClickListener;
import app.PickerDeclineClickListener;
import app.PickerItemClickListener;
import app.PickerRetryClickListener;
import app.PickerUser;
import app.RootViewProvider;
import app.StateLayout;
import app.StringFormatter;
import app.TextChecks;
import app.ToUserPickerClickListener;
import app.ToolbarConfig;
import app.ToolbarUtils;
import app.TransformedLists;
import app.Transformer;
import app.UserIdentity;
import app.UserPickerAdapter;
import app.UserPickerView;
import app.ValueConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.AppDataFormatException;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.familygifting.datagiftinghistory.DataGiftingHistoryActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public class FamilyGiftingDataGiftingActivity extends BaseActivity implements RootViewProvider {
    private static final Logger LOGGER = LoggerFactory.getLogger(FamilyGiftingDataGiftingActivity.class.getSimpleName());

    @BindView(R.id.label_data_to_gift)
    public TextView dataToGiftLabel;

    @BindView(R.id.label_datagifting_data)
    public TextView dataAmountTextView;

    @BindView(R.id.gift_data_cta)
    public Button giftDataButton;

    @BindView(R.id.btn_data_picker)
    ImageButton dataPickerButton;

    @BindView(R.id.txt_allowance_restart)
    TextView allowanceRestartTextView;

    @BindView(R.id.gifting_history_label)
    TextView giftingHistoryTextView;

    @BindView(R.id.data_gifting_user_to_layout)
    View containerToLayout;

    @BindView(R.id.data_gifting_user_from_layout)
    View containerFromLayout;

    @BindView(R.id.root_layout)
    CoordinatorLayout rootView;

    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;

    @BindView(R.id.data_section_wrapper)
    StateLayout dataChooserStateLayout;

    @BindView(R.id.allowances_restart_text_state_layout)
    StateLayout allowancesStateLayout;

    @Injected
    public FamilyGiftingAnalytics analytics;

    @Injected
    public AllowancesPresenter fromPresenter;

    @Injected
    public FamilyMembersPresenter toPresenter;

    @Injected
    public GiftDataPresenter giftPresenter;

    @Injected
    public IdentityMapper identityMapper;

    @Injected
    public UserPickerAdapter pickerAdapter;

    @Injected
    public StringFormatter stringFormatter;

    @Injected
    public Navigator contextHolder;

    @Injected
    public LookupTable lookupTable;

    /**
     * Set by showPicker before family members load, then read by showUsers and bindPickerUsers to
     * decide which side the list serves; it stays null until the first picker opens.
     */
    public IdentityMapper.PickerMode pickerMode;

    /**
     * Giver side: set from the intent when its model is a gifter or by applyFromModel with
     * setModel true, and cleared by resetFromIfMatches; its msisdn, ownerMsisdn and quotas feed
     * the gift request.
     */
    public DataGiftingBundleModel fromModel;

    /**
     * Receiver side: set from the intent when the model is not a gifter, or by applyToModel with
     * setModel true when the model can receive.
     */
    public DataGiftingBundleModel toModel;

    public String fromName;

    public String toName;

    public DataGiftingBundleModel sharedBundleModel;

    public DataGiftingBundleModel pendingBundleModel;

    /**
     * The data option to gift; onGiftDataButtonClick reads its amount, unit and bundleId without a
     * null check, so it must be set before the gift button is used.
     */
    public DataBundleOption giftTarget;

    /**
     * Last receiver number stored for the picker, used by bindPickerUsers to preselect a row when
     * toModel can't supply one.
     */
    public String toUserMsisdn = "";

    /**
     * Giver counterpart of toUserMsisdn; resetFromIfMatches clears it to empty.
     */
    public String fromUserMsisdn = "";

    private String ownerId;

    private AccountPlan ownerPlan;

    private String ownerMsisdn;

    public String currentMsisdn = "";

    public String placeholder = "";

    /**
     * Data options of the current giver, replaced by showFromProgress; an empty list keeps both
     * buttons disabled in updateButtons and gives the amount picker no labels.
     */
    public List<DataBundleOption> userIdentities = new ArrayList<>();

    /**
     * The latest error snackbar; onPause dismisses it if it is still shown.
     */
    Snackbar snackbar;

    private AlertDialogContainer pickerContainer;

    private IncludedLayoutContainer fromLayout;

    private IncludedLayoutContainer toLayout;

    private Unbinder unbinder;

    /**
     * User ID from the launching model; while it is empty, no allowance or family-member load is
     * started anywhere in this class.
     */
    private OptionalValue<String> selectedUserId = OptionalValue.empty();

    /**
     * Puts the model under the "dataGiftingBundleModel" key, which onCreate reads back with
     * getParcelable.
     */
    public static Intent newIntent(Context context, DataGiftingBundleModel bundleModel) {
        Intent intent = new Intent(context, FamilyGiftingDataGiftingActivity.class);
        intent.putExtra("dataGiftingBundleModel", bundleModel);
        return intent;
    }

    /** The screen as the usage tab opens it, from the account's gifting state: the tab's line gives. */
    public static Intent asInterface(Context context, o.FamilyGiftingState state, String line) {
        DataGiftingBundleModel bundle = giver(state);
        // The chained assignment gives msisdn, userId, ownerMsisdn and displayName the same line
        // value, so after onCreate it becomes selectedUserId and, because the model is a gifter,
        // the sender number of the gift request.
        bundle.msisdn = bundle.userId = bundle.ownerMsisdn = bundle.displayName = line;
        return newIntent(context, bundle);
    }

    /** The giver as the account's gifting state describes them: its data in MB and the gift on offer. */
    public static DataGiftingBundleModel giver(o.FamilyGiftingState state) {
        DataGiftingBundleModel bundle = new DataGiftingBundleModel();
        bundle.ownerId = state.onTransact;
        bundle.isGifter = true;
        // Both allowance figures are stored as the string form of the state's numbers, with the
        // unit always set to MB.
        bundle.allowanceTotal = String.valueOf(state.Cancellable);
        bundle.allowanceRemaining = String.valueOf(state.ComponentActivity$2);
        bundle.allowanceUnit = "MB";
        // Only a positive offer adds an option; with zero or less, dataOptions stays empty and
        // updateButtons keeps the data-option picker disabled.
        if (state.getDefaultViewModelProviderFactory > 0) {
            String amount = String.valueOf(state.getDefaultViewModelProviderFactory);
            // The bundle ID prefers getViewModelStore, then onSaveInstanceState, and only then is
            // built from the amount and run; for an amount of 500 with both IDs null it is "500"
            // followed by run's text.
            String bundleId = state.getViewModelStore != null ? state.getViewModelStore
                    : state.onSaveInstanceState != null ? state.onSaveInstanceState : amount + state.run;
            bundle.dataOptions.add(new DataBundleOption(amount, state.run, bundleId));
        }
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_gifting_data_gifting);
        // Binding must follow setContentView so the @BindView fields, including containerToLayout
        // and containerFromLayout, resolve against the inflated layout.
        this.unbinder = ButterKnife.bind(this);
        this.pickerContainer = new AlertDialogContainer();
        // The model is read only when the extras exist and hold it; otherwise both sides start
        // null and selectedUserId stays empty, so onResume starts no loads.
        if (!(getIntent().getExtras() == null || ((DataGiftingBundleModel) getIntent().getExtras().getParcelable("dataGiftingBundleModel")) == null)) {
            DataGiftingBundleModel inModel = (DataGiftingBundleModel) getIntent().getExtras().getParcelable("dataGiftingBundleModel");
            this.selectedUserId = OptionalValue.ofNullable(inModel.userId);
            this.ownerId = inModel.ownerId;
            this.ownerPlan = inModel.ownerPlan;
            this.ownerMsisdn = inModel.ownerMsisdn;
            if (inModel.isGifter) {
                this.fromModel = inModel;
            } else {
                this.toModel = inModel;
            }
        }
        // The two containers can only be bound after the activity binding, because
        // containerToLayout and containerFromLayout are themselves bound fields of the activity.
        this.toLayout = new IncludedLayoutContainer();
        this.fromLayout = new IncludedLayoutContainer();
        this.unbinder = ButterKnife.bind(this.toLayout, this.containerToLayout);
        this.unbinder = ButterKnife.bind(this.fromLayout, this.containerFromLayout);
        // Each presenter gets its callback before attach and is then added to presenters; the
        // three callbacks route results back into this activity's views.
        this.toPresenter.setView(new pickerCallback((byte) 0));
        this.toPresenter.attach((Activity) this);
        presenters.add(this.toPresenter);
        this.fromPresenter.setView(new allowancesCallback((byte) 0));
        this.fromPresenter.attach((Activity) this);
        presenters.add(this.fromPresenter);
        this.giftPresenter.setView(new giftDataCallback((byte) 0));
        this.giftPresenter.attach((Activity) this);
        presenters.add(this.giftPresenter);
        setSupportActionBar(this.toolbar);
        ToolbarUtils.setupActionBar(getSupportActionBar());
        ConfigurableToolbarView toolbarView = this.toolbar;
        ToolbarConfig.Builder toolbarBuilder = new ToolbarConfig.Builder();
        toolbarBuilder.title = this.stringFormatter.format(getString(R.string.familyGifting_dataGifting_navBarTitle));
        toolbarBuilder.helpSection = HelpSection.POSTPAY_FAMILY_GIFTING;
        toolbarView.configure(new ToolbarConfig(toolbarBuilder, (byte) 0));
        // The picker buttons exist only once the containers are bound above, so these listeners
        // must be set after the binds.
        this.toLayout.userPicker.setOnClickListener(new ToUserPickerClickListener(this));
        this.fromLayout.userPicker.setOnClickListener(new FromUserPickerClickListener(this));
        this.giftingHistoryTextView.setText(this.stringFormatter.format(getResources().getString(R.string.familyGifting_dataGifting_labelGiftingHistory)));
        // Records the screen-view analytics state once for each creation of the activity.
        AnalyticsEvent.Builder event = this.analytics.eventBuilderProvider.get();
        event.channel = this.analytics.resolveString(R.string.anl_familyGifting_giftData_channel);
        event.subChannel = this.analytics.resolveString(R.string.anl_familyGifting_giftData_sub_channel);
        event.clickstream = this.analytics.resolveString(R.string.anl_familyGifting_giftData_clickstream);
        this.analytics.trackState(R.string.anl_familyGifting_giftData_state, event.build());
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // updateButtons runs first so the buttons match the current models and options before
        // anything reloads; allowances reload only when a user ID came with the intent.
        updateButtons();
        if (this.selectedUserId.isPresent()) {
            this.fromPresenter.loadAllowances(this.selectedUserId.get());
        }
        // The receiver is applied before the giver. If both share an msisdn, applyToModel's
        // resetFromIfMatches clears fromModel, and the following applyFromModel then shows the
        // empty giver.
        applyToModel(this.toModel, true);
        applyFromModel(this.fromModel, true);
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
        if (this.snackbar != null && this.snackbar.isShown()) {
            this.snackbar.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
        this.unbinder.unbind();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        switch (item.getItemId()) {
            case R.id.item_help:
                // Help opens the toolbar's help section only when one is set, and returns true
                // without calling super; home calls onBackPressed and then still falls through to
                // super.
                OptionalValue<HelpSection> helpSection = OptionalValue.ofNullable(this.toolbar.helpSection);
                Navigator navigator = this.contextHolder;
                ValueConsumer<HelpSection> openHelp = section -> navigator.openHelp(section);
                if (helpSection.isPresent()) {
                    openHelp.accept(helpSection.get());
                }
                Callback.onOptionsItemSelected_EXIT();
                return true;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        Callback.onOptionsItemSelected_EXIT();
        return onOptionsItemSelected;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is the one used in onGiftSent. A
        // confirmed gift result is passed on to the caller and this screen closes.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.gift_data_cta)
    void onGiftDataButtonClick() {
        // Reads fromModel, toModel and giftTarget without null checks, so both sides and a data
        // option must be set before this click; the sender number comes from the giver's
        // ownerMsisdn.
        this.giftPresenter.senderMsisdn = this.fromModel.ownerMsisdn;
        DataBundleOption target = this.giftTarget;
        String amount = target.amount.toString();
        String unit = target.unit.toString();
        // The subtitle arguments are, in order, the amount, the unit, the receiver's display name
        // and the giver's display name.
        String subtitle = this.stringFormatter.format(getString(R.string.familyGifting_dataGifting_dataGiftingDialogSubtitle), amount, unit, this.toModel.displayName, this.fromModel.displayName).toString();
        NotificationDialog layout = NotificationDialog.newInstance(getString(R.string.familyGifting_dataGifting_dataGiftingDialogTitle), subtitle, getString(R.string.familyGifting_dataGifting_ctaDataGiftingDialogAccept), getString(R.string.familyGifting_dataGifting_ctaDataGiftingDialogDecline));
        layout.listener = new NotificationDialogCallbacks.Listener() {

            @Override
            public final void onAccept() {
                analytics.trackGiftConfirmed();
                GiftDataPresenter giftPresenter = FamilyGiftingDataGiftingActivity.this.giftPresenter;
                DataGiftingBundleModel fromModel = FamilyGiftingDataGiftingActivity.this.fromModel;
                DataGiftingBundleModel toModel = FamilyGiftingDataGiftingActivity.this.toModel;
                // With an empty sender number, accepting sends nothing.
                if (!TextChecks.isEmpty(giftPresenter.senderMsisdn)) {
                    giftPresenter.giftDataUseCase.msisdn = giftPresenter.senderMsisdn;
                    GiftDataUseCase useCase = giftPresenter.giftDataUseCase;
                    // The sender party carries the giver's msisdn and quotas and the recipient
                    // carries the receiver's; the request names the chosen option's bundleId.
                    GiftParty sender = new GiftParty();
                    sender.setMsisdn(fromModel.msisdn);
                    sender.setQuotaDetails(GiftDataPresenter.toQuotaDetails(fromModel.quotas));
                    GiftParty recipient = new GiftParty();
                    recipient.setMsisdn(toModel.msisdn);
                    recipient.setQuotaDetails(GiftDataPresenter.toQuotaDetails(toModel.quotas));
                    useCase.requestBody = GiftDataRequestBody.from(sender, recipient, target.bundleId, false);
                    // showLoading disables the gift button, and the observer gets the presenter's
                    // view, which is giftDataCallback, together with toModel and target.
                    giftPresenter.view.showLoading();
                    giftPresenter.giftDataUseCase.execute(new GiftDataPresenter.GiftDataObserver(giftPresenter, giftPresenter.view, toModel, target));
                }
            }

            @Override
            public final void onDecline() {
                analytics.trackGiftDeclined();
                layout.dismiss();
            }
        };
        layout.show(getSupportFragmentManager(), "notification_dialog");
        // The confirm analytics event is sent only when the owner ID, the shown amount and both
        // names are non-empty; it records the amount text as displayed, not the option's raw
        // amount.
        if (!TextUtils.isEmpty(this.ownerId) && !TextUtils.isEmpty(this.dataAmountTextView.getText()) && !TextUtils.isEmpty(this.fromName) && !TextUtils.isEmpty(this.toName)) {
            String giftedAmount = this.dataAmountTextView.getText().toString();
            String giftFrom = this.fromName;
            String giftTo = this.toName;
            AnalyticsEvent.Builder event = this.analytics.eventBuilderProvider.get();
            event.channel = this.analytics.resolveString(R.string.anl_familyGifting_giftDataConfirm_channel);
            event.subChannel = this.analytics.resolveString(R.string.anl_familyGifting_giftDataConfirm_sub_channel);
            event.clickstream = this.analytics.resolveString(R.string.anl_familyGifting_giftDataConfirm_clickstream);
            event.contextData = ContextData.of(this.analytics.resolveString(R.string.anl_familyGifting_giftDataConfirm_familygift_data_given_key), giftedAmount, this.analytics.resolveString(R.string.anl_familyGifting_giftDataConfirm_familygift_allowances_from_key), giftFrom, this.analytics.resolveString(R.string.anl_familyGifting_giftDataConfirm_familygift_allowances_to_key), giftTo);
            this.analytics.trackState(R.string.anl_familyGifting_giftDataConfirm_state, event.build());
        }
    }

    @Override
    public final View provideRootView() {
        return this.rootView;
    }

    @OnClick({R.id.gifting_history_label, R.id.gifting_history_chevron})
    void onGiftingHistoryClick() {
        // Opens the history for the owner carried by the launching model, not for the giver
        // currently picked.
        this.contextHolder.activity.startActivity(DataGiftingHistoryActivity.newIntent(this.contextHolder.activity, this.ownerId, this.ownerPlan, this.ownerMsisdn));
    }

    @OnClick(R.id.btn_data_picker)
    void onDataPickerButtonClicked() {
        // A RandomAccess list gets the index-based label view and any other list the sequential
        // one; either view is copied into a String array for the dialog, and
        // DataAmountSelectedListener handles the choice.
        List<DataBundleOption> list = this.userIdentities;
        // The picker lists the labels of the available data options
        Transformer<DataBundleOption, String> toLabel = option -> option.label.toString();
        DataAmountPickerDialog dialog = DataAmountPickerDialog.newInstance((list instanceof RandomAccess ? new TransformedLists.RandomAccessList<>(list, toLabel) : new TransformedLists.SequentialList<>(list, toLabel)).toArray(new String[0]));
        dialog.listener = new DataAmountSelectedListener(this);
        dialog.show(getSupportFragmentManager(), DataAmountPickerDialog.class.getName());
    }

    private void showToIdentity(UserIdentity identity) {
        // The empty state hides the remaining-data label and
        // bar.
        this.toLayout.dataLeftLabel.setVisibility(View.GONE);
        this.toLayout.dataProgressBar.setVisibility(View.GONE);
        this.toLayout.dataGiftingLabel.setText(identity.title);
        this.toLayout.dataGiftingUserLabel.setText(identity.userName);
        this.toLayout.avatar.setImageURI(identity.avatarUri);
    }

    private void showFromIdentity(UserIdentity identity) {
        // Giver's empty state, mirroring showToIdentity.
        this.fromLayout.dataLeftLabel.setVisibility(View.GONE);
        this.fromLayout.dataProgressBar.setVisibility(View.GONE);
        this.fromLayout.dataGiftingLabel.setText(identity.title);
        this.fromLayout.dataGiftingUserLabel.setText(identity.userName);
        this.fromLayout.avatar.setImageURI(identity.avatarUri);
    }

    private void showToProgress(UserIdentity identity) {
        // Both progress views are made visible again because the empty state hides them.
        this.toLayout.dataLeftLabel.setVisibility(View.VISIBLE);
        this.toLayout.dataProgressBar.setVisibility(View.VISIBLE);
        this.fromLayout.userPicker.setEnabled(true);
        this.toLayout.dataGiftingLabel.setText(identity.title);
        this.toLayout.avatar.setImageURI(identity.avatarUri);
        this.toLayout.dataGiftingUserLabel.setText(identity.userName);
        this.toLayout.dataLeftLabel.setText(identity.dataLeftText);
        this.toLayout.dataProgressBar.setProgress(identity.progress);
        // The drawable ID goes through progressDrawableFor, so an ID of 0 never reaches
        // getDrawable.
        this.toLayout.dataProgressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), progressDrawableFor(identity), null));
    }

    private void showFromProgress(UserIdentity identity, List<DataBundleOption> users) {
        this.fromLayout.dataLeftLabel.setVisibility(View.VISIBLE);
        this.fromLayout.dataProgressBar.setVisibility(View.VISIBLE);
        this.fromLayout.dataGiftingLabel.setText(identity.title);
        this.fromLayout.avatar.setImageURI(identity.avatarUri);
        this.fromLayout.dataGiftingUserLabel.setText(identity.userName);
        this.fromLayout.dataLeftLabel.setText(identity.dataLeftText);
        this.fromLayout.dataProgressBar.setProgress(identity.progress);
        this.fromLayout.dataProgressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), progressDrawableFor(identity), null));
        // The giver's options become the data-option list, and updateButtons then re-evaluates
        // which buttons are enabled.
        this.userIdentities = users;
        updateButtons();
    }

    private int progressDrawableFor(UserIdentity identity) {
        int drawableRes = identity.progressDrawableRes;
        // A 0 ID is logged with a diagnostic exception that lists the button state, the shown
        // amount, the view model and both sides' user and plan names, then replaced by the
        // sufficient-allowance background; any non-zero ID is returned unchanged.
        if (drawableRes == 0) {
            String toSummary = this.toModel == null ? "null" : this.toModel.userName + " " + this.toModel.planName;
            String fromSummary = this.fromModel == null ? "null" : this.fromModel.userName + " " + this.fromModel.planName;
            AppDataFormatException extra = new AppDataFormatException("giftDataButton.isEnabled() " + this.giftDataButton.isEnabled() + "\ndataAmountTextView = " + this.dataAmountTextView.getText().toString() + "\nViewmodel is: " + identity.dataLeftText + " " + identity.progressDrawableRes + "\nbundleModelTo is: " + toSummary + "\nbundleModelFrom is: " + fromSummary);
            LOGGER.error("Progress Drawable ID is 0 - this would cause a crash if unchecked\n", (Throwable) extra);
            return R.drawable.dark_progress_bar_background_sufficient_allowance;
        }
        return drawableRes;
    }

    private void updateButtons() {
        boolean toModelSet = this.toModel != null;
        boolean fromModelSet = this.fromModel != null;
        // Both sides set plus at least one option enables only the data-option picker; any missing
        // piece disables the gift and picker buttons, hides the amount and shows the prompt label.
        // This method never enables the gift button.
        if (!toModelSet || !fromModelSet || this.userIdentities.size() <= 0) {
            this.giftDataButton.setEnabled(false);
            this.dataPickerButton.setEnabled(false);
            this.dataAmountTextView.setVisibility(View.GONE);
            this.dataToGiftLabel.setVisibility(View.VISIBLE);
            return;
        }
        this.dataPickerButton.setEnabled(true);
    }

    public final String allowanceSummary(DataGiftingBundleModel bundleModel) {
        // Shared allowances use the shared string, and either string gets remaining, total, unit
        // and type in that order; a giver built by giver with 2000 total and 500 remaining passes
        // "500", "2000", "MB" and its type.
        return this.stringFormatter.format(getString(bundleModel.isShared ? R.string.anl_familyGifting_keys_familygift_allowances_shared_value : R.string.anl_familyGifting_keys_familygift_allowances_value), bundleModel.allowanceRemaining, bundleModel.allowanceTotal, bundleModel.allowanceUnit, bundleModel.allowanceType).toString();
    }

    public void onToUserPickerClick(View view) {
        showPicker(IdentityMapper.PickerMode.MODE_TO);
    }

    public void onFromUserPickerClick(View view) {
        showPicker(IdentityMapper.PickerMode.MODE_FROM);
    }

    private void showPicker(IdentityMapper.PickerMode mode) {
        // pickerMode must be set before family members load, because showUsers and bindPickerUsers
        // read it to filter and preselect.
        this.pickerMode = mode;
        View contentView = getLayoutInflater().inflate(R.layout.view_datagifting_gifter_giftee_picker_list, null);
        // The picker container is rebound to a freshly inflated view each time the dialog opens.
        this.unbinder = ButterKnife.bind(this.pickerContainer, contentView);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(contentView);
        // Not cancelable, so back presses and outside touches don't dismiss the dialog.
        builder.setCancelable(false);
        if (this.pickerMode == IdentityMapper.PickerMode.MODE_TO) {
            builder.setTitle(this.stringFormatter.format(getString(R.string.familyGifting_dataGifting_labelWhoNeedsData)));
        } else {
            builder.setTitle(this.stringFormatter.format(getString(R.string.familyGifting_dataGifting_labelWhosGifting)));
        }
        builder.setNegativeButton(this.stringFormatter.format(getString(R.string.familyGifting_dataGifting_ctaPickerDecline)).toString(), new PickerDeclineClickListener(this));
        builder.setPositiveButton(this.stringFormatter.format(getString(R.string.familyGifting_dataGifting_ctaPickerAccept)).toString(), new PickerAcceptClickListener(this));
        AlertDialog pIckerDialog = builder.create();
        pIckerDialog.show();
        // The dialog buttons exist only after show, so their colour is set afterwards; -2 is the
        // negative button and -1 the positive one.
        pIckerDialog.getButton(-2).setTextColor(getResources().getColor(R.color.ee_aqua));
        pIckerDialog.getButton(-1).setTextColor(getResources().getColor(R.color.ee_aqua));
        this.pickerContainer.pickerRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.pickerContainer.pickerRecyclerView.setHasFixedSize(true);
        // Both modes load through the family-members presenter; with no user ID nothing loads and
        // the list stays as inflated.
        if (this.selectedUserId.isPresent()) {
            this.toPresenter.loadFamilyMembers(this.selectedUserId.get());
        }
        if (this.pickerMode == IdentityMapper.PickerMode.MODE_TO) {
            this.analytics.trackToPickerOpened();
        } else {
            this.analytics.trackFromPickerOpened();
        }
    }

    public final void applyToModel(DataGiftingBundleModel model, boolean setModel) {
        // A null model, or one that can't receive, shows the empty receiver and leaves toModel
        // unchanged; with setModel false a valid model is shown without being stored.
        if (model == null || !model.canReceive) {
            showToIdentity(this.identityMapper.emptyIdentity(IdentityMapper.PickerMode.MODE_TO));
            return;
        }
        if (setModel) {
            this.toModel = model;
        }
        // Clearing a giver that has the same number runs before the receiver is drawn.
        resetFromIfMatches(model);
        showToProgress(this.identityMapper.toIdentity(model, IdentityMapper.PickerMode.MODE_TO));
    }

    public final void applyFromModel(DataGiftingBundleModel model, boolean setModel) {
        // Null shows the empty giver and leaves fromModel and userIdentities unchanged; unlike
        // applyToModel, there is no gifter or receive check here.
        if (model == null) {
            showFromIdentity(this.identityMapper.emptyIdentity(IdentityMapper.PickerMode.MODE_FROM));
            return;
        }
        if (setModel) {
            this.fromModel = model;
        }
        showFromProgress(this.identityMapper.toIdentity(model, IdentityMapper.PickerMode.MODE_FROM), model.dataOptions);
    }

    private void resetFromIfMatches(DataGiftingBundleModel bundleModel) {
        // When the new receiver has the giver's number, the giver, the shared model, the stored
        // giver number and the current number are cleared and the empty giver is shown;
        // updateButtons runs in either case.
        if (this.fromModel != null && this.fromModel.msisdn.equals(bundleModel.msisdn)) {
            this.fromModel = null;
            this.sharedBundleModel = null;
            this.fromUserMsisdn = "";
            this.currentMsisdn = "";
            applyFromModel(null, true);
        }
        updateButtons();
    }

    public static void loadToAllowances(FamilyGiftingDataGiftingActivity activity) {
        // Starts a family-member reload through the family-members presenter when a user ID
        // exists, and does nothing otherwise.
        if (activity.selectedUserId.isPresent()) {
            activity.toPresenter.loadFamilyMembers(activity.selectedUserId.get());
        }
    }

    public static void loadFromAllowances(FamilyGiftingDataGiftingActivity activity) {
        // Allowance reload counterpart of loadToAllowances, with the same user-ID rule.
        if (activity.selectedUserId.isPresent()) {
            activity.fromPresenter.loadAllowances(activity.selectedUserId.get());
        }
    }

    // Handled errors show a retry snackbar on the given layout, anything else opens the error screen
    static void handleLoadError(FamilyGiftingDataGiftingActivity activity, Throwable e, StateLayout stateLayout,
            View.OnClickListener retryListener) {
        // Only errors passing isValidError are cast to BaseError and routed by type; the retry
        // path stores its snackbar in activity.snackbar so onPause can dismiss it.
        if (ErrorUtils.isValidError(e)) {
            BaseError error = (BaseError) e;
            Resources resources = activity.getResources();
            error.handleError(new ErrorHandlerAdapter() {

                @Override
                public final void onTryAgain() {
                    activity.snackbar = stateLayout.showErrorSnackbar(activity.rootView,
                            resources.getString(error.getErrorMessage()),
                            resources.getString(error.getErrorCta()), retryListener);
                }

                @Override
                public final void onGenericError() {
                    // Errors the handler treats as generic open the error screen built from the
                    // error, with a back button.
                    ErrorScreenModel.Builder errorBuilder = new ErrorScreenModel.Builder(resources).fromError(error);
                    ErrorScreenModel.setShowBackButton(errorBuilder.model, true);
                    ErrorScreenModel errorModel = errorBuilder.model;
                    Context context = activity.contextHolder.activity;
                    context.startActivity(ErrorActivity.newIntent(context, errorModel));
                }
            });
            return;
        }
        // Any other throwable opens the generic error screen, also with a back button.
        ErrorScreenModel.Builder errorBuilder = new ErrorScreenModel.Builder(activity.getResources()).genericError();
        ErrorScreenModel.setShowBackButton(errorBuilder.model, true);
        ErrorScreenModel errorModel = errorBuilder.model;
        Context context = activity.contextHolder.activity;
        context.startActivity(ErrorActivity.newIntent(context, errorModel));
    }

    static void bindPickerUsers(FamilyGiftingDataGiftingActivity activity, List<PickerUser> users) {
        UserPickerAdapter adapter = activity.pickerAdapter;
        IdentityMapper.PickerMode mode = activity.pickerMode;
        // Preselection order is the receiver in MODE_TO when it can receive, then the giver in
        // MODE_FROM when it is a gifter, and otherwise the number last stored for that mode; in
        // MODE_TO with a receiver that can't receive, the row of toUserMsisdn is chosen.
        String lastSelectedMsisdn = mode == IdentityMapper.PickerMode.MODE_TO ? activity.toUserMsisdn
                : activity.fromUserMsisdn;
        DataGiftingBundleModel toBundleModel = activity.toModel;
        String preselectedMsisdn;
        if (toBundleModel != null && toBundleModel.canReceive
                && activity.pickerMode == IdentityMapper.PickerMode.MODE_TO) {
            preselectedMsisdn = activity.toModel.msisdn;
        } else {
            DataGiftingBundleModel fromBundleModel = activity.fromModel;
            if (fromBundleModel != null && fromBundleModel.isGifter
                    && activity.pickerMode == IdentityMapper.PickerMode.MODE_FROM) {
                preselectedMsisdn = activity.fromModel.msisdn;
            } else {
                preselectedMsisdn = "";
            }
        }
        // The adapter's list, checked set and mode are reset on every load, before the selected
        // position is computed and the list is redrawn.
        adapter.users = users;
        adapter.checkedUsers = new ArrayList<>();
        adapter.mode = mode;
        if (!TextUtils.isEmpty(preselectedMsisdn)) {
            adapter.selectedPosition = adapter.positionOf(preselectedMsisdn);
        } else {
            adapter.selectedPosition = adapter.positionOf(lastSelectedMsisdn);
        }
        adapter.notifyDataSetChanged();
        // A new item listener and setAdapter on each load point the freshly bound recycler view at
        // the shared adapter and make it visible.
        activity.pickerAdapter.onItemClickListener = new PickerItemClickListener(activity);
        activity.pickerContainer.pickerRecyclerView.setAdapter(activity.pickerAdapter);
        activity.pickerContainer.pickerRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public final void onSaveInstanceState() {
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    /**
     * Holds the picker dialog's list and state layout; showPicker rebinds it each time, and
     * pickerCallback draws loading and content on its state layout.
     */
    static class AlertDialogContainer {
        @BindView(R.id.giftee_gifter_recycler_list)
        RecyclerView pickerRecyclerView;

        @BindView(R.id.giftee_gifter_state_layout)
        StateLayout pickerStateLayout;

        AlertDialogContainer() {
        }
    }

    /**
     * One instance per side, bound to the to and from included layouts so the same IDs resolve
     * inside each.
     */
    static class IncludedLayoutContainer {
        @BindView(R.id.img_avatar)
        AvatarImageView avatar;

        @BindView(R.id.label_datagifting)
        TextView dataGiftingLabel;

        @BindView(R.id.label_datagifting_user)
        TextView dataGiftingUserLabel;

        @BindView(R.id.label_data_left)
        TextView dataLeftLabel;

        @BindView(R.id.progress_data_left)
        ProgressBar dataProgressBar;

        @BindView(R.id.img_user_picker)
        ImageButton userPicker;

        IncludedLayoutContainer() {
        }
    }

    /**
     * View of the gift presenter. showLoading disables the gift button and hideLoading does
     * nothing, so in this class only the retry path re-enables the button.
     */
    final class giftDataCallback implements GiftDataView {
        private giftDataCallback() {
        }

        giftDataCallback(byte b) {
            this();
        }

        @Override
        public final void showLoading() {
            FamilyGiftingDataGiftingActivity.this.giftDataButton.setEnabled(false);
        }

        @Override
        public final void onError(Throwable th) {
            if (ErrorUtils.isValidError(th)) {
                BaseError error = (BaseError) th;
                error.handleError(new BaseErrorHandler() {

                    @Override
                    public final void onGenericError() {
                        // A generic error is handled the same way as try-again-later. Try-again
                        // shows a retry snackbar and re-enables the gift button.
                        onTryAgainLater();
                    }

                    @Override
                    public final void onTryAgain() {
                        owner().giftDataButton.setEnabled(true);
                        // The retry action calls onGiftDataButtonClick, which shows the
                        // confirmation dialog again instead of resending directly.
                        owner().snackbar = Snackbar.make(owner().rootView, owner().getResources().getString(error.getErrorMessage()), Snackbar.LENGTH_LONG);
                        owner().snackbar.setAction(owner().getResources().getString(error.getErrorCta()), v -> owner().onGiftDataButtonClick());
                        owner().snackbar.show();
                    }

                    @Override
                    public final void onTryAgainLater() {
                        // Tracks the generic-error analytics state, then opens the error screen
                        // with a close button, while load errors get a back button.
                        FamilyGiftingAnalytics analytics = owner().analytics;
                        AnalyticsEvent.Builder event = analytics.eventBuilderProvider.get();
                        event.channel = analytics.resolveString(R.string.anl_familyGifting_giftDataGenericError_channel);
                        event.clickstream = analytics.resolveString(R.string.anl_familyGifting_giftDataGenericError_clickstream);
                        analytics.trackState(R.string.anl_familyGifting_giftDataGenericError_state, event.build());
                        ErrorScreenModel.Builder errorBuilder = new ErrorScreenModel.Builder(owner().getResources()).fromError(error);
                        ErrorScreenModel.setShowCloseButton(errorBuilder.model, true);
                        ErrorScreenModel errorModel = errorBuilder.model;
                        Context context = owner().contextHolder.activity;
                        context.startActivity(ErrorActivity.newIntent(context, errorModel));
                    }
                });
                return;
            }
            // Errors that fail isValidError skip analytics and open the generic error screen with
            // a close button.
            ErrorScreenModel.Builder errorBuilder = new ErrorScreenModel.Builder(FamilyGiftingDataGiftingActivity.this.getResources()).genericError();
            ErrorScreenModel.setShowCloseButton(errorBuilder.model, true);
            ErrorScreenModel errorModel = errorBuilder.model;
            Context context = FamilyGiftingDataGiftingActivity.this.contextHolder.activity;
            context.startActivity(ErrorActivity.newIntent(context, errorModel));
        }

        /**
         * Gives the anonymous handler a short path to the outer activity.
         */
        final FamilyGiftingDataGiftingActivity owner() {
            return FamilyGiftingDataGiftingActivity.this;
        }

        @Override
        public final void onGiftSent(GiftResult result) {
            Navigator navigator = FamilyGiftingDataGiftingActivity.this.contextHolder;
            // Request code 200 is the one onActivityResult checks before closing this screen on
            // RESULT_OK.
            navigator.activity.startActivityForResult(GiftResultIntentFactory.create(navigator.activity, result), 200);
        }

        @Override
        public final void hideLoading() {
        }
    }

    /**
     * View of the family-members presenter, drawing loading, errors and members into the picker
     * dialog.
     */
    public final class pickerCallback implements UserPickerView {
        private pickerCallback() {
        }

        pickerCallback(byte b) {
            this();
        }

        @Override
        public final void hideLoading() {
            StateLayout stateLayout = FamilyGiftingDataGiftingActivity.this.pickerContainer.pickerStateLayout;
            stateLayout.loadingView.setVisibility(View.GONE);
            stateLayout.setContentVisibility(View.VISIBLE);
        }

        @Override
        public final void showLoading() {
            StateLayout stateLayout = FamilyGiftingDataGiftingActivity.this.pickerContainer.pickerStateLayout;
            // Content is hidden and the spinner shown only when the spinner isn't already visible,
            // so repeated calls change nothing.
            if (stateLayout.loadingView.getVisibility() != View.VISIBLE) {
                stateLayout.setContentVisibility(View.GONE);
                stateLayout.loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onError(Throwable th) {
            FamilyGiftingDataGiftingActivity activity = FamilyGiftingDataGiftingActivity.this;
            // A load error is retried through PickerRetryClickListener.
            FamilyGiftingDataGiftingActivity.handleLoadError(activity, th, activity.pickerContainer.pickerStateLayout, new PickerRetryClickListener(this));
        }

        @Override
        public final void showUsers(List<FamilyMembers.Member> list) {
            DataGiftingBundleModel bundleModel = FamilyGiftingDataGiftingActivity.this.toModel;
            String fromMsisdn = "";
            // userId holds the receiver's msisdn, or empty when there is no receiver; fromMsisdn
            // likewise holds the giver's.
            String userId = bundleModel == null ? "" : bundleModel.msisdn;
            DataGiftingBundleModel fromBundleModel = FamilyGiftingDataGiftingActivity.this.fromModel;
            if (fromBundleModel != null) {
                fromMsisdn = fromBundleModel.msisdn;
            }
            IdentityMapper.PickerMode mode = FamilyGiftingDataGiftingActivity.this.pickerMode;
            List<PickerUser> users = new ArrayList<>();
            // Each picker leaves out the member already chosen on the other side
            for (FamilyMembers.Member member : list) {
                // The comparison ignores case; in MODE_TO a member with the giver's number is
                // dropped, and in MODE_FROM one with the receiver's. With pickerMode still null,
                // neither test passes and the list comes out empty.
                if (mode == IdentityMapper.PickerMode.MODE_TO && !member.msisdn.equalsIgnoreCase(fromMsisdn)
                        || mode == IdentityMapper.PickerMode.MODE_FROM && !member.msisdn.equalsIgnoreCase(userId)) {
                    PickerUser user = new PickerUser();
                    user.name = member.name;
                    user.avatarUrl = member.avatarUrl;
                    user.planName = member.planName;
                    user.allowance = member.allowance;
                    user.msisdn = member.msisdn;
                    user.userId = member.userId;
                    // Every entry starts unselected; bindPickerUsers sets the selected position
                    // afterwards.
                    user.selected = false;
                    users.add(user);
                }
            }
            FamilyGiftingDataGiftingActivity.bindPickerUsers(FamilyGiftingDataGiftingActivity.this, users);
        }
    }

    /**
     * View of the allowances presenter, using the restart-text state layout; its load errors retry
     * through AllowancesRetryClickListener.
     */
    public final class allowancesCallback implements AllowancesView {
        private allowancesCallback() {
        }

        allowancesCallback(byte b) {
            this();
        }

        @Override
        public final void hideLoading() {
            StateLayout stateLayout = FamilyGiftingDataGiftingActivity.this.allowancesStateLayout;
            stateLayout.loadingView.setVisibility(View.GONE);
            stateLayout.setContentVisibility(View.VISIBLE);
        }

        @Override
        public final void showLoading() {
            StateLayout stateLayout = FamilyGiftingDataGiftingActivity.this.allowancesStateLayout;
            // Same guard as the picker's showLoading: the views are toggled only when the spinner
            // isn't already visible.
            if (stateLayout.loadingView.getVisibility() != View.VISIBLE) {
                stateLayout.setContentVisibility(View.GONE);
                stateLayout.loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onError(Throwable th) {
            FamilyGiftingDataGiftingActivity activity = FamilyGiftingDataGiftingActivity.this;
            FamilyGiftingDataGiftingActivity.handleLoadError(activity, th, activity.allowancesStateLayout, new AllowancesRetryClickListener(this));
        }

        @Override
        public final void showAllowanceInfo(AllowanceInfo allowanceInfo) {
            // Only the restart text is taken from the allowance info; the giver's figures come
            // from the bundle models.
            FamilyGiftingDataGiftingActivity.this.allowanceRestartTextView.setText(allowanceInfo.restartText);
        }
    }
}
