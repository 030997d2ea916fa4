/*
 * Shows a fixed no-network screen in the same activity_error layout, filling every view from
 * string and drawable resources plus the signed-in user's name. A static showing flag is set
 * whenever asInterface or one of its aliases builds the intent, and cleared when the button or
 * back dismisses the screen; four static getters expose it to other code. The button returns
 * RESULT_OK and notifies the NoCoverageTracker, back returns RESULT_CANCELED, and
 * onSaveInstanceState reports a page view through the same tracker.
 */
package uk.co.ee.myee.sc.ui.error;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import o.BlankStringCheck;
import o.AnalyticsContextEvent;
import o.HtmlTextFormatter;
import o.NoCoverageTracker;
import javax.inject.Inject;
import o.AnalyticsContextData;
import o.AnalyticsStateTracker;
import o.KeyboardAndSnackbarHelper;
import o.SignedInUserSession;
import o.readColumns;
import o.PlainScreenActivity;

import uk.co.ee.myee.R;

public class NoNetworkCoverageActivity extends PlainScreenActivity {
    // Set when the screen is launched, cleared when it is dismissed
    private static boolean showing = false;
    @BindView(R.id.errorDetails)
    TextView code;
    @BindView(R.id.cantDetectInfo)
    TextView commonInfo;
    @BindView(R.id.errorCta)
    Button errorCta;
    @BindView(R.id.title)
    TextView errorTitle;
    @BindView(R.id.errorIcon)
    ImageView imageView;
    @Inject
    public HtmlTextFormatter Cancellable;
    @Inject
    public SignedInUserSession getDefaultImpl;
    @Inject
    public NoCoverageTracker onTransact;

    /**
     * Sets the flag as soon as the intent is built, not when the activity starts; the three other
     * factory methods all route here.
     */
    public static Intent asInterface(Context context) {
        showing = true;
        return new Intent(context, NoNetworkCoverageActivity.class);
    }

    public static Intent createIntent(Context context) {
        return asInterface(context);
    }

    public static Intent newIntent(Context context) {
        return asInterface(context);
    }

    public static Intent cancel(Context context) {
        return asInterface(context);
    }

    public static boolean Cancellable() {
        return showing;
    }

    public static boolean isShowing() {
        return showing;
    }

    public static boolean isShown() {
        return showing;
    }

    public static boolean getDefaultImpl() {
        return showing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        ButterKnife.bind(this);
        // When BlankStringCheck.Cancellable reports the name, the plain title is shown; otherwise
        // the formatter's two-argument Cancellable combines the name-bearing title string with the
        // name.
        String name = this.getDefaultImpl.cancel();
        String title = getString(R.string.errors_noNetworkV2_title);
        String titleWithName = getString(R.string.errors_noNetworkV2_title_incl_name);
        this.errorTitle.setText(BlankStringCheck.Cancellable(name) ? this.Cancellable.Cancellable(title)
                : this.Cancellable.Cancellable(titleWithName, name));
        this.imageView.setImageResource(R.drawable.no_signal_xl);
        this.commonInfo.setText(this.Cancellable.Cancellable(getString(R.string.errors_noNetworkV2_info)));
        this.code.setText(readColumns.Cancellable(KeyboardAndSnackbarHelper.onTransact()));
        this.errorCta.setText(this.Cancellable.Cancellable(getString(R.string.errors_noNetworkV2_cta1)));
        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.ee_aqua_dark));
        }
    }

    public final void onSaveInstanceState() {
        // The channel and clickstream strings are set on a builder from the tracker's
        // getDefaultViewModelProviderFactory, and the built event is sent under the page-view
        // state string.
        AnalyticsStateTracker analytics = this.onTransact;
        AnalyticsContextData.onTransact builder = analytics.getDefaultViewModelProviderFactory.get();
        builder.getDefaultImpl = analytics.getDefaultImpl(R.string.anl_global_errors_noNetworkPageView_channel);
        builder.cancel = analytics.getDefaultImpl(R.string.anl_global_errors_noNetworkPageView_clickstream);
        analytics.onTransact(R.string.anl_global_errors_noNetworkPageView_state, builder.asInterface());
    }

    @OnClick
    void mainButtonClick() {
        // Back uses RESULT_CANCELED.
        setResult(RESULT_OK, new Intent());
        // Only the button path notifies the tracker through onTransact.Cancellable(); back clears
        // the flag without it.
        showing = false;
        this.onTransact.Cancellable();
        finish();
    }

    /**
     * Clears showing just as the button does, so the flag is false once the screen is dismissed
     * either way.
     */
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED, new Intent());
        showing = false;
        finish();
    }

    /**
     * Each lifecycle override reports to Dynatrace Callback before calling super.
     */
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
