package common;

import o.AdapterDelegate;

/** The row kinds of a list, added in order (the first that claims a row shows it). */
public class AdapterBuilder<T> extends core.DelegateRegistry<T> {
    public AdapterBuilder<T> add(AdapterDelegate delegate) {
        addDelegate(delegate);
        return this;
    }
}
