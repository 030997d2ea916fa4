package o;

import java.util.List;

/** A number's extra-charge groups: the title (asInterface) and the groups (Cancellable). */
public class createNodesFromPathData {
    public final String asInterface;
    public final List<entriesDiffering> Cancellable;

    public createNodesFromPathData(String title, List<entriesDiffering> groups) {
        this.asInterface = title;
        this.Cancellable = groups;
    }
}
