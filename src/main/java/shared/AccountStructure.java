package shared;

/** How many accounts a person has, and lines on them: single or multi, in that order. */
public enum AccountStructure {
    SINGLE_SINGLE,
    SINGLE_MULTI,
    MULTI_SINGLE,
    MULTI_MULTI
}
