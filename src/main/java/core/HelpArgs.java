package core;

import o.Multimaps$TransformedEntriesMultimap$3;
import o.LinePaymentType;

/** The help screen's model for a pay monthly help topic. */
public class HelpArgs extends o.HelpScreenModel {
    public HelpArgs(Builder builder, byte unused) {
        super(false, Multimaps$TransformedEntriesMultimap$3.valueOf(builder.topic.name()), LinePaymentType.POSTPAY);
    }

    public static class Builder {
        public HelpTopic topic;
    }
}
