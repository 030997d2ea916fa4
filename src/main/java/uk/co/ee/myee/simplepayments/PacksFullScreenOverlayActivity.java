/*
 * Shows a full-screen overlay about changing packs and offers two ways forward: the web button
 * hands off to the browser, and the app button opens the in-app change-pack screen. A close
 * control just finishes the activity. Callers build the start intent with the static onTransact or
 * its alias newIntent, which store the pack model for onCreate to read back. onCreate inflates the
 * layout, binds the views and then fills their text, and onDestroy releases the bindings. Every
 * lifecycle override reports to the Dynatrace Callback before calling the superclass.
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

import o.HtmlTextFormatter;
import o.PacksOverlayAnalytics;
import o.PacksOverlayHandoverFailureListener;
import o.RemoteConfigLists;
import javax.inject.Inject;
import o.LinkAndHelpNavigator;
import o.LoginStatePreferences;
import o.PacksPageChangePackModel;
import o.ActionNameSet;
import o.ActionNameSet$2;
import o.ActionNameMatcher;
import o.HandoverPage;
import o.PresenterHostActivity;
import o.BrowserHandover;

import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;

public class PacksFullScreenOverlayActivity extends PresenterHostActivity {

    private Unbinder unbinder;
    /**
     * Bound views are null until ButterKnife.bind runs in onCreate, and null again after unbind in
     * onDestroy, so they may only be touched in between.
     */
    @BindView(R.id.title_text_view) TextView titleView;
    @BindView(R.id.info_text_view) TextView messageView;
    @BindView(R.id.cta_web_packs) Button ctaWebPacks;
    @BindView(R.id.cta_app_packs) TextView ctaAppPacks;
    /**
     * Stays null when the intent carries no extras, and is then passed on as null to
     * ChangePackActivity.
     */
    private PacksPageChangePackModel packItem;
    /**
     * The injected fields are used from onCreate onward, where the BrowserHandover is registered,
     * so they must already be set when onCreate runs.
     */
    @Inject public HtmlTextFormatter onTransact;
    @Inject public LoginStatePreferences cancel;
    @Inject public RemoteConfigLists ComponentActivity;
    @Inject public PacksOverlayAnalytics asInterface;
    @Inject public BrowserHandover getDefaultImpl;
    @Inject public LinkAndHelpNavigator Cancellable;

    public static Intent onTransact(Context context, PacksPageChangePackModel packItem) {
        Intent intent = new Intent(context, PacksFullScreenOverlayActivity.class);
        // The key "extra" must match the one onCreate reads with getParcelable, or the activity
        // starts with no pack.
        intent.putExtra("extra", packItem);
        return intent;
    }

    /** The same start, under the name the boosts and pay as you go tabs use. */
    public static Intent newIntent(Context context, PacksPageChangePackModel packItem) {
        // Both factory names produce the same intent and share the "extra" key.
        return onTransact(context, packItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packs_full_screen_overlay);
        // Registers the BrowserHandover as a lifecycle observer so it receives this activity's
        // lifecycle events before any click can use it.
        getLifecycle().addObserver(getDefaultImpl);
        if (getIntent().getExtras() != null){
            packItem = getIntent().getExtras().getParcelable("extra");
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
        titleView.setText(onTransact.Cancellable(getString(R.string.packAddons_directPurchaseOverlayPacks_title)));
        messageView.setText(onTransact.Cancellable(getString(R.string.packAddons_directPurchaseOverlayPacks_info)));
        ctaWebPacks.setText(onTransact.Cancellable(getString(R.string.packAddons_directPurchaseOverlayPacks_ctaWebPacks)));
        ctaAppPacks.setText(onTransact.Cancellable(getString(R.string.packAddons_directPurchaseOverlayPacks_ctaAppPacks)));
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
    public void onCtaWebPacksClick() {
        BrowserHandover browserLauncher = getDefaultImpl;
        // Use the new-stack web URL when the manage-pack action is enabled for it
        Set<String> newStackActions = ComponentActivity.asInterface.getDefaultImpl("ssoNewStackActions");
        // The set is wrapped in ActionNameSet$2 only when it is not already an
        // ActionNameSet. Either way, the "managePack" check chooses between the new-stack
        // URL and the standard one.
        String webPacksUrl = (newStackActions instanceof ActionNameSet ? (ActionNameSet) newStackActions
                : new ActionNameSet$2(newStackActions, newStackActions)).Cancellable(new ActionNameMatcher("managePack"))
                ? getString(R.string.global_urls_breakToMyEEWebNewStack)
                : getString(R.string.global_urls_breakToMyEEWeb);
        // The page carries the "managePack" name alongside the chosen URL, and a failed handover
        // is reported to a listener built on this activity.
        browserLauncher.asInterface(new HandoverPage(webPacksUrl, "managePack"), new PacksOverlayHandoverFailureListener(this));
    }

    @OnClick
    public void onCtaAppPacksClick() {
        // The change-pack screen is started from the navigator's onTransact_3 context rather than
        // from this activity.
        Context context = Cancellable.onTransact_3;
        context.startActivity(ChangePackActivity.cancel(context, packItem));
        // After the screen starts, the login state preferences get
        // getOnBackPressedDispatcher(true) and then ActionBarDrawerToggle. The overlay then
        // finishes, so Back does not return to it.
        cancel.getOnBackPressedDispatcher(true);
        cancel.ActionBarDrawerToggle();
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
