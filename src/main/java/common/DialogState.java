/*
 * Visible wraps data of any type. Hidden is a single shared instance, so it can be compared by
 * identity.
 */
package common;

/** A dialog shown with its data, or hidden. */
public abstract class DialogState {
    public static final class Visible extends DialogState {
        public final Object data;

        public Visible(Object data) {
            this.data = data;
        }
    }

    public static final class Hidden extends DialogState {
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
        }
    }
}
