/*
 * Builds the styling objects the 3DS SDK applies to its challenge screen, in a light and a dark
 * variant. Each method creates a new UiCustomization, then builds one customization object per
 * element (five button types, toolbar, labels, text box), sets its font, size and colours, and
 * registers it on the container before returning it. The two methods share no state. In the light
 * set the filled buttons are black with light text, and the dark set inverts them to white with
 * dark text. In both sets the resend button takes the opposite scheme to the other filled buttons.
 */
package uk.co.ee.three_domain_secure_plugin

import com.albedor.threeds.sdk.api.ui.logic.ButtonCustomization
import com.albedor.threeds.sdk.api.ui.logic.LabelCustomization
import com.albedor.threeds.sdk.api.ui.logic.TextBoxCustomization
import com.albedor.threeds.sdk.api.ui.logic.ToolbarCustomization
import com.albedor.threeds.sdk.api.ui.logic.UiCustomization

class BTUICustomization {
    /**
     * Setup colours and fonts of the challenge UI, this runs under the SDK
     *
     * @return [uiCustomization]
     */
    fun getUiCustomisation(): UiCustomization {
        // A new container is made on every call, so two calls never return the same object and
        // each caller gets its own styling.
        val uiCustomization = UiCustomization()

        // Cancel button
        val cancelButtonCustomization = ButtonCustomization()
        // Only the cancel button's text is styled: no background colour or corner radius is set,
        // so those stay at the SDK's defaults in both themes.
        cancelButtonCustomization.setTextFontSize(16)
        cancelButtonCustomization.setTextColor("#057382")
        // Fonts are passed as resource-style name strings. Only two names are used in the whole
        // file: the regular one for cancel and the text box, and the bold one for the other
        // buttons and the toolbar.
        cancelButtonCustomization.setTextFontName("@font/non_dottee_regular")
        uiCustomization.setButtonCustomization(
            cancelButtonCustomization,
            UiCustomization.ButtonType.CANCEL,
        )

        // Submit button
        val submitButtonCustomization = ButtonCustomization()
        submitButtonCustomization.setTextFontSize(16)
        submitButtonCustomization.setTextColor("#F3F3F3")
        submitButtonCustomization.setBackgroundColor("#000000")
        // Submit, continue, next and resend use the same corner radius 24 and text size 16 in both
        // themes, so changing the button shape or size means editing all eight places.
        submitButtonCustomization.setCornerRadius(24)
        submitButtonCustomization.setTextFontName("@font/non_dottee_bold")
        uiCustomization.setButtonCustomization(
            submitButtonCustomization,
            UiCustomization.ButtonType.SUBMIT,
        )

        // Continue button
        val continueButtonCustomization = ButtonCustomization()
        continueButtonCustomization.setCornerRadius(24)
        continueButtonCustomization.setTextFontSize(16)
        continueButtonCustomization.setTextFontName("@font/non_dottee_bold")
        continueButtonCustomization.setBackgroundColor("#000000")
        continueButtonCustomization.setTextColor("#F3F3F3")
        uiCustomization.setButtonCustomization(
            continueButtonCustomization,
            UiCustomization.ButtonType.CONTINUE,
        )

        // Next button
        val nextButtonCustomization = ButtonCustomization()
        nextButtonCustomization.setCornerRadius(24)
        nextButtonCustomization.setTextFontName("@font/non_dottee_bold")
        nextButtonCustomization.setTextFontSize(16)
        nextButtonCustomization.setBackgroundColor("#000000")
        nextButtonCustomization.setTextColor("#F3F3F3")
        uiCustomization.setButtonCustomization(
            nextButtonCustomization,
            UiCustomization.ButtonType.NEXT,
        )

        // Resend button
        val resendButtonCustomization = ButtonCustomization()
        resendButtonCustomization.setCornerRadius(24)
        resendButtonCustomization.setTextFontName("@font/non_dottee_bold")
        resendButtonCustomization.setTextFontSize(16)
        // Resend reverses the light theme's filled-button scheme, with a white background and
        // #111111 text instead of black with #F3F3F3.
        resendButtonCustomization.setBackgroundColor("#FFFFFF")
        resendButtonCustomization.setTextColor("#111111")
        uiCustomization.setButtonCustomization(
            resendButtonCustomization,
            UiCustomization.ButtonType.RESEND,
        )

        // Toolbar customization
        val toolbarCustomization = ToolbarCustomization()
        // Only the toolbar's font and size are set; its background and text colours are left to
        // the SDK in both themes.
        toolbarCustomization.setTextFontSize(16)
        toolbarCustomization.setTextFontName("@font/non_dottee_bold")
        uiCustomization.setToolbarCustomization(toolbarCustomization)

        // Label customization
        val labelCustomization = LabelCustomization()
        labelCustomization.setTextFontName("@font/non_dottee_bold")
        // Headings are 24 and body text 16, and both use #111111, so in the light theme they
        // differ only in size.
        labelCustomization.setHeadingTextFontSize(24)
        labelCustomization.setTextFontSize(16)
        labelCustomization.setHeadingTextColor("#111111")
        labelCustomization.setTextColor("#111111")

        uiCustomization.setLabelCustomization(labelCustomization)

        // TextBoxCustomization sets properties of the challenge text box
        val textBoxCustomization = TextBoxCustomization()
        // Entered text uses the regular font at the same size and colour as the label body text.
        textBoxCustomization.setTextFontName("@font/non_dottee_regular")
        textBoxCustomization.setTextFontSize(16)
        textBoxCustomization.setTextColor("#111111")
        uiCustomization.setTextBoxCustomization(textBoxCustomization)

        return uiCustomization
    }

