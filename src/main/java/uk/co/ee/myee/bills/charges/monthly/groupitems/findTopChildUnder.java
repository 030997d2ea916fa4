package uk.co.ee.myee.bills.charges.monthly.groupitems;

import android.content.Context;

import o.findDrawerWithGravity;
import o.getDrawerTitle;
import uk.co.ee.myee.R;

/** Finds who a charged number is (this build's name; o.findTopChildUnder is another class): a contact, else the number. */
public class findTopChildUnder extends findDrawerWithGravity {
    public findTopChildUnder(Context context) {
        super(context);
    }

    public getDrawerTitle asInterface(String number) {
        return cancel(number, R.drawable.avatar_m);
    }
}
