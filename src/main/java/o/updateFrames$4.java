package o;

import java.util.Set;
import java.util.function.Predicate;

/** A set of action names as an updateFrames. */
public final class updateFrames$4 extends common.WrappedIterableStream implements updateFrames {
    public updateFrames$4(Set<String> items, Set<String> unused) {
        super(items, unused);
    }

    @Override
    public boolean Cancellable(Predicate<String> action) {
        return anyMatch(action);
    }
}
