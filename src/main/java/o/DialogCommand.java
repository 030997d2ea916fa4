package o;

/** What a screen's dialog should do: show (with its texts) or go away. */
public abstract class DialogCommand {
    public static final class asInterface extends DialogCommand {
        public final Object cancel;

        public asInterface(Object args) {
            this.cancel = args;
        }
    }

    public static final class onTransact extends DialogCommand {
    }

    /** Go away. */
    public static final class cancel extends DialogCommand {
        public static final cancel Cancellable = new cancel();

        private cancel() {
        }
    }
}
