package o;

/** A smart benefit's id (asInterface) and state (getDefaultViewModelProviderFactory), as the list acts on it. */
public class SmartBenefitState {
    public enum onTransact { AVAILABLE, IN_USE, PENDING, SWAPPABLE, EMPTY }

    public final String asInterface;
    public final onTransact getDefaultViewModelProviderFactory;

    public SmartBenefitState(String id, onTransact state) {
        this.asInterface = id;
        this.getDefaultViewModelProviderFactory = state;
    }
}
