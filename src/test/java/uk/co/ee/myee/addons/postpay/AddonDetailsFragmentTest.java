/*
 * Robolectric tests for the postpay add-on details page in both its buy form and its remove form,
 * run against the local server from the SignedInServer rule. The fragment is hosted in Host, a
 * PurchaseListener whose result string records how a purchase ended. Each action passes through a
 * confirmation dialog found by tag among the fragment's child fragments. Server data changed
 * through AddonsRoutes decides whether a purchase is refused or paid, and shows which add-ons the
 * account owns.
 */
package uk.co.ee.myee.addons.postpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ee.myee.login.EntryScreens.await;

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

import common.Addon;
import common.BuyAddonArguments;
import common.PurchaseErrorModel;
import common.PurchaseListener;
import common.RemoveAddonArguments;
import o.RemovedAddon;
import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.DebouncedClicks;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.packsandaddons.addons.RemoveAddonSuccessActivity;
import uk.co.ee.myee.stubserver.AddonsRoutes;

@RunWith(RobolectricTestRunner.class)
public class AddonDetailsFragmentTest {
    @Rule
    public final SignedInServer account = new SignedInServer("sam@example.com", "Sam");
    /** Plays the buy flow, told how the purchase ended. */
    public static class Host extends AppCompatActivity implements PurchaseListener {
        /**
         * Each callback overwrites result. Tests set it back to null before a second attempt so
         * that the wait sees only the new outcome.
         */
        String result;

        @Override
        public void onAddonPurchaseError(PurchaseErrorModel error) {
            // Records the category name carried by the error model, which the first test expects
            // to be the category it passed in.
            result = "refused " + error.categoryName;
        }

        @Override
        public void onAddonPurchaseFailed(Throwable error) {
            result = "failed";
        }

        @Override
        public void onAddonPurchased(String categoryName, String productType, String productName, boolean isUpgrade) {
            result = "bought " + productName;
        }
    }



    /**
     * Builds a removable add-on whose id is also its productType. The tests use ids the local
     * server knows, such as eu-pass and apple-music-6.
     */
    private static Addon addon(String id, String name) {
        Addon addon = new Addon();
        addon.id = id;
        addon.displayName = name;
        addon.description = "6 months of " + name + ".";
        // A zero price is shown on the page as £0.00, which the first test checks.
        addon.price = "0.00";
        addon.productType = id;
        addon.isRemovable = true;
        return addon;
    }

    private static Host show(AddonDetailsFragment fragment) {
        Host host = Robolectric.setupActivity(Host.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static void confirm(AddonDetailsFragment fragment, String tag) throws InterruptedException {
        // The dialog is looked up among the fragment's child fragments, so this only finds dialogs
        // that the page itself shows.
        await(() -> fragment.getChildFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyingAsksFirstAndIsRefusedUntilPaid() throws Exception {
        // The buy form takes the add-on, the category Roaming, a flag and the payment type as a
        // string.
        AddonDetailsFragment fragment = AddonDetailsFragment.newInstance(new BuyAddonArguments(addon("eu-pass", "EU Pass"), "Roaming", true, "POSTPAY"));
        Host host = show(fragment);
        assertEquals("EU Pass", fragment.addonTitle.getText().toString());
        assertEquals("£0.00", fragment.addonPrice.getText().toString());

        host.findViewById(R.id.addon_details_get_addon).performClick();
        confirm(fragment, "notification_dialog");
        await(() -> host.result != null);
        // With purchases unset on the server, the purchase is refused and the host's error
        // callback records the category.
        assertEquals("refused Roaming", host.result);

        AddonsRoutes.data(account.server, "sam@example.com").purchases = "paid";
        // Clearing result makes the next wait stop on the second outcome rather than on the
        // refusal still stored.
        host.result = null;
        // The first tap left debounced clicks shut, so they are reopened before the second tap.
        DebouncedClicks.allow();
        host.findViewById(R.id.addon_details_get_addon).performClick();
        confirm(fragment, "notification_dialog");
        await(() -> host.result != null);
        assertEquals("bought EU Pass", host.result);
        // Checks that the server recorded eu-pass as owned, beyond the callback having fired.
        assertTrue(AddonsRoutes.data(account.server, "sam@example.com").owned.contains("eu-pass"));
    }

    @Test
    public void anOwnedAddonIsRemovedAndItsSuccessScreenOpens() throws Exception {
        // newRemoveInstance gives the page its remove form, which the next checks confirm through
        // the visible remove button.
        AddonDetailsFragment fragment = AddonDetailsFragment.newRemoveInstance(
                new RemoveAddonArguments(addon("eu-pass", "EU Pass"), "Roaming", true, "eu-pass", true, false));
        Host host = show(fragment);
        assertEquals(View.VISIBLE, host.findViewById(R.id.addon_details_remove_addon).getVisibility());
        // no offer on this add-on: no reminder row
        await(() -> fragment.getChildFragmentManager().findFragmentByTag("ProgressDialogFragment") == null);
        // The row is read only after the ProgressDialogFragment has gone, because its visibility
        // is only settled once that lookup ends.
        assertEquals(View.GONE, host.findViewById(R.id.addon_details_reminder).getVisibility());

        host.findViewById(R.id.addon_details_remove_addon).performClick();
        confirm(fragment, "notification_dialog");
        // A removal that succeeds starts a new activity instead of calling Host. The wait uses
        // peek, which leaves the intent queued for the next line.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(RemoveAddonSuccessActivity.class.getName(), started.getComponent().getClassName());
        // The RemovedAddon parcel is read from the intent's first extra key, whatever that key is
        // called.
        RemovedAddon removed = started.getParcelableExtra(started.getExtras().keySet().iterator().next());
        // RemovedAddon's asInterface field carries the display name, here EU Pass.
        assertEquals("EU Pass", removed.asInterface);
        // After the removal, the server no longer lists eu-pass as owned.
        assertTrue(!AddonsRoutes.data(account.server, "sam@example.com").owned.contains("eu-pass"));
    }

    @Test
    public void aReminderIsSetForTheOffersEndAndRemoved() throws Exception {
        AddonDetailsFragment fragment = AddonDetailsFragment.newRemoveInstance(
                new RemoveAddonArguments(addon("apple-music-6", "Apple Music"), "Apple Music", true, "apple-music-6", true, false));
        Host host = show(fragment);
        TextView label = host.findViewById(R.id.addon_details_reminder_label);
        // The row only becomes visible once the offer is known, so the test waits on visibility
        // before reading the label.
        await(() -> host.findViewById(R.id.addon_details_reminder).getVisibility() == View.VISIBLE);
        assertEquals(host.getString(R.string.addons_reminder_addCta), label.getText().toString());

        host.findViewById(R.id.addon_details_reminder).performClick();
        // Adding and removing a reminder use different dialog tags, so each step confirms its own
        // dialog.
        confirm(fragment, "addReminderDialogTag");
        // After the add dialog, the label changes to text beginning Reminder set for; the rest of
        // that text is not checked.
        await(() -> label.getText().toString().startsWith("Reminder set for"));

        // Reopens debounced clicks, which the first tap on the row left shut.
        DebouncedClicks.allow();
        host.findViewById(R.id.addon_details_reminder).performClick();
        confirm(fragment, "removeReminderDialogTag");
        await(() -> label.getText().toString().equals(host.getString(R.string.addons_reminder_addCta)));
        // Removing the reminder restores the add label and also shows a separate removed notice.
        assertEquals(View.VISIBLE, host.findViewById(R.id.addon_details_reminder_removed).getVisibility());
    }
}
