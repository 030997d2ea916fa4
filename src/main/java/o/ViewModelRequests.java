package o;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

/** Runs a request for a view model: loading state first, then the handlers, the answer observed on the main thread. */
public final class ViewModelRequests {
    private ViewModelRequests() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Disposable asInterface(SingleSource single, MutableLiveData state, Function1 onSuccess,
            Function1 onError, Scheduler subscribeOn, Scheduler observeOn) {
        state.setValue(ViewModelRequestState.asInterface.asInterface);
        return Single.wrap(single).subscribeOn(subscribeOn).observeOn(observeOn)
                .subscribe(value -> onSuccess.invoke(value), error -> onError.invoke(error));
    }
}
