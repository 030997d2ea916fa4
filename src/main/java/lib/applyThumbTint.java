package lib;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import o.getTintMode;

/** Subscribes to a request with a value handler only; an error goes to RxJava's error handler (Kotlin's subscribeBy). */
public final class applyThumbTint {
    private applyThumbTint() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static getTintMode asInterface(SingleSource single, setTitleMarginEnd onSuccess) {
        return getTintMode.of(Single.wrap(single).subscribe(value -> onSuccess.invoke(value)));
    }
}
