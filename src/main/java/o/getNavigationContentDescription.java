package o;

/** Maps two answers to one value. */
public interface getNavigationContentDescription {
    Object apply(Object first, Object second);
}
