package uk.co.ee.myee.bills.charges.multictn;

import android.net.Uri;

/** A number's user on its row: picture (getDefaultImpl) and name (cancel). */
public class UserRowDetails {
    public final Uri getDefaultImpl;
    public final String cancel;

    public UserRowDetails(Uri picture, String name) {
        getDefaultImpl = picture;
        cancel = name;
    }
}
