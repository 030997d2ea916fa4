package o;

/** The pack types screen's header and boosts: the boosts, the current pack (title, days, pay-as-you-go with a pack), and a reset of the types. */
public interface PackTypesHeaderView extends PresenterView {
    void Cancellable(LineBoosts boosts);

    void onTransact();

    void asInterface(String packTitle, int daysTillRenewal, boolean isPPU);
}
