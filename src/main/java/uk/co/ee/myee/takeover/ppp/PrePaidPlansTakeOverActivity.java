/*
 * Shows the activity_ppp_take_over layout and turns taps into navigation: the register handler
 * calls the tracker and then the registration launcher, and onCardViewClick calls the tracker and
 * starts the email login screen. The generated binding wires these handlers when onCreate calls
 * ButterKnife.bind. Each lifecycle override reports to Dynatrace's Callback before calling the
 * superclass.
 */
package uk.co.ee.myee.takeover.ppp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import javax.inject.Inject;
import o.LinkAndHelpNavigator;
import o.PresenterHostActivity;
import o.RegistrationLauncher;
import o.TakeoverTracker;

import uk.co.ee.myee.R;
import uk.co.ee.myee.login.LoginViaEmailActivity;

public class PrePaidPlansTakeOverActivity extends PresenterHostActivity {

    @Inject
    public LinkAndHelpNavigator navigator;

    @Inject
    public TakeoverTracker tracker;

    @Inject
    public RegistrationLauncher presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, PrePaidPlansTakeOverActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up six views
        // by id and throws IllegalStateException when one is missing.
        setContentView(R.layout.activity_ppp_take_over);

        // Binds the click handlers
        ButterKnife.bind(this);
    }

    @OnClick
    public void onRegisterButtonClick(View view) {
        // The tracker is called before the launcher, so the tracker call still happens if
        // getDefaultImpl throws.
        tracker.cancel();
        presenter.getDefaultImpl();
    }

    @OnClick
    public void onCardViewClick(View view) {
        tracker.getDefaultImpl();
        // The login intent is started from the Context in the navigator's onTransact_3 field, not
        // from this activity, so that field must be non-null.
        Context context = navigator.onTransact_3;
        context.startActivity(LoginViaEmailActivity.Cancellable(context, false));
    }

    @Override
    public final void onSaveInstanceState() {
        // Takes no Bundle and only calls the tracker's asInterface, so the activity saves no state
        // of its own here.
        tracker.asInterface();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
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
