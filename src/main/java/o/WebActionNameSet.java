package o;

import java.util.function.Predicate;

/** A set of web action names, searchable (Cancellable: whether one matches). */
public interface WebActionNameSet {
    boolean Cancellable(Predicate<String> action);
}
