/*
 * Copies the Builder's section. toString gives " section=" and the value, for appending to a
 * screen name, or an empty string when no section is set.
 */
package shared;

/** Analytics state of a screen: its section. */
public class AnalyticsState {
    public final String section;

    AnalyticsState(Builder builder) {
        section = builder.section;
    }

    @Override
    public String toString() {
        return section == null ? "" : " section=" + section;
    }

    public static class Builder {
        public String section;

        public AnalyticsState build() {
            return new AnalyticsState(this);
        }
    }
}
