/*
 * A small single-result task: subclasses implement run, which reports a value or an error to an
 * Observer, and no work starts until subscribe or subscribeWith is called. get wraps an ApiClient
 * GET and parses the body as a JSON object before mapping it. just succeeds at once, and zip runs
 * two tasks and combines their results. subscribeWith returns a TaskHandle, and disposing it stops
 * later results from reaching the consumers, though the work itself keeps running.
 */
package core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.BiFunction;
import java.util.function.Function;

import o.ApiClient;

/** A task that gives one result or an error, run when subscribed to (results come on the main thread). */
public abstract class SingleTask<T> {
    /** Hears a task's result. */
    public interface Observer<T> {
        void onSuccess(T value);

        void onError(Throwable error);
    }

    protected abstract void run(Observer<? super T> observer);

    /**
     * Each call runs the task again, so subscribing twice to a get task makes two requests.
     */
    public void subscribe(Observer<? super T> observer) {
        run(observer);
    }

    /**
     * Disposing the returned handle only drops results that arrive later; it does not stop the
     * request.
     */
    public TaskHandle subscribeWith(ResultConsumer<? super T> onSuccess, ResultConsumer<? super Throwable> onError) {
        TaskHandle handle = new TaskHandle();
        run(new Observer<T>() {
            @Override
            public void onSuccess(T value) {
                if (!handle.isDisposed()) {
                    onSuccess.accept(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!handle.isDisposed()) {
                    onError.accept(error);
                }
            }
        });
        return handle;
    }

    public static <T> SingleTask<T> just(T value) {
        return new SingleTask<T>() {
            @Override
            protected void run(Observer<? super T> observer) {
                // Calls onSuccess synchronously, inside subscribe, before subscribe returns.
                observer.onSuccess(value);
            }
        };
    }

    /** GET of the path through the app's API client, its JSON answer mapped to the result. */
    public static <T> SingleTask<T> get(ApiClient api, String path, String token, Function<JsonObject, T> mapper) {
        return new SingleTask<T>() {
            @Override
            protected void run(Observer<? super T> observer) {
                api.get(path, token, new ApiClient.Result() {
                    @Override
                    public void onSuccess(String body) {
                        T value;
                        try {
                            // Parsing and mapping sit inside the try, so a bad body or a mapper
                            // failure becomes onError. onSuccess is called outside it, so an
                            // exception thrown by the observer does not turn into a second,
                            // onError call.
                            value = mapper.apply(JsonParser.parseString(body).getAsJsonObject());
                        } catch (RuntimeException e) {
                            observer.onError(e);
                            return;
                        }
                        observer.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }
                });
            }
        };
    }

    /** Both tasks' results, combined once both are in; the first error ends it. */
    public static <A, B, R> SingleTask<R> zip(SingleTask<A> first, SingleTask<B> second, BiFunction<? super A, ? super B, ? extends R> combiner) {
        return new SingleTask<R>() {
            @Override
            @SuppressWarnings("unchecked")
            protected void run(Observer<? super R> observer) {
                // values holds each part's result by index. state[0] and state[1] mark which parts
                // have succeeded, and state[2] marks that the outcome was already sent, so the
                // observer hears only once.
                Object[] values = new Object[2];
                boolean[] state = new boolean[3];
                class Part<X> implements Observer<X> {
                    private final int index;

                    Part(int index) {
                        this.index = index;
                    }

                    @Override
                    public void onSuccess(X value) {
                        values[index] = value;
                        state[index] = true;
                        // Example: first succeeds, then second. The second call sees both flags
                        // set and state[2] false, so it combines the two values. An error arriving
                        // after that finds state[2] set and is dropped.
                        if (state[0] && state[1] && !state[2]) {
                            state[2] = true;
                            observer.onSuccess(combiner.apply((A) values[0], (B) values[1]));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (!state[2]) {
                            state[2] = true;
                            observer.onError(error);
                        }
                    }
                }
                // Both tasks are started one after the other; the second still runs even if the
                // first has already failed synchronously.
                first.run(new Part<A>(0));
                second.run(new Part<B>(1));
            }
        };
    }
}
