package o;

import io.reactivex.functions.Consumer;

/** Takes a request's value or error (RxJava's Consumer). */
public interface ResourceManagerInternal$AsldcInflateDelegate<T> extends Consumer<T> {
}
