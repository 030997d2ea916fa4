package uk.co.ee.myee.currentusage.prepay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.MenuItemType;
import uk.co.ee.myee.R;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.packsandaddons.packs.ChangePackActivity;
import uk.co.ee.myee.packsandaddons.packs.ChangePurchasePackResultActivity;
import uk.co.ee.myee.sc.ui.SpringboardL2Activity;
import uk.co.ee.myee.stubserver.PacksTopupRoutes;

/** The pay as you go usage page's offered pack, from home's drawer: change pack opens on it and buys it from the credit. */
@RunWith(RobolectricTestRunner.class)
public class ChangePackFromCurrentUsageTest {
    private static final String EMAIL = "sam.prepay@example.com";
    @Rule
    public final SignedInServer account = new SignedInServer(EMAIL, "Pat");

    @After
    public void idle() {
        EntryScreens.idle();
    }

    /** The next started screen of the class, past any others. */
    private static Intent started(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        EntryScreens.await(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private BigDecimal credit() throws Exception {
        String link = account.line(0).getAsJsonObject("links").get("prepay-credit").getAsString();
        return new BigDecimal(account.get(link).get("balance").getAsString().replace("£", ""));
    }

    @Test
    public void changeToTheOfferedPackOpensItAndGetPackBuysItFromTheCredit() throws Exception {
        String msisdn = account.line(0).get("msisdn").getAsString();
        PacksTopupRoutes.state(account.server).addPack(EMAIL, "Data packs", "Packs with more data", msisdn + "-pack-1", "15GB pack",
                1500, 30, -1, "15", "GB", -1);
        BigDecimal before = credit();
        SpringboardL2Activity home = EntryScreens.start();
        EntryScreens.await(() -> ((TabLayout) home.findViewById(R.id.bottomTabsStrip)).getTabCount() == 3);

        home.onMenuItemSelected(MenuItemType.PAYG_CURRENT_USAGE);
        EntryScreens.await(() -> home.findViewById(R.id.current_usage_footer_buttons_layout) != null
                && ((ViewGroup) home.findViewById(R.id.current_usage_footer_buttons_layout)).getChildCount() == 1);
        TextView offer = (TextView) ((ViewGroup) home.findViewById(R.id.current_usage_footer_buttons_layout)).getChildAt(0);
        assertEquals("Change to 15GB pack", offer.getText().toString());
        EntryScreens.click(offer);

        ChangePackActivity change = EntryScreens.open(started(ChangePackActivity.class));
        EntryScreens.await(() -> change.findViewById(R.id.get_pack_button) != null && change.findViewById(R.id.get_pack_button).isShown());
        assertEquals("15GB pack", ((TextView) change.findViewById(R.id.pack_title_text_view)).getText().toString());
        assertEquals("£15.00", ((TextView) change.findViewById(R.id.pack_total_text_view)).getText().toString());
        EntryScreens.click(change.findViewById(R.id.get_pack_button));
        EntryScreens.await(() -> change.getSupportFragmentManager().findFragmentByTag("pack_purchase_confirmation_dialog_tag") != null);
        EntryScreens.idle();
        EntryScreens.click(((AlertDialog) ((DialogFragment) change.getSupportFragmentManager()
                .findFragmentByTag("pack_purchase_confirmation_dialog_tag")).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        started(ChangePurchasePackResultActivity.class);
        assertEquals(before.subtract(new BigDecimal("15.00")), credit());
    }
}
