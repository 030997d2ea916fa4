/*
 * Turns incoming push payloads, keyed by their "et" value, into notifications. Video-call pushes
 * either post a full-screen incoming-call notification or cancel one and signal the end of the
 * call. Any other accepted type becomes an ordinary chat notification, but only while the app is
 * in the background. The controller is a lazily created singleton that reads context, config and
 * notification preferences from SPRMessenger.shared(). Every call notification is posted under
 * CALL_NOTIFICATION_TAG with the numeric "mobilePusherId" as its id, and the answer screen, the
 * end-call path and NotificationActionService all cancel it with that same tag and id pair.
 */
package com.brarenor.messengerclient;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.brarenor.messengerclient.config.SPRMessenger;
import com.brarenor.messengerclient.config.bean.SPRNotificationErrorTypes;
import com.brarenor.messengerclient.config.bean.SPRNotificationPreferences;
import com.brarenor.messengerclient.config.bean.SPRPusherActionsDelegate;
import com.brarenor.messengerclient.react.EventEmitter;
import com.brarenor.messengerclient.react.module.callKit.CallActivity;
import com.brarenor.messengerclient.react.module.callKit.HelpersKt;
import com.brarenor.messengerclient.utils.ForegroundCheckTask;
import com.brarenor.messengerclient.utils.NotificationUtils;
import com.brarenor.messengerclient.utils.imagefetcher.ImageFetcherTask;

