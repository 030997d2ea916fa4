package o;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import uk.co.ee.myee.R;

/** The cards of a top-up and the date their expiry is checked against; card brands, pictures and expiry dates. */
public class CardState {
    public enum Brand {
        VISA,
        MASTERCARD,
        AMEX,
        MAESTRO,
        OTHER
    }

    public List<Card> cards = new ArrayList<>();
    public Selection<Date> selectedExpiry = Selection.empty();
    /** Whether the payment sets up a recurring subscription (a top-up here is a single payment). */
    public boolean recurring;

    public boolean subscription() {
        return recurring;
    }

    /** Whether a card expiring then is expired on the date (today when there is none). */
    public static boolean isExpired(Date expiry, Selection<Date> now) {
        Date today = now.isPresent() ? now.get() : new Date();
        return expiry == null || expiry.before(today);
    }

    public static Brand brandOf(String brand, Resources resources) {
        for (Brand known : Brand.values()) {
            if (known.name().equalsIgnoreCase(brand)) {
                return known;
            }
        }
        return Brand.OTHER;
    }

    /** The card's picture: plain, greyed when it can't pay (notEligible), or marked expired. */
    public static int imageResource(Brand brand, boolean notEligible, boolean expired) {
        return CardImageMapper.imageResourceFor(brand.name(), expired, notEligible);
    }

    /** The last moment of an expiry given as "MM/yy". */
    public static Date parseExpiry(String expiry) {
        String[] parts = expiry.split("/");
        Calendar calendar = Calendar.getInstance(Locale.UK);
        calendar.clear();
        calendar.set(2000 + Integer.parseInt(parts[1]), Integer.parseInt(parts[0]) - 1, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public static ExpiryParts expiryParts(Date expiry) {
        ExpiryParts parts = new ExpiryParts();
        if (expiry != null) {
            Calendar calendar = Calendar.getInstance(Locale.UK);
            calendar.setTime(expiry);
            parts.month = String.format(Locale.UK, "%02d", calendar.get(Calendar.MONTH) + 1);
            parts.year = String.format(Locale.UK, "%02d", calendar.get(Calendar.YEAR) % 100);
        }
        return parts;
    }
}
