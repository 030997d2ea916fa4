/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;
import com.albedor.threeds.sdk.api.configparameters.ConfigParameters;
import com.albedor.threeds.sdk.api.configparameters.builder.SchemeConfiguration;
import com.albedor.threeds.sdk.api.exceptions.InvalidInputException;
import com.albedor.threeds.sdk.api.exceptions.SDKAlreadyInitializedException;
import com.albedor.threeds.sdk.api.security.Warning;
import com.albedor.threeds.sdk.api.transaction.Transaction;
import com.albedor.threeds.sdk.api.ui.logic.UiCustomization;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ThreeDS2Service {
    private static final List<String> MESSAGE_VERSIONS = Arrays.asList("2.1.0", "2.2.0");
    private ConfigParameters parameters;
    private Context context;
    private final List<Warning> warnings = new ArrayList<>();

    public synchronized void initialize(Context context, ConfigParameters configParameters, String locale,
            Map<UiCustomization.UiCustomizationType, UiCustomization> uiCustomizations) {
        if (parameters != null) throw new SDKAlreadyInitializedException("The SDK is already initialized");
        if (configParameters == null) throw new InvalidInputException("No configuration");
        this.context = context.getApplicationContext();
        parameters = configParameters;
        warnings.clear();
        // A debugger is the only check here; the EMVCo SDK spec also lists warnings for a rooted
        // or tampered device, an emulator and an unsupported OS.
        if (Debug.isDebuggerConnected()) warnings.add(new Warning("SW04", "A debugger is attached"));
    }

    public synchronized List<Warning> getWarnings() {
        checkInitialized();
        return new ArrayList<>(warnings);
    }

    public String getSDKVersion() {
        return "1.0.0-standin";
    }

    /** Opens a transaction with the directory server of one configured scheme. */
    public synchronized Transaction createTransaction(String directoryServerID, String messageVersion) {
        checkInitialized();
        SchemeConfiguration scheme = null;
        for (SchemeConfiguration s : parameters.schemes) if (s.ids.contains(directoryServerID)) scheme = s;
        if (scheme == null) throw new InvalidInputException("Unknown directory server " + directoryServerID);
        if (!MESSAGE_VERSIONS.contains(messageVersion)) throw new InvalidInputException("Unsupported message version " + messageVersion);
        // The scheme's keys are not used, while a 3-D Secure 2 SDK encrypts device data with the
        // directory server key.
        return new ChallengeTransaction(context, sdkAppId(), messageVersion);
    }

    /** Releases the SDK; it must be initialized again before the next transaction. */
    public synchronized void cleanup(Context context) {
        checkInitialized();
        parameters = null;
    }

    private void checkInitialized() {
        if (parameters == null) throw new IllegalStateException("The SDK is not initialized");
    }

    /** One id per installation. */
    private String sdkAppId() {
        SharedPreferences prefs = context.getSharedPreferences("threeds_sdk", Context.MODE_PRIVATE);
        String id = prefs.getString("sdkAppId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("sdkAppId", id).apply();
        }
        return id;
    }
}
