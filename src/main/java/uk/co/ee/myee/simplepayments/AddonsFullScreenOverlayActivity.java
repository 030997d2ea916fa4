/*
 * Shows a full-screen overlay about buying add-ons and offers two ways forward: the web button
 * hands off to the browser, and the app button starts the in-app buy flow. A close control just
 * finishes the activity. Callers build the start intent with the static onTransact, which stores
 * the add-on parameters for onCreate to read back. onCreate inflates the layout, binds the views
 * and then fills their text, and onDestroy releases the bindings. Every lifecycle override reports
 * to the Dynatrace Callback before calling the superclass.
 */
package uk.co.ee.myee.simplepayments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dynatrace.android.callback.Callback;

import java.util.Set;

import o.AddonsScreenAnalytics;
import o.AddonsOverlayHandoverFailureListener;
import o.HtmlTextFormatter;
import o.RemoteConfigLists;
import javax.inject.Inject;
import o.LinkAndHelpNavigator;
import o.LoginStatePreferences;
import o.ActionNameSet;
import o.ActionNameSet$2;
import o.BuyAddonLaunchParams;
import o.ActionNameMatcher;
import o.HandoverPage;
import o.PresenterHostActivity;
import o.BrowserHandover;

import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;

public class AddonsFullScreenOverlayActivity extends PresenterHostActivity {

    private Unbinder unbinder;
    /**
     * Bound views are null until ButterKnife.bind runs in onCreate, and null again after unbind in
     * onDestroy, so they may only be touched in between.
     */
    @BindView(R.id.title_text_view) TextView titleView;
    @BindView(R.id.info_text_view) TextView messageView;
    @BindView(R.id.cta_web_addons) Button ctaWebAddons;
    @BindView(R.id.cta_app_addons) TextView ctaAppAddons;
    /**
     * Stays null when the intent carries no extras, and is then passed on as null to the in-app
     * buy flow.
     */
    private BuyAddonLaunchParams addonItem;
    /**
     * The injected fields are used from onCreate onward, where the BrowserHandover is registered,
     * so they must already be set when onCreate runs.
     */
    @Inject public HtmlTextFormatter asInterface;
    @Inject public LoginStatePreferences getDefaultImpl;
    @Inject public RemoteConfigLists getLifecycle;
    @Inject public AddonsScreenAnalytics onTransact;
    @Inject public BrowserHandover Cancellable;
    @Inject public LinkAndHelpNavigator cancel;

    public static Intent onTransact(Context context, BuyAddonLaunchParams addonItem) {
        Intent intent = new Intent(context, AddonsFullScreenOverlayActivity.class);
        // The key "extra" must match the one onCreate reads with getParcelable, or the activity
        // starts with no add-on.
        intent.putExtra("extra", addonItem);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addons_full_screen_overlay);
        // Registers the BrowserHandover as a lifecycle observer so it receives this activity's
        // lifecycle events before any click can use it.
        getLifecycle().addObserver(Cancellable);
        if (getIntent().getExtras() != null){
            addonItem = getIntent().getExtras().getParcelable("extra");
        }

        // Binding must follow setContentView, because the binding looks the views up in the
        // inflated layout and throws when one is missing. setUpOverlay must follow binding because
        // it writes into the bound views.
        unbinder = ButterKnife.bind(this);
        setUpOverlay();
    }

    private void setUpOverlay() {
        // Each string resource is passed through the HtmlTextFormatter's Cancellable, and the
        // result becomes the view's text.
        titleView.setText(asInterface.Cancellable(getString(R.string.packAddons_directPurchaseOverlayAddons_title)));
        messageView.setText(asInterface.Cancellable(getString(R.string.packAddons_directPurchaseOverlayAddons_info)));
        ctaWebAddons.setText(asInterface.Cancellable(getString(R.string.packAddons_directPurchaseOverlayAddons_ctaWebAddons)));
        ctaAppAddons.setText(asInterface.Cancellable(getString(R.string.packAddons_directPurchaseOverlayAddons_ctaAppAddons)));
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
        // Unbinding a second time throws IllegalStateException, so this must run only once per
        // bind.
        unbinder.unbind();
    }

    @OnClick
    public void onOverlayCloseClick() {
        finish();
    }

    @OnClick
    public void onCtaWebAddonsClick() {
        BrowserHandover browserLauncher = Cancellable;
        // Use the new-stack web URL when the buy-add-on action is enabled for it
        Set<String> newStackActions = getLifecycle.asInterface.getDefaultImpl("ssoNewStackActions");
        // The set is wrapped in ActionNameSet$2 only when it is not already an
        // ActionNameSet. Either way, the "buyAddOn" check chooses between the new-stack URL
        // and the standard one.
        String webAddonsUrl = (newStackActions instanceof ActionNameSet ? (ActionNameSet) newStackActions
                : new ActionNameSet$2(newStackActions, newStackActions)).Cancellable(new ActionNameMatcher("buyAddOn"))
                ? getString(R.string.global_urls_breakToMyEEWebNewStack)
                : getString(R.string.global_urls_breakToMyEEWeb);
        // The page carries the "buyAddOn" name alongside the chosen URL, and a failed handover is
        // reported to a listener built on this activity.
        browserLauncher.asInterface(new HandoverPage(webAddonsUrl, "buyAddOn"), new AddonsOverlayHandoverFailureListener(this));
    }

    @OnClick
    public void onCtaAppAddonsClick() {
        // The flow is started from the navigator's onTransact_3 context rather than from this
        // activity.
        Context context = cancel.onTransact_3;
        context.startActivity(BuyAddonFlowActivity.getDefaultImpl(context, addonItem));
        // After the flow starts, the login state preferences get onCreate(true) and then
        // setPosition. The overlay then finishes, so Back does not return to it.
        getDefaultImpl.onCreate(true);
        getDefaultImpl.setPosition();
        finish();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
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
    public final void onSaveInstanceState() {}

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
