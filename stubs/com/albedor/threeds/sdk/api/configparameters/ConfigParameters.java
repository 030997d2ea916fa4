/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.configparameters;

import com.albedor.threeds.sdk.api.configparameters.builder.SchemeConfiguration;
import java.util.List;

public final class ConfigParameters {
    public final String apiKey;
    public final boolean bridgingMessageExtension;
    public final List<SchemeConfiguration> schemes;

    public ConfigParameters(String apiKey, boolean bridgingMessageExtension, List<SchemeConfiguration> schemes) {
        this.apiKey = apiKey;
        this.bridgingMessageExtension = bridgingMessageExtension;
        this.schemes = schemes;
    }
}
