/*
 * Shows one of two fragments in a single container, chosen from two parcelable models that arrive
 * as intent extras. The createIntent overloads put the models under fixed keys, and onCreate reads
 * them back, binds the views, installs the toolbar and then picks a fragment. If the models'
 * onBackPressed flag is set, it shows a FamilyUsageFragment built from both models; otherwise it
 * copies many fields into a builder for a CurrentUsageL2Fragment. The toolbar host method applies
 * a given toolbar state. The help menu item passes the toolbar's help entry to the injected
 * navigator.
 */
package uk.co.ee.myee.familygifting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import o.FamilyGiftingCurrentUsageModel;
import o.Multimaps$TransformedEntriesMultimap$3;
import javax.inject.Inject;
import o.KeyboardAndSnackbarHelper;
import o.LinkAndHelpNavigator;
import o.LoginStatePreferences;
import o.ScreenToolbarState;
import o.is;
import o.FamilyGiftingState;
import o.PlainScreenActivity;
import o.ScreenToolbarHost;
import o.setTag;
import o.FragmentHostScreen;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.sc.ui.fragments.currentusage.CurrentUsageL2Fragment;

public class FamilyGiftingActivity extends PlainScreenActivity implements FragmentHostScreen,
        ScreenToolbarHost {

    /**
     * Bound by ButterKnife in onCreate and handed out by onTransact() as this host's root view.
     */
    @BindView(R.id.root)
    CoordinatorLayout rootLayout;

    @BindView(R.id.configurableToolbar)
    ConfigurableToolbarView toolbar;

    @Inject
    public LoginStatePreferences disposable;

    @Inject
    public LinkAndHelpNavigator dispatchListener;

    /**
     * Filled from the "giftingBundleModel" extra; onCreate reads its fields with no null check, so
     * every intent must carry it.
     */
    private is giftingBundle;

    /**
     * Filled from the "dataGiftingBundleModel" extra; only the CurrentUsageL2Fragment branch reads
     * it directly.
     */
    private FamilyGiftingState dataBundle;

    /**
     * The two extra keys must match the ones onCreate reads, or both fields stay null.
     */
    public static Intent createIntent(Context context, is giftingBundle, FamilyGiftingState dataBundle) {
        Intent intent = new Intent(context, FamilyGiftingActivity.class);
        intent.putExtra("giftingBundleModel", giftingBundle);
        intent.putExtra("dataGiftingBundleModel", dataBundle);
        return intent;
    }

    /** The screen as the home screen opens it. */
    public static Intent createIntent(Context context, shared.FamilyGiftingParams params, shared.FamilyGiftingInput input) {
        return createIntent(context, is.from(params), FamilyGiftingState.from(input));
    }

    /** The screen as the plan and usage tabs open it. */
    public static Intent onTransact(Context context, is giftingBundle, FamilyGiftingState dataBundle) {
        return createIntent(context, giftingBundle, dataBundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each Callback hook in this class runs before the matching super call.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_gifting);
        // Must follow setContentView, so the ids exist when the toolbar and root fields are looked
        // up.
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            giftingBundle = getIntent().getExtras().getParcelable("giftingBundleModel");
            dataBundle = getIntent().getExtras().getParcelable("dataGiftingBundleModel");
        }
        // The toolbar has to be installed first, because the next line works on
        // getSupportActionBar(), which is null until then.
        setSupportActionBar(toolbar);
        KeyboardAndSnackbarHelper.getDefaultImpl(getSupportActionBar());
        // The same flag decides the layout for every launch; the two branches share one container,
        // and only the fragment tag differs.
        if (giftingBundle.onBackPressed) {
            FamilyUsageFragment fragment = FamilyUsageFragment.getDefaultImpl(giftingBundle, dataBundle);
            // commitAllowingStateLoss commits even after the activity state is saved, instead of
            // throwing.
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fragmentContainer, fragment, "FamilyUsageFragment").commitAllowingStateLoss();
        } else {
            // Fields are copied one by one from both models into the builder, whose
            // getDefaultImpl() result becomes the fragment's argument.
            FamilyGiftingCurrentUsageModel.Cancellable builder = new FamilyGiftingCurrentUsageModel.Cancellable();
            builder.Cancellable = giftingBundle.asInterface;
            builder.getDefaultImpl = dataBundle.onTransact;
            builder.asInterface = dataBundle.cancel;
            builder.ComponentActivity$1 = true;
            builder.onCreate = false;
            builder.ImmLeaksCleaner = dataBundle.ComponentActivity$NonConfigurationInstances;
            builder.onSaveInstanceState = giftingBundle.getDefaultViewModelProviderFactory;
            builder.onBackPressed = giftingBundle.onCreate;
            builder.run = giftingBundle.getOnBackPressedDispatcher;
            // This branch runs only when giftingBundle.onBackPressed is false, so this field is
            // always false here.
            builder.onRetainNonConfigurationInstance = giftingBundle.onBackPressed;
            builder.ComponentActivity$3 = giftingBundle.onRetainCustomNonConfigurationInstance;
            builder.ComponentActivity$2 = giftingBundle.ComponentActivity$1;
            builder.access$001 = dataBundle.ComponentActivity;
            builder.getViewModelStore = giftingBundle.getLifecycle;
            builder.getLifecycle = giftingBundle.onSaveInstanceState;
            builder.getLastCustomNonConfigurationInstance = giftingBundle.onRetainNonConfigurationInstance;
            builder.cancel = giftingBundle.onTransact;
            builder.onTransact = giftingBundle.getDefaultImpl;
            builder.getDefaultViewModelProviderFactory = giftingBundle.Cancellable;
            // This overwrites the false set on builder.onCreate above, so the model's value is the
            // one that counts.
            builder.onCreate = giftingBundle.getViewModelStore;
            builder.onRetainCustomNonConfigurationInstance = giftingBundle.getSavedStateRegistry;
            builder.ComponentActivity = giftingBundle.ComponentActivity;
            builder.ComponentActivity$NonConfigurationInstances = giftingBundle.run;
            builder.getSavedStateRegistry = giftingBundle.getLastCustomNonConfigurationInstance;
            builder.getOnBackPressedDispatcher = giftingBundle.access$001;
            CurrentUsageL2Fragment fragment = CurrentUsageL2Fragment.getDefaultImpl(builder.getDefaultImpl());
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fragmentContainer, fragment, "currentUsage").commitAllowingStateLoss();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Returns null before ButterKnife binds the views and after unbind clears them.
     */
    @Override
    public final View onTransact() {
        return this.rootLayout;
    }

    @Override
    public void onDestroy()
    {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState() {
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    /**
     * Only request code 200 together with RESULT_OK closes this screen; any other code or result
     * leaves it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the help item that onOptionsItemSelected handles; returning true shows the menu.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public final void asInterface(ScreenToolbarState toolbar) {
        ConfigurableToolbarView configurableToolbarView = this.toolbar;
        // Title and subtitle are hidden before cancel(toolbar) applies the new state.
        configurableToolbarView.titleTextView.setVisibility(View.GONE);
        configurableToolbarView.subtitleTextView.setVisibility(View.GONE);
        configurableToolbarView.cancel(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Each path out of this method calls onOptionsItemSelected_EXIT before it returns, so
        // every ENTER has a matching EXIT.
        Callback.onOptionsItemSelected_ENTER(menuItem);
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                Callback.onOptionsItemSelected_EXIT();
                return true;
            case R.id.item_help:
                // Here toolbar is the view field, since no parameter hides it, and the help entry
                // comes from its asInterface value.
                setTag help = setTag.getDefaultImpl(toolbar.asInterface);
                // Only forward the help entry when the toolbar provides one
                if (help.onTransact()) {
                    dispatchListener.cancel((Multimaps$TransformedEntriesMultimap$3) help.Cancellable());
                }
                Callback.onOptionsItemSelected_EXIT();
                return true;
        }
        // Items other than home and help fall through to the superclass.
        boolean handled = super.onOptionsItemSelected(menuItem);
        Callback.onOptionsItemSelected_EXIT();
        return handled;
    }
}
