package o;

import uk.co.ee.myee.common.util.config.ConfigView;

/** Checks remote config when the login screen starts: unplanned maintenance opens its screen. */
public class MaintenanceCheckPresenter extends ActivityPresenter {
    private final RemoteConfig config;

    public MaintenanceCheckPresenter(RemoteConfig config) {
        this.config = config;
    }

    public void asInterface() {
        if (view instanceof ConfigView && config.asInterface("unplannedMaintenance.enabled", false)) {
            ((ConfigView) view).openUnPlannedMaintenanceScreen();
        }
    }
}
