package o;

/** The charges screens' data accessor (nothing of it is ContactOptions yet). */
public class ChargesDataAccessor {
}
