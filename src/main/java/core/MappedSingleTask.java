/*
 * Wraps a SingleTask and applies mapper to its value before passing it on; errors reach the
 * observer unchanged.
 */
package core;

import java.util.function.Function;

/** A task whose result is mapped. */
public class MappedSingleTask<T, R> extends SingleTask<R> {
    private final SingleTask<T> source;
    private final Function<? super T, ? extends R> mapper;

    public MappedSingleTask(SingleTask<T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void run(Observer<? super R> observer) {
        // Runs the source with an observer of its own, so the mapping happens inside the source's
        // success callback.
        source.run(new Observer<T>() {
            @Override
            public void onSuccess(T value) {
                observer.onSuccess(mapper.apply(value));
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
