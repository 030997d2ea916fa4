package core;

import java.util.ArrayList;

/** Data that doesn't count against the allowance (zero-rated add-ons): a summary and a row each. */
public class AdditionalAllowancesModel extends o.DataSourcesSection implements ListItem {
    public AdditionalAllowancesModel(String summary) {
        getDefaultImpl = summary;
        Cancellable = new ArrayList<>();
    }
}
