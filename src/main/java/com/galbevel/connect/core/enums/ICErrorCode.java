/*
 * Setup and registration states come first, followed by REST, connection, subscription and
 * push-registration failures.
 */
package com.galbevel.connect.core.enums;

/** Error codes carried by {@link com.galbevel.connect.core.exception.ICException}. */
public enum ICErrorCode {
    Unknown, NotInitialized, AlreadyInitialized, AlreadyProcessing, NotRegistered, AlreadyRegistered,
    InvalidParameterValue, RestFailure, ConnectionFailure, NotConnected, SubscribeFailed, UnsubscribeFailed,
    PushRegistrationFailed
}
