package core;

/** Whether a confirmation dialog is to be shown (with its model) or dismissed. */
public abstract class DialogState {
    private DialogState() {
    }

    public static final class Show extends DialogState {
        public final Object model;

        public Show(Object model) {
            this.model = model;
        }
    }

    public static final class Dismiss extends DialogState {
        public static final Dismiss INSTANCE = new Dismiss();
    }
}
