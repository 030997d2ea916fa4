package common;

import android.net.Uri;

/** One data gift of the history: who got it (name or number), how much, when, and who gave it. */
public class DataGiftingTransaction {
    public String nameMsisdn;
    public String dataAmount;
    public String date;
    public String from;
    public String fromLabel;
    public Uri avatarUri;
    public boolean expanded;
    /** For sorting: the amount in MB and the time of the gift. */
    public int amountMb;
    public long time;
}
