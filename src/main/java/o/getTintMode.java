package o;

import io.reactivex.disposables.Disposable;

/** A running request that can be stopped (RxJava's Disposable). */
public interface getTintMode extends Disposable {
    /** Wraps RxJava's disposable. */
    static getTintMode of(Disposable disposable) {
        return new getTintMode() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
