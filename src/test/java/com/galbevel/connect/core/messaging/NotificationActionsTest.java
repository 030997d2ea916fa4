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
import com.galbevel.connect.core.callbacks.ICShutdownCallback;
import com.galbevel.connect.core.enums.ICMessageChannel;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.activities.NotificationActionProxyActivity;
import com.galbevel.connect.core.internal.activities.ReplyActivity;
import com.galbevel.connect.core.internal.activities.WebViewActivity;
import com.galbevel.connect.core.internal.tasks.TaskExecutors;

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
        message.setMessage("Your <b>new</b> offer");
        Bundle action = new Bundle();
        // the action bundles' keys are hidden strings, shipped empty
        action.putString("", name);
        Bundle extras = new Bundle();
        extras.putParcelableArray("", new Bundle[]{action});
        message.setExtras(extras);
        return new ICNotificationFactory().createNotification(connect.app, message, 7, null);
    }

    private static void drainSdkTasks() throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            TaskExecutors.getInstance().getExecutor().execute(done::countDown);
            assertTrue(done.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anActionBroadcastStartsTheStoppedSdkWhenAutoStartIsAllowed() throws Exception {
        connect.start();
        ConnectTestSupport.Result<ICException> stopped = new ConnectTestSupport.Result<>();
        IMIconnect.shutdown((ICShutdownCallback) stopped::set);
        stopped.get();
        ICMessagingReceiver.allowAutoStart(connect.app, true);

        Notification notification = notificationWithAction("");
        assertEquals("Your new offer", notification.extras.getString(Notification.EXTRA_TEXT));
        notification.actions[0].actionIntent.send();
        drainSdkTasks();

        assertTrue(IMIconnect.isStarted());
    }
}
