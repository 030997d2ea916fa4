/*
 * Shows the activity_prepay_take_over layout and turns taps into navigation: onClickRegister calls
 * the tracker and then the registration launcher, and onCardViewClick calls the tracker and starts
 * the email login screen from the navigator's context. The generated binding attaches these
 * handlers when onCreate calls ButterKnife.bind, and each lifecycle override reports to
 * Dynatrace's Callback before calling the superclass.
 */
package uk.co.ee.myee.takeover.prepay;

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

public class PrepayTakeOverActivity extends PresenterHostActivity {

    @Inject
    public LinkAndHelpNavigator navigator;

    @Inject
    public TakeoverTracker tracker;

    @Inject
    public RegistrationLauncher presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, PrepayTakeOverActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, because the binding finds seven
        // views by id in this layout and fails if one is absent.
        setContentView(R.layout.activity_prepay_take_over);

        // Binds the click handlers
        ButterKnife.bind(this);
    }

    @OnClick
    void onClickRegister() {
        tracker.cancel();
        presenter.getDefaultImpl();
    }

    @OnClick
    public void onCardViewClick(View view) {
        tracker.getDefaultImpl();
        Context context = navigator.onTransact_3;
        context.startActivity(LoginViaEmailActivity.Cancellable(context, false));
    }

    @Override
    public final void onSaveInstanceState() {
        // Only calls the tracker's asInterface; no Bundle is written.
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
