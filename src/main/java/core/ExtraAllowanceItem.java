package core;

/** An extra allowance row: its name, what is left and how much of it (percent, 0 for no bar). */
public class ExtraAllowanceItem extends o.TitledProgressRow implements ListItem {
    public ExtraAllowanceItem(String name, String remaining, int percentRemaining) {
        getDefaultImpl = name;
        onTransact = remaining;
        cancel = percentRemaining;
    }
}
