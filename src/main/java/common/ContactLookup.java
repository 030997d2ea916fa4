package common;

import android.content.Context;

/** Finds the contact of a number: its name in the phone's contacts, else the number itself. */
public class ContactLookup extends o.NumberUserLookup {
    public ContactLookup(Context context) {
        super(context);
    }

    public Contact findContact(String msisdn, int defaultPicture) {
        o.NumberUser user = cancel(msisdn, defaultPicture);
        return new Contact(user.getDefaultImpl);
    }

    /** A number's contact as the app names it. */
    public static final class Contact {
        public final String displayName;

        Contact(String displayName) {
            this.displayName = displayName;
        }
    }
}
