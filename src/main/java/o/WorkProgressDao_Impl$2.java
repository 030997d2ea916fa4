package o;

/** How far a what's new source got: answers received and failed. */
public class WorkProgressDao_Impl$2 {
    public int received;
    public int failed;
}
