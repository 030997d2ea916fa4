package o;

/** The settings host that opens family management. */
public interface Lists$ReverseList$1 {
    void cancel(boolean fromSettings);
}
