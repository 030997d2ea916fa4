package com.evdedex.monitoring.sdk.callbacks;

/** The result of a monitoring request: a value or an error of a kind. */
public interface IMonitoringCallback<T, E extends Throwable> {
    void onSuccess(T value);

    void onError(MonitoringErrorType errorType, E exception);
}
