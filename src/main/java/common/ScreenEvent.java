package common;

/** A screen's analytics event with the section of the app it belongs to. */
public class ScreenEvent extends AnalyticsEvent {
    public final String section;

    ScreenEvent(Builder builder) {
        super(builder);
        this.section = builder.section;
    }

    @Override
    public String toString() {
        return "section=" + section + " " + super.toString();
    }

    public static class Builder extends AnalyticsEvent.Builder {
        public String section;

        @Override
        public ScreenEvent build() {
            return new ScreenEvent(this);
        }
    }
}
