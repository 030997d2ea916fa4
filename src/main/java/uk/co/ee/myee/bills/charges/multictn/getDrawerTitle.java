package uk.co.ee.myee.bills.charges.multictn;

import android.net.Uri;

/** A number's user on its row (this build's name; o.NumberUser is another class): picture (getDefaultImpl) and name (cancel). */
public class getDrawerTitle {
    public final Uri getDefaultImpl;
    public final String cancel;

    public getDrawerTitle(Uri picture, String name) {
        getDefaultImpl = picture;
        cancel = name;
    }
}
