package uk.co.ee.myee.bills.charges.monthly.groupitems;

import android.content.Context;

import o.NumberUserLookup;
import o.NumberUser;
import uk.co.ee.myee.R;

/** Finds who a charged number is: a contact, else the number. */
public class ChargedNumberUserLookup extends NumberUserLookup {
    public ChargedNumberUserLookup(Context context) {
        super(context);
    }

    public NumberUser asInterface(String number) {
        return cancel(number, R.drawable.avatar_m);
    }
}
