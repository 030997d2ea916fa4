package o;

import java.util.ArrayList;
import java.util.List;

/**
 * A charge row: title (ComponentActivity), amount (asInterface), help text (getDefaultImpl) and
 * whether the title is bold (initViewTreeOwners, as totals are).
 */
public class ResourcesCompat$ThemeCompat implements ChargesListRow {
    public final String ComponentActivity;
    public String asInterface;
    public String getDefaultImpl;
    public boolean initViewTreeOwners;

    public ResourcesCompat$ThemeCompat(String title) {
        ComponentActivity = title;
    }

    /** A total row. */
    public ResourcesCompat$ThemeCompat(String title, byte unused) {
        this(title);
        initViewTreeOwners = true;
    }

    /** Rows of the usage lines (no help). */
    public static List<ResourcesCompat$ThemeCompat> Cancellable(List<DetailedBillSummary.Charge> lines) {
        List<ResourcesCompat$ThemeCompat> rows = new ArrayList<>();
        for (DetailedBillSummary.Charge line : lines) {
            ResourcesCompat$ThemeCompat row = new ResourcesCompat$ThemeCompat(line.description);
            row.asInterface = line.value;
            rows.add(row);
        }
        return rows;
    }

    /** Rows of the charge lines, with their help. */
    public static List<ResourcesCompat$ThemeCompat> onTransact(List<DetailedBillSummary.Charge> lines) {
        List<ResourcesCompat$ThemeCompat> rows = Cancellable(lines);
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).getDefaultImpl = lines.get(i).help;
        }
        return rows;
    }
}
