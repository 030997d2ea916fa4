/*
 * Hosts the pack-changing flow. It reads a ChangePackModel from the launch intent, copies its ids
 * and product group into fields and into the presenter, then swaps fragments in fragmentContainer
 * as the presenter calls back through the ChangePackView, PackTypeIndexListener and
 * PackCategoryListener methods. On resume, a root page asks the presenter to load, while any other
 * page goes straight to the pack type index. Category screens, and pack screens outside a full
 * journey, are pushed onto the back stack, so back pops them and shows help again. setHelpVisible
 * keeps the help item's visibility and toolbarState's help topic in step. Errors either open
 * ErrorActivity or show a retry snackbar that onPause dismisses.
 */
package uk.co.ee.myee.packsandaddons.packs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.snackbar.Snackbar;

import app.ActionBarHelper;
import core.AnalyticsProperties;
import o.AnalyticsTracker;
import core.AvatarProvider;
import core.BaseActivity;
import core.BaseView;
import core.ChangePackModel;
import core.ChangePackPresenter;
import core.ChangePackView;
import core.ErrorCallback;
import core.ErrorScreenModel;
import common.ErrorUtils;
import core.FragmentUtils;
import core.HelpTopic;
import core.Injected;
import shared.InstanceProvider;
import core.LoadingFrameLayout;
import common.Navigator;
import o.OptionalValue;
import core.PackCategoryListener;
import core.PackDataStore;
import core.PackEntry;
import core.PackTypeIndexListener;
import core.ProductGroup;
import o.ProgressDialogFragment;
import core.ProgressView;
import shared.RetryClickListener;
import core.SelectedPackData;
import o.SessionManager;
import o.TitleFormatter;
import shared.ToolbarConfig;
import core.ValueConsumer;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public class ChangePackActivity extends BaseActivity implements ChangePackView, PackTypeIndexListener, PackCategoryListener, ProgressView {
    /**
     * Intent extra key under which createIntent stores the ChangePackModel and onCreate reads it
     * back.
     */
    public static final String EXTRA_MODEL = "EXTRA_MODEL";
    /**
     * Toolbar settings kept between calls; each change is re-applied by building a new
     * ToolbarConfig from it, so the title and avatar set in onCreate survive later help-topic
     * changes.
     */
    private final ToolbarConfig.Builder toolbarState = new ToolbarConfig.Builder();
    @BindView(R.id.fragmentLayout)
    LoadingFrameLayout fragmentLayout;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;
    /**
     * Each of these ids stays absent unless the launch model supplies a non-null value, and each
     * is unwrapped with orNull when passed on to the presenter or a fragment.
     */
    private OptionalValue<String> packTypeId = OptionalValue.absent();
    private OptionalValue<String> categoryId = OptionalValue.absent();
    private OptionalValue<String> offerId = OptionalValue.absent();
    private OptionalValue<String> packId = OptionalValue.absent();
    private OptionalValue<String> productId = OptionalValue.absent();
    @Injected
    public AnalyticsTracker analytics;
    @Injected
    public TitleFormatter titleFormatter;
    @Injected
    public SessionManager sessionManager;
    /**
     * Copied from the launch model into the presenter; onResume reads the presenter's copy to
     * choose between loading data and showing the type index directly.
     */
    private boolean isRootPage;
    /**
     * Set only once the options menu is inflated, so setHelpVisible does nothing before then.
     */
    private MenuItem helpMenuItem;
    private String msisdn;
    private Snackbar snackbar;
    /**
     * Product group from the launch model; it seeds the presenter's pack selection, the type index
     * fragment and the data store lookups for pack position and add-on state.
     */
    private ProductGroup PrepareContext;
    @Injected
    public PackDataStore dataStore;
    @Injected
    public Navigator host;
    @Injected
    public ChangePackPresenter viewModel;
    @Injected
    public AvatarProvider headerLoader;
    @Injected
    public InstanceProvider<AnalyticsProperties.Builder> analyticsPayloadProvider;

    /**
     * Wraps the model in an intent for this activity; FLAG_ACTIVITY_NEW_TASK lets the intent be
     * started from a context that is not an activity.
     */
    public static Intent createIntent(Context context, ChangePackModel model) {
        Intent intent = new Intent(context, ChangePackActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_MODEL, model);

        return intent;
    }

    /** The start as the pay as you go usage page opens it: on the pack it offers (its line's number is currentPackId), with the line's links. */
    public static Intent newIntent(Context context, common.PackDetails details) {
        java.util.List<o.removeValuesForKey> packs = new java.util.ArrayList<>();
        packs.add(new o.removeValuesForKey(details.packId, details.name, 0, false, false));
        return createIntent(context, new ChangePackModel(details.currentPackId, new core.ProductGroup(packs), true, details.packId,
                details.header, details.packsAvailable, details.self, details.credit));
    }

    /** The same start as createIntent, under the name the boosts and pay as you go tabs use. */
    public static Intent newIntent(Context context, ChangePackModel model) {
        return createIntent(context, model);
    }

    /** The same start as createIntent, under the name the packs page and its overlay use. */
    public static Intent cancel(Context context, ChangePackModel model) {
        return createIntent(context, model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override calls the matching Callback hook before the super call.
        Callback.onCreate(ChangePackActivity.this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_pack);

        // Binding must follow setContentView so toolbar, fragmentLayout and rootLayout resolve
        // against the inflated layout.
        ButterKnife.bind(this);
        ChangePackModel model = getIntent().getParcelableExtra(EXTRA_MODEL);
        // Without a model every id stays absent, isRootPage stays false, and msisdn and
        // PrepareContext stay null.
        if (model != null) {
            this.msisdn = model.msisdn;
            this.PrepareContext = model.productGroup;
            this.isRootPage = model.isRootPage;
            this.productId = OptionalValue.fromNullable(model.productId);
            this.packTypeId = OptionalValue.fromNullable(model.packTypeId);
            this.categoryId = OptionalValue.fromNullable(model.categoryId);
            this.offerId = OptionalValue.fromNullable(model.offerId);
            this.packId = OptionalValue.fromNullable(model.packId);
        }

        // Presenter state is set before the view and activity are attached.
        viewModel.categoryId = OptionalValue.fromNullable(categoryId.orNull());
        viewModel.isRootPage = isRootPage;
        viewModel.productId = OptionalValue.fromNullable(productId.orNull());
        viewModel.packSelection.productGroup = PrepareContext;
        viewModel.attachView((BaseView) ChangePackActivity.this);
        viewModel.attachActivity((Activity) ChangePackActivity.this);
        presenters.add(viewModel);
        setSupportActionBar(this.toolbar);
        ActionBarHelper.setUp(getSupportActionBar());

        // The toolbar starts with the formatted title, the avatar looked up for msisdn and the
        // packs help topic.
        this.toolbarState.title = titleFormatter.format(getString(R.string.packAddons_cumulative_navBarTitleIndex));
        this.toolbarState.avatar = this.headerLoader.getAvatar(msisdn, R.drawable.avatar_m).image;
        this.toolbarState.helpTopic = HelpTopic.PREPAY_L2__PACKS_AND_ADDONS;
        this.toolbar.applyConfig(new ToolbarConfig(this.toolbarState));
    }

    @Override
    public void onResume() {
        Callback.onResume(ChangePackActivity.this);
        super.onResume();

        if (sessionManager.isSessionExpired()) {
            finish();
        }
        // A root page asks the presenter to load; a deeper page calls showPackTypeIndex through
        // the presenter's view reference.
        if (viewModel.isRootPage) {
            viewModel.load();
        } else {
            viewModel.viewReference.get().showPackTypeIndex();
        }
    }

    @Override
    public void onPause() {
        Callback.onPause(ChangePackActivity.this);
        super.onPause();

        // The error snackbar from onError is dismissed when the activity leaves the foreground.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);

        // Kept so setHelpVisible can show or hide the help action later.
        helpMenuItem = menu.findItem(R.id.item_help);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        switch (item.getItemId()) {
            case R.id.item_help:
                // Help opens only when the toolbar holds a topic; with none, the tap is still
                // consumed.
                OptionalValue<HelpTopic> helpTopic = OptionalValue.fromNullable(this.toolbar.helpTopic);
                ValueConsumer<HelpTopic> onCta = topic -> host.openHelp(topic);
                if (helpTopic.isPresent()) {
                    onCta.accept(helpTopic.get());
                }

                // Every branch calls onOptionsItemSelected_EXIT before returning, pairing the
                // ENTER call above.
                Callback.onOptionsItemSelected_EXIT();
                return true;
            // The toolbar's up arrow follows the same path as the back key.
            case android.R.id.home:
                onBackPressed();
                Callback.onOptionsItemSelected_EXIT();
                return true;
            default:
                boolean was_handled = super.onOptionsItemSelected(item);
                Callback.onOptionsItemSelected_EXIT();
                return was_handled;
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Popping an entry returns from a pushed category or pack screen to the page below, which
        // should show help again; with an empty stack the activity's normal back handling runs.
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack();
            this.setHelpVisible(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows or hides the help action, sets or clears the packs help topic to match, then
     * re-applies the toolbar. Before the menu exists nothing changes, not even toolbarState.
     */
    private void setHelpVisible(boolean visible) {
        if (this.helpMenuItem != null) {
            this.helpMenuItem.setVisible(visible);
            if (visible) {
                this.toolbarState.helpTopic = HelpTopic.PREPAY_L2__PACKS_AND_ADDONS;
            } else {
                this.toolbarState.helpTopic = null;
            }

            this.toolbar.applyConfig(new ToolbarConfig(this.toolbarState));
        }
    }

    @Override
    public final void showPackTypeIndex() {
        // Hides the loading view and shows the content, then adds the type index only if no
        // fragment with its tag is present, so repeated calls from onResume do not recreate it.
        this.fragmentLayout.loadingView.setVisibility(View.GONE);
        this.fragmentLayout.setContentVisibility(View.VISIBLE);
        if (getSupportFragmentManager().findFragmentByTag("change_pack_type_index_fragment") == null) {
            // commitAllowingStateLoss lets the swap run even after state has been saved, at the
            // cost of the change being lost if the activity is then recreated.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, ChangePackTypeIndexFragment.newInstance(packTypeId.orNull(), this.categoryId.orNull(), this.PrepareContext, this.msisdn), "change_pack_type_index_fragment").commitAllowingStateLoss();
        }
    }

    @Override
    public final void showPackScreen(SelectedPackData selectedPackData, boolean isFullJourney, String fromProductGroupDescription) {
        // Only a full journey clears the loading view here; a pack opened from a category leaves
        // the layout's visibility as it is.
        if (isFullJourney) {
            this.fragmentLayout.loadingView.setVisibility(View.GONE);
            this.fragmentLayout.setContentVisibility(View.VISIBLE);
        }
        selectedPackData.isFullJourney = isFullJourney;
        // Position and add-on state come from the data store entry for PrepareContext; see
        // getPackPosition and isAddonPage.
        selectedPackData.packPosition = getPackPosition();
        selectedPackData.isAddon = isAddonPage();

        // A product id forces the fragment to see a partial journey even though the back-stack
        // choice below still follows the argument. For example, with isFullJourney true and a
        // productId present, selectedPackData says false but the screen is not pushed.
        if (this.productId.isPresent()) {
            selectedPackData.isFullJourney = false;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Fades apply to both entering and popping, so back navigation fades too.
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
            android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.fragmentContainer,
                ChangePackScreenFragment.newInstance(selectedPackData, this.offerId.orNull(), this.packId.orNull(), this.msisdn, fromProductGroupDescription));

        // A full journey replaces the screen outright; a partial one is pushed so back returns to
        // the previous screen.
        if (!isFullJourney) {
            fragmentTransaction.addToBackStack(null);
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public final View getRootView() {
        return this.rootLayout;
    }

    @Override
    public final void showLoading() {
        // Content is hidden only when the loading view is not already visible.
        if (this.fragmentLayout.loadingView.getVisibility() != View.VISIBLE) {
            this.fragmentLayout.setContentVisibility(View.GONE);
            this.fragmentLayout.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideLoading() {
        // Only the loading view is hidden; showPackTypeIndex or showPackScreen make the content
        // visible again.
        this.fragmentLayout.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onError(Throwable error) {
        // Errors that ErrorUtils accepts are cast to BaseError and choose their own handling
        // through the callback; anything else opens the generic error screen with a close button.
        if (ErrorUtils.isValidError(error)) {
            BaseError baseError = (BaseError) error;
            Resources resources = getResources();
            baseError.handleError(new ErrorCallback() {

                @Override
                public final void onGenericError() {
                    ErrorScreenModel.Builder builder = new ErrorScreenModel.Builder(resources).fromError(baseError);
                    ErrorScreenModel.setShowCloseButton(builder.model, true);
                    Context context = host.context;
                    context.startActivity(ErrorActivity.createIntent(context, builder.model));
                }

                @Override
                public final void onTryAgain() {
                    snackbar = fragmentLayout.showErrorSnackbar(rootLayout, resources
                            .getString(baseError.getErrorMessage()), resources
                            .getString(baseError.getErrorCta()), new RetryClickListener(this));
                }
            });
            return;
        }

        ErrorScreenModel.Builder builder = new ErrorScreenModel.Builder(getResources()).generic();
        ErrorScreenModel.setShowCloseButton(builder.model, true);
        Context context = host.context;
        context.startActivity(ErrorActivity.createIntent(context, builder.model));
    }

    @Override
    public final void showPackTypeCategory(String fromProductGroupDescription) {
        // The category fragment is keyed by categoryId, passed under the name productTypeId.
        String productTypeId = this.categoryId.orNull();

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.fragmentContainer,
                        ChangePackTypeCategoryFragment.newInstance(productTypeId, fromProductGroupDescription, this.msisdn))
                .addToBackStack(null)
                .commitAllowingStateLoss();

        // The category page shows help, unlike a pack screen pushed from it.
        this.setHelpVisible(true);
    }

    @Override
    public final void onCategorySelected(String fromProductGroupName, SelectedPackData selectedPackData) {
        this.showPackScreen(selectedPackData, false, fromProductGroupName);
        this.setHelpVisible(false);
    }

    @Override
    public final void onBack() {
        this.onBackPressed();
    }

    @Override
    public final void showProgressDialog() {
        // The tag check stops a second progress dialog being added while one is already shown.
        if (!FragmentUtils.isFragmentAdded(getSupportFragmentManager(), "ProgressDialogFragment")) {
            ProgressDialogFragment.newInstance().showAllowingStateLoss(getSupportFragmentManager(), "ProgressDialogFragment");
        }
    }

    @Override
    public final void dismissProgressDialog() {
        // The instanceof check also covers the case where no fragment has the tag, since null
        // fails it.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
        if (fragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    @Override
    public final void trackAnalytics() {
        // The page name and the tracked state both use the packs analytics string.
        AnalyticsProperties.Builder builder = this.analyticsPayloadProvider.get();
        builder.pageName = getString(R.string.analytics_packAddons);
        AnalyticsProperties analyticsProperties = builder.build();
        this.analytics.trackState(getString(R.string.analytics_packAddons), analyticsProperties);
    }

    /**
     * Points the data store at PrepareContext before reading its entry; with no entry the position
     * defaults to 0.
     */
    private int getPackPosition() {
        this.dataStore.productGroup = PrepareContext;
        PackEntry entry = this.dataStore.getEntry();
        return entry != null ? entry.position : 0;
    }

    /**
     * Same lookup as getPackPosition; a missing entry counts as not an add-on.
     */
    private boolean isAddonPage() {
        this.dataStore.productGroup = PrepareContext;
        PackEntry entry = this.dataStore.getEntry();
        return entry != null && entry.isAddon;
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(ChangePackActivity.this);
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(ChangePackActivity.this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(ChangePackActivity.this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(ChangePackActivity.this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        Callback.onStart(ChangePackActivity.this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(ChangePackActivity.this);
        super.onStop();
    }
}
