package o;

/** RxJava's Function under the app's obfuscated name: maps a value (apply may not throw checked exceptions here). */
public interface Function<T, R> extends io.reactivex.functions.Function<T, R> {
    @Override
    R apply(T value);
}
