package o;

import android.content.Context;

import core.TariffType;
import uk.co.ee.myee.R;

/**
 * Works out the settings rows for the line: content lock where the line has a content lock link and
 * can be changed; family for a pay-monthly legal owner who can gift; device for pay monthly; the
 * logging-in caption names the way in use (fingerprint, PIN, or email and password).
 */
public class SettingsRowsPicker {
    private final Context context;
    private final LoginStatePreferences loginState;

    public SettingsRowsPicker(Context context, LoginStatePreferences loginState) {
        this.context = context.getApplicationContext();
        this.loginState = loginState;
    }

    public SettingsRows onTransact(safeContainsKey model) {
        boolean postpay = model.getLifecycle == TariffType.POSTPAY;
        boolean contentLock = model.getDefaultImpl.onTransact() && model.onTransact.onTransact() && model.ComponentActivity.onTransact()
                && model.editable;
        int caption = loginState.run() ? (loginState.addCallback() ? R.string.settings_loggingIn_captionFingerprint
                : R.string.settings_loggingIn_captionPin) : R.string.settings_loggingIn_captionEmail;
        return new SettingsRows(model.getLifecycle, contentLock, postpay && model.legalOwner && model.giftingEligible,
                postpay && !model.suspended, context.getString(caption));
    }
}
