package o;

import java.util.List;

/** The add-ons in use: the list's rows (onTransact) and the day the line's allowance refreshes (cancel). */
public final class AddonsInUse {
    public final List<AddonsInUseRow> onTransact;
    public final String cancel;

    public AddonsInUse(List<AddonsInUseRow> rows, String allowanceRefreshDate) {
        this.onTransact = rows;
        this.cancel = allowanceRefreshDate;
    }

    /** The list's header: the day the add-ons renew with the allowance. */
    public static final class Header implements AddonsInUseRow {
        public final String refreshDate;

        public Header(String refreshDate) {
            this.refreshDate = refreshDate;
        }
    }

    /** An add-on the line has; premium ones (a partner's subscription, with a trial end) have their own row. */
    public static final class Addon implements AddonsInUseRow {
        public final String name;
        public final String description;
        public final String trialEnds;

        public Addon(String name, String description, String trialEnds) {
            this.name = name;
            this.description = description;
            this.trialEnds = trialEnds;
        }

        public boolean isPremium() {
            return trialEnds != null;
        }
    }
}
