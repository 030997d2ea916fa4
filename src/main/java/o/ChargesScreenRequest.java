package o;

/** A request of the charges screens, as the request queue's events name it. */
public class ChargesScreenRequest {
}
