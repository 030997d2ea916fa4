/*
 * An immutable outcome: success carries its data, and failure carries null. Because success(null)
 * is allowed, test isSuccess rather than whether getData is null.
 */
package o;

/** An outcome that holds data when it succeeded. */
public final class Resource<T> {
    private final T data;
    private final boolean success;

    private Resource(T data, boolean success) {
        this.data = data;
        this.success = success;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(data, true);
    }

    public static <T> Resource<T> failure() {
        return new Resource<>(null, false);
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
