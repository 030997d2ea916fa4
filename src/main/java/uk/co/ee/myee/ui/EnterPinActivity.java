/*
 * Shows a PIN entry screen, checks the entered PIN against a stored hash, and counts consecutive
 * failures. verifyPin hashes the PinView's PIN with the stored email address through a method
 * loaded at runtime, then compares the result with the stored PIN_HASH. It reports success or
 * failure through a runnable posted half a second later. Failures raise a counter kept in
 * Preferences; from the third one on, the stored hash is replaced, flags are changed, and the
 * final attempts dialog is shown. A RESULT_OK for request code 1 starts an OffersPresenter
 * session, which onPause detaches.
 */
package uk.co.ee.myee.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import common.AnalyticsBrand;
import common.ActivityComponent;
import common.AnalyticsEvent;
import common.AttemptListeners;
import common.BindView;
import common.ContentStore;
import common.DynamicLoader;
import common.Inject;
import common.LifecycleLogger;
import common.NotificationDialog;
import common.Navigator;
import common.OffersPresenter;
import common.PackUtils;
import common.PinAttemptDialog;
import common.Preferences;
import common.Provider;
import common.SessionStore;
import common.Tracker;
import common.ViewBinder;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.widget.PinTextView;
import uk.co.ee.myee.ui.widget.PinView;

