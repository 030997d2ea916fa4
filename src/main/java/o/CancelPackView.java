package o;

/** The cancel-pack flow's screen side: progress (_access$001 / k_), done (Cancellable) or failed (a_). */
public interface CancelPackView extends PresenterView {
    void Cancellable();
}
