package o;

import android.text.Spanned;

/** The list's information row: a title, and an optional description and up to three bullet points. */
public class SmartBenefitInfo implements isColorInt {
    public final Spanned title;
    public final Spanned description;
    public final Spanned bulletPoint1;
    public final Spanned bulletPoint2;
    public final Spanned bulletPoint3;

    public SmartBenefitInfo(Spanned title, Spanned description, Spanned bulletPoint1, Spanned bulletPoint2, Spanned bulletPoint3) {
        this.title = title;
        this.description = description;
        this.bulletPoint1 = bulletPoint1;
        this.bulletPoint2 = bulletPoint2;
        this.bulletPoint3 = bulletPoint3;
    }
}
