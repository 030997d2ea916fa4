/*
 * Shows a screen that tells the user about accessories add-ons and lets them go to a shop page.
 * createIntent puts a component into the intent, and onCreate reads it back to choose the toolbar
 * avatar. onCreate then binds the views and fills the toolbar, title and message with resolved
 * strings. The shop button hands over to a browser page. onSaveInstanceState sends an analytics
 * state, and every lifecycle override reports to Dynatrace Callback before calling super.
 */
package uk.co.ee.myee.addons.buyaddon.postpay.accessories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dynatrace.android.callback.Callback;

import o.CancelWorkRunnable$2;
import o.HtmlTextFormatter;
import o.ScreenToolbarState;
import o.AccessoriesShopFailedListener;
import javax.inject.Inject;
import o.AccessoriesTracker;
import o.compositeComponent;
import o.AnalyticsContextData;
import o.AnalyticsStateTracker;
import o.BrowserHandover;
import o.HandoverPage;
import o.KeyboardAndSnackbarHelper;
import o.NumberAvatarProvider;
import o.PresenterHostActivity;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class AddToPlanAccessoriesActivity extends PresenterHostActivity {
    private compositeComponent component;
    @Inject
    public AccessoriesTracker analyticsTracker;
    @BindView(R.id.addon_message)
    TextView addonMessage;
    @BindView(R.id.addon_title)
    TextView addonTitle;
    @Inject
    public CancelWorkRunnable$2 cancelWorkRunnable;
    @Inject
    public BrowserHandover helper;
    @Inject
    public NumberAvatarProvider imageLoader;
    @Inject
    public HtmlTextFormatter resolver;
    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;
    private Unbinder unbinder;

    /**
     * The extra key "bundle" must match the key onCreate reads with getSerializable. If the two
     * differ, component stays null.
     */
    public static Intent createIntent(Context context, compositeComponent component) {
        Intent addToPlan = new Intent(context, AddToPlanAccessoriesActivity.class);
        addToPlan.putExtra("bundle", component);
        return addToPlan;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_to_plan_accessories);
        // Registers the browser handover helper as a lifecycle observer, so it gets this
        // activity's lifecycle events before the shop button can use it.
        getLifecycle().addObserver(this.helper);
        // The toolbar setup below reads component.getDefaultImpl, so the activity expects to be
        // started with the extra that createIntent adds.
        if (getIntent().getExtras() != null) {
            this.component = (compositeComponent) getIntent().getExtras().getSerializable("bundle");
        }
        // The BindView fields toolbar, addonTitle and addonMessage stay null until this call, so
        // it must come before any line that uses them.
        this.unbinder = ButterKnife.bind(this);
        // The toolbar has to be the support action bar before getSupportActionBar on the next line
        // can return it.
        setSupportActionBar(this.toolbar);
        KeyboardAndSnackbarHelper.getDefaultImpl(getSupportActionBar());
        ConfigurableToolbarView configurableToolbarView = this.toolbar;
        // The toolbar state combines the resolved nav-bar title with an avatar from imageLoader,
        // chosen by the component's value and the avatar_m drawable.
        ScreenToolbarState.asInterface toolbarConfig = new ScreenToolbarState.asInterface();
        toolbarConfig.getLastCustomNonConfigurationInstance = this.resolver.Cancellable(getString(R.string.paymAddons_accessories_navBarTitle));
        toolbarConfig.getDefaultImpl = this.imageLoader.getDefaultImpl(this.component.getDefaultImpl, R.drawable.avatar_m).Cancellable;
        configurableToolbarView.cancel(new ScreenToolbarState(toolbarConfig, (byte) 0));
        this.addonTitle.setText(this.resolver.Cancellable(getString(R.string.paymAddons_accessories_title)));
        this.addonMessage.setText(this.resolver.Cancellable(getString(R.string.paymAddons_accessories_costInfo)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Callback.onOptionsItemSelected_ENTER(menuItem);
        // The home item is the toolbar's Up arrow, which just closes this screen. Each return path
        // calls onOptionsItemSelected_EXIT so it stays paired with the ENTER call.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            Callback.onOptionsItemSelected_EXIT();
            return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        Callback.onOptionsItemSelected_EXIT();
        return onOptionsItemSelected;
    }

    @Override
    public final void onSaveInstanceState() {
        // Builds an analytics state from the resolved channel and clickstream strings and reports
        // it under the accessories-detail state key.
        AnalyticsStateTracker tracker = this.analyticsTracker;
        AnalyticsContextData.onTransact state = tracker.getDefaultViewModelProviderFactory.get();
        state.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_planAndAddons_accessoriesDetail_channel);
        state.cancel = tracker.getDefaultImpl(R.string.anl_planAndAddons_accessoriesDetail_clickstream);
        tracker.onTransact(R.string.anl_planAndAddons_accessoriesDetail_state, state.asInterface());
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
        // Unbinding after super.onDestroy clears the bound views. The binding throws if unbind is
        // called a second time.
        this.unbinder.unbind();
    }

    @OnClick(R.id.shop_cta)
    public void onGoToShopCtaClicked() {
        // The handover page is built from the shop SSO string. AccessoriesShopFailedListener
        // receives this activity so it can react if the handover fails.
        this.helper.asInterface(new HandoverPage(getString(R.string.global_shopGenericSSO_addonsAccessories)), new AccessoriesShopFailedListener(this));
    }

    /**
     * This and the lifecycle overrides that follow only report the event to Callback, then defer
     * to super.
     */
    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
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
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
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
}
