package shared;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The device's messaging profile: created once push is allowed and no profile exists yet, and
 * refreshed while the home screen shows. The messaging service is not part of the app: the profile
 * is this device's id, kept in the app's state.
 */
public class ImiProfileManager extends ActivityComponent<ImiProfileListener> {
    public final Executor executor = Executors.newSingleThreadExecutor();
    private final AppState appState;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ImiProfileManager(Activity activity) {
        this.appState = (AppState) BaseActivity.provide(AppState.class, activity);
    }

    public void createProfile() {
        ImiProfileListener listener = callback;
        if (listener != null) {
            listener.onStart();
        }
        if (TextChecks.isBlank(appState.imiSession.getProfileId())) {
            appState.imiSession.setProfileId(UUID.randomUUID().toString());
        }
        if (listener != null) {
            listener.onProfileCreated();
            listener.onComplete();
        }
    }

    /** Re-reads the profile off the main thread and reports it complete on the main thread. */
    public final class ProfileRefreshTask implements Runnable {
        private final ImiProfileManager manager;

        public ProfileRefreshTask(ImiProfileManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            String profileId = manager.appState.imiSession.getProfileId();
            main.post(() -> {
                ImiProfileListener listener = manager.callback;
                if (listener != null && !TextChecks.isBlank(profileId)) {
                    listener.onComplete();
                }
            });
        }
    }
}
