/*
 * Static helpers that share no state. They give default bodies for TemporalAccessor range, get and
 * query, and long arithmetic that floors or throws ArithmeticException on overflow. A factory
 * builds a next-or-same day-of-week adjuster.
 */
package j$.util.function;

import j$.time.DateTimeException;
import j$.time.DayOfWeek;
import j$.time.temporal.ChronoField;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalAdjuster;
import j$.time.temporal.TemporalAdjusters$$ExternalSyntheticLambda1;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalQueries$$ExternalSyntheticLambda0;
import j$.time.temporal.TemporalQueries$$ExternalSyntheticLambda1;
import j$.time.temporal.TemporalQueries$$ExternalSyntheticLambda2;
import j$.time.temporal.TemporalQuery;
import j$.time.temporal.UnsupportedTemporalTypeException;
import j$.time.temporal.ValueRange;

import java.util.Objects;

public abstract class Function$_CC {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
    }

    public static ValueRange $default$range(TemporalAccessor temporalAccessor, TemporalField temporalField) {
        // Fields other than ChronoField compute their own range against the accessor; a
        // ChronoField returns its fixed range only when the accessor supports it.
        if (!(temporalField instanceof ChronoField)) {
            Objects.requireNonNull(temporalField, "field");
            return temporalField.rangeRefinedBy(temporalAccessor);
        }
        if (temporalAccessor.isSupported(temporalField)) {
            return temporalField.range();
        }
        throw new UnsupportedTemporalTypeException("Unsupported field: " + temporalField);
    }

    public static int $default$get(TemporalAccessor temporalAccessor, TemporalField temporalField) {
        ValueRange range = temporalAccessor.range(temporalField);
        // The field's whole range must fit an int, and its current value must lie in that range;
        // for a range of 1..12, a value of 13 throws DateTimeException.
        if (!range.isIntValue()) {
            throw new UnsupportedTemporalTypeException("Invalid field " + temporalField + " for get() method, use getLong() instead");
        }
        long value = temporalAccessor.getLong(temporalField);
        if (range.isValidValue(value)) {
            return (int) value;
        }
        throw new DateTimeException("Invalid value for " + temporalField + " (valid values " + range + "): " + value);
    }

    public static Object $default$query(TemporalAccessor temporalAccessor, TemporalQuery temporalQuery) {
        // These three query instances answer null by default; any other query is asked to read the
        // accessor itself.
        if (temporalQuery == TemporalQueries$$ExternalSyntheticLambda1.INSTANCE || temporalQuery == TemporalQueries$$ExternalSyntheticLambda0.INSTANCE || temporalQuery == TemporalQueries$$ExternalSyntheticLambda2.INSTANCE) {
            return null;
        }
        return temporalQuery.queryFrom(temporalAccessor);
    }

    // addExact
    public static long m(long x, long y) {
        long sum = x + y;
        // Overflow is only possible when x and y share a sign and the sum's sign differs from x;
        // Long.MAX_VALUE + 1 wraps negative and throws.
        if (((x ^ sum) < 0) & ((x ^ y) >= 0)) {
            throw new ArithmeticException();
        }
        return sum;
    }

    // floorDiv
    public static long m$2(long x, long y) {
        long quotient = x / y;
        // Division truncates toward zero, so an inexact quotient with operands of opposite signs
        // is one too high; -7 / 2 gives -3, corrected to -4.
        if (x - (quotient * y) == 0) {
            return quotient;
        }
        return (0 | (x ^ y)) < 0 ? quotient - 1 : quotient;
    }

    // floorMod
    public static long m$1(long x, long y) {
        long remainder = x % y;
        // The remainder takes x's sign, so y is added when the signs differ; -7 % 2 is -1, and
        // adding 2 gives 1.
        return remainder == 0 ? 0L : (0 | (x ^ y)) <= 0 ? remainder + y : remainder;
    }

    // multiplyExact
    public static long m$3(long x, long y) {
        // The leading-zero counts of x, ~x, y and ~y estimate how many bits the product needs.
        // Above 65 it always fits, below 64 it always overflows, and 64 or 65 is checked by
        // dividing back.
        int numberOfLeadingZeros = Long.numberOfLeadingZeros(~y) + Long.numberOfLeadingZeros(y) + Long.numberOfLeadingZeros(~x) + Long.numberOfLeadingZeros(x);
        if (numberOfLeadingZeros > 65) {
            return x * y;
        }
        // A negative x times Long.MIN_VALUE never fits, even though the bit count can allow it.
        if (numberOfLeadingZeros < 64 || ((x < 0) & (y == Long.MIN_VALUE))) {
            throw new ArithmeticException();
        }
        long product = x * y;
        if (x == 0 || product / x == y) {
            return product;
        }
        throw new ArithmeticException();
    }

    // subtractExact
    public static long m$4(long x, long y) {
        long difference = x - y;
        // Overflow only happens when x and y differ in sign and the result's sign differs from x,
        // as with Long.MIN_VALUE - 1.
        if (((x ^ difference) < 0) & ((0 ^ (x ^ y)) < 0)) {
            throw new ArithmeticException();
        }
        return difference;
    }

    public static TemporalAdjuster nextOrSame(DayOfWeek dayOfWeek) {
        // The adjuster receives the day's numeric value rather than the enum constant.
        return new TemporalAdjusters$$ExternalSyntheticLambda1(dayOfWeek.getValue());
    }
}
