package o;

import java.util.ArrayList;
import java.util.List;

/** The line's boosts: how many are active (cancel) and each one (asInterface). */
public class LineBoosts {
    public int cancel;
    public List<BoostDetail> asInterface = new ArrayList<>();
}
