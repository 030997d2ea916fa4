package o;

import uk.co.ee.myee.launcher.LauncherActivity;

/**
 * Handles a push message's custom tags at launch, in place of the data load: the tags are kept for
 * the screens the push leads to and reported to analytics.
 */
public class PushTagsHandler implements getLifecycleCallbacksDispatcher<createCancelPendingIntent> {
    private final LauncherActivity activity;

    public PushTagsHandler(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(createCancelPendingIntent tags) {
        android.content.SharedPreferences.Editor editor = activity.getSharedPreferences("push_tags", android.content.Context.MODE_PRIVATE).edit().clear();
        for (java.util.Map.Entry<String, String> tag : tags.entrySet()) {
            editor.putString(tag.getKey(), tag.getValue());
        }
        editor.apply();
        AnalyticsLog.send("action push.opened " + new java.util.TreeMap<>(tags));
    }
}
