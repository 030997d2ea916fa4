/*
 * Wraps a Gson JsonElement together with its already-wrapped child elements, and iterates over
 * those children in list order.
 */
package o;

import com.google.gson.JsonElement;

import java.util.Iterator;
import java.util.List;

/** A JSON array: onTransact holds its elements. */
public final class onWindowFocusChanged extends getActionView implements Iterable<getActionView> {
    public final List<getActionView> onTransact;

    onWindowFocusChanged(JsonElement json, List<getActionView> elements) {
        super(json);
        this.onTransact = elements;
    }

    @Override
    public Iterator<getActionView> iterator() {
        return onTransact.iterator();
    }
}
