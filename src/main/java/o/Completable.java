package o;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

/** RxJava 2's Completable under the app's obfuscated name: each instance hands its subscribers to a real Completable. */
public abstract class Completable extends io.reactivex.Completable {

    /** Views any completable source as this type. */
    public static Completable from(CompletableSource source) {
        return new Completable() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }
}
