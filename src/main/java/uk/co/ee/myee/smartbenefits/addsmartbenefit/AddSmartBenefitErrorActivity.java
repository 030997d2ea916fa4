/*
 * Shows a fixed error layout whose only action, onOkCtaClick, closes the screen. onCreate sets the
 * layout and then binds it through ButterKnife, and the other overrides only report each lifecycle
 * step to the Dynatrace Callback before calling super.
 */
package uk.co.ee.myee.smartbenefits.addsmartbenefit;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import o.PlainScreenActivity;

import uk.co.ee.myee.R;

/**
 * Started by ActivityView.a_ in AddSmartBenefitActivity when the add request fails.
 */
public class AddSmartBenefitErrorActivity extends PlainScreenActivity {

    // region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_smart_benefit_error);
        // Binding must follow setContentView, because the binder looks up ok_button in the
        // inflated layout.
        ButterKnife.bind(this);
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

    // Intentionally left empty.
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

    // endregion

    // region View oriented callbacks

    @OnClick
    public void onOkCtaClick() {
        // Closes only this error screen.
        finish();
    }

    // endregion

}
