package o;

/** The state of a view model's request: its data (onTransact), loading (asInterface) or an error (cancel). */
public abstract class ViewModelRequestState {
    /** Data arrived; Cancellable is the data (null: none). */
    public static final class onTransact extends ViewModelRequestState {
        public final Object Cancellable;

        public onTransact(Object data) {
            this.Cancellable = data;
        }
    }

    /** Loading. */
    public static final class asInterface extends ViewModelRequestState {
        public static final asInterface asInterface = new asInterface();

        private asInterface() {
        }
    }

    /** The request failed. */
    public static final class cancel extends ViewModelRequestState {
        public final Throwable onTransact;

        public cancel(Throwable error) {
            this.onTransact = error;
        }
    }
}
