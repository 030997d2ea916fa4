package core;

import androidx.lifecycle.MutableLiveData;

/** Runs a task and posts its outcome as a view state, handing it on to the consumers too. */
public final class StateSubscriptions {
    private StateSubscriptions() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static TaskHandle subscribe(SingleTask task, MutableLiveData state, ResultConsumer onSuccess, ResultConsumer onError,
                                       ExecutionScheduler workScheduler, ExecutionScheduler resultScheduler) {
        state.setValue(new ViewState.Loading<>());
        return task.subscribeWith(value -> {
            state.setValue(new ViewState.Success<>(value));
            onSuccess.accept(value);
        }, error -> {
            state.setValue(new ViewState.Error<>((Throwable) error));
            onError.accept(error);
        });
    }
}
