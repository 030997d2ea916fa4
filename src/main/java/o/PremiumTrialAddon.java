package o;

/** A premium add-on the line has on trial: its image (Cancellable), name (onTransact), trial text (getDefaultImpl) and description (asInterface). */
public final class PremiumTrialAddon {
    public final int Cancellable;
    public final String onTransact;
    public final String getDefaultImpl;
    public final String asInterface;

    public PremiumTrialAddon(int image, String name, String trialText, String description) {
        this.Cancellable = image;
        this.onTransact = name;
        this.getDefaultImpl = trialText;
        this.asInterface = description;
    }
}
