package o;

/** Kinds of in-life recommendations. */
public enum RecommendationKind {
    ADDLINE,
    ADDON
}
