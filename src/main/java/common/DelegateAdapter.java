package common;

import java.util.List;

/** A list whose rows the builder's delegates show. */
public class DelegateAdapter<T extends List<?>> extends core.AllowancesAdapter<T> {
    public DelegateAdapter(AdapterBuilder<T> builder) {
        super(builder);
    }
}
