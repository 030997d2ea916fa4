/*
 * Walks from the home screen, through the drawer's pay as you go current usage page, into change
 * pack and buys the offered pack. The test then checks that the server's credit for the account's
 * first line fell by the pack's price. Each step waits with EntryScreens.await for asynchronous
 * loads before reading views, and EntryScreens.started and open pick up the activity the previous
 * screen started. credit() reads the balance from the server before and after, so the test relies
 * on the local server lowering the balance when the purchase is confirmed.
 */
package uk.co.ee.myee.currentusage.prepay;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shared.MenuItemType;
import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;
import uk.co.ee.myee.packsandaddons.packs.ChangePurchasePackResultActivity;
import uk.co.ee.myee.sc.ui.SpringboardL2Activity;

/** The pay as you go usage page's offered pack, from home's drawer: change pack opens on it and buys it from the credit. */
@RunWith(RobolectricTestRunner.class)
public class ChangePackFromCurrentUsageTest {
    private static final String EMAIL = "sam.prepay@example.com";
    @Rule
    public final SignedInServer account = new SignedInServer(EMAIL, "Pat");

    /**
     * Reads the balance through the first line's prepay-credit link and strips "£" so BigDecimal
     * can parse it; for example "£20.00" becomes 20.00.
     */
    private BigDecimal credit() throws Exception {
        String link = account.line(0).getAsJsonObject("links").get("prepay-credit").getAsString();
        return new BigDecimal(account.get(link).get("balance").getAsString().replace("£", ""));
    }

    @Test
    public void changeToTheOfferedPackOpensItAndGetPackBuysItFromTheCredit() throws Exception {
        BigDecimal before = credit();
        SpringboardL2Activity home = EntryScreens.start();
        // Three bottom tabs show that home has loaded the account's lines before the drawer item
        // is chosen.
        EntryScreens.await(() -> ((TabLayout) home.findViewById(R.id.bottomTabsStrip)).getTabCount() == 3);

        home.onMenuItemSelected(MenuItemType.PAYG_CURRENT_USAGE);
        // The footer may not exist yet, so it is null-checked before its child count; exactly one
        // child means the single offer button has been added.
        EntryScreens.await(() -> home.findViewById(R.id.current_usage_footer_buttons_layout) != null
                && ((ViewGroup) home.findViewById(R.id.current_usage_footer_buttons_layout)).getChildCount() == 1);
        TextView offer = (TextView) ((ViewGroup) home.findViewById(R.id.current_usage_footer_buttons_layout)).getChildAt(0);
        assertEquals("Change to 15GB pack", offer.getText().toString());
        assertEquals(false, home.findViewById(R.id.selected_pack_label).isShown()); // no next pack yet, as the packs page says
        EntryScreens.click(offer);

        // The intent home started for ChangePackActivity is turned into a running activity by
        // EntryScreens.open.
        ChangePackActivity change = EntryScreens.open(EntryScreens.started(ChangePackActivity.class));
        EntryScreens.await(() -> change.findViewById(R.id.get_pack_button) != null && change.findViewById(R.id.get_pack_button).isShown());
        assertEquals("15GB pack", ((TextView) change.findViewById(R.id.pack_title_text_view)).getText().toString());
        assertEquals("£15.00", ((TextView) change.findViewById(R.id.pack_total_text_view)).getText().toString());
        EntryScreens.click(change.findViewById(R.id.get_pack_button));
        // The confirmation dialog only appears after the click's work runs; idle then lets pending
        // main-thread work finish before its button is clicked.
        EntryScreens.await(() -> change.getSupportFragmentManager().findFragmentByTag("pack_purchase_confirmation_dialog_tag") != null);
        EntryScreens.idle();
        EntryScreens.click(((AlertDialog) ((DialogFragment) change.getSupportFragmentManager()
                .findFragmentByTag("pack_purchase_confirmation_dialog_tag")).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        EntryScreens.started(ChangePurchasePackResultActivity.class);
        // BigDecimal equality also compares scale, so the balance after the purchase must parse
        // with the same two decimal places as "15.00" for this to pass.
        assertEquals(before.subtract(new BigDecimal("15.00")), credit());
    }
}
