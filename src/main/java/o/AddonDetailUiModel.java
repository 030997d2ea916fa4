/*
 * Holder filled by AddonDetailMapper. The CharSequence fields carry formatted text and stay null
 * where the mapper had no source value; expiryDate and addonId are raw values.
 */
package o;

/** The in-use add-on page's texts. */
public class AddonDetailUiModel {
    public CharSequence titleText;
    public CharSequence expandableText;
    public int iconRes;
    public CharSequence duration;
    public CharSequence expiryInfo;
    public CharSequence cost;
    public CharSequence costLabel;
    public CharSequence vatLabel;
    public String expiryDate;
    public String addonId;
}
