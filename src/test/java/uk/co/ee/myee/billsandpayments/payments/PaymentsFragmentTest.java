/*
 * Tests the payments fragment, hosted in UsageBillsTesting.Host, against the server that the
 * SignedInServer rule signs the test email into. One test puts "expired" in place of the saved
 * session value, so the first load fails. It then waits for the snackbar's action, saves the kept
 * value back and checks that the action's click brings up the payments layout. The other test
 * empties the account's payments on the server before hosting, then checks the empty-state layout,
 * its title and its button text.
 */
package uk.co.ee.myee.billsandpayments.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.UsageBillsTesting;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.UsageBillsRoutes;

@RunWith(RobolectricTestRunner.class)
public class PaymentsFragmentTest {
    @Rule
    public final SignedInServer account = new SignedInServer(UsageBillsTesting.EMAIL, "Sam");

    @Test
    public void aFailedLoadOffersToTryAgain() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The current value is read before it is overwritten, so that the retry further down can
        // run with it.
        String token = new o.SignedInUserSession(app).onTransact();
        new o.SignedInUserSession(app).save("expired", "Sam");
        PaymentsFragment fragment = PaymentsFragment.newInstance();
        UsageBillsTesting.Host host = UsageBillsTesting.host(fragment);
        View screen = host.getWindow().getDecorView();
        // The search covers the whole window rather than the fragment's view, because the host's
        // root, not the fragment, holds the snackbar.
        await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        View retry = screen.findViewById(com.google.android.material.R.id.snackbar_action);

        // The kept value must be saved back before the click, otherwise the retried load would run
        // with "expired" again.
        new o.SignedInUserSession(app).save(token, "Sam");
        retry.performClick();
        await(() -> fragment.requireView().findViewById(R.id.paymentsLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void noPaymentsYetShowsTheEmptyStateWithItsOwnButton() throws Exception {
        // Clearing the list before the fragment exists means its first load already finds no
        // payments.
        UsageBillsRoutes.of(account.server, UsageBillsTesting.EMAIL).payments.clear();
        PaymentsFragment fragment = PaymentsFragment.newInstance();
        UsageBillsTesting.host(fragment);
        View view = fragment.requireView();

        await(() -> view.findViewById(R.id.noPaymentsLayout).getVisibility() == View.VISIBLE);
        // The list layout must be GONE, not just invisible, while the empty state shows.
        assertEquals(View.GONE, view.findViewById(R.id.paymentsLayout).getVisibility());
        assertEquals("No payments yet", ((TextView) view.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(((TextView) view.findViewById(R.id.ctaMakeAPaymentNoHistory)).getText().length() > 0);
    }
}
