package core;

/** The state of a section of a screen: loading, loaded with its data, or failed with its error. */
public abstract class SectionState {
    private SectionState() {
    }

    public static final class Loading extends SectionState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Loaded extends SectionState {
        public final Object data;

        public Loaded(Object data) {
            this.data = data;
        }
    }

    public static final class Failed extends SectionState {
        public final Object data;

        public Failed(Object data) {
            this.data = data;
        }
    }
}
