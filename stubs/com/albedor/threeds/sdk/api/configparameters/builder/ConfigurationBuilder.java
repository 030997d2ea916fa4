/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api.configparameters.builder;

import com.albedor.threeds.sdk.api.configparameters.ConfigParameters;
import com.albedor.threeds.sdk.api.exceptions.InvalidInputException;
import java.util.ArrayList;
import java.util.List;

public final class ConfigurationBuilder {
    private final List<SchemeConfiguration> schemes = new ArrayList<>();
    private String apiKey;
    private boolean bridging;

    public ConfigurationBuilder apiKey(String key) {
        apiKey = key;
        return this;
    }

    public ConfigurationBuilder supportBridgingMessageExtension(boolean support) {
        bridging = support;
        return this;
    }

    public ConfigurationBuilder configureScheme(SchemeConfiguration scheme) {
        schemes.add(scheme);
        return this;
    }

    public ConfigParameters build() {
        if (apiKey == null || apiKey.isEmpty()) throw new InvalidInputException("No API key");
        return new ConfigParameters(apiKey, bridging, new ArrayList<>(schemes));
    }

}
