package uk.co.ee.myee.common.util.config;

import o.synchronizedMultimap;

/**
 * Adds one navigation hook on top of synchronizedMultimap: opening the unplanned maintenance
 * screen.
 */
public interface ConfigView extends synchronizedMultimap {
    void openUnPlannedMaintenanceScreen();
}
