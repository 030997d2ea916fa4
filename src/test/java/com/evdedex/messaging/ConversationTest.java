/*
 * Drives a full conversation screen under Robolectric against a local messaging server reached
 * over TLS. setUp points the shared HTTP client and host map at the server and initializes the
 * SDK. It then builds the conversation activity from the intent the SDK started and waits until
 * the status reads connected. Each test sends through the input field and send button, and every
 * send is expected to add two rows to the message list; the tests inspect the later row.
 * Activities opened from the conversation are built by hand from the intents Robolectric recorded.
 */
package com.evdedex.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.messaging.R;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.messaging.sdk.api.EvdeDex;
import com.evdedex.messaging.ui.AppointmentSchedulerActivity;
import com.evdedex.messaging.ui.ConversationActivity;
import com.evdedex.messaging.ui.DatePickerActivity;
import com.evdedex.servers.LocalMessagingServer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The conversation over the messaging socket: texts, structured content and the appointment scheduler it opens. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    /**
     * A new server is created in setUp and closed in tearDown, so each test gets its own.
     */
    private LocalMessagingServer server;
    private ConversationActivity screen;

    @Before public void setUp() throws Exception {
        server = new LocalMessagingServer();
        // Rebuilds the shared client so it trusts the server's certificate; both the socket
        // factory and the trust manager come from the server.
        HttpHandler.setClient(HttpHandler.getClient().newBuilder().sslSocketFactory(server.clientSocketFactory(), server.clientTrustManager()).build());
        // Requests addressed to localhost are routed to the server's actual address.
        HttpHandler.getHostMap().put("localhost", server.address());
        EvdeDex.initialize(RuntimeEnvironment.getApplication(), new InitEvdeDexProperties("b1", "app1", null, null));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // showConversation only starts an activity from the host. That intent is read back and
        // used to build the real conversation activity.
        assertTrue(EvdeDex.showConversation(host, null, null));
        Intent open = shadowOf(host).getNextStartedActivity();
        screen = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        TextView status = screen.findViewById(R.id.lp_connection_status);
        // Sending before the socket connects would not reach the server, so setUp blocks until the
        // status label reads connected.
        waitFor(() -> status.getText().toString().equals(screen.getString(R.string.lp_connected)));
    }

    @After public void tearDown() throws Exception {
        server.close();
    }

    /**
     * Polls up to 300 times, 10 ms apart (about 3 s), running pending main-looper work each time
     * so callbacks posted to the UI thread are delivered. The final assert fails the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private ViewGroup messages() {
        return screen.findViewById(R.id.lp_messages);
    }

    /**
     * Types into the input and clicks send, as a user would.
     */
    private void send(String text) {
        ((EditText) screen.findViewById(R.id.lp_input)).setText(text);
        screen.findViewById(R.id.lp_send).performClick();
    }

    /**
     * Depth-first collection of every Button under view, including view itself, in child order;
     * get(0) below is the first one found.
     */
    private static List<Button> buttons(View view) {
        List<Button> found = new ArrayList<>();
        if (view instanceof Button) found.add((Button) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(buttons(((ViewGroup) view).getChildAt(i)));
        return found;
    }

    @Test public void textsAndStructuredContentGoBothWays() throws Exception {
        send("hello");
        waitFor(() -> messages().getChildCount() == 2);
        assertEquals("hello", ((TextView) messages().getChildAt(1)).getText().toString());

        // A vertical card with a text and one button. It is sent as its JSON string and comes back
        // rendered as structured content.
        JSONObject card = new JSONObject().put("type", "vertical").put("elements", new JSONArray()
                .put(new JSONObject().put("type", "text").put("text", "Your bill is ready"))
                .put(new JSONObject().put("type", "button").put("title", "Pay now").put("click", new JSONObject()
                        .put("actions", new JSONArray().put(new JSONObject().put("type", "publishText").put("text", "pay"))))));
        send(card.toString());
        waitFor(() -> messages().getChildCount() == 4);
        Button pay = buttons(messages().getChildAt(3)).get(0);
        assertEquals("Pay now", pay.getText().toString());
        // Clicking a publishText button sends its text as a new message, adding two more rows.
        pay.performClick();
        waitFor(() -> messages().getChildCount() == 6);
        assertEquals("pay", ((TextView) messages().getChildAt(5)).getText().toString());

        // a date-picker action opens the date picker; the picked date is sent
        long tomorrow = System.currentTimeMillis() + 86_400_000L;
        // Min and max date are both tomorrow, so the picker offers exactly one selectable day.
        send(new JSONObject().put("type", "button").put("title", "Pick a date").put("click", new JSONObject().put("actions", new JSONArray()
                .put(new JSONObject().put("type", "datePicker").put("title", "When?").put("minDate", tomorrow).put("maxDate", tomorrow)
                        .put("dateFormat", "dd/MM/yyyy")))).toString());
        waitFor(() -> messages().getChildCount() == 8);
        buttons(messages().getChildAt(7)).get(0).performClick();
        // Robolectric records the started intent but does not launch it, so the picker is built
        // from it here.
        Intent open = shadowOf(screen).getNextStartedActivity();
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, open).setup().get();
        // The only Button in the picker window is the single allowed day.
        List<Button> days = buttons(picker.getWindow().getDecorView());
        assertEquals(1, days.size());
        days.get(0).performClick();
        waitFor(() -> messages().getChildCount() == 10);
        // The picked date is sent in the action's dateFormat pattern, so the expected text is
        // formatted the same way in the default time zone and locale.
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(tomorrow)),
                ((TextView) messages().getChildAt(9)).getText().toString());
    }

    @Test public void anAppointmentListOpensTheSchedulerAndSendsThePickedSlot() throws Exception {
        // One day ahead, in epoch seconds; the slot ends 1800 s later.
        long start = (System.currentTimeMillis() + 86_400_000L) / 1000;
        JSONObject list = new JSONObject().put("type", "scheduleSlotList").put("title", "Book a call").put("slots", new JSONArray()
                .put(new JSONObject().put("id", "s1").put("start", start).put("end", start + 1800).put("title", "Call")));
        send(list.toString());
        waitFor(() -> messages().getChildCount() == 2);
        // The slot list is shown with a button that opens the scheduler.
        buttons(messages().getChildAt(1)).get(0).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppointmentSchedulerActivity.class.getName(), open.getComponent().getClassName());

        AppointmentSchedulerActivity scheduler = Robolectric.buildActivity(AppointmentSchedulerActivity.class, open).setup().get();
        ViewGroup slots = scheduler.findViewById(R.id.lp_slots);
        // The scheduler fills its slot list asynchronously, hence the wait for its single row.
        waitFor(() -> slots.getChildCount() == 1);
        slots.getChildAt(0).performClick();
        // Picking a slot finishes the scheduler at once. The chosen slot then comes back to the
        // conversation as a message.
        assertTrue(scheduler.isFinishing());
        waitFor(() -> messages().getChildCount() == 4);
        // Only the start of the text, the slot title and a space, is checked.
        assertTrue(((TextView) messages().getChildAt(3)).getText().toString().startsWith("Call "));
    }
}
