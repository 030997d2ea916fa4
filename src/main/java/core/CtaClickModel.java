package core;

/** A click on the allowances page's button: the page it opens, for which line. */
public class CtaClickModel {
    public final String msisdn;
    public final String value;
    public final String analyticsTag;
    public final boolean external;
    public final String journeyId;

    public CtaClickModel(Builder builder, byte unused) {
        msisdn = builder.msisdn;
        value = builder.value;
        analyticsTag = builder.analyticsTag;
        external = builder.external;
        journeyId = builder.journeyId;
    }

    public static class Builder {
        public String msisdn;
        public String value;
        public String analyticsTag;
        public boolean external;
        public String journeyId;
    }
}
