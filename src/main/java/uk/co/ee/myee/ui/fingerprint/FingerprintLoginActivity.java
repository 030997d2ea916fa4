/*
 * Signs the user in with a fingerprint and falls back to the PIN screen. onCreate binds the views
 * and attaches the login presenter. When startAuthentication is called, it takes a handler from
 * the provider, gives it the injected listener as its crypto object and starts listening.
 * Listening stops in onPause and restarts in onResume only if onPause stopped it. A failed attempt
 * swaps in error texts, shakes the info text and counts up. The third failure, or any
 * unrecoverable error, resets the count and opens the PIN screen.
 */
package uk.co.ee.myee.ui.fingerprint;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import common.ActivityComponent;
import common.ContentStore;
import common.LifecycleLogger;
import common.LoginCallbacks;
import common.LoginPresenter;
import common.OffersPresenter;
import common.SupportActivity;
import o.u14a5;
import o.u390;
import o.u632;
import o.ue05;
import o.ue16;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.FingerprintCallbacks;
import uk.co.ee.myee.ui.widget.PinTextView;

public class FingerprintLoginActivity extends SupportActivity implements LoginCallbacks, FingerprintCallbacks {

    static {
        LoggerFactory.getLogger("FingerprintActivity");
    }

    @u390
    ImageView fingerprintImageView;
    @u390
    TextView fingerprintTitleTextView;
    @u390
    TextView fingerprintInfoTextView;
    @u390
    PinTextView usePinTextView;

    @ue05
    LoginPresenter presenter;
    @ue05
    ue16<OffersPresenter> fingerprintManagerProvider;
    @ue05
    OffersPresenter.Listener cryptoObject;

    /**
     * Null until startAuthentication runs; onPause and onResume check it, so lifecycle changes
     * before then do nothing to listening.
     */
    private OffersPresenter fingerprintHandler;
    private ContentStore notificationDialog;
    /**
     * True only between a pause that stopped listening and the next resume.
     */
    private boolean listeningStoppedOnPause = false;

    /**
     * Failed attempts since the last reset; it goes back to zero on the third failure and on an
     * unrecoverable error.
     */
    private int failedAttempts = 0;

    /**
     * Creates this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(2130968617);
        u632.ˋ(this);
        // Attaches the injected presenter to this activity once the views are bound.
        attachPresenter(presenter, this);
    }

    /**
     * Opens the pin screen.
     */
    @u14a5
    void onUsePinClicked() {
        navigator.openPin();
    }

    /**
     * Resumes the activity.
     */
    @Override
    public void onResume() {
        LifecycleLogger.logResume(this);
        super.onResume();
        // Both checks are needed: a handler must exist and the last pause must have stopped it.
        // The flag is cleared before restarting so that a later resume does not restart listening
        // a second time.
        if (fingerprintHandler != null && listeningStoppedOnPause) {
            listeningStoppedOnPause = false;
            fingerprintHandler.startListening();
        }
    }

    /**
     * Starts the fingerprint authentication process.
     */
    @Override
    public final void startAuthentication() {
        // Each call takes a handler from the provider and stores it, so later pauses and resumes
        // act on the most recent one.
        fingerprintHandler = fingerprintManagerProvider.ˋ();
        fingerprintHandler.setCryptoObject(cryptoObject);
        fingerprintHandler.startListening();
    }

    /**
     * Performed when an attempt fails.
     */
    @Override
    public final void onAttemptFailed() {
        fingerprintTitleTextView.setText(contentLoader.format(getString(R.string.login_androidFingerprintError_title)));
        fingerprintInfoTextView.setText(contentLoader.format(getString(R.string.login_androidFingerprintError_info)));
        usePinTextView.setText(contentLoader.format(getString(R.string.login_androidFingerprintError_ctaUsePin)));
        Animation shake_horizontally = AnimationUtils.loadAnimation(this, 2131034126);
        fingerprintInfoTextView.startAnimation(shake_horizontally);
        // Example: the first and second failures only update the texts and shake. The third makes
        // the count 3, which resets it to 0 and opens the PIN screen, so a fourth failure counts
        // from 1 again.
        failedAttempts++;

        // After three failed attempts fall back to the pin screen
        if (failedAttempts == 3) {
            failedAttempts = 0;
            navigator.openPin();
        }
    }

    /**
     * Performed when an unrecoverable error occurs while authenticating.
     */
    @Override
    public final void onAuthenticationError() {
        // The reset means the next failure on this activity counts from 1.
        failedAttempts = 0;
        navigator.openPin();
        Toast.makeText(this, contentLoader.format(getString(R.string.login_androidFingerprintError_toastMessage)), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the notification dialog.
     */
    @Override
    public final void showNotificationDialog() {
        // Each call creates a new dialog and replaces the stored reference, so
        // dismissNotificationDialog acts only on the latest one.
        notificationDialog = ContentStore.createInstance();
        notificationDialog.ˏ(ˊ(), "notification_dialog");
    }

    /**
     * Dismisses the notification dialog.
     */
    @Override
    public final void dismissNotificationDialog() {
        // Skips the dismiss when no dialog has been shown yet.
        if (notificationDialog != null) {
            notificationDialog.ˋ();
        }
    }

    /**
     * Injects this activity.
     */
    @Override
    protected final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void onPause() {
        LifecycleLogger.logPause(this);
        super.onPause();
        // Stops only once authentication has started; the flag then lets onResume restart
        // listening.
        if (fingerprintHandler != null) {
            fingerprintHandler.stop();
            listeningStoppedOnPause = true;
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleLogger.logPostCreate(this);
        super.onPostCreate(savedInstanceState);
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
    public void onStart() {
        LifecycleLogger.logStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleLogger.logStop(this);
        super.onStop();
    }

}
