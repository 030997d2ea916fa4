package o;

import kotlin.jvm.functions.Function1;

/** Hands a tapped add-line offer to the contract section's offer listener. */
public final class AddLineOfferClickHandler implements Function1<AddLineOffer, setThumbTintList> {
    private final AddLineOfferOpener listener;

    public AddLineOfferClickHandler(AddLineOfferOpener listener) {
        this.listener = listener;
    }

    @Override
    public setThumbTintList invoke(AddLineOffer offer) {
        listener.onTransact(offer);
        return setThumbTintList.cancel;
    }
}
