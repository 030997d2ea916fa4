package uk.co.ee.myee.ksharedcode.api;

import o.Toolbar$OnMenuItemClickListener;

public abstract class ApiError extends RuntimeException {
    private final String message;

    /**
     * endpoint and httpMethodType are checked but not stored. Only the message survives.
     */
    public ApiError(String message, String endpoint, String httpMethodType) {
        Toolbar$OnMenuItemClickListener.Cancellable(endpoint, "endpoint");
        Toolbar$OnMenuItemClickListener.Cancellable(httpMethodType, "httpMethodType");
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
