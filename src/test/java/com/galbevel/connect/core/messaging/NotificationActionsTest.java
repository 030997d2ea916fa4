/*
 * Checks under Robolectric where the actions of a push notification built by ICNotificationFactory
 * lead: to the app's messaging receiver, to the proxy activity, to the reply and web screens, and
 * where an SDK push sent through the Firebase service goes. Each test gets a fresh
 * ConnectTestSupport in setUp, closed in tearDown, and calls start or startAndRegister when it
 * needs the SDK running. notificationWithAction builds the notification the tests fire, and
 * actionIntent reuses that notification's saved intent to open a chosen screen. A fired action is
 * delivered through the main looper and then the SDK's executor, so tests that assert on its
 * effects run drainSdkTasks first.
 */
package com.galbevel.connect.core.messaging;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.galbevel.connect.core.ConnectTestSupport;
import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.R;
import com.galbevel.connect.core.enums.ICMessageChannel;
import com.galbevel.connect.core.internal.activities.NotificationActionProxyActivity;
import com.galbevel.connect.core.internal.activities.ReplyActivity;
import com.galbevel.connect.core.internal.activities.WebViewActivity;
import com.galbevel.connect.core.internal.tasks.TaskExecutors;

import uk.co.ee.imi_connect_framework.ImiConnectMessagingReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A message's notification, built by the SDK's factory, and the screens and receiver its actions reach. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionsTest {
    /**
     * Per-test SDK harness that gives access to the application (connect.app) and to the SDK's
     * start and registration.
     */
    private ConnectTestSupport connect;

    @Before
    public void setUp() throws Exception {
        connect = new ConnectTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        connect.close();
    }

    /** The notification the receiver posts for a message with one action button named {@code name}. */
    private Notification notificationWithAction(String name) {
        ICMessage message = new ICMessage();
        message.setChannel(ICMessageChannel.Push);
        message.setTitle("Offer");
        // The bold tags check that the factory turns markup into plain text: the first test
        // expects "Your new offer" as the notification's text.
        message.setMessage("Your <b>new</b> offer");
        Bundle action = new Bundle();
        // the action bundles' keys are hidden strings, shipped empty
        action.putString("", name);
        Bundle extras = new Bundle();
        // A one-element action array, so each notification built here has exactly one action, read
        // as actions[0].
        extras.putParcelableArray("", new Bundle[]{action});
        message.setExtras(extras);
        return new ICNotificationFactory().createNotification(connect.app, message, 7, null);
    }

    /** Delivers what the main thread holds (the broadcast) and runs the SDK's tasks it queued, and theirs. */
    private static void drainSdkTasks() throws InterruptedException {
        // Three rounds because work can queue further work. In round one the broadcast is
        // delivered and its receiver queues a task; in round two that task runs and may post to
        // the main thread; round three picks up what that posted.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch done = new CountDownLatch(1);
            // The latch only opens once the executor reaches this marker task; the 10-second bound
            // makes a stuck executor fail the test instead of hanging it.
            TaskExecutors.getInstance().getExecutor().execute(done::countDown);
            assertTrue(done.await(10, TimeUnit.SECONDS));
        }
    }

    @Test
    public void anActionBroadcastReachesTheAppsMessagingReceiver() throws Exception {
        connect.start();
        Notification notification = notificationWithAction("");
        assertEquals("Your new offer", notification.extras.getString(Notification.EXTRA_TEXT));
        // Unlike the "open" action in the next test, this action goes out as a broadcast, which
        // Robolectric records on the application.
        notification.actions[0].actionIntent.send();
        drainSdkTasks();

        // The first recorded broadcast is the action's; resolving it against the registered
        // receivers shows that the app's ImiConnectMessagingReceiver is its target.
        Intent sent = shadowOf(connect.app).getBroadcastIntents().get(0);
        assertEquals(ImiConnectMessagingReceiver.class,
                shadowOf(connect.app).getReceiversForIntent(sent).get(0).getClass());
        assertTrue(IMIconnect.isStarted());
    }

    @Test
    public void anActionButtonOpensTheProxyScreenWhichHandsTheActionOnAndCloses() throws Exception {
        connect.start();
        // With the name "open" the action starts an activity instead; getNextStartedActivity takes
        // it from Robolectric's record of started activities.
        notificationWithAction("open").actions[0].actionIntent.send();
        Intent started = shadowOf(connect.app).getNextStartedActivity();
        assertEquals(NotificationActionProxyActivity.class.getName(), started.getComponent().getClassName());

        // Only create() is run: the proxy passes the action on and finishes within onCreate, so
        // later lifecycle steps are not needed.
        Activity proxy = Robolectric.buildActivity(NotificationActionProxyActivity.class, started).create().get();
        assertTrue(proxy.isFinishing());
        Intent handedOn = shadowOf(connect.app).getBroadcastIntents().get(0);
        // The broadcast is passed on only to the app's own package.
        assertEquals(connect.app.getPackageName(), handedOn.getPackage());
        // the extras' keys are hidden strings, shipped empty: the last one put, the message's text, is kept
        assertEquals("Your new offer", handedOn.getStringExtra(""));
    }

    /** The intent the SDK builds for a notification action, pointed at one of its screens. */
    private Intent actionIntent(Class<? extends Activity> screen) {
        // getSavedIntent returns the intent wrapped inside the PendingIntent; setClass redirects
        // it to the screen under test and keeps its extras.
        Intent intent = shadowOf(notificationWithAction("").actions[0].actionIntent).getSavedIntent();
        return intent.setClass(connect.app, screen);
    }

    @Test
    public void theReplyScreenSendsTheTypedReplyAsAMessage() throws Exception {
        // Registration is needed here because the reply must be sent and then read back as a
        // stored message.
        connect.startAndRegister();
        Intent intent = actionIntent(ReplyActivity.class).putExtra("pushId", "push-1");
        // setup() runs create, start and resume, so the reply screen's views exist before the test
        // types into them.
        Activity reply = Robolectric.buildActivity(ReplyActivity.class, intent).setup().get();
        ((EditText) reply.findViewById(R.id.editText_reply)).setText("Yes please");
        // Clicking send both sends the reply and closes the screen.
        reply.findViewById(R.id.action_reply).performClick();
        assertTrue(reply.isFinishing());

        ConnectTestSupport.Result<ICMessage[]> fetched = new ConnectTestSupport.Result<>();
        // Reading the messages back through the SDK's public API confirms the reply was sent;
        // exactly one message is expected.
        ICMessaging.getInstance().fetchMessages(null, new java.util.Date(), 10, (messages, more, e) -> fetched.set(messages));
        assertEquals(1, fetched.get().length);
    }

    @Test
    public void theWebScreenShowsTheMessagesPage() {
        // No start is needed: the web screen works only from the intent it is given.
        Activity web = Robolectric.buildActivity(WebViewActivity.class, actionIntent(WebViewActivity.class)).setup().get();
        WebView view = web.findViewById(R.id.custom_webview);
        // the page's address is a hidden string, shipped empty
        assertEquals("", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertFalse(web.isFinishing());
    }

    @Test
    public void anSdkPushIsBroadcastToTheAppsReceiver() throws Exception {
        connect.startAndRegister();
        Bundle data = new Bundle();
        // A message id makes this a well-formed RemoteMessage; the value under the flag key marks
        // it as the SDK's own push.
        data.putString("google.message_id", "push-2");
        // the SDK's push flag is a hidden key, shipped empty
        data.putString("", "sdk");
        // The service is created by Robolectric and its callback is called directly, in the same
        // way Firebase would deliver a push.
        Robolectric.buildService(com.galbevel.connect.core.push.ICFirebaseMessagingService.class).create().get()
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));

        Intent push = shadowOf(connect.app).getBroadcastIntents().get(0);
        assertEquals(connect.app.getPackageName(), push.getPackage());
        // The broadcast carries the flag's value through unchanged.
        assertEquals("sdk", push.getStringExtra(""));
    }
}
