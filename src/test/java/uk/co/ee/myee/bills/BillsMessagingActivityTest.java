/*
 * Opens the bills messaging screen with two messages, checks the list shows both with the toolbar
 * title, and checks that tapping the charges-explained row opens its web address in a view intent.
 */
package uk.co.ee.myee.bills;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.FontResourcesParserCompat$FontFileResourceEntry;
import uk.co.ee.myee.R;

@RunWith(RobolectricTestRunner.class)
public class BillsMessagingActivityTest {
    @Test
    public void showsTheBillsMessagesAndOpensTheChargesExplained() {
        ArrayList<FontResourcesParserCompat$FontFileResourceEntry> messages = new ArrayList<>(Arrays.asList(
                FontResourcesParserCompat$FontFileResourceEntry.PAPERLESS, FontResourcesParserCompat$FontFileResourceEntry.CHARGES_EXPLAINED));
        BillsMessagingActivity activity = Robolectric.buildActivity(BillsMessagingActivity.class,
                BillsMessagingActivity.createIntent(RuntimeEnvironment.getApplication(), messages)).setup().get();
        RecyclerView list = activity.findViewById(R.id.message_recycler);
        // A measure spec of 0 is UNSPECIFIED, and the explicit layout at 1000 by 2000 makes both
        // rows real child views.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // Each message yields one row, so two messages give two children.
        assertEquals(2, list.getChildCount());
        assertEquals("You're on paperless billing", ((TextView) list.getChildAt(0).findViewById(R.id.message_title)).getText().toString());
        assertEquals("Your bill", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        // The second row is the charges-explained message; its click starts the ACTION_VIEW intent
        // read from the shadow.
        list.getChildAt(1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(activity.getString(R.string.global_urls_billChargesExplained), web.getDataString());
    }
}
