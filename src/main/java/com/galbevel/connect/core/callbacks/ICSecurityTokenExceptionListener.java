package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;

/**
 * Application should implement {@link ICSecurityTokenExceptionListener} and register it with
 * IMIconnect#registerListener to learn when the server refuses the security token.
 */
public interface ICSecurityTokenExceptionListener {

    /**
     * Called when a request was refused because its security token is missing, wrong or expired.
     * @param exception the server's refusal
     */
    void onSecurityTokenException(ICException exception);
}
