package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;

/**
 * Application should implement {@link ICShutdownCallback} and register it to {@link ICSdk#shutdown(ICShutdownCallback)}
 * to get callback about shutdown status.
 * <br>
 * <b>NOTE:</b> Whenever ICErrorCode#AlreadyInShutdown is received as error code {@link ICException} reference,
 *              clients can perform a re-start of Connect SDK by invoking {@link ICSdk#startup(android.content.Context, ICOnOneCommunicationSetting, ICStartupCallback)} API.
 */
public interface ICShutdownCallback {

    /**
     * This callback will get called on shutting down connect SDK.
     * @param error indicates whether shutting down is successful or not. In case of failure, it will be a reference of
     *              type {@link ICException} otherwise, null.
     */
    void onShutdownComplete(ICException error);
}
