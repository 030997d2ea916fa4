package uk.co.ee.myee.bills.charges.monthly.groupitems;

import android.content.Context;
import android.text.Spanned;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import o.HtmlTextFormatter;
import o.ItemisedChargesOrder;
import o.AppTextFormatter;
import o.swapBasedOnImageSize;
import uk.co.ee.myee.R;

/**
 * The group items' texts (this build's name; o.PaygAddonBuyView is another
 * class): the orders a group takes, its headline, dates and durations; cancel gives the app's texts,
 * onTransact styles them.
 */
public class ResourcesCompat$ThemeCompat$ImplApi29 {
    public final Context cancel;
    public final Texts onTransact = new Texts();

    public ResourcesCompat$ThemeCompat$ImplApi29(Context context, AppTextFormatter formatter) {
        this.cancel = context;
    }

    /** Whether a group's type lists packs (rows with what priced them), not calls or texts. */
    public static boolean cancel(String type) {
        return "packs".equalsIgnoreCase(type);
    }

    /** The orders a group of the type takes; the first is the default. */
    public List<ItemisedChargesOrder> getDefaultImpl(String type) {
        List<ItemisedChargesOrder> options = new ArrayList<>();
        options.add(new ItemisedChargesOrder(ItemisedChargesOrder.Key.DATE, cancel.getString(R.string.billing_groupItems_sortDate)));
        options.add(new ItemisedChargesOrder(ItemisedChargesOrder.Key.COST, cancel.getString(R.string.billing_groupItems_sortCost)));
        if ("voice".equals(type)) {
            options.add(new ItemisedChargesOrder(ItemisedChargesOrder.Key.DURATION, cancel.getString(R.string.billing_groupItems_sortDuration)));
        }
        return options;
    }

    /** The headline of a group: roaming groups explain where they were charged, others have none. */
    public swapBasedOnImageSize.cancel getDefaultImpl(String type, String category) {
        if (category.startsWith("eu-roaming") || category.startsWith("row-roaming")) {
            return new swapBasedOnImageSize.cancel(cancel.getString(R.string.billing_groupItems_roamingTitle),
                    cancel.getString(R.string.billing_groupItems_roamingBody));
        }
        return new swapBasedOnImageSize.cancel(null, null);
    }

    /** A duration as hours, minutes and seconds ("1:02:05") or minutes and seconds ("2:05"). */
    public String cancel(long seconds) {
        return seconds >= 3600
                ? String.format(Locale.UK, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.UK, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** An item's date and time ("2026-12-03T10:15:00") as shown ("3 Dec 2026, 10:15"). */
    public static String Cancellable(String dateTime) {
        return LocalDateTime.parse(dateTime).format(DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", Locale.UK));
    }

    /** Styles the app's texts (simple HTML, %s arguments). */
    public static final class Texts extends HtmlTextFormatter {
        public Spanned onTransact(String text) {
            return Cancellable(text);
        }

        public Spanned onTransact(String format, String... arguments) {
            return Cancellable(format, arguments);
        }

        /** The text with its arguments filled, unstyled. */
        public String cancel(String format, String... arguments) {
            return Cancellable(format, arguments).toString();
        }
    }
}
