package shared;

import java.util.ArrayList;
import java.util.List;

import o.leftValue;

/** The row kinds of a delegate list; the first delegate that claims a position shows it. */
public class DelegateManager<T> {
    final List<leftValue> delegates = new ArrayList<>();

    public void addDelegate(leftValue delegate) {
        delegates.add(delegate);
    }

    int viewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).getDefaultImpl(items, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for position " + position);
    }
}
