package o;

/** What the in-plan screen's toolbar shows. */
public class InsidePlanToolbarConfig {
    public final CharSequence title;

    public InsidePlanToolbarConfig(Builder builder) {
        title = builder.title;
    }

    public static class Builder {
        public CharSequence title;
    }
}
