package o;

/** Takes the info line's text (a string resource). */
public interface TagConsumer {
    void accept(int text);
}
