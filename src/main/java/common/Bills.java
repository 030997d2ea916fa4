package common;

import java.util.ArrayList;
import java.util.List;

/** The account's bills, newest first, with their titles in the same order. */
public class Bills {
    public final List<Bill> bills = new ArrayList<>();
    public final List<String> billTitles = new ArrayList<>();
    public boolean selectable;
    public CharSequence downloadText;
}
