/*
 * Listener for PIN generation, receipt and validation steps, with any failure delivered as an
 * ICException.
 */
package com.galbevel.connect.core.callbacks;

import com.galbevel.connect.core.exception.ICException;

public interface ICUserAuthenticationCallback {
    void onPinGenerated();

    void onPinReceived();

    void onPinValidated();
    void onError(ICException exception);
}
