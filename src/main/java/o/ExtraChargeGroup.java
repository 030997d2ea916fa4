package o;

/**
 * An extra-charge group: its label (asInterface), type (getDefaultViewModelProviderFactory),
 * category (getDefaultImpl), cost, and its billed (onTransact) and unbilled
 * (getActivityResultRegistry) itemisation links.
 */
public class ExtraChargeGroup implements ChargesListRow {
    public final String asInterface;
    public final String getDefaultViewModelProviderFactory;
    public final String getDefaultImpl;
    public final String cost;
    public final String onTransact;
    public final String getActivityResultRegistry;

    public ExtraChargeGroup(String label, String type, String category, String cost, String billedLink, String unbilledLink) {
        this.asInterface = label;
        this.getDefaultViewModelProviderFactory = type;
        this.getDefaultImpl = category;
        this.cost = cost;
        this.onTransact = billedLink;
        this.getActivityResultRegistry = unbilledLink;
    }
}
