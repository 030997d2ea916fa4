package o;

/** A row of the current boosts: icon, amount and unit (faded when used), status label and its colour. */
public final class BoostItem {
    public int iconRes;
    public float alpha;
    public String volume;
    public String unit;
    public String status;
    public int statusColor;
}
