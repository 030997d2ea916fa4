/*
 * Immutable page properties that copy the builder's page name at build time.
 */
package core;

/** A page's analytics properties: its name. */
public class AnalyticsProperties {
    public final String pageName;

    AnalyticsProperties(Builder builder) {
        pageName = builder.pageName;
    }

    @Override
    public String toString() {
        // Prints "pageName=" followed by the name, or "pageName=null" if it was never set.
        return "pageName=" + pageName;
    }

    public static class Builder {
        public String pageName;

        public AnalyticsProperties build() {
            return new AnalyticsProperties(this);
        }
    }
}
