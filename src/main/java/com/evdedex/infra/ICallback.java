package com.evdedex.infra;

/** The result of an asynchronous SDK operation: a value or an error. */
public interface ICallback<T, E extends Throwable> {
    void onSuccess(T value);

    void onError(E exception);
}
