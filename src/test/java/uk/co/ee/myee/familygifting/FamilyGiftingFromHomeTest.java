/*
 * Drives the family gifting screens from the home screen against the local API server, whose
 * UsageGiftingRoutes state holds the account's lines, each line's data left in MB, and its gifts.
 * Tests reach family usage through the drawer or the usage tab, step to each started screen with
 * FromHome.next, choose giver and recipient in the member picker (pick), choose and confirm an
 * amount (giftAmount), and read the history list (rows). Assertions check screen text and the
 * server state, so a gift must change both. Dialog steps idle the main looper before reading a
 * dialog, because dialogs appear through posted work.
 */
package uk.co.ee.myee.familygifting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.ee.myee.login.EntryScreens.await;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import uk.co.ee.myee.R;
import uk.co.ee.myee.billsandpayments.FromHome;
import uk.co.ee.myee.familygifting.datagifting.FamilyGiftingDataGiftingActivity;
import uk.co.ee.myee.familygifting.datagiftinghistory.DataGiftingHistoryActivity;
import uk.co.ee.myee.login.EntryScreens;
import uk.co.ee.myee.packsandaddons.SignedInServer;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.stubserver.UsageGiftingRoutes;

/** Family usage, gifting data between the account's lines and the gifting history, from the home screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class FamilyGiftingFromHomeTest {
    private static final String EMAIL = "sam@example.com";
    /**
     * The rule runs the server that FromHome.open signs EMAIL in to.
     */
    @Rule
    public final SignedInServer api = new SignedInServer();
    /**
     * Live state of the server: tests read it before and after a gift, and one clears its gifts
     * before any screen opens.
     */
    private UsageGiftingRoutes.State account;

    @Before
    public void readState() {
        // Runs after the rule has started the server, so the account's state already exists.
        account = UsageGiftingRoutes.state(api.server, EMAIL);
    }

    /** Home, the drawer's family gifting, its button: the family usage screen with the first line's allowances. */
    private FamilyGiftingActivity familyUsage() throws Exception {
        Activity home = FromHome.open(api.server, EMAIL);
        FromHome.drawer(home, "Family gifting");
        home.findViewById(R.id.familyGiftingOpen).performClick();
        FamilyGiftingActivity family = FromHome.next(home);
        // The gifting actions are shown only once family usage has loaded, so the test waits for
        // them.
        await(() -> family.findViewById(R.id.gifting_actions) != null && family.findViewById(R.id.gifting_actions).isShown());
        return family;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        EntryScreens.idle();
    }

    /** Picks the member of the number in the side's picker. */
    private static void pick(FamilyGiftingDataGiftingActivity gift, int side, String msisdn) throws Exception {
        // Each side (the from layout or the to layout) has its own picker button inside it.
        gift.findViewById(side).findViewById(R.id.img_user_picker).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView members = picker.findViewById(R.id.giftee_gifter_recycler_list);
        // Members load asynchronously; at least one must be there before the list is laid out.
        await(() -> members.getAdapter() != null && members.getAdapter().getItemCount() > 0);
        // Laying out in a 1000 by 1000 box makes the list create its rows as children.
        members.measure(0, 0);
        members.layout(0, 0, 1000, 1000);
        View row = null;
        // Picks the row whose label starts with the number; if several match, the last one wins;
        // if none match, row stays null and the click throws, failing the test.
        for (int i = 0; i < members.getChildCount(); i++) {
            if (text(members.getChildAt(i), R.id.user_label).startsWith(msisdn)) {
                row = members.getChildAt(i);
            }
        }
        row.performClick();
        // Tapping a row only selects it; the positive button applies the choice to that side.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks the amount at the position and confirms the gift. */
    private static void giftAmount(FamilyGiftingDataGiftingActivity gift, int position) {
        gift.findViewById(R.id.btn_data_picker).performClick();
        idle();
        // The amount picker is tagged with the full name of its dialog class.
        DialogFragment amounts = (DialogFragment) gift.getSupportFragmentManager().findFragmentByTag(app.DataAmountPickerDialog.class.getName());
        ((androidx.appcompat.app.AlertDialog) amounts.getDialog()).getListView().performItemClick(null, position, position);
        idle();
        // The gift button must be enabled by now, which shows that giver, recipient and amount
        // were all taken.
        assertTrue(gift.giftDataButton.isEnabled());
        gift.giftDataButton.performClick();
        idle();
        // The confirmation is tagged "notification_dialog"; its positive button sends the gift to
        // the server.
        DialogFragment confirm = (DialogFragment) gift.getSupportFragmentManager().findFragmentByTag("notification_dialog");
        ((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The history's rows as "to amount", in order. */
    private static String rows(DataGiftingHistoryActivity history) {
        // Only rows that fit in the 3000-high layout become children, so a longer history would be
        // cut short here.
        RecyclerView list = history.findViewById(R.id.data_gifts_recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row becomes "recipient amount", and rows are joined with ", " in list order.
            rows.append(rows.length() == 0 ? "" : ", ").append(text(row, R.id.collapsed_name_msisdn_text_view))
                    .append(' ').append(text(row, R.id.collapsed_data_amount_text_view));
        }
        return rows.toString();
    }

    /**
     * Opens the history's picker and chooses the entry at the position in the dialog with that
     * tag.
     */
    private static void choose(DataGiftingHistoryActivity history, String tag, int position) {
        history.findViewById(R.id.picker_layout).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag(tag);
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getListView().performItemClick(null, position, position);
        idle();
    }

    @Test
    public void familyUsageShowsTheLinesAllowancesWithTheGiftingActions() throws Exception {
        FamilyGiftingActivity family = familyUsage();
        String first = account.lines.get(0);
        assertTrue(FromHome.shows(family, "Allowances for " + first));
        assertTrue(FromHome.shows(family, "Data"));
        assertTrue(FromHome.shows(family, "Gift data"));
    }

    /** The second line has used all its data: its family usage's add more opens the add-ons web page. */
    @Test
    public void aUsedUpAllowancesAddMoreOpensTheAddOnsPage() throws Exception {
        Activity home = FromHome.open(api.server, EMAIL);
        // Switches home to the second line first, so family gifting opens for that line.
        FromHome.switchLine(home, account.lines.get(1));
        FromHome.drawer(home, "Family gifting");
        await(() -> home.findViewById(R.id.familyGiftingOpen) != null);
        home.findViewById(R.id.familyGiftingOpen).performClick();
        FamilyGiftingActivity family = FromHome.next(home);
        await(() -> family.findViewById(R.id.allowance_add_more) != null && family.findViewById(R.id.allowance_add_more).isShown());
        family.findViewById(R.id.allowance_add_more).performClick();
        // Add more opens a web page as an ACTION_VIEW intent.
        assertEquals(android.content.Intent.ACTION_VIEW, org.robolectric.Shadows.shadowOf(family).getNextStartedActivity().getAction());
    }

    /** The first line gives the second 1 GB: the gift's result is the giver's history with it. */
    @Test
    public void giftsThePickedAmountToTheOtherLineAndShowsItInTheHistory() throws Exception {
        String first = account.lines.get(0);
        String second = account.lines.get(1);
        // The giver's data before the gift, to compare with afterwards.
        int firstLeft = account.dataLeftMb.get(first);
        FamilyGiftingActivity family = familyUsage();
        family.findViewById(R.id.gifting_gift_data).performClick();
        FamilyGiftingDataGiftingActivity gift = FromHome.next(family);
        // The giver is preset to the first line, the one family usage was opened for.
        assertEquals(first, text(gift.findViewById(R.id.data_gifting_user_from_layout), R.id.label_datagifting_user));

        pick(gift, R.id.data_gifting_user_to_layout, second);
        giftAmount(gift, 0);
        assertEquals("1 GB", gift.dataAmountTextView.getText().toString());
        // After the gift is confirmed, the gifting screen starts the history.
        DataGiftingHistoryActivity history = FromHome.next(gift);
        await(() -> !rows(history).isEmpty());
        // The new gift heads the history.
        assertEquals(second + " 1 GB", rows(history).split(", ")[0]);
        // The server took 1000 MB from the giver, so a "1 GB" gift counts as 1000 MB.
        assertEquals(firstLeft - 1000, (int) account.dataLeftMb.get(first));
    }

    /** The screen is recreated (a rotation) while the amount picker is open: the amount then picked is still taken. */
    @Test
    public void anAmountPickedAfterARecreationIsTaken() throws Exception {
        FamilyGiftingActivity family = familyUsage();
        family.findViewById(R.id.gifting_gift_data).performClick();
        // A controller is built from the started intent so the screen can be recreated; the
        // activity FromHome.next returned is not used further.
        ActivityController<FamilyGiftingDataGiftingActivity> screen = Robolectric.buildActivity(FamilyGiftingDataGiftingActivity.class, FromHome.next(family).getIntent()).setup();
        idle();
        pick(screen.get(), R.id.data_gifting_user_to_layout, account.lines.get(1));
        screen.get().findViewById(R.id.btn_data_picker).performClick();
        idle();
        // recreate destroys and rebuilds the activity from saved state while the amount dialog is
        // open.
        screen.recreate();
        idle();
        FamilyGiftingDataGiftingActivity gift = screen.get();
        // The dialog is looked up in the new activity's fragment manager, and the amount picked
        // there must reach the new activity.
        DialogFragment amounts = (DialogFragment) gift.getSupportFragmentManager().findFragmentByTag(app.DataAmountPickerDialog.class.getName());
        ((androidx.appcompat.app.AlertDialog) amounts.getDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("1 GB", gift.dataAmountTextView.getText().toString());
    }

    /** The second line has used all its data: a gift from it is refused and the error screen says so. */
    @Test
    public void aGiftOverTheGiversDataIsRefused() throws Exception {
        String first = account.lines.get(0);
        String second = account.lines.get(1);
        FamilyGiftingActivity family = familyUsage();
        family.findViewById(R.id.gifting_gift_data).performClick();
        FamilyGiftingDataGiftingActivity gift = FromHome.next(family);

        // The second line has no data left and is the giver here.
        pick(gift, R.id.data_gifting_user_from_layout, second);
        pick(gift, R.id.data_gifting_user_to_layout, first);
        giftAmount(gift, 0);
        Activity error = FromHome.next(gift);
        assertEquals(ErrorActivity.class, error.getClass());
        // The refused gift leaves the giver's data at 0 on the server.
        assertEquals(0, (int) account.dataLeftMb.get(second));
        assertEquals(3, account.gifts.size());
    }

    @Test
    public void historyListsTheLinesGiftsAndFiltersByRecipient() throws Exception {
        String first = account.lines.get(0);
        String second = account.lines.get(1);
        FamilyGiftingActivity family = familyUsage();
        family.findViewById(R.id.gifting_history).performClick();
        DataGiftingHistoryActivity history = FromHome.next(family);
        await(() -> !rows(history).isEmpty());
        // Under the default "Everyone" filter, both of the first line's gifts are to the second
        // line.
        assertEquals(second + " 1 GB, " + second + " 500 MB", rows(history));
        assertEquals("Everyone", text(history.getWindow().getDecorView(), R.id.gift_history_filter_text));

        // Position 2 of the filter dialog chooses the second line; the awaited request path names
        // both giver and recipient, which shows the history was fetched again with the filter.
        choose(history, "DataGiftingHistoryFilterDialog", 2);
        await(() -> api.server.requests().contains("GET /data-gifts/" + first + "/" + second + "/30"));
        assertEquals(second, text(history.getWindow().getDecorView(), R.id.gift_history_filter_text));
        await(() -> rows(history).equals(second + " 1 GB, " + second + " 500 MB"));
    }

    @Test
    public void noGiftsOffersOlderOnesThenSaysThereAreNone() throws Exception {
        // Clearing the server's gifts before the screens open makes the history empty.
        account.gifts.clear();
        FamilyGiftingActivity family = familyUsage();
        family.findViewById(R.id.gifting_history).performClick();
        DataGiftingHistoryActivity history = FromHome.next(family);
        View screen = history.getWindow().getDecorView();
        await(() -> history.findViewById(R.id.no_history_title) != null && text(screen, R.id.no_history_title).length() > 0);
        assertEquals("No gifts this month", text(screen, R.id.no_history_title));

        // See older widens the period to the last 90 days, and the button then hides.
        screen.findViewById(R.id.see_older_gifts_button).performClick();
        await(() -> text(screen, R.id.no_history_title).equals("No gifts in the last 90 days"));
        assertEquals(View.GONE, screen.findViewById(R.id.see_older_gifts_button).getVisibility());
    }

    /** The current usage tab's gift data: the line's usage comes first, then the gifting with the gift on offer, the tab's line giving. */
    @Test
    public void theUsageTabsGiftDataGivesFromTheTabsLine() throws Exception {
        String first = account.lines.get(0);
        String second = account.lines.get(1);
        int firstLeft = account.dataLeftMb.get(first);
        Activity home = FromHome.open(api.server, EMAIL);
        // Tab 0 is the current usage tab that offers gift data.
        FromHome.tab(home, 0);
        await(() -> home.findViewById(R.id.btn_gift_data) != null && home.findViewById(R.id.btn_gift_data).isShown());
        EntryScreens.click(home.findViewById(R.id.btn_gift_data));
        FamilyGiftingDataGiftingActivity gift = FromHome.next(home);
        // The giver is preset to the tab's line.
        assertEquals(first, text(gift.findViewById(R.id.data_gifting_user_from_layout), R.id.label_datagifting_user));
        pick(gift, R.id.data_gifting_user_to_layout, second);
        giftAmount(gift, 0);
        DataGiftingHistoryActivity history = FromHome.next(gift);
        await(() -> !rows(history).isEmpty());
        assertEquals(firstLeft - 1000, (int) account.dataLeftMb.get(first));

        // Back on the tab, see all charges opens the family usage.
        EntryScreens.click(home.findViewById(R.id.btn_see_all_charges));
        assertEquals(FamilyGiftingActivity.class, FromHome.next(home).getClass());
    }
}
