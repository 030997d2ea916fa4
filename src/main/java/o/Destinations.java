package o;

import uk.co.ee.myee.R;

/** Journeys the app hands over to, each with its page. */
public enum Destinations {
    ADD_PHONE_NUMBER(R.string.global_urls_association);

    public final int url;

    Destinations(int url) {
        this.url = url;
    }
}
