package com.calvevik.android.extensions

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Format a double value according to the specified number of significant figures
 *
 * @param significantFigures the number of significant digits to output
 */
fun Double.localised(significantFigures: Int): String {
    // BigDecimal rejects NaN and infinities, so those values are formatted as 0.0.
    val actual = if (this.isNaN() || this.isInfinite()) 0.0 else this

    NumberFormat.getInstance(Locale.getDefault()).apply {
        isGroupingUsed = false // Remove thousand separators
        minimumFractionDigits = 1
        maximumFractionDigits = 2
    }.run {
        // Significant figures are applied first, and the formatter then keeps 1–2 fraction digits
        // with the locale's decimal separator. For example, 1234.5 with 3 figures becomes 1.23E+3
        // and prints "1230.0".
        val precision = MathContext(significantFigures, RoundingMode.HALF_UP)
        return format(
            BigDecimal(
                actual,
                precision
            )
        )
    }
}

/**
 * Quickly round a value to the specified number of decimal places
 *
 * @param decimalPlaces The number of places to round to
 */
fun Double.round(decimalPlaces: Int): String =
    String.format("%.${decimalPlaces}f", this)

/**
 * NaN and infinities return "0.0" because BigDecimal cannot hold them.
 */
fun Double.roundToSignificantFigures(significantFigures: Int): String =
    if ((this.isInfinite() || this.isNaN()) or this.isNaN()) {
        "0.0"
    } else {
        // BigDecimal(this) holds the exact binary value, and rounding is HALF_UP. Double.toString
        // switches to exponent form from 10^7 up, so 12345678.0 with 2 figures gives "1.2E7".
        BigDecimal(this)
            .round(MathContext(significantFigures))
            .toDouble()
            .toString()
    }

/**
 * Quickly round a value to the specified number of decimal places
 *
 * @param decimalPlaces The number of places to round to
 */
fun Double.roundUS(decimalPlaces: Int): String =
    String.format(Locale.US, "%.${decimalPlaces}f", this)

/**
 * Convert a number of bytes to megabits
 *
 */
fun Double.convertBytesToMegabits() =
    this * 8 / 1000 / 1000

/**
 * Convert a number of bytes to megabytes
 */
fun Double.convertBytesToMegabytes() =
    this / 1000 / 1000
