package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;

/**
 * Application should implement {@link ICStartupCallback} and register it to {@link ICSdk#startup(Context, ICOnOneCommunicationSetting, ICStartupCallback)}
 * API to get callback about startup status.
 */
public interface ICStartupCallback {

    /**
     * Callback will be invoked on completion of starting up the SDK.
     * @param error reference of ICException if any error occurred, null otherwise.
     */
    void onStartupComplete(ICException error);
}