public class EnterPinActivity extends BaseActivity implements FingerprintCallbacks,
        PinView.PinEnteredListener, AttemptListeners.Listener {
    @BindView PinTextView skipPinConfirmCta;
    @BindView TextView setupPinTitleTextView;
    @BindView ScrollView scrollView;
    @BindView PinView pinView;
    @Inject Handler uiHandler;
    @Inject SessionStore sessionStore;
    @Inject OffersPresenter.Callback pinCallback;
    @Inject Preferences attemptStore;
    @Inject Navigator navigator;
    @Inject Provider<OffersPresenter> sessionProvider;
    @Inject Tracker tracker;
    private OffersPresenter activeSession;
    private final static byte[] encodedBytes = {78, 23, -25, -66, -59, 59, 20};
    private static int decodeKey = 161;
    private ContentStore progressDialog;

    // Decodes a string hidden in encodedBytes.
    private static String decodeString(short start, short size, byte position) {
        // The output has size * 2 + 4 bytes. Each byte is a running value that starts from an
        // amount derived from start, then adds each table entry read from position * 2 + 4 onward,
        // minus 6. The String(byte[], int) constructor turns each byte into a char with a zero
        // high byte.
        int length = size * 2 + 4;
        byte[] table = encodedBytes;
        int index = position * 2 + 4;
        int index2 = 0;
        int offset = 111 - start * 4;
        byte[] cArray = new byte[length];
        int lastIndex = length - 1;
        if (table == null) {
            index++;
            offset = lastIndex + offset - 6;
        }
        while (true) {
            cArray[index2] = (byte) offset;
            if (index2 == lastIndex) {
                return new String(cArray, 0);
            }
            index2++;
            byte delta = table[index];
            index++;
            offset = offset + delta - 6;
        }
    }

    static {
        LoggerFactory.getLogger("EnterPinActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(2130968629);
        // Binding must come after setContentView and before the fields below are touched, because
        // the fields stay null until the layout exists and bind has run.
        ViewBinder.bind(this);

        skipPinConfirmCta.setVisibility(View.VISIBLE);
        skipPinConfirmCta.setText(
                textFormatter.format(getString(R.string.login_enterPin_cta1)));

        setupPinTitleTextView.setVisibility(View.VISIBLE);
        setupPinTitleTextView.setText(
                textFormatter.format(getString(R.string.login_enterPin_title)));

        pinView.setPinEnteredListener(this);

        skipPinConfirmCta.setOnClickListener(new SkipPinClickListener(this));

        PackUtils.scrollToView(scrollView, pinView);

        // Tracking
        analyticsEvent = new AnalyticsEvent.Builder()
                .brand(AnalyticsBrand.EE)
                .name(getString(R.string.analytics_login))
                .userId(userSession.current().id())
                .build();
        analytics.track(getString(R.string.analytics_login_setupPin), analyticsEvent.toParams());
    }

    @Override
    protected void onPause() {
        // activeSession is only set by startSession, so the null check covers pauses that happen
        // before any session was started.
        if (activeSession != null) {
            activeSession.detach();
        }

        LifecycleLogger.logPause(this);
        super.onPause();
    }

    @Override
    protected final void injectComponents(ActivityComponent component) {
        component.inject(this);
    }

    @Override public final void verifyPin() {

        try {
            try {

                // The check compares strings: a hash of the entered PIN and the stored email
                // address must equal the stored PIN_HASH.
                final String emailAdd = sessionStore.get(SessionStore.Key.EMAIL_ADDRESS);
                final String sessionHash = sessionStore.get(SessionStore.Key.PIN_HASH);
                final String enteredPin = pinView.getPin();

                final String enteredHash;
                try {
                    // The reflective call receives the PIN as its first argument and the email
                    // address as its second.
                    Object[] hashArgs = new Object[2];
                    hashArgs[1] = emailAdd;
                    hashArgs[0] = enteredPin;
                    enteredHash = (String) DynamicLoader.loadClass(decodeString((short) 0, (short) 0, (byte) 0))
                            .getMethod("\u02ca", String.class, String.class).invoke(null, hashArgs);
                } catch (Throwable e) {
                    // Reflective invocation wraps failures, so rethrowing the cause lets the
                    // hashing method's own IOException or NoSuchAlgorithmException reach the
                    // catches below. Any other throwable reaches the sneaky rethrow.
                    throw e.getCause();
                }

                // If no hash is stored, equals returns false, and the entry counts as a failed
                // attempt.
                if (enteredHash.equals(sessionHash)) {

                    // Resetting the counter under key "4" on success means only consecutive
                    // failures count toward the limit.
                    attemptStore.set("4", 0);
                    PackUtils.hideKeyboard(this, pinView);

                    // Both outcomes are delivered by runnables posted 500 ms later, so the attempt
                    // bookkeeping below always runs before the failure runnable does.
                    uiHandler.postDelayed(new PinSuccessRunnable(this), 500L);

                    return;
                }
                uiHandler.postDelayed(new PinFailureRunnable(this), 500L);

                // Manage attempts
                int attempts =
                        attemptStore.getCount("4");
                // Example: a stored count of 2 becomes 3, which meets the limit below and leads to
                // the lockout branch. A stored count of 0 becomes 1, which shows the retry dialog.
                attempts++;
                attemptStore.set("4", attempts);

                if (attempts >= 3) {
                    attemptStore.setFlag("3", false);
                    attemptStore.setFlag("2", false);
                    attemptStore.setFlag("7", true);

                    // In the lockout branch, the stored hash is overwritten and three flags are
                    // changed before the dialog appears.
                    sessionStore.put(SessionStore.Key.PIN_HASH, "");

                    // The boolean passed to newInstance is the only difference between this
                    // lockout dialog and the retry dialog below; both report back to this activity
                    // as the AttemptListeners listener.
                    PinAttemptDialog pad = PinAttemptDialog.newInstance(false);
                    pad.setListener((AttemptListeners.Listener) this);
                    pad.show(fragmentManager(), PinAttemptDialog.class.getName());
                    return;
                }
                PinAttemptDialog pad = PinAttemptDialog.newInstance(true);
                pad.setListener((AttemptListeners.Listener) this);
                pad.show(fragmentManager(), PinAttemptDialog.class.getName());
                return;
            } catch (IOException ioe) {
                // Hashing failed; the pin stays unverified.
                return;
            } catch (NoSuchAlgorithmException nsae) {
                return;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow lets any remaining checked throwable leave this method without being
            // declared or wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    @Override public final void onPinCleared() {
    }

    final void startSession() {
        // Each call takes a fresh OffersPresenter and keeps it in activeSession so onPause can
        // detach it; attach runs before start.
        activeSession = sessionProvider.get();
        activeSession.attach(pinCallback);
        activeSession.start();
    }

    /**
     * Skipping opens home through the navigator, calls router.goToLogin, and then finishes this
     * activity.
     */
    @Override public final void onSkipPin() {
        navigator.openHome();

        router.goToLogin();

        finish();
    }

    @Override public final void showProgressDialog() {
        // Each show replaces the stored reference, so hideProgressDialog dismisses only the most
        // recently shown dialog.
        progressDialog = ContentStore.create();
        progressDialog.show(fragmentManager(), "notification_dialog");
    }

    @Override public final void hideProgressDialog() {
        // The null check lets hide be called before any show without failing.
        if (progressDialog != null) {
            progressDialog.dismiss();        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; for any other code, nothing happens after the superclass
        // call.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {

                startSession();

            } else if (resultCode == Activity.RESULT_CANCELED) {
                NotificationDialog dialog =
                        NotificationDialog.newInstance(getString(R.string.login_androidFingerprintUsePin_title),
                                getString(R.string.login_androidFingerprintUsePin_info),
                                getString(R.string.login_androidFingerprintUsePin_ctaConfirm));
                dialog.setCancelable(false);
                dialog.setListener(new FingerprintUsePinListener(this));
                dialog.show(fragmentManager(), "notification_dialog");
                return;
            }
        }
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        LifecycleLogger.logPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        LifecycleLogger.logPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleLogger.logRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        LifecycleLogger.logResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        LifecycleLogger.logStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleLogger.logStop(this);
        super.onStop();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
