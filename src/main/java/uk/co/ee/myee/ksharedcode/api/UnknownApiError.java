package uk.co.ee.myee.ksharedcode.api;

import o.Toolbar$OnMenuItemClickListener;

public final class UnknownApiError extends ApiError {
    /**
     * This takes no code, and additionalInfo is accepted but unused, so only the message is
     * retained.
     */
    public UnknownApiError(String message, String endpoint, String httpMethodType, String additionalInfo) {
        Toolbar$OnMenuItemClickListener.Cancellable(message, "message");
        Toolbar$OnMenuItemClickListener.Cancellable(endpoint, "endpoint");
        Toolbar$OnMenuItemClickListener.Cancellable(httpMethodType, "httpMethodType");
        super(message, endpoint, httpMethodType);
    }
}
