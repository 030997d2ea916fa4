package o;

import java.util.ArrayList;
import java.util.List;

/**
 * A charge row: title (ComponentActivity), amount (asInterface), help text (getDefaultImpl) and
 * whether the title is bold (initViewTreeOwners, as totals are).
 */
public class BillChargeRow implements ChargesListRow {
    public final String ComponentActivity;
    public String asInterface;
    public String getDefaultImpl;
    public boolean initViewTreeOwners;

    public BillChargeRow(String title) {
        ComponentActivity = title;
    }

    /** A total row. */
    public BillChargeRow(String title, byte unused) {
        this(title);
        initViewTreeOwners = true;
    }

    /** Rows of the usage lines (no help). */
    public static List<BillChargeRow> Cancellable(List<DetailedBillSummary.Charge> lines) {
        List<BillChargeRow> rows = new ArrayList<>();
        for (DetailedBillSummary.Charge line : lines) {
            BillChargeRow row = new BillChargeRow(line.description);
            row.asInterface = line.value;
            rows.add(row);
        }
        return rows;
    }

    /** Rows of the charge lines, with their help. */
    public static List<BillChargeRow> onTransact(List<DetailedBillSummary.Charge> lines) {
        List<BillChargeRow> rows = Cancellable(lines);
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).getDefaultImpl = lines.get(i).help;
        }
        return rows;
    }
}
