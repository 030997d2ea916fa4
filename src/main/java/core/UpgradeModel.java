package core;

/** The upgrade row: its text, and whether the line can upgrade now. */
public class UpgradeModel implements ListItem {
    public final String text;
    public final boolean eligible;

    public UpgradeModel(String text, boolean eligible) {
        this.text = text;
        this.eligible = eligible;
    }
}
