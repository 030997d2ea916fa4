package o;

/** How far a what's new source got: answers received and failed. */
public class WhatsNewSourceProgress {
    public int received;
    public int failed;
}
