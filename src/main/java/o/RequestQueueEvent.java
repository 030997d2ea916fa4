package o;

/** An event of the request queue about a request (T). */
public class RequestQueueEvent<T> {
}