    /**
     * Mirrors getUiCustomisation element for element with the same sizes and radii. The colours
     * are swapped: filled buttons are #FFFFFF with #111111 text, resend is #000000 with #F3F3F3
     * text, and labels and text box use #F3F3F3.
     */
    fun getDarkUiCustomisation(): UiCustomization {
        val uiCustomization = UiCustomization()
        // Cancel button
        val cancelButtonCustomization = ButtonCustomization()
        cancelButtonCustomization.setTextFontName("@font/non_dottee_regular")
        cancelButtonCustomization.setTextFontSize(16)
        // Cancel text gets its own colour here, distinct from the light theme's #057382.
        cancelButtonCustomization.setTextColor("#E5EC03")
        uiCustomization.setButtonCustomization(
            cancelButtonCustomization,
            UiCustomization.ButtonType.CANCEL,
        )

        // Submit button
        val submitButtonCustomization = ButtonCustomization()
        submitButtonCustomization.setTextFontName("@font/non_dottee_bold")
        submitButtonCustomization.setTextFontSize(16)
        submitButtonCustomization.setTextColor("#111111")
        submitButtonCustomization.setBackgroundColor("#FFFFFF")
        submitButtonCustomization.setCornerRadius(24)
        uiCustomization.setButtonCustomization(
            submitButtonCustomization,
            UiCustomization.ButtonType.SUBMIT,
        )

        // Continue button
        val continueButtonCustomization = ButtonCustomization()
        continueButtonCustomization.setCornerRadius(24)
        continueButtonCustomization.setTextFontName("@font/non_dottee_bold")
        continueButtonCustomization.setTextFontSize(16)
        continueButtonCustomization.setBackgroundColor("#FFFFFF")
        continueButtonCustomization.setTextColor("#111111")
        uiCustomization.setButtonCustomization(
            continueButtonCustomization,
            UiCustomization.ButtonType.CONTINUE,
        )

        // Next button
        val nextButtonCustomization = ButtonCustomization()
        nextButtonCustomization.setCornerRadius(24)
        nextButtonCustomization.setTextFontSize(16)
        nextButtonCustomization.setBackgroundColor("#FFFFFF")
        nextButtonCustomization.setTextColor("#111111")
        nextButtonCustomization.setTextFontName("@font/non_dottee_bold")

        uiCustomization.setButtonCustomization(
            nextButtonCustomization,
            UiCustomization.ButtonType.NEXT,
        )

        // Resend button
        val resendButtonCustomization = ButtonCustomization()
        resendButtonCustomization.setCornerRadius(24)
        resendButtonCustomization.setTextFontSize(16)
        // Resend again takes the opposite scheme, matching the light theme's other filled buttons.
        resendButtonCustomization.setBackgroundColor("#000000")
        resendButtonCustomization.setTextColor("#F3F3F3")
        resendButtonCustomization.setTextFontName("@font/non_dottee_bold")
        uiCustomization.setButtonCustomization(
            resendButtonCustomization,
            UiCustomization.ButtonType.RESEND,
        )

        // Toolbar customization
        val toolbarCustomization = ToolbarCustomization()
        toolbarCustomization.setTextFontSize(16)
        toolbarCustomization.setTextFontName("@font/non_dottee_bold")
        uiCustomization.setToolbarCustomization(toolbarCustomization)

        // Label customization
        val labelCustomization = LabelCustomization()
        labelCustomization.setHeadingTextFontSize(24)
        labelCustomization.setTextFontSize(16)
        // Labels use the regular font here but the bold font in the light theme; this is the only
        // font that differs between the two themes.
        labelCustomization.setTextFontName("@font/non_dottee_regular")
        labelCustomization.setHeadingTextColor("#F3F3F3")
        labelCustomization.setTextColor("#F3F3F3")

        uiCustomization.setLabelCustomization(labelCustomization)

        // TextBoxCustomization sets properties of the challenge text box
        val textBoxCustomization = TextBoxCustomization()
        textBoxCustomization.setTextFontName("@font/non_dottee_regular")
        textBoxCustomization.setTextFontSize(16)
        // Matches the dark label text colour, so entered text reads the same as the surrounding
        // text.
        textBoxCustomization.setTextColor("#F3F3F3")
        uiCustomization.setTextBoxCustomization(textBoxCustomization)

        return uiCustomization
    }
}
