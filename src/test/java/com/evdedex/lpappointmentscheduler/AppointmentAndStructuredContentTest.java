/*
 * Checks how scheduler JSON becomes an LPAppointmentInfo, and how structured-content JSON becomes
 * button elements, colours and views, under Robolectric with the application context. Each test
 * builds its input with org.json, passes it to a library entry point and asserts on the result.
 * Slot times are taken relative to the current clock, so future and past slots stay future and
 * past whenever the test runs. The tests share no state apart from the context.
 */
package com.evdedex.lpappointmentscheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.widget.ImageView;
import com.evdedex.lp_structured_content.data.model.actions.PublishTextAction;
import com.evdedex.lp_structured_content.data.model.elements.basic.ButtonElement;
import com.evdedex.lp_structured_content.ui.visitor.StructuredContentContainerOperations;
import com.evdedex.lp_structured_content.ui.visitor.ViewBuilderVisitor;
import com.evdedex.lp_structured_content.utils.LpColorParseUtils;
import com.evdedex.lpappointmentscheduler.models.Day;
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo;
import com.evdedex.lpappointmentscheduler.models.Week;
import java.util.List;
import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The appointment list and structured content read from the JSON an agent sends. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentAndStructuredContentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds one slot in epoch seconds. The millisecond input is divided by 1000, and the end lies
     * 1800 s (30 min) after the start. For example, startMillis 90,500 gives start 90 and end
     * 1890.
     */
    private static JSONObject slot(String id, long startMillis) throws Exception {
        return new JSONObject().put("id", id).put("start", startMillis / 1000).put("end", startMillis / 1000 + 1800).put("title", "Call back");
    }

    @Test public void appointmentsAreGroupedByDayInVisibleWeeks() throws Exception {
        long day = 86_400_000L;
        // One day after now, so the early and late slots fall on the same future day, an hour
        // apart.
        long tomorrow = System.currentTimeMillis() + day;
        // Slots go in out of order, with late before early. They also include one a day in the
        // past and one nine days ahead, so sorting, dropping and week grouping are all exercised.
        JSONObject json = new JSONObject().put("type", "scheduleSlotList").put("title", "Book a call").put("slots", new JSONArray()
                .put(slot("late", tomorrow + 3_600_000L)).put(slot("early", tomorrow)).put(slot("past", System.currentTimeMillis() - day))
                .put(slot("next-week", tomorrow + 8 * day)));
        LPAppointmentInfo info = LPAppointmentScheduler.Companion.initialize(context, json, new AppointmentSchedulerOperations() {});
        assertEquals("Book a call", info.getTitle());
        // the past slot is dropped; a day's slots are in time order
        int slots = 0;
        // Sums the slot lists over every day key: four slots went in, the past one must be gone,
        // leaving 3.
        for (List<?> list : info.getAppointmentSlots().values()) slots += list.size();
        assertEquals(3, slots);
        List<Week> weeks = info.getVisibleWeeks();
        // The nearest and farthest slots are eight days apart, so they cannot share a seven-day
        // week and at least two weeks must be shown.
        assertTrue(weeks.size() >= 2);
        int active = 0;
        for (Week w : weeks) {
            // Every visible week carries all seven days, whether or not they hold slots.
            assertEquals(7, w.getDays().size());
            for (Day d : w.getDays()) if (d.isActiveDay()) active++;
        }
        // Tomorrow's two slots share a day, so the three slots cover two distinct days, and at
        // least those two must be active.
        assertTrue(active >= 2);

        // Any type other than scheduleSlotList must raise IllegalArgumentException. The
        // AssertionError is not caught here, so accepting the JSON fails the test.
        try {
            LPAppointmentScheduler.Companion.initialize(context, new JSONObject().put("type", "vertical"), new AppointmentSchedulerOperations() {});
            throw new AssertionError("a JSON of another type is refused");
        } catch (IllegalArgumentException expected) {
            // refused
        }
    }

    /**
     * Round-trips the info through a Parcel and checks that the hide-text flag comes back false.
     */
    @Test public void aParcelledListKeepsItsTextShown() throws Exception {
        JSONObject json = new JSONObject().put("type", "scheduleSlotList").put("slots", new JSONArray().put(slot("a", System.currentTimeMillis() + 86_400_000L)));
        Parcel parcel = Parcel.obtain();
        LPAppointmentScheduler.Companion.initialize(context, json, new AppointmentSchedulerOperations() {}).writeToParcel(parcel, 0);
        // Writing left the position at the end, so it is rewound before CREATOR reads from the
        // start.
        parcel.setDataPosition(0);
        assertFalse(LPAppointmentInfo.CREATOR.createFromParcel(parcel).getShouldHideText());
    }

    @Test public void buttonActionsPutPublishTextFirst() throws Exception {
        // The click carries three actions in the order link, publishText, unknown.
        JSONObject button = new JSONObject().put("type", "button").put("title", "Pay bill").put("click", new JSONObject()
                .put("actions", new JSONArray()
                        .put(new JSONObject().put("type", "link").put("uri", "https://example.test/pay"))
                        .put(new JSONObject().put("type", "publishText").put("text", "pay"))
                        .put(new JSONObject().put("type", "unknown"))));
        ButtonElement element = new ButtonElement(button);
        // The unknown type is dropped, leaving two actions, and publishText is moved ahead of the
        // link that came first.
        assertEquals(2, element.getActions().size());
        assertTrue(element.getActions().get(0) instanceof PublishTextAction);
        // The accessibility string is still taken from the link action.
        assertEquals("link", element.getAccessibilityActionString());

        // Short hex expands each digit, so #f00 is full red.
        assertEquals(Color.rgb(255, 0, 0), LpColorParseUtils.parseColor("#f00"));
        // The test expects alpha 127 for 0.5, that is, 0.5 × 255 = 127.5 cut down rather than
        // rounded up.
        assertEquals(Color.argb(127, 0, 128, 0), LpColorParseUtils.parseColor("rgba(0, 128, 0, 0.5)"));
        // Only checks that a colour name does not come out as red.
        assertFalse(LpColorParseUtils.parseColor("blue") == Color.RED);
    }

    @Test public void aLayoutWithoutElementsRendersEmpty() throws Exception {
        // All container callbacks are no-ops and the action handler returns Unit, so only the
        // built view is observed.
        ViewBuilderVisitor visitor = new ViewBuilderVisitor(context, "b1", new StructuredContentContainerOperations() {
            @Override public void startImageLoading(ImageView imageView, String imageUrl) {}
            @Override public void onCarouselScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override public void onQuickRepliesLoaded() {}
            @Override public void onStructuredContentLoaded() {}
        }, action -> Unit.INSTANCE);
        // A vertical layout with no elements array still builds a container, with zero children.
        assertEquals(0, visitor.build(new JSONObject().put("type", "vertical")).getChildCount());
    }
}
