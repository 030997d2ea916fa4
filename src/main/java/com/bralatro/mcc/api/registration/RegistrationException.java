package com.bralatro.mcc.api.registration;

/** A registration check failed: bad configuration, network error or unreadable answer. */
public class RegistrationException extends Exception {
    public RegistrationException(String message) {
        super(message);
    }
}
