package o;

/** The charges screens' data accessor (nothing of it is read yet). */
public class ChargesDataAccessor {
}
