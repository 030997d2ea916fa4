package common;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import o.OptionalValue;

/** The recurring top-ups the top-up tab last loaded, and the date they were loaded for. */
public class RecurringTopUpState {
    public List<RecurringTopUp> recurringTopUps = new ArrayList<>();
    public OptionalValue<Date> date = OptionalValue.absent();

    public boolean hasRecurringTopUp() {
        return !recurringTopUps.isEmpty();
    }
}
