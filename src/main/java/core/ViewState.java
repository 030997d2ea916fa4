package core;

/** The state a view model posts: loading, a result, or an error. */
public abstract class ViewState<T> {
    public static final class Loading<T> extends ViewState<T> {
    }

    public static final class Success<T> extends ViewState<T> {
        public final T data;

        public Success(T data) {
            this.data = data;
        }
    }

    public static final class Error<T> extends ViewState<T> {
        public final Throwable error;

        public Error(Throwable error) {
            this.error = error;
        }
    }
}
