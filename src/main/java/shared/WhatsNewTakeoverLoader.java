/*
 * Decides once per app version whether to offer the what's new takeover, keeping the last offered
 * version code in private SharedPreferences. The takeoverSource emits start, one boolean, then
 * complete; TakeoverObserver forwards these to the component's callback when one is set, reporting
 * availability only for true.
 */
package shared;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import uk.co.ee.myee.BuildConfig;

/**
 * Whether this app version's what's new takeover waits to be shown: it is offered once per app
 * version, the first time the home screen asks.
 */
public class WhatsNewTakeoverLoader extends ActivityComponent<TakeoverCallback> {
    public final FeatureToggles featureToggles;
    public final AsyncSource<Boolean> takeoverSource;
    private final SharedPreferences prefs;

    public WhatsNewTakeoverLoader(Activity activity) {
        this.featureToggles = new FeatureToggles(activity);
        this.prefs = activity.getSharedPreferences("whats_new_takeover", Context.MODE_PRIVATE);
        this.takeoverSource = observer -> {
            observer.onStart();
            // A missing key reads as 0, so the first ask of any version above 0 counts as
            // available; e.g. stored 41 with version 42 gives true.
            boolean available = prefs.getInt("shown_version", 0) < BuildConfig.VERSION_CODE;
            if (available) {
                // The version is recorded before the answer is delivered, so a later ask in this
                // version gets false even if the takeover is never shown.
                prefs.edit().putInt("shown_version", BuildConfig.VERSION_CODE).apply();
            }
            observer.onNext(available);
            observer.onComplete();
        };
    }

    /** Hands the answer to the screen's callback. */
    public final class TakeoverObserver implements StreamObserver<Boolean> {
        @Override
        public void onStart() {
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void onNext(Boolean available) {
            if (callback != null && available) {
                callback.onTakeoverAvailable();
            }
        }

        @Override
        public void onError(Throwable error) {
            if (callback != null) {
                callback.onError(error);
            }
        }

        @Override
        public void onComplete() {
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
