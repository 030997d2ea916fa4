package shared;

/** Turns a task's value into another. */
public interface TaskMapper<T, R> {
    R apply(T value) throws Exception;
}
