package o;

/** What the soft-upgrade check reads: remote config, the decline counts and connectivity. */
public class SoftUpgradeCheckInputs {
    public final RemoteConfig onTransact_3;
    public final UpgradePrompts cancel;
    public final Connectivity Cancellable;

    public SoftUpgradeCheckInputs(RemoteConfig config, UpgradePrompts prompts, Connectivity connectivity) {
        this.onTransact_3 = config;
        this.cancel = prompts;
        this.Cancellable = connectivity;
    }
}
