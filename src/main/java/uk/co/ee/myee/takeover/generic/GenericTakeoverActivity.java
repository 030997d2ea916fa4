/*
 * Shows a takeover screen where a tap on the register button, the login button or any of three
 * cards is reported through TakeoverPresenter before the screen moves on. A register tap goes to
 * Navigator. The login button and the cards all open LoginViaEmailActivity from the context held
 * by ContextHolder. ButterKnife.bind in onCreate attaches these handlers through
 * GenericTakeoverActivity_ViewBinding, and each lifecycle override calls its matching Callback
 * hook before the superclass method.
 */
package uk.co.ee.myee.takeover.generic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import o.BaseActivity;
import o.ContextHolder;
import javax.inject.Inject;
import o.Navigator;
import o.TakeoverPresenter;

import uk.co.ee.myee.R;
import uk.co.ee.myee.login.LoginViaEmailActivity;

public class GenericTakeoverActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        Intent i = new Intent(context, GenericTakeoverActivity.class);
        // Start in a fresh task, clearing anything already on the back stack.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return i;
    }

    /**
     * The injected fields are read only in the click handlers and trackPageView. They must be set
     * before the first tap or page-view report, or those methods throw a NullPointerException.
     */
    @Inject public TakeoverPresenter presenter;
    @Inject public Navigator navigator;
    @Inject public ContextHolder contextHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_takeover);
        // Must follow setContentView. The binding looks up the register button, login button and
        // cards in the inflated layout and throws if any of them is absent.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.register_button) void onClickRegister() {
        // The tap is reported first, then Navigator is told to navigate with no arguments, so this
        // screen passes nothing about the tap along.
        presenter.trackRegisterClick();
        navigator.navigate();
    }

    @OnClick({R.id.login_button, R.id.my_ee_card_view, R.id.help_card_view, R.id.usage_card_view})
    public void onCardViewClick(View view) {
        presenter.trackCardClick();
        Context context = contextHolder.context;
        // The activity is started from the held context rather than from this activity.
        context.startActivity(LoginViaEmailActivity.createIntent(context, false));
    }

    @Override
    public final void trackPageView() {
        presenter.trackPageView();
    }

    @Override
    public void onDestroy() {
        // Every lifecycle method from here down follows one order: the Callback hook runs first,
        // then the superclass handler.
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