import j$.util.DesugarArrays;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class PusherController {
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static PusherController sController;

    /**
     * Action set on the decline button's service intent and matched in
     * NotificationActionService.onHandleIntent.
     */
    public static final String REJECT_CALL_ACTION  = "REJECT_CALL_ACTION";
    public static final String ACCEPT_CALL_ACTION  = "ACCEPT_CALL_ACTION";

    /**
     * The only "et" values canHandlePush accepts.
     */
    private static final String[] PUSH_NOTIFICATION_IDENTIFIERS = {"LIVE_CHAT_MOBILE_NOTIFICATION", "VIDEO_CALL_MOBILE_NOTIFICATION",};

    /**
     * Base id for the chat channel; displayNotification passes it with the sound URI to
     * NotificationUtils.getChannelId to get the id it actually uses.
     */
    private static final String NOTIFICATION_CHANNEL_ID      = "spr_push_notification_channel_id";
    private static final String CALL_NOTIFICATION_CHANNEL_ID = "spr_call_notification_channel_id";

    /**
     * Converts minutes to milliseconds, and on its own is the default call timeout of one minute
     * (60000 ms).
     */
    public static final int     MINUTES_TO_MS      = 60 * 1000;
    public static final int     SECONDS_TO_MS      = 1000;
    /**
     * Marks call notifications. Together with the id it forms the key used to post and cancel
     * them, and all active notifications with this tag are cancelled before a new call
     * notification is posted.
     */
    public static final String  CALL_NOTIFICATION_TAG = "CALL_NOTIFICATION_TAG";

    public static PusherController getInstance() {
        if(sController == null) {
            sController = new PusherController();
        }

        return sController;
    }

    /**
     * Stores the token before telling the JavaScript side the registration result, and does so
     * whatever the status.
     */
    public void onTokenUpdated(boolean status,String token){
        SPRMessenger.shared().setPusherToken(token);
        EventEmitter.sendNotificationRegistrationEvent(status, token);
    }

    /**
     * For example, {"et": "VIDEO_CALL_MOBILE_NOTIFICATION"} returns true, while a null map, a
     * missing "et" or any other value returns false.
     */
    public boolean canHandlePush(Map<String, String> notificationData) {
        if(notificationData == null) {
            return false;
        }

        String notificationType = notificationData.get("et");
        return notificationType != null && Arrays.asList(PUSH_NOTIFICATION_IDENTIFIERS).contains(notificationType);
    }

    /**
     * Any exception, including the NullPointerException from requireNonNull when "et" is missing,
     * is caught here, and the push is then dropped.
     */
    public void handlePush(Context context, Bundle notificationData) {
        try {
            String notificationType=notificationData.getString("et");

            switch (Objects.requireNonNull(notificationType)) {
                case "VIDEO_CALL_MOBILE_NOTIFICATION" -> {
                    // Below API 24 a video-call push is dropped without any notification.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        handleVideoCallNotification(notificationData);
                    }
                }
                default -> {
                    // get() blocks the calling thread until the foreground check task delivers its
                    // result.
                    Boolean isApplicationInForeground = new ForegroundCheckTask().execute(context).get();

                    // Don't display a chat notification if the app is in foreground
                    if (isApplicationInForeground)
                        return;

                    displayNotification(context, notificationData);
                }
            }
        } catch (Exception e) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void handleVideoCallNotification(Bundle notificationData) {
        if(SPRMessenger.shared().getConfig() == null) {
            SPRPusherActionsDelegate pusherActionsDelegate = SPRMessenger.shared().pusher().getPusherActionsDelegate();
            if(pusherActionsDelegate != null) {
                pusherActionsDelegate.handleNotificationDisplayFailure(SPRNotificationErrorTypes.VIDEO_CALL_DISPLAY_ERROR, getContext().getString(R.string.spr_video_call_display_error));
            }
            return;
        }

        String callType = notificationData.getString("type");
        switch (Objects.requireNonNull(callType)) {
            case "VIDEO_CALL_STARTING" -> {
                handleCallNotification(notificationData);
            }
            case "VIDEO_CALL_ENDED", "VIDEO_CALL_MISSED", "VIDEO_CALL_DROPPED" -> {
                sendEndCall(notificationData);
            }
        }
    }

    /**
     * When the payload has a participant image URL, the image is fetched first and the
     * notification is built in the fetch callback; otherwise it is built right away with no image.
     */
    private void handleCallNotification(Bundle notificationData) {
        String profileImageUrl = notificationData.getString("participantImageUrl");
        if(profileImageUrl == null) {
            handleCallNotification(notificationData, null);
            return;
        }

        new ImageFetcherTask(profileImageUrl, (Bitmap result) -> {
            handleCallNotification(notificationData, result);
        }).execute();

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void handleCallNotification(Bundle notificationData, Bitmap profileImage) {
        // A CallActivity already on top is told to close ("closeCallActivity") before the new call
        // is shown.
        if (isCallActivityInForeground()) {
            Intent onForegroundCloseIntent = new Intent(getContext(), CallActivity.class);
            onForegroundCloseIntent.putExtra("intentAction", "closeCallActivity");
            // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, so each send
            // carries the latest extras.
            PendingIntent onForegroundCloseIntentAction = PendingIntent.getActivity(getContext(), 1, onForegroundCloseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                onForegroundCloseIntentAction.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }

        // "12345" gives id 12345; a missing key gives a random int. A non-numeric value makes
        // parseInt throw.
        int notificationId = Integer.parseInt(notificationData.getString("mobilePusherId", String.valueOf(new Random().nextInt())));

        // This mutates the same Bundle object that is attached to all three intents built below.
        notificationData.putLong("notificationReceivedTime", System.currentTimeMillis());

        Intent activityIntent = new Intent(getContext(), CallActivity.class);
        activityIntent.putExtra("bundle", notificationData);
        activityIntent.putExtra("notificationId", notificationId);
        activityIntent.putExtra("notificationTag", CALL_NOTIFICATION_TAG);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Using notificationId as the request code keeps the PendingIntents of different calls
        // apart.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(getContext().getApplicationContext(), notificationId, activityIntent, PendingIntent.FLAG_IMMUTABLE);

        // Set only after the full-screen PendingIntent has been created; the answer and decline
        // intents below attach the bundle afterwards.
        notificationData.putBoolean("callPicked", true);
        Bundle launchOptions = new Bundle();
        launchOptions.putBundle("data", notificationData);
        // The same shape as in getLauncherActivityIntent: the payload under "data" plus the
        // NOTIFICATION launch type. SPRMessengerActivity.getLaunchOptions reads it back.
        launchOptions.putString("type", SPRMessenger.LaunchType.NOTIFICATION.name());

        Intent intent = new Intent(getContext(), SPRMessengerActivity.class);
        intent.putExtra("notification", notificationData);
        // The id and tag let SPRMessengerActivity.removeCallNotification cancel this notification
        // once the call is answered.
        intent.putExtra("notificationId", notificationId);
        intent.putExtra("notificationTag", CALL_NOTIFICATION_TAG);
        intent.putExtra("launchOptions", launchOptions);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With SINGLE_TOP, an activity already on top receives the answer through onNewIntent
        // rather than a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent callPickedPendingIntent = PendingIntent.getActivity(getContext(), notificationId, intent, PendingIntent.FLAG_IMMUTABLE);

        // Decline goes to NotificationActionService instead of an activity, so it is handled
        // without opening any UI.
        Intent rejectCallIntent = new Intent(getContext(), NotificationActionService.class).setAction(REJECT_CALL_ACTION);
        rejectCallIntent.putExtra("bundle", notificationData);
        rejectCallIntent.putExtra("notificationId", notificationId);
        PendingIntent rejectCallPendingIntent = PendingIntent.getService(getContext(), notificationId, rejectCallIntent, PendingIntent.FLAG_IMMUTABLE);

        String packageName = getContext().getPackageName();
        // One RemoteViews is used for both the collapsed and the expanded layout.
        RemoteViews expandedView = new RemoteViews(packageName, R.layout.custom_call_notification);
        String participantName = notificationData.getString("participantName");
        if(participantName != null) {
            expandedView.setTextViewText(R.id.name, participantName);
        }

        if(profileImage != null) {
            expandedView.setImageViewBitmap(R.id.customer_photo, profileImage);
        }

        // Zero means no call icon is configured, and the layout's own image is left in place.
        int callNotificationImage = 0;
        SPRNotificationPreferences notificationPreferences = SPRMessenger.shared().pusher().getNotificationPreferences();
        if(notificationPreferences != null) {
            callNotificationImage = notificationPreferences.getCallIcon();
        }

        if (callNotificationImage != 0) {
            expandedView.setImageViewResource(R.id.photo, callNotificationImage);
        }

        // Only the exact string "true" selects the audio title; a missing or any other value gives
        // the video title.
        String audioOnly = notificationData.getString("audioOnly", "false");
        String notificationTitle = getContext().getString(audioOnly.equals("true") ? R.string.spr_incoming_audio_call : R.string.spr_incoming_video_call);
        expandedView.setTextViewText(R.id.callType, notificationTitle);

        expandedView.setOnClickPendingIntent(R.id.btnAnswer, callPickedPendingIntent);
        expandedView.setOnClickPendingIntent(R.id.btnDecline, rejectCallPendingIntent);

        // Traced: "2" with "MINUTES" gives 120000 ms, and "45" with "SECONDS" gives 45000 ms. An
        // unknown unit keeps 60000, "0" is reset to 60000, and a non-numeric time throws, is
        // ignored, and leaves 60000.
        int timeoutMs = MINUTES_TO_MS;

        try {
            int agentWaitTime = Integer.parseInt(notificationData.getString("agentWaitTime", "60"));
            String agentWaitTimeUnit = notificationData.getString("agentWaitTimeUnit", "SECONDS");

            if(agentWaitTimeUnit.equals("MINUTES")) {
                timeoutMs = agentWaitTime * MINUTES_TO_MS;
            } else if(agentWaitTimeUnit.equals("SECONDS")) {
                timeoutMs = agentWaitTime * SECONDS_TO_MS;
            }

            if(timeoutMs == 0) {
                timeoutMs = MINUTES_TO_MS;
            }
        } catch (Exception ignored) { }

        // Points to the bundled call_sound raw resource by its resource id.
        Uri notificationSoundPath = Uri.parse("android.resource://" + packageName + "/" + R.raw.call_sound);

        // A maximum priority, the call category and a full-screen intent with high priority let
        // the system show the call screen directly. setTimeoutAfter removes the notification
        // automatically after timeoutMs on API 26 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), CALL_NOTIFICATION_CHANNEL_ID)
            .setContentTitle(notificationTitle)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setAutoCancel(true)
            .setCustomContentView(expandedView)
            .setCustomBigContentView(expandedView)
            .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
            .setTimeoutAfter(timeoutMs)
            .setSound(notificationSoundPath)
            .setChannelId(CALL_NOTIFICATION_CHANNEL_ID)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS | NotificationCompat.DEFAULT_VIBRATE)
            .setFullScreenIntent(fullScreenPendingIntent, true);

        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Passes high importance and the call sound for the call channel to the helper before
        // anything is posted on it.
        NotificationUtils.checkOrCreateChannel(notificationManager, CALL_NOTIFICATION_CHANNEL_ID, "spr-call-push-notification-channel", null, notificationSoundPath, NotificationManager.IMPORTANCE_HIGH, null);

        // Collects this app's active notifications that carry the call tag; the loop below cancels
        // each one so that only the new call stays visible.
        StatusBarNotification[] callNotifications = DesugarArrays.stream(getContext().getSystemService(NotificationManager.class).getActiveNotifications()).filter(n -> n.getTag() != null && n.getTag().equals(CALL_NOTIFICATION_TAG)).toArray(StatusBarNotification[]::new);

        for (StatusBarNotification n : callNotifications) {
            notificationManager.cancel(CALL_NOTIFICATION_TAG, n.getId());
        }

        if (SPRMessenger.shared() != null) {
            // A notification icon of 0 in the config leaves the small icon unset here.
            int notificationImage = SPRMessenger.shared().getConfig().getNotificationIcon();
            if (notificationImage != 0) {
                builder.setSmallIcon(notificationImage);
            }
        }

        String appName = getAppName();
        // The app name becomes the content text only when the package lookup succeeded.
        if(!appName.isEmpty()) {
            builder.setContentText(appName);
        }

        Notification notification = builder.build();
        // FLAG_INSISTENT makes the sound repeat until the notification is cancelled or the
        // notification shade is opened.
        notification.flags |= Notification.FLAG_INSISTENT;

        notificationManager.notify(CALL_NOTIFICATION_TAG, notificationId, notification);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void sendEndCall(Bundle notificationData) {
        int notificationId = Integer.parseInt(notificationData.getString("mobilePusherId", "-1"));
        NotificationManagerCompat.from(getContext()).cancel(CALL_NOTIFICATION_TAG, notificationId);

        String conversationId = notificationData.getString("videoConversationId");
        if (conversationId == null)
            return;

        String notificationType = notificationData.getString("type");

        if (isCallActivityInForeground()) {
            Intent onForegroundCloseIntent = new Intent(getContext(), CallActivity.class);
            onForegroundCloseIntent.putExtra("intentAction", "onEndCall");
            onForegroundCloseIntent.putExtra("conversationId", conversationId);
            onForegroundCloseIntent.putExtra("notificationType", notificationType);
            // The same request-code-1 slot as the close intent in handleCallNotification, updated
            // here with the end-call extras.
            PendingIntent onForegroundCloseIntentAction = PendingIntent.getActivity(getContext(), 1, onForegroundCloseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                onForegroundCloseIntentAction.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        } else {
            Bundle extra = new Bundle();
            extra.putString("conversationId", conversationId);
            extra.putString("notificationType", notificationType);
            HelpersKt.sendEndCallEvent((Application) getContext().getApplicationContext(), extra);
        }
    }

    private boolean isMessengerActivityInForeground() {
        return isActivityInForeground(SPRMessengerActivity.class.getName());
    }

    private boolean isCallActivityInForeground() {
        return isActivityInForeground(CallActivity.class.getName());
    }

    /**
     * Compares the fully qualified class name of SPRMessenger's active activity with the given
     * name; with no shared messenger the answer is false.
     */
    private boolean isActivityInForeground(String activityName) {
        if(SPRMessenger.shared() == null) {
            return false;
        }

        return getActivityName(SPRMessenger.shared().getActiveActivity()).equals(activityName);
    }

    /**
     * A null reference or a package lookup failure yields "", which matches no activity name.
     */
    private String getActivityName(WeakReference<Activity> activity) {
        if(activity == null) {
            return "";
        }

        try {
            ActivityInfo info = activity.get().getPackageManager().getActivityInfo(activity.get().getComponentName(), 0);
            return info.name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void displayNotification(Context context, Bundle notificationData) {
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        SPRNotificationPreferences notificationPreferences = SPRMessenger.shared().pusher().getNotificationPreferences();

        Uri notificationSoundPath = NotificationUtils.getSoundUri(notificationPreferences);
        // The channel id actually used comes from NotificationUtils, built from the base id and
        // the sound URI.
        String channelId = NotificationUtils.getChannelId(NOTIFICATION_CHANNEL_ID, notificationSoundPath);
        NotificationUtils.checkOrCreateChannel(notificationManager, channelId,
                "push-notification-channel", null, notificationSoundPath, NotificationManager.IMPORTANCE_DEFAULT, null);

        String title = notificationData.getString("title");
        String message = notificationData.getString("message");

        // if title is empty, use app name as the title
        if (TextUtils.isEmpty(title)) {
            ApplicationInfo appInfo = context.getApplicationInfo();
            title = context.getPackageManager().getApplicationLabel(appInfo).toString();
        }

        long when = Calendar.getInstance().getTimeInMillis();

        // If the messenger is not initialized, it hands off to handleMessengerNotInitialized and
        // posts nothing; the channel may already have been set up above.
        if (!SPRMessenger.shared().isMessengerInitialized()) {
            SPRMessenger.shared().handleMessengerNotInitialized();
            return;
        }

        Intent activityIntent = getLauncherActivityIntent(context, notificationData);

        activityIntent.putExtra("fromNative", true);
        activityIntent.putExtra("notification", notificationData);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;

        // FLAG_IMMUTABLE is added only on API 23 and later, where that flag is defined.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags | PendingIntent.FLAG_IMMUTABLE;
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one slot, so the newest push's extras
        // replace the earlier ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), channelId);

        builder.setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(message)
                .setContentIntent(pendingIntent)
                .setWhen(when)
                .setPriority(Notification.PRIORITY_MAX);

        // Falls back to the system info icon when there are no preferences or the configured small
        // icon is 0.
        int smallIcon = notificationPreferences != null ? notificationPreferences.getSmallIcon() : 0;

        builder.setSound(notificationSoundPath);
        builder.setSmallIcon(smallIcon != 0 ? smallIcon : android.R.drawable.ic_dialog_info);

        if (notificationPreferences != null) {
            int largeIcon = notificationPreferences.getLargeIcon();
            if (largeIcon != 0)
                builder.setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), largeIcon));
        }

        notificationManager.notify(1, builder.build());
    }

    /**
     * Builds a MAIN/LAUNCHER intent aimed explicitly at SPRMessengerActivity. It carries
     * launchOptions in the same shape that handleCallNotification uses for the answer button.
     */
    private Intent getLauncherActivityIntent(Context context, Bundle notificationData) {
        ComponentName cn = new Intent(context, SPRMessengerActivity.class).getComponent();
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.setComponent(cn);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        Bundle launchOptions = new Bundle();
        launchOptions.putBundle("data", notificationData);
        launchOptions.putString("type", SPRMessenger.LaunchType.NOTIFICATION.name());
        launchIntent.putExtra("launchOptions", launchOptions);

        return launchIntent;
    }

    private Context getContext() {
        return SPRMessenger.shared().getContext();
    }

    /**
     * Returns "" when the package info lookup fails; handleCallNotification then leaves the
     * content text unset.
     */
    private String getAppName() {
        ApplicationInfo appInfo = null;
        final PackageManager pm = getContext().getApplicationContext().getPackageManager();
        try {
            appInfo = pm.getApplicationInfo(getContext().getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }

        final String appName = (appInfo != null) ? (String) pm.getApplicationLabel(appInfo) : "";
        return appName;
    }

    /**
     * Handles the decline button of the call notification. IntentService runs onHandleIntent on a
     * worker thread, one intent at a time.
     */
    public static class NotificationActionService extends IntentService {
        public NotificationActionService() {
            super(null);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected void onHandleIntent(Intent intent) {
            String action = intent.getAction();
            Bundle notificationData = intent.getBundleExtra("bundle");

            // Prefers "mobilePusherId" from the bundle, then the "notificationId" extra (the same
            // value handleCallNotification set), then -1.
            int notificationId = Integer.parseInt(notificationData.getString("mobilePusherId", String.valueOf(intent.getIntExtra("notificationId", -1))));

            // The notification is cancelled before the action is checked, so it is dismissed for
            // any action.
            NotificationManagerCompat.from(this).cancel(CALL_NOTIFICATION_TAG, notificationId);
            switch (action) {
                case REJECT_CALL_ACTION -> {
                    Bundle bundle = intent.getBundleExtra("bundle");
                    String conversationId = HelpersKt.getConversationId(bundle);
                    // The reject event is sent only when HelpersKt finds a conversation id;
                    // otherwise the notification is just dismissed.
                    if (conversationId != null) {
                        HelpersKt.sendRejectCallEvent(getApplication(), bundle);
                    }
                }
            }
        }
    }
}
