package shared;

import o.Multimaps$TransformedEntriesMultimap$3;

/** The pages of the buy flow's toolbar; each has its help index. */
public enum ToolbarPage {
    POSTPAY_L2_LEGAL_OWNER__PLAN_AND_ADDONS,
    POSTPAY_L2_END_USER__PLAN_AND_ADDONS,
    PREPAY_L2__PACKS_AND_ADDONS;

    public Multimaps$TransformedEntriesMultimap$3 helpIndex() {
        return Multimaps$TransformedEntriesMultimap$3.valueOf(name());
    }
}
