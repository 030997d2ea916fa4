package common;

import java.util.ArrayList;
import java.util.List;

/** One bill's breakdown: its period and due date, and its lines (the last one the total). */
public class BillInfo {
    public boolean pdfOnly;
    public String period;
    public String dueDate;
    public final List<BillDetail> details = new ArrayList<>();
}
