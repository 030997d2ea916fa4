/*
 * Holds shared styling values as compile-time constants in a companion object: sizes, font
 * resource references, and colours as "#RRGGBB" strings, with a light palette followed by
 * dark-mode counterparts.
 */
package uk.co.ee.three_domain_secure_plugin.utils

class BTUtils {
    companion object {
        const val cornerRadius = 24
        const val fontRegular = "@font/non_dottee_regular"
        const val fontBold = "@font/non_dottee_bold"
        const val headingFontSize = 24
        const val textFontSize = 16

        // Colour Palette
        const val brandColor = "#057382"

        const val eeTextMonochrome01 = "#111111"
        const val eeTextMonochrome02 = "#F3F3F3"
        const val primaryButtonBackgroundColor = "#000000"
        const val primaryButtonTextColor = "#F3F3F3"
        const val secondaryButtonTextColor = "#111111"
        const val secondaryButtonBackgroundColor = "#FFFFFF"

        // Dark Mode Colour Palette
        const val brandColorDark = "#E5EC03"

        /**
         * The dark primary button reuses the light secondary button's colours: text #111111 on
         * #FFFFFF.
         */
        const val primaryButtonTextColorDark = "#111111"
        const val primaryButtonBackgroundColorDark = "#FFFFFF"

        /**
         * Likewise, dark secondary takes light primary's #F3F3F3 on #000000.
         */
        const val secondaryButtonTextColorDark = "#F3F3F3"
        const val secondaryButtonBackgroundColorDark = "#000000"
    }

}
