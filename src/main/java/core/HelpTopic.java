package core;

/** The help index a help link opens. */
public enum HelpTopic {
    POSTPAY_L2_IN_LIFE_PLAN_CHANGE_INDEX
}
