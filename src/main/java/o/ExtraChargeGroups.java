package o;

import java.util.List;

/** A number's extra-charge groups: the title (asInterface) and the groups (Cancellable). */
public class ExtraChargeGroups {
    public final String asInterface;
    public final List<ExtraChargeGroup> Cancellable;

    public ExtraChargeGroups(String title, List<ExtraChargeGroup> groups) {
        this.asInterface = title;
        this.Cancellable = groups;
    }
}
