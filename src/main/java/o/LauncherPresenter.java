package o;

import android.text.Html;
import android.text.Spanned;

import java.util.Calendar;

import uk.co.ee.myee.R;

/**
 * The launcher's startup presenter. getDefaultImpl() greets the user, then takes one route: no
 * network coverage, connection not secure, unplanned maintenance, login (with no session) or the
 * takeover that remote config names, else home once the data load ended (the error screen when it
 * failed). onTransact_3 set (navigation) goes home without waiting for the data load. A user with a
 * PIN is first told once that the PIN logs them in, and once that the fingerprint can, where the
 * device has a fingerprint reader.
 */
public class LauncherPresenter extends ActivityPresenter {
    public boolean onTransact_3;
    private final Connectivity connectivity;
    private final ApiClient api;
    private final RemoteConfig config;
    private final SignedInUserSession session;
    private final LauncherAccountLoader dataLoader;
    private boolean paused;

    public LauncherPresenter(Connectivity connectivity, ApiClient api, RemoteConfig config, SignedInUserSession session, LauncherAccountLoader dataLoader) {
        this.connectivity = connectivity;
        this.api = api;
        this.config = config;
        this.session = session;
        this.dataLoader = dataLoader;
    }

    public void getDefaultImpl() {
        final LauncherView screen = (LauncherView) view;
        if (screen == null) {
            return;
        }
        paused = false;
        screen.Cancellable(greeting());
        if (!connectivity.connected()) {
            screen.handleOnBackPressed();
        } else if (api.sslUnpinned()) {
            screen.initializeReflectiveFields();
        } else if (config.asInterface("unplannedMaintenance.enabled", false)) {
            screen.ComponentActivity$2();
        } else if (BlankStringCheck.Cancellable(session.onTransact())) {
            String takeover = config.string("takeover.type", "");
            if ("ppp".equals(takeover)) {
                screen.ComponentActivity();
            } else if ("prepay".equals(takeover)) {
                screen.ComponentActivity$3();
            } else if ("postpay".equals(takeover)) {
                screen.onStateChanged();
            } else if ("generic".equals(takeover)) {
                screen.onTransact();
            } else {
                screen.ComponentActivity$1();
            }
        } else if (onTransact_3) {
            screen.ComponentActivity$NonConfigurationInstances();
        } else if (new PinSetupPresenter(activity).pinSet() && !new LoginStatePreferences(activity).onRetainCustomNonConfigurationInstance()) {
            screen.Cancellable();
        } else if (new PinSetupPresenter(activity).pinSet() && new FingerprintAvailability(activity).Cancellable() && !new LoginStatePreferences(activity).addCallback()) {
            screen.ImmLeaksCleaner();
        } else {
            screen._access$001();
            dataLoader.whenDone(error -> {
                if (view != screen || paused) {
                    return;
                }
                screen.k_();
                if (error != null) {
                    screen.a_(error);
                } else {
                    screen.Cancellable(greeting());
                    screen.ComponentActivity$NonConfigurationInstances();
                }
            });
        }
    }

    /** "Good morning" (afternoon, evening), with the user's first name when known. */
    private Spanned greeting() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int text = hour < 12 ? R.string.launcher_greeting_morning : hour < 18 ? R.string.launcher_greeting_afternoon : R.string.launcher_greeting_evening;
        String greeting = activity.getString(text);
        String name = session.cancel();
        if (!BlankStringCheck.Cancellable(name)) {
            greeting = greeting + ", " + Html.escapeHtml(name);
        }
        return Html.fromHtml("<b>" + greeting + "</b>", Html.FROM_HTML_MODE_LEGACY);
    }

    /** The launcher paused: a pending data load no longer routes. */
    @Override
    public void ComponentActivity() {
        paused = true;
    }
}
