package shared;

/** Top-up requests. */
public final class TopUpApi {
    private TopUpApi() {
    }

    /** A top-up request. */
    public static class Request {
    }
}
