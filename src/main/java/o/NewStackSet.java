package o;

import java.util.function.Predicate;

/** The actions the new-stack web pages serve, searchable. */
public interface NewStackSet {
    boolean contains(Predicate<String> action);
}
