package common;

/** What a pay as you go pack is: the line's current pack, or another one on offer. */
public enum PackKind {
    CURRENT,
    OTHER
}
