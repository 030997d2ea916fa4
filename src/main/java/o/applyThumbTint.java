package o;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import lib.setTitleMarginEnd;

/** Subscribes to a request with a value handler and an error handler (Kotlin's subscribeBy). */
public final class applyThumbTint {
    private applyThumbTint() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Disposable Cancellable(SingleSource single, setTitleMarginEnd onError, setTitleMarginEnd onSuccess) {
        return Single.wrap(single).subscribe(value -> onSuccess.invoke(value), error -> onError.invoke(error));
    }
}
