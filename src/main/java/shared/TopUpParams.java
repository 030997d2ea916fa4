package shared;

import java.io.Serializable;

/** What the top-up screen needs (o.TopUpArgs, the form the top-up and balance screen reads): the line, its links, the pack to pay for, how the amount is chosen and where the top-up starts. */
public class TopUpParams extends o.TopUpArgs {
    public final String msisdn;
    public final String prepayCreditUrl;
    public final String deviceUsedUrl;
    public final String selfUrl;
    public final String topupsUrl;
    public final TopUpPackViewModel pack;
    public final Serializable inputType;
    public final TopUpLocation location;

    public TopUpParams(Builder builder, byte unused) {
        super(builder.msisdn, builder.deviceUsedUrl, builder.selfUrl, builder.topupsUrl, builder.location, builder.inputType, builder.pack);
        this.msisdn = builder.msisdn;
        this.prepayCreditUrl = builder.prepayCreditUrl;
        this.deviceUsedUrl = builder.deviceUsedUrl;
        this.selfUrl = builder.selfUrl;
        this.topupsUrl = builder.topupsUrl;
        this.pack = builder.pack;
        this.inputType = builder.inputType;
        this.location = builder.location;
    }

    public static class Builder {
        public String msisdn;
        public String prepayCreditUrl;
        public String deviceUsedUrl;
        public String selfUrl;
        public String topupsUrl;
        public TopUpPackViewModel pack;
        public Serializable inputType;
        public TopUpLocation location;
    }
}
