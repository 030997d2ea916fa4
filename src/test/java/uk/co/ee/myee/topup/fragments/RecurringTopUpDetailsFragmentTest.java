/*
 * Tests the recurring top-up details fragment against a stub server in which a recurring top-up is
 * seeded for one number before the fragment loads it. Each test hosts the fragment in a bare
 * activity, waits for rootWrapper to become visible as the signal that loading has finished, then
 * checks the fields, which card-state views are shown and the analytics state logged. The first
 * test also follows the amend button through its confirmation dialog to the web intent.
 */
package uk.co.ee.myee.topup.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.AnalyticsLog;
import uk.co.ee.myee.R;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.PacksTopupRoutes;

@RunWith(RobolectricTestRunner.class)
public class RecurringTopUpDetailsFragmentTest {
    @Rule
    public final SignedInServer account = new SignedInServer("sam@example.com", "Sam");
    private final Context app = RuntimeEnvironment.getApplication();

    private AppCompatActivity show(RecurringTopUpDetailsFragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so callers can call requireView as soon
        // as this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void showsTheRecurringTopUpAndAmendsItOnTheWeb() throws Exception {
        // Seeds frequency, amount, next date, card digits, expiry and two flags for the number;
        // the expired test changes the expiry, gives a null date and sets the first flag to true.
        PacksTopupRoutes.state(account.server).setRecurringTopUp("07700900123", "Monthly", "£10.00", "1 Feb 2027", "4242", "12/28", false, true);
        RecurringTopUpDetailsFragment fragment = RecurringTopUpDetailsFragment.newInstance("07700900123");
        AppCompatActivity host = show(fragment);
        View root = fragment.requireView();

        // rootWrapper only becomes visible once the data has loaded, so every later assertion
        // depends on this wait.
        await(() -> root.findViewById(R.id.rootWrapper).getVisibility() == View.VISIBLE);
        assertEquals("Monthly", ((TextView) root.findViewById(R.id.frequency)).getText().toString());
        assertEquals("£10.00", ((TextView) root.findViewById(R.id.recurringAmount)).getText().toString());
        assertEquals("1 Feb 2027", ((TextView) root.findViewById(R.id.nextPaymentDate)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.paymentCardExpireDate).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.paymentCardExpired).getVisibility());
        // The logged state carries frequency, amount and card status, which is "valid" here and
        // "expired" in the second test.
        assertTrue(AnalyticsLog.events().contains("state recurringTopUp frequency=Monthly amount=£10.00 card=valid"));

        root.findViewById(R.id.amendRecurringTopUpCta).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The amend confirmation is a dialog on the host's manager; its positive button leads to
        // the web.
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click starts a view intent for the break-to-web URL, which the shadow of the host
        // activity records.
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(app.getString(R.string.global_urls_breakToMyEEWeb), web.getDataString());
    }

    @Test
    public void expiredCardWithoutNextDateShowsExpiredAndHidesTheDate() throws Exception {
        // A null next payment date is seeded together with the expired card.
        PacksTopupRoutes.state(account.server).setRecurringTopUp("07700900123", "Weekly", "£5.00", null, "1111", "01/20", true, true);
        RecurringTopUpDetailsFragment fragment = RecurringTopUpDetailsFragment.newInstance("07700900123");
        show(fragment);
        View root = fragment.requireView();

        await(() -> root.findViewById(R.id.rootWrapper).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, root.findViewById(R.id.paymentCardExpired).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.paymentCardExpireDate).getVisibility());
        // With no next date the whole date wrapper is hidden, not just its value.
        assertEquals(View.GONE, root.findViewById(R.id.nextPaymentDateWrapper).getVisibility());
        assertTrue(AnalyticsLog.events().contains("state recurringTopUp frequency=Weekly amount=£5.00 card=expired"));
    }
}
