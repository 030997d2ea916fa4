package uk.co.ee.myee.bills.charges;

import java.io.Serializable;
import java.util.List;

import o.DetailedBillSummary;

/**
 * One number of a bill (this build's name; o.AddonSuccessDetailTexts is another class): the number (Cancellable),
 * its plan's charge lines (asInterface) and their total (getDefaultImpl).
 */
public class loadFont implements Serializable {
    public String Cancellable;
    public List<DetailedBillSummary.Charge> asInterface;
    public String getDefaultImpl;
}
