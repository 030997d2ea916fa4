package shared;

import java.io.Serializable;

/**
 * What the help screen needs to pick its index: the kind of account, the user's role and the line; it is
 * the help screen's model (o.HelpScreenModel: the hub when opened from home, the index, the kind of line).
 */
public class HelpParams extends o.HelpScreenModel implements Serializable {
    public final AccountType accountType;
    public final boolean fromSpringboard;
    public final boolean legalOwner;
    public final boolean giftingEligible;
    public final boolean is5G;
    public final boolean accountClosed;
    public final o.Multimaps$TransformedEntriesMultimap$3 helpIndex;

    public HelpParams(Builder builder, byte unused) {
        super(builder.fromSpringboard, builder.helpIndex, builder.accountType == null ? o.LinePaymentType.UNDEFINED
                : o.LinePaymentType.valueOf(builder.accountType.name()));
        this.accountType = builder.accountType;
        this.fromSpringboard = builder.fromSpringboard;
        this.legalOwner = builder.legalOwner;
        this.giftingEligible = builder.giftingEligible;
        this.is5G = builder.is5G;
        this.accountClosed = builder.accountClosed;
        this.helpIndex = builder.helpIndex;
    }

    public static class Builder {
        public AccountType accountType;
        public boolean fromSpringboard;
        public boolean legalOwner;
        public boolean giftingEligible;
        public boolean is5G;
        public boolean accountClosed;
        public o.Multimaps$TransformedEntriesMultimap$3 helpIndex;
    }
}
