package uk.co.ee.myee.common.util.config;

import o.PresenterView;

/**
 * Adds one navigation hook on top of PresenterView: opening the unplanned maintenance
 * screen.
 */
public interface ConfigView extends PresenterView {
    void openUnPlannedMaintenanceScreen();
}
