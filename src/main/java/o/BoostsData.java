package o;

import java.util.List;

/** The current boosts section: whether the line has boosts, their rows and the info line's key. */
public final class BoostsData {
    public boolean hasBoosts;
    public List<BoostItem> boosts;
    public String tag;
}
