package shared;

/** A task that yields one value or an error when subscribed. */
public abstract class SingleTask<T> implements AsyncSource<T> {
}
