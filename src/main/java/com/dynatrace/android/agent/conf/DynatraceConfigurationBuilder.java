package com.dynatrace.android.agent.conf;

import com.dynatrace.android.agent.util.Utility;

/**
 * Concrete implementation of a configuration-builder for a SAAS(cloud) Dynatrace monitor.
 */
public class DynatraceConfigurationBuilder extends ConfigurationBuilder {

    // --- PRIVATE ---

    private final static String CLUSTER_URL_DEFAULT = "https://live.dynatrace.com";
    private final static boolean MANAGED_CLUSTER_DEFAULT = false;
    private static final boolean ACTION_SEND_EMPTY = true;
    private static final String MONITOR = "mbeacon";

    // --- PUBLIC ---

    /**
     * @param applicationId the application id
     * @param environmentId the environment id; if invalid, no beacon url is generated
     * @param clusterUrl    If not provided, the default url is https://live.dynatrace.com
     *                      <p>
     *                      Use this method if your own tenant is part of a hosted (central) Dynatrace cluster.
     */
    @Deprecated
    public DynatraceConfigurationBuilder(String applicationId, String environmentId, String clusterUrl) {
        this(applicationId, environmentId, clusterUrl, MANAGED_CLUSTER_DEFAULT);
    }

    /**
     * @param applicationId the application id
     * @param environmentId the environment id; if invalid, no beacon url is generated
     * @param clusterUrl    If not provided, the default url is https://live.dynatrace.com
     * @param managedCluster
     *                      <p>
     *                      Set this to true if your own tenant is part of a Dynatrace managed cluster.
     *                      The environment id is then appended to the cluster url instead of being used as subdomain.
     */
    @Deprecated
    public DynatraceConfigurationBuilder(String applicationId, String environmentId, String clusterUrl, boolean managedCluster) {
        // The beacon URL is null when the environment id is rejected, and that null is passed on
        // unchanged to the two-argument constructor.
        this(applicationId, generateBeaconUrl(environmentId, clusterUrl, managedCluster));
    }

    /**
     * @param applicationId the application id
     * @param beaconUrl     the beacon url the agent reports to
     */
    public DynatraceConfigurationBuilder(String applicationId, String beaconUrl) {
        // The agent mode is always SAAS here. The opening default of sending empty actions can
        // still be overridden later through the builder.
        super(AgentMode.SAAS, applicationId, beaconUrl);

        // default
        withSendEmptyAction(ACTION_SEND_EMPTY);
    }

    /**
     * Only the deprecated four-argument constructor uses this helper.
     */
    @Deprecated
    private static String generateBeaconUrl(String environmentId, String clusterUrl, boolean managedCluster) {
        String truncated_environmentId = BuilderUtil.truncateString(environmentId);
        if (truncated_environmentId == null) {
            Utility.zlogE(LOGTAG, "invalid value for environment id");
            return null;
        }

        // if clusterUrl is null, use live cluster
        String clusterUrl_parts[] = BuilderUtil.getFormattedUrlParts(clusterUrl == null ? CLUSTER_URL_DEFAULT : clusterUrl);

        if (managedCluster) {
            // Managed layout: the environment id becomes the last path segment after the monitor
            // name.
            return clusterUrl_parts[0] + clusterUrl_parts[1] + MONITOR + "/" + environmentId; // managed cluster: environment id appended after the monitor path
        } else {
            // Hosted layout: the environment id is placed between the first URL part and the
            // second, and the monitor name follows.
            return clusterUrl_parts[0] + environmentId + "." + clusterUrl_parts[1] + MONITOR; // environment id used as subdomain of the cluster
        }
    }
}
