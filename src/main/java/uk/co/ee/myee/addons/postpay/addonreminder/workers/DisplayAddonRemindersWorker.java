/*
 * Background job that posts add-on reminder notifications. createWork takes the reminders the use
 * case reports as available to show and groups them by phone number in first-seen order. It posts
 * one notification per number, carrying that number, its add-on ids, a title and a single- or
 * multiple-add-on message, with dismiss and click intents built by the notification view. The job
 * succeeds once every group is posted. An error from the use case or while posting becomes failure
 * through ResumeOnFailure. Factory builds each worker from four providers.
 */
package uk.co.ee.myee.addons.postpay.addonreminder.workers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import dalvik.annotation.SourceDebugExtension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import o.AddonReminder;
import o.AddonReminderNotificationView;
import o.AddonReminderNotificationState;
import o.ClickReceiver;
import o.CmsFormatter;
import kotlin.collections.CollectionsKt;
import o.DismissReceiver;
import o.GetAvailableToShowRemindersUseCase;
import io.reactivex.functions.Function;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.functions.ObjectHelper;
import javax.inject.Provider;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import o.ChildWorkerFactory;

import uk.co.ee.myee.R;

@SourceDebugExtension("SMAP\nDisplayAddonRemindersWorker.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DisplayAddonRemindersWorker.kt\nuk/co/ee/myee/addons/postpay/addonreminder/workers/DisplayAddonRemindersWorker\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n+ 4 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,84:1\n1445#2:85\n1470#2,3:86\n1473#2,3:96\n1517#2:101\n1588#2,3:102\n355#3,7:89\n181#4,2:99\n*E\n*S KotlinDebug\n*F\n+ 1 DisplayAddonRemindersWorker.kt\nuk/co/ee/myee/addons/postpay/addonreminder/workers/DisplayAddonRemindersWorker\n*L\n43#1:85\n43#1,3:86\n43#1,3:96\n49#1:101\n49#1,3:102\n43#1,7:89\n44#1,2:99\n*E\n")
public final class DisplayAddonRemindersWorker extends RxWorker {
    /**
     * Injected collaborators: the view supplies the context, the notification manager and the
     * pending intents, and the formatter and resources produce the notification strings.
     */
    private final AddonReminderNotificationView addonReminderNotificationView;
    private final CmsFormatter cmsFormatter;
    private final GetAvailableToShowRemindersUseCase getAvailableToShowRemindersUseCase;
    private final Resources resources;

