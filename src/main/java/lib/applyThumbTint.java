package lib;

import kotlin.jvm.functions.Function1;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

/** Subscribes to a request with a value handler only; an error goes to RxJava's error handler (Kotlin's subscribeBy). */
public final class applyThumbTint {
    private applyThumbTint() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Disposable asInterface(SingleSource single, Function1 onSuccess) {
        return Single.wrap(single).subscribe(value -> onSuccess.invoke(value));
    }
}
