package o;

/** A function (RxJava's Function under the app's obfuscated name). */
public interface put<T, R> extends io.reactivex.functions.Function<T, R> {
}
