package o;

import java.util.ArrayList;
import java.util.List;

/** Recommendations for the line: add a line (onTransact) and add-ons (Cancellable). */
public final class LineRecommendations {
    public final List<WhatsNewItem.onTransact> onTransact = new ArrayList<>();
    public final List<WhatsNewItem.getDefaultImpl> Cancellable = new ArrayList<>();
}
