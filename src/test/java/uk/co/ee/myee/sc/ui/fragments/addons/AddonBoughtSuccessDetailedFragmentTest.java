/*
 * Shows AddonBoughtSuccessDetailedFragment in a bare AppCompatActivity, built from a
 * Multimaps$FilteredMultimap$AsMap$KeySet filled in by hand, and checks what it renders. For a
 * postpay add-on with an offer on the test server, a confirm dialog adds a reminder, which is then
 * read back from the Room AddonReminderDatabase. A prepay add-on with no offer shows its duration
 * and recurring cost, and its reminder button stays hidden.
 */
package uk.co.ee.myee.sc.ui.fragments.addons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.room.Room;

import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o.AddonReminderDataModel;
import o.Multimaps$FilteredMultimap$AsMap$KeySet;
import o.AddonKind;
import o.LinePaymentType;
import o.setTag;
import uk.co.ee.myee.R;
import uk.co.ee.myee.data.addon.reminder.AddonReminderDatabase;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.stubserver.AddonsRoutes;

@RunWith(RobolectricTestRunner.class)
public class AddonBoughtSuccessDetailedFragmentTest {
    private static final String EMAIL = "sam@example.com";
    @Rule
    public final SignedInServer account = new SignedInServer(EMAIL, "Sam");

    /**
     * commitNow adds the fragment synchronously under the tag success, so its views can be read as
     * soon as this returns and its child dialogs found through that tag.
     */
    private static AppCompatActivity show(Multimaps$FilteredMultimap$AsMap$KeySet bought) {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AddonBoughtSuccessDetailedFragment.onTransact(bought), "success").commitNow();
        return host;
    }

    private static String text(AppCompatActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void postpayAddonOnAnOfferShowsItsCostAndSetsAReminderForTheOfferEnd() throws Exception {
        Multimaps$FilteredMultimap$AsMap$KeySet bought = new Multimaps$FilteredMultimap$AsMap$KeySet();
        // cancel is the add-on id that keys both the server's offer and the stored reminder,
        // Cancellable the shown title, and getLastCustomNonConfigurationInstance the price text.
        bought.cancel = "apple-music-6";
        bought.Cancellable = "Apple Music";
        bought.getLastCustomNonConfigurationInstance = "9.99";
        bought.asInterface = AddonKind.APPLE_MUSIC;
        bought.onBackPressed = LinePaymentType.POSTPAY;
        AppCompatActivity host = show(bought);

        assertEquals(host.getString(R.string.paymAddons_cumulative_purchaseSuccessTitle), text(host, R.id.success_title));
        assertEquals("Apple Music", text(host, R.id.addon_title));
        // The numeric price 9.99 is shown as £9.99; the prepay test shows the word Free kept as
        // given.
        assertEquals("£9.99", text(host, R.id.cost_value));
        // Postpay shows the VAT caption; the prepay test expects it gone.
        assertEquals(host.getString(R.string.paymAddons_cumulative_vatCostsMinus), text(host, R.id.vat_caption));
        assertEquals(host.getString(R.string.paymAddons_cumulative_ctaAppleMusicHelp), text(host, R.id.help_cta));

        // The reminder button is shown only once the add-on's offer is found, so its visibility is
        // awaited.
        await(() -> host.findViewById(R.id.addReminderCta).getVisibility() == View.VISIBLE);
        host.findViewById(R.id.addReminderCta).performClick();
        // Idling commits the dialog under addReminderDialogTag in the success fragment's child
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("success")
                .getChildFragmentManager().findFragmentByTag("addReminderDialogTag");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After confirming, the reminder label replaces the button.
        await(() -> host.findViewById(R.id.reminderLabel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, host.findViewById(R.id.addReminderCta).getVisibility());
        // The offer end date the test server holds for this add-on, an ISO date string parsed by
        // LocalDate below.
        String ends = AddonsRoutes.data(account.server, EMAIL).offers.get("apple-music-6");
        // The line number the reminder is stored under, rebuilt from the email's hash. floorMod
        // keeps the remainder in 0..8999 even for a negative hash, and adding 1000 gives
        // 1000..9999, so four digits always follow 0770090.
        String msisdn = "0770090" + (Math.floorMod(EMAIL.hashCode(), 9000) + 1000);
        // allowMainThreadQueries lets the test read on its own thread; blockingGet waits for the
        // stored row.
        AddonReminderDataModel reminder = Room.databaseBuilder(host, AddonReminderDatabase.class, AddonReminderDatabase.DATABASE_NAME)
                .allowMainThreadQueries().build().getAddonReminderDao().getAddonReminder(msisdn, "apple-music-6").blockingGet();
        assertEquals(LocalDate.parse(ends), reminder.getDiscountExpiryDate().date);
        // A reminder that was just added has not been shown yet.
        assertFalse(reminder.getReminderShown());
    }

    @Test
    public void prepayAddonWithoutAnOfferShowsItsDurationAndAPriceInWordsAsGiven() throws Exception {
        Multimaps$FilteredMultimap$AsMap$KeySet bought = new Multimaps$FilteredMultimap$AsMap$KeySet();
        bought.cancel = "eu-pass";
        bought.Cancellable = "EU Pass";
        // A price in words, which must appear without the £ prefix.
        bought.getLastCustomNonConfigurationInstance = "Free";
        bought.onBackPressed = LinePaymentType.PREPAY;
        // The duration 7, an end date and the recurring cost are each wrapped with
        // setTag.getDefaultImpl.
        bought.onTransact = setTag.getDefaultImpl(7);
        bought.getLifecycle = setTag.getDefaultImpl("2026-12-22");
        bought.getOnBackPressedDispatcher = setTag.getDefaultImpl("2.50");
        AppCompatActivity host = show(bought);

        assertEquals(host.getString(R.string.paygAddons_cumulative_purchaseSuccessTitle), text(host, R.id.success_title));
        assertEquals("Free", text(host, R.id.cost_value));
        // The numeric recurring cost 2.50 is shown as £2.50, unlike the word price above it.
        assertEquals("£2.50", text(host, R.id.recurring_cost_label));
        assertEquals(View.GONE, host.findViewById(R.id.vat_caption).getVisibility());
        // The duration 7 is passed to the resource as the string "7" with the unit days.
        assertEquals(host.getString(R.string.paygAddons_cumulative_addonDuration, "7", "days"), text(host, R.id.addon_duration_label));
        assertEquals(View.VISIBLE, host.findViewById(R.id.addon_duration_label).getVisibility());
        // No offer on the server for this add-on: no reminder to set.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, host.findViewById(R.id.addReminderCta).getVisibility());
    }
}
