package common;

/** A loaded value: loading, loaded (its data) or failed (data: what to show). */
public abstract class Resource {
    public static final class Success extends Resource {
        public final Object data;

        public Success(Object data) {
            this.data = data;
        }
    }

    public static final class Loading extends Resource {
    }

    public static final class Error extends Resource {
        public final Object data;

        public Error(Object data) {
            this.data = data;
        }
    }
}
