/*
 * Stand-in for the Medallia digital feedback SDK (not served by any registry): the members the app
 * calls only, written from those callers.
 */
package com.medallia.digital.mobilesdk;

public interface MDFormListener {
    void onFormSubmitted(MDFormListenerData data);

    void onFormDismissed(MDFormListenerData data);

    void onFormClosed(MDFormListenerData data);

    void onFormDisplayed(MDFormListenerData data);

    void onFormLinkSelected(MDFormListenerData data);

    void onFormThankYouPrompt(MDFormListenerData data);
}
