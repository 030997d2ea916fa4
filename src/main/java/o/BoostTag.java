package o;

import uk.co.ee.myee.R;

/** The info line under the current boosts, found by the key the server gives ("active", "used"); may be absent. */
public final class BoostTag {
    private static final BoostTag NONE = new BoostTag(0);
    private final int text;

    private BoostTag(int text) {
        this.text = text;
    }

    public static BoostTag forKey(String key) {
        if ("active".equals(key)) {
            return new BoostTag(R.string.boosts_currentInfo_active);
        }
        if ("used".equals(key)) {
            return new BoostTag(R.string.boosts_currentInfo_used);
        }
        return NONE;
    }

    public boolean isPresent() {
        return text != 0;
    }

    /** The info line's text (a string resource). */
    public int get() {
        return text;
    }
}
