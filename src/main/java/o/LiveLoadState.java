package o;

/** A load's state as a LiveData hands it on: loading (asInterface), failed (cancel, its error) or done (onTransact, its data). */
public abstract class LiveLoadState {
    public static final class asInterface extends LiveLoadState {
    }

    public static final class cancel extends LiveLoadState {
        public final Object cancel;

        public cancel(Throwable error) {
            this.cancel = error;
        }
    }

    public static final class onTransact extends LiveLoadState {
        public final Object cancel;

        public onTransact(Object data) {
            this.cancel = data;
        }
    }
}