    @Inject
    public DisplayAddonRemindersWorker(@NotNull Context context, @NotNull WorkerParameters workerParameters, @NotNull GetAvailableToShowRemindersUseCase getAvailableToShowRemindersUseCase2, @NotNull AddonReminderNotificationView addonReminderNotificationView2, @NotNull CmsFormatter cmsFormatter2, @NotNull Resources resources2) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        Intrinsics.checkNotNullParameter(getAvailableToShowRemindersUseCase2, "getAvailableToShowRemindersUseCase");
        Intrinsics.checkNotNullParameter(addonReminderNotificationView2, "addonReminderNotificationView");
        Intrinsics.checkNotNullParameter(cmsFormatter2, "cmsFormatter");
        Intrinsics.checkNotNullParameter(resources2, "resources");
        this.getAvailableToShowRemindersUseCase = getAvailableToShowRemindersUseCase2;
        this.addonReminderNotificationView = addonReminderNotificationView2;
        this.cmsFormatter = cmsFormatter2;
        this.resources = resources2;
    }

    @Override
    @NotNull
    public Single<Result> createWork() {
        Single<List<AddonReminder>> single = this.getAvailableToShowRemindersUseCase.schedulerPreparedSingle();
        // The worker reference is captured so that the mapper can pass it to the static grouping
        // helper.
        DisplayAddonRemindersWorker worker = this;

        // Runs on the emitted reminder list: it posts the notifications, then answers success.
        Function mapper = new Function() {
            @Override
            public final Object apply(Object value) {
                List list = (List) value;
                Intrinsics.checkNotNullParameter(list, "it");
                if (list.isEmpty()) {
                    Result.success();
                }
                // An empty list gives groupByMsisdn nothing to group, so no notification is posted
                // and success is still returned.
                groupByMsisdn(worker, list);
                return Result.success();
            }
        };
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        SingleMap<List<AddonReminder>, Result> singleMap = new SingleMap<List<AddonReminder>, Result>(single, mapper);
        Function resumeFunction = DisplayAddonRemindersWorker$ResumeOnFailure.INSTANCE;
        ObjectHelper.requireNonNull(resumeFunction, "resumeFunction is null");
        // Because it is placed after the map, this catches errors both from fetching reminders and
        // from posting in the mapper, for example a failing notify, and emits failure for either.
        SingleOnErrorReturn singleOnErrorReturn = new SingleOnErrorReturn(singleMap, resumeFunction, null);

        Intrinsics.checkNotNullExpressionValue(singleOnErrorReturn, "getAvailableToShowRemind…turn { Result.failure() }");
        return singleOnErrorReturn;
    }

    /**
     * Posts one notification for reminders that share a phone number. The caller passes a
     * non-empty group, which lets first() take the number without an empty check; an empty list
     * would make it throw.
     */
    private final void showNotification(List<AddonReminder> list) {
        Spanned notificationText;
        String msisdn = CollectionsKt.first(list).getMsisdn();
        Iterable<AddonReminder> iterable = list;
        Intrinsics.checkNotNullParameter(iterable, "$this$collectionSizeOrDefault");

        // The list is a Collection, so the id list is sized to it exactly. The 10 is only a
        // fallback for other iterables.
        int capacity = iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
        Collection<String> collection = (Collection<String>) new ArrayList<String>(capacity);
        for (AddonReminder reminder : iterable) {
            collection.add(reminder.getAddonId());
        }

        List addonIds = (List<String>) collection;
        // Three reminders for the same number, for example, pick the multiple message, while one
        // reminder picks the single message.
        if (list.size() > 1) {
            notificationText = cmsFormatter.format(resources.getString(R.string.paymAddons_addonReminder_notification_messageMultiple));
        } else {
            notificationText = cmsFormatter.format(resources.getString(R.string.paymAddons_addonReminder_notification_messageSingle));
        }

        // The channel name is used as plain text, so the formatted result is flattened with
        // toString().
        String channelName = cmsFormatter.format(resources.getString(R.string.pushNotificationChannels_addonReminder)).toString();
        Spanned titleText = cmsFormatter.format(resources.getString(R.string.paymAddons_addonReminder_notification_title));
        Intrinsics.checkNotNullExpressionValue(titleText, "cmsFormatter.format(reso…nder_notification_title))");

        CharSequence titleChars = titleText;
        Intrinsics.checkNotNullExpressionValue(notificationText, "notificationText");
        CharSequence textChars = notificationText;
        // The channel id is a fixed string, so every reminder notification goes to the same
        // channel.
        AddonReminderNotificationState state = new AddonReminderNotificationState("uk.co.ee.myee.addonreminder", channelName, msisdn, addonIds, titleChars, textChars);

        AddonReminderNotificationView notificationView = this.addonReminderNotificationView;
        Intrinsics.checkNotNullParameter(state, "addonReminderNotificationStateModel");
        // The dismiss intent is attached below as the delete intent and the click intent as the
        // content intent, and both are built from the same state.
        PendingIntent dismissPendingIntent = notificationView.createPendingIntent(state, DismissReceiver.class);
        PendingIntent clickPendingIntent = notificationView.createPendingIntent(state, ClickReceiver.class);
        // The default notification sound.
        Uri addonReminderSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Auto-cancel removes the notification when it is tapped, and the big text style lets the
        // full message show when the notification is expanded.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(notificationView.context, state.channelId).setContentTitle(state.title).setContentText(state.text).setStyle(new NotificationCompat.BigTextStyle().bigText(state.text)).setSound(addonReminderSoundUri).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_DEFAULT).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setSmallIcon(R.drawable.ic_netlogger_notification).setDeleteIntent(dismissPendingIntent).setContentIntent(clickPendingIntent);
        Intrinsics.checkNotNullExpressionValue(mBuilder, "NotificationCompat.Build…ntent(clickPendingIntent)");
        // The id comes from the hash of the id list. Posting again for the same ids in the same
        // order replaces the earlier notification instead of adding another. The same ids in
        // another order usually give a different id.
        int notificationId = state.addonIds.hashCode();

        // Notification channels exist only from Android 8.0 (API 26). The channel is created
        // before notify so that the builder's channel id is registered. On older versions the
        // channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String s2 = state.channelId;
            CharSequence channelNameChars = state.channelName;
            NotificationChannel channel = new NotificationChannel(s2, channelNameChars, NotificationManager.IMPORTANCE_DEFAULT);
            notificationView.notificationManager.createNotificationChannel(channel);
        }
        notificationView.notificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Groups reminders by phone number and posts one notification per group. LinkedHashMap keeps
     * numbers in first-seen order. For example, reminders A(n1), B(n2), C(n1) give n1 → [A, C] and
     * then n2 → [B], so two notifications are posted, with n1's multiple-message one first.
     */
    public static final void groupByMsisdn(DisplayAddonRemindersWorker worker, List list) {
        Iterable iterable = (Iterable) list;
        Map grouped = (Map) new LinkedHashMap();

        String key;
        for (Object element : iterable) {
            AddonReminder it = (AddonReminder) element;
            key = it.getMsisdn();
            // The first reminder for a number creates its list, and later ones append to it in
            // their original order.
            Object obj = grouped.get(key);
            if (obj == null) {
                List answer = (List) new ArrayList();
                grouped.put(key, answer);
                obj = answer;
            }
            ((List) obj).add(element);
        }

        // Every group holds at least one reminder, as showNotification requires.
        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            worker.showNotification((List) entry.getValue());
        }
    }

    /**
     * Creates the worker from four providers, asking each one once for every worker created.
     */
    public static final class Factory implements ChildWorkerFactory {
        private final Provider<AddonReminderNotificationView> addonReminderNotificationViewProvider;
        private final Provider<CmsFormatter> cmsFormatterProvider;
        private final Provider<GetAvailableToShowRemindersUseCase> getAvailableToShowRemindersUseCaseProvider;
        private final Provider<Resources> resourcesProvider;

        @Inject
        public Factory(@NotNull Provider<GetAvailableToShowRemindersUseCase> provider, @NotNull Provider<AddonReminderNotificationView> provider2, @NotNull Provider<CmsFormatter> provider3, @NotNull Provider<Resources> provider4) {
            Intrinsics.checkNotNullParameter(provider, "getAvailableToShowRemindersUseCase");
            Intrinsics.checkNotNullParameter(provider2, "addonReminderNotificationView");
            Intrinsics.checkNotNullParameter(provider3, "cmsFormatter");
            Intrinsics.checkNotNullParameter(provider4, "resources");
            this.getAvailableToShowRemindersUseCaseProvider = provider;
            this.addonReminderNotificationViewProvider = provider2;
            this.cmsFormatterProvider = provider3;
            this.resourcesProvider = provider4;
        }

        @Override
        @NotNull
        public final ListenableWorker createWorker(@NotNull Context context, @NotNull WorkerParameters workerParameters) {
            Intrinsics.checkNotNullParameter(context, "appContext");
            Intrinsics.checkNotNullParameter(workerParameters, "params");

            // Each provider result is checked for null, then cast to the type the constructor
            // expects.
            Object getAvailableToShowRemindersUseCase2 = this.getAvailableToShowRemindersUseCaseProvider.get();
            Intrinsics.checkNotNullExpressionValue(getAvailableToShowRemindersUseCase2, "getAvailableToShowRemindersUseCase.get()");

            Object addonReminderNotificationView2 = this.addonReminderNotificationViewProvider.get();
            Intrinsics.checkNotNullExpressionValue(addonReminderNotificationView2, "addonReminderNotificationView.get()");

            Object cmsFormatter2 = this.cmsFormatterProvider.get();
            Intrinsics.checkNotNullExpressionValue(cmsFormatter2, "cmsFormatter.get()");

            Object resources2 = this.resourcesProvider.get();
            Intrinsics.checkNotNullExpressionValue(resources2, "resources.get()");

            return new DisplayAddonRemindersWorker(context, workerParameters, (GetAvailableToShowRemindersUseCase) getAvailableToShowRemindersUseCase2, (AddonReminderNotificationView) addonReminderNotificationView2, (CmsFormatter) cmsFormatter2, (Resources) resources2);
        }
    }
}
