package o;

/** What a screen's dialog should do: show (with its texts) or go away. */
public abstract class FragmentAnim$2$1 {
    public static final class asInterface extends FragmentAnim$2$1 {
        public final Object cancel;

        public asInterface(Object args) {
            this.cancel = args;
        }
    }

    public static final class onTransact extends FragmentAnim$2$1 {
    }

    /** Go away. */
    public static final class cancel extends FragmentAnim$2$1 {
        public static final cancel Cancellable = new cancel();

        private cancel() {
        }
    }
}
