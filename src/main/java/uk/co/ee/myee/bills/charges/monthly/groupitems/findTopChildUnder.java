package uk.co.ee.myee.bills.charges.monthly.groupitems;

import android.content.Context;

import o.NumberUserLookup;
import o.NumberUser;
import uk.co.ee.myee.R;

/** Finds who a charged number is (this build's name; o.SmartBenefitsSummaryPresenter is another class): a contact, else the number. */
public class findTopChildUnder extends NumberUserLookup {
    public findTopChildUnder(Context context) {
        super(context);
    }

    public NumberUser asInterface(String number) {
        return cancel(number, R.drawable.avatar_m);
    }
}
