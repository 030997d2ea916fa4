package core;

import java.util.ArrayList;
import java.util.List;

/** The allowances shared across the account's lines. */
public class SharedAllowancesModel implements ItemModel {
    public final List<ListItem> items = new ArrayList<>();
}
