package o;

import java.time.LocalDate;

/** Room type converter: an ExpiryDate is stored as its day number (days since 1970-01-01). */
public final class DateConverter {
    public long toTimestamp(ExpiryDate date) {
        return date.date.toEpochDay();
    }

    public ExpiryDate fromTimestamp(long value) {
        return new ExpiryDate(LocalDate.ofEpochDay(value));
    }
}
