package core;

/** The help index a help link opens. */
public enum HelpTopic {
    POSTPAY_L2_IN_LIFE_PLAN_CHANGE_INDEX,
    /** Packs and add-ons of a pay-as-you-go line. */
    PREPAY_L2__PACKS_AND_ADDONS
}
