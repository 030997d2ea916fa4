package o;

import java.util.List;

/** The pay as you go add-ons page: the line's add-ons in use, or none. */
public interface PrepayAddonsView extends PresenterView {
    void Cancellable(AddonsLoadResult state, List<BuyableAddon> addons);

    /** The line has no add-ons. */
    void asInterface();
}
