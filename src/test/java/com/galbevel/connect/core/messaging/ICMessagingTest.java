/*
 * Drives the messaging API against what ConnectTestSupport starts: creating, renaming and paging
 * threads, publishing and fetching messages, the errors for an SDK not started or a device not
 * registered, topic delivery and a failed broker connection over MQTT, and round trips of extras
 * through a Bundle and of buttons and template elements through a Parcel. Callbacks store their
 * arguments in ConnectTestSupport.Result holders, which the test reads after each call. Each test
 * gets a fresh support object, closed after it.
 */
package com.galbevel.connect.core.messaging;

import android.os.Parcel;

import com.galbevel.connect.core.ConnectTestSupport;
import com.galbevel.connect.core.callbacks.ICMessagingListener;
import com.galbevel.connect.core.enums.ICConnectionStatus;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.enums.ICMessageStatus;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.util.JsonUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ICMessagingTest {
    private ConnectTestSupport connect;

    @Before
    public void setUp() throws Exception {
        connect = new ConnectTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        connect.close();
    }

    @Test
    public void createUpdateAndFetchThreads() throws Exception {
        connect.startAndRegister();
        ICMessaging messaging = ICMessaging.getInstance();
        ConnectTestSupport.Result<ICException> created = new ConnectTestSupport.Result<>();
        // Three threads are created, so a page of 2 below leaves one over and hasMore must be
        // true.
        for (int i = 0; i < 3; i++) {
            ICThread thread = new ICThread();
            messaging.createThread(thread, (saved, e) -> created.set(e));
        }
        assertNull(created.get());
        ConnectTestSupport.Result<ICException> updated = new ConnectTestSupport.Result<>();
        // The update is sent on a new ICThread with only a title; the test checks only that no
        // error comes back.
        ICThread thread = new ICThread();
        thread.setTitle("renamed");
        messaging.updateThread(thread, (saved, e) -> updated.set(e));
        assertNull(updated.get());

        ConnectTestSupport.Result<ICThread[]> page = new ConnectTestSupport.Result<>();
        ConnectTestSupport.Result<Boolean> more = new ConnectTestSupport.Result<>();
        // Threads before now, page size 2: with three created, two come back and hasMore is true.
        messaging.fetchThreads(new Date(), 2, (threads, hasMore, e) -> {
            more.set(hasMore);
            page.set(threads);
        });
        assertEquals(2, page.get().length);
        assertEquals(true, more.get());
    }

    @Test
    public void publishAndFetchMessages() throws Exception {
        connect.startAndRegister();
        ICMessaging messaging = ICMessaging.getInstance();
        ICMessage message = new ICMessage();
        message.setMessage("hello");
        ConnectTestSupport.Result<ICException> published = new ConnectTestSupport.Result<>();
        messaging.publishMessage(message, (sent, e) -> published.set(e));
        assertNull(published.get());
        // The status is set on the same object that was passed in.
        assertEquals(ICMessageStatus.Sent, message.getStatus());

        ConnectTestSupport.Result<ICMessage[]> fetched = new ConnectTestSupport.Result<>();
        // With null as the first argument and a limit of 10, the single message published above
        // must be the only one returned.
        messaging.fetchMessages(null, new Date(), 10, (messages, hasMore, e) -> fetched.set(messages));
        assertEquals(1, fetched.get().length);
    }

    @Test
    public void messagingNeedsAStartedSdkAndARegisteredDevice() throws Exception {
        ConnectTestSupport.Result<ICException> fetched = new ConnectTestSupport.Result<>();
        // No start call yet, so the fetch must fail with NotInitialized.
        ICMessaging.getInstance().fetchThreads(new Date(), 10, (threads, hasMore, e) -> fetched.set(e));
        assertEquals(ICErrorCode.NotInitialized, fetched.get().getErrorCode());

        // Started but not registered: publishing fails with NotRegistered and the message keeps
        // NotSent.
        connect.start();
        ICMessage message = new ICMessage();
        ConnectTestSupport.Result<ICException> published = new ConnectTestSupport.Result<>();
        ICMessaging.getInstance().publishMessage(message, (sent, e) -> published.set(e));
        assertEquals(ICErrorCode.NotRegistered, published.get().getErrorCode());
        assertEquals(ICMessageStatus.NotSent, message.getStatus());
    }

    @Test
    public void topicMessagesArriveUntilUnsubscribed() throws Exception {
        // startBroker returns the broker URI the publisher below connects to.
        String broker = connect.startBroker();
        connect.startAndRegister();
        ICMessaging messaging = ICMessaging.getInstance();
        ConnectTestSupport.Result<ICMessage> received = new ConnectTestSupport.Result<>();
        messaging.registerListener(new ICMessagingListener() {
            @Override
            public void onMessageReceived(ICMessage message) {
                received.set(message);
            }

            @Override
            public void onConnectionStatusChanged(ICConnectionStatus status, ICException exception) {
            }
        });
        ConnectTestSupport.Result<ICException> subscribed = new ConnectTestSupport.Result<>();
        messaging.subscribeTopic("news", (topic, e) -> subscribed.set(e));
        assertNull(subscribed.get());
        assertEquals(ICConnectionStatus.Connected, messaging.getConnectionStatus());

        // A separate Paho client with in-memory persistence publishes at QoS 1, not retained; the
        // listener must receive a message whose text is the payload.
        MqttClient publisher = new MqttClient(broker, "publisher", new MemoryPersistence());
        publisher.connect();
        publisher.publish("news", "breaking".getBytes(StandardCharsets.UTF_8), 1, false);
        assertEquals("breaking", received.get().getMessage());

        ConnectTestSupport.Result<ICException> unsubscribed = new ConnectTestSupport.Result<>();
        messaging.unsubscribeTopic("news", (topic, e) -> unsubscribed.set(e));
        assertNull(unsubscribed.get());
        publisher.disconnect();
        publisher.close();
    }

    @Test
    public void subscribingWithTheBrokerDownFails() throws Exception {
        connect.startBroker();
        // Set before startAndRegister to loopback port 1, where nothing is expected to listen, so
        // subscribing reports ConnectionFailure and the status turns Error.
        System.setProperty(ICMessaging.BROKER_PROPERTY, "tcp://127.0.0.1:1");
        connect.startAndRegister();
        ConnectTestSupport.Result<ICException> subscribed = new ConnectTestSupport.Result<>();
        ICMessaging.getInstance().subscribeTopic("news", (topic, e) -> subscribed.set(e));
        assertEquals(ICErrorCode.ConnectionFailure, subscribed.get().getErrorCode());
        assertEquals(ICConnectionStatus.Error, ICMessaging.getInstance().getConnectionStatus());
    }

    @Test
    public void extrasWithListsOfNumbersAndFlagsComeBackToJson() throws Exception {
        // 5000000000 exceeds the int maximum of 2147483647, so it must survive the Bundle as a
        // long; each array is compared as its JSON text after the round trip.
        JSONObject extras = new JSONObject("{\"ids\":[1,2],\"big\":[5000000000],\"rates\":[0.5],\"flags\":[true,false]}");
        JSONObject back = JsonUtils.toJson(JsonUtils.toBundle(extras));
        assertEquals("[1,2]", String.valueOf(back.optJSONArray("ids")));
        assertEquals("[5000000000]", String.valueOf(back.optJSONArray("big")));
        assertEquals("[0.5]", String.valueOf(back.optJSONArray("rates")));
        assertEquals("[true,false]", String.valueOf(back.optJSONArray("flags")));
    }

    @Test
    public void aButtonWithAPayloadGoesThroughAParcel() throws Exception {
        // the button's keys are hidden strings, shipped empty: the payload is read from ""
        ICButton button = ICButton.fromJSON(new JSONObject().put("", new JSONObject().put("offer", 7)));
        // Written, then rewound to position 0 so the parcel constructor reads from the start.
        Parcel parcel = Parcel.obtain();
        button.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(7, new ICButton(parcel).getPayload().optInt("offer"));
        parcel.recycle();
    }

    @Test
    public void aGenericTemplateWithAnElementGoesThroughAParcel() throws Exception {
        // the element's JSON keys are hidden strings, shipped empty: the element is read from a parcel
        Parcel parcel = Parcel.obtain();
        // Element fields are written in the order the CREATOR reads them: the title as a value, a
        // null value, a null list and an int 0.
        parcel.writeValue("Shoes");
        parcel.writeValue(null);
        parcel.writeList(null);
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        ICGenericTemplateAttachment attachment = new ICGenericTemplateAttachment();
        attachment.getElements().add(ICGenericTemplateElement.CREATOR.createFromParcel(parcel));
        // Rewinds and writes the attachment over the same parcel from the start, then rewinds
        // again to read it back.
        parcel.setDataPosition(0);
        parcel.writeParcelable(attachment, 0);
        parcel.setDataPosition(0);
        // The test's class loader is passed so the attachment's class can be found when it is read
        // back.
        ICGenericTemplateAttachment back = parcel.readParcelable(getClass().getClassLoader());
        assertEquals("Shoes", back.getElements().get(0).getTitle());
        parcel.recycle();
    }
}
