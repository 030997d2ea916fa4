package shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The account's bills, as the API sends them. */
public class BillsData implements Serializable {
    private ArrayList<Bill> bills = new ArrayList<>();

    public List<Bill> getBills() {
        return bills;
    }

    /** One bill: its period and amount. */
    public static class Bill implements Serializable {
        public String period;
        public String amount;
    }
}
