package o;

/** Takes a value. */
public interface byteArrayToHexString<T> {
    void accept(T value);
}
