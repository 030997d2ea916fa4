package o;

/** Argument checks (RxJava's ObjectHelper). */
public final class getInteger {
    private getInteger() {
    }

    public static <T> T asInterface(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
