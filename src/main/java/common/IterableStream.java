package common;

import java.util.function.Predicate;

/** Items that can be searched. */
public interface IterableStream {
    boolean anyMatch(Predicate<String> predicate);
}
