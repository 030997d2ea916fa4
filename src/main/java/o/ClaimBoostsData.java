package o;

import java.util.List;

/** The claim section: shown when a free boost waits, with its texts, the full stamp card and the boosts to pick from. */
public final class ClaimBoostsData {
    public boolean visible;
    public String header;
    public String subHeader;
    public String message;
    public String ctaText;
    public int stampCount;
    public List<BoostOption> boosts;
}
