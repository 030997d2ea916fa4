// Stand-in for androidx.room:room-rxjava2's RxRoom (not served by Maven Central), as the app's generated DAOs
// call it: a query becomes a single (the app's o.ReadOperation) that runs it on each subscription.
package androidx.room;

import java.util.concurrent.Callable;

import o.ReadOperation;

public final class RxRoom {
    private RxRoom() {
    }

    public static <T> ReadOperation<T> createSingle(Callable<T> callable) {
        return ReadOperation.of(callable);
    }
}
