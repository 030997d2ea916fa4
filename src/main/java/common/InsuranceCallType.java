package common;

/** What an insurance request does: buy cover or claim on it. */
public enum InsuranceCallType {
    BUY_INSURANCE, CLAIM_ON_INSURANCE
}
