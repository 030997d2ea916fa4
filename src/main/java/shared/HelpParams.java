package shared;

import java.io.Serializable;

/** What the help screen needs to pick its index: the kind of account, the user's role and the line. */
public class HelpParams implements Serializable {
    public final AccountType accountType;
    public final boolean fromSpringboard;
    public final boolean legalOwner;
    public final boolean giftingEligible;
    public final boolean is5G;
    public final boolean accountClosed;
    public final o.Multimaps$TransformedEntriesMultimap$3 helpIndex;

    public HelpParams(Builder builder, byte unused) {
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
