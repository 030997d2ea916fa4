package o;

import java.time.LocalDate;

/** The day an add-on's discount ends, as kept with an add-on reminder. */
public final class ExpiryDate {
    public final LocalDate date;

    public ExpiryDate(LocalDate date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExpiryDate && ((ExpiryDate) other).date.equals(date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }
}
